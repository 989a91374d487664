/*
 * Declares the single ImageView of a place photo item and the ways to obtain it: inflate with or
 * without a parent, or bind to a view already inflated from R.layout.map_card_address_image_item.
 * All three use DataBindingUtil's default component, and the data binding library resolves the
 * concrete binding for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elveria.sheshu.R;

/**
 * One photo of a place's posts (R.layout.map_card_address_image_item).
 */
public abstract class ItemMapImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  protected ItemMapImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  @NonNull
  public static ItemMapImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemMapImageBinding>inflateInternal(inflater, R.layout.map_card_address_image_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMapImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's XML layout params are not applied until a parent
    // adds the view.
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root of a map_card_address_image_item layout.
   */
  public static ItemMapImageBinding bind(@NonNull View view) {
    return (ItemMapImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.map_card_address_image_item);
  }
}
