/*
 * Binding for the wxto_app_act layout with one typed field, a StatusLayout, and no variables, so
 * callers drive that view in code. The inflate overloads build the tree and its binding from the
 * layout resource, and the bind overloads wrap an existing view. Each shorter overload supplies
 * DataBindingUtil's default component before delegating.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.StatusLayout;

public abstract class WxtoAppActBinding extends ViewDataBinding {

  @NonNull
  public final StatusLayout hint;

  /**
   * hint is the only view handed in; the rest of the tree is reachable only through the root.
   */
  public WxtoAppActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusLayout hint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hint = hint;
  }

  @NonNull
  public static WxtoAppActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WxtoAppActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater, so root only lends layout params unless
    // attachToRoot is true.
    return ViewDataBinding.<WxtoAppActBinding>inflateInternal(inflater, R.layout.wxto_app_act, root, attachToRoot, component);
  }

  @NonNull
  public static WxtoAppActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WxtoAppActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WxtoAppActBinding>inflateInternal(inflater, R.layout.wxto_app_act, null, false, component);
  }

  public static WxtoAppActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WxtoAppActBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WxtoAppActBinding)bind(component, view, R.layout.wxto_app_act);
  }
}
