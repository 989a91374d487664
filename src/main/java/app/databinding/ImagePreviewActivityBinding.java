/*
 * Binds the image_preview_activity layout, exposing a CircleIndicator, an AppCompatTextView and a
 * PhotoViewPager as final fields. Its static factories either inflate image_preview_activity or
 * attach to an existing root of it. All of them go through ViewDataBinding, with
 * DataBindingUtil.getDefaultComponent as the fallback component. There are no bindable properties,
 * so the class only carries view references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.PhotoViewPager;

import me.relex.circleindicator.CircleIndicator;

public abstract class ImagePreviewActivityBinding extends ViewDataBinding {
  public ImagePreviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleIndicator ciImagePreviewIndicator, AppCompatTextView tvImagePreviewIndicator,
      PhotoViewPager vpImagePreviewPager) {
    // Two views are stored under different names: tvImagePreviewIndicator as indicatorText and
    // vpImagePreviewPager as imagePager. ciImagePreviewIndicator keeps its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.ciImagePreviewIndicator = ciImagePreviewIndicator;
    this.indicatorText = tvImagePreviewIndicator;
    this.imagePager = vpImagePreviewPager;
  }

  @NonNull
  public final CircleIndicator ciImagePreviewIndicator;

  @NonNull
  public final AppCompatTextView indicatorText;

  @NonNull
  public final PhotoViewPager imagePager;

  @NonNull
  public static ImagePreviewActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    // With no parent given, the returned root view is detached and must be added to a container by
    // the caller.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImagePreviewActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImagePreviewActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for image_preview_activity is not
    // this type.
    return (ImagePreviewActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.image_preview_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ImagePreviewActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ImagePreviewActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.image_preview_activity, null, false, component);
  }

  public static ImagePreviewActivityBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImagePreviewActivityBinding bindView(@NonNull View view, @Nullable Object component) {
    return (ImagePreviewActivityBinding)ViewDataBinding.bind(component, view, R.layout.image_preview_activity);
  }
}
