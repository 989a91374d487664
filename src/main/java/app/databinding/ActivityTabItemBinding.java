/*
 * Ties the views of the activity_tab_item layout, an icon image and two text views, to one object
 * that also carries an ActivityVO for data binding. An instance comes from the static inflate
 * overloads, which build a new view tree, or from the bind overloads, which wrap a view already
 * inflated from that layout. Each overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, so every path ends in
 * ViewDataBinding. The ActivityVO is then handed in through setActivity, whose body a concrete
 * subclass must supply.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.http.module.activity.ActivityVO;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityTabItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView label;

  @Bindable
  public ActivityVO activity;

  /**
   * Views are stored in argument order; title and label are both TextViews, so swapping those two
   * arguments still compiles but makes each field point at the other view.
   */
  public ActivityTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, TextView textView, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = appCompatImageView;
    this.title = textView;
    this.label = textView3;
  }

  public abstract void setActivity(@Nullable ActivityVO activity);

  @Nullable
  public ActivityVO getActivity() {
    return activity;
  }

  @NonNull
  public static ActivityTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called earlier,
    // so this path normally binds without a custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater: with true the new view is added to root,
    // with false root only lends its layout parameters.
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.activity_tab_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater,DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root view detached and without parent
    // layout parameters, which the caller must set when adding it.
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.activity_tab_item, null, false, component);
  }

  public static ActivityTabItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTabItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityTabItemBinding) ViewDataBinding.bind(component, view, com.elveria.sheshu.R.layout.activity_tab_item);
  }
}
