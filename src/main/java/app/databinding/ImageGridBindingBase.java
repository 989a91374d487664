/*
 * Binds the image_grid layout: three image views and the linear layout that holds them, exposed as
 * final fields that the constructor sets once. Callers get an instance either by inflating the
 * layout through inflate() or by wrapping an already inflated view through bind(). Both paths go
 * through the data binding library with its default component, which picks the concrete subclass
 * from the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;

/**
 * Three images in a row (image_grid).
 */
public abstract class ImageGridBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final LinearLayout imageContainer;

  /**
   * Takes the views already found in the inflated layout; the last view argument becomes
   * imageContainer.
   */
  public ImageGridBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage1, ImageView ivImage2, ImageView ivImage3, LinearLayout llImageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.imageContainer = llImageContainer;
  }

  @NonNull
  public static ImageGridBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ImageGridBindingBase>inflateInternal(inflater, R.layout.image_grid, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageGridBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageGridBindingBase bind(@NonNull View view) {
    return (ImageGridBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.image_grid);
  }
}
