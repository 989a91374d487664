/*
 * Holds the image and border views of the item_arg_luck_draw layout. The inflate overloads create
 * a fresh copy, and bind wraps one that already exists. Both reach ViewDataBinding with either a
 * supplied component or the default one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;

public abstract class ItemArgLuckDrawBinding extends ViewDataBinding {
  /**
   * ImageFilterView is the ConstraintLayout image view that supports effects such as rounding and
   * saturation changes.
   */
  @NonNull
  public final ImageFilterView ivLuckDraw;

  /**
   * A plain View, so any border look comes from the layout's attributes rather than from this
   * class.
   */
  @NonNull
  public final View viewBorder;

  public ItemArgLuckDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageFilterView ivLuckDraw, View viewBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLuckDraw = ivLuckDraw;
    this.viewBorder = viewBorder;
  }

  @NonNull
  public static ItemArgLuckDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so the common call needs only the inflater, the parent and
    // the attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArgLuckDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemArgLuckDrawBinding>inflateInternal(inflater, R.layout.item_arg_luck_draw, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArgLuckDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArgLuckDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false for attaching, LayoutInflater ignores the root element's XML
    // layout parameters.
    return ViewDataBinding.<ItemArgLuckDrawBinding>inflateInternal(inflater, R.layout.item_arg_luck_draw, null, false, component);
  }

  public static ItemArgLuckDrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArgLuckDrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemArgLuckDrawBinding)ViewDataBinding.bind(component, view, R.layout.item_arg_luck_draw);
  }
}
