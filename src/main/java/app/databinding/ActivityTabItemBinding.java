package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.http.module.activity.ActivityVO;

/**
 * Holds the views of activity_tab_item plus one nullable bindable ActivityVO.
 */
public abstract class ActivityTabItemBinding extends ViewDataBinding {
  @a.b.i0
  public final AppCompatImageView icon;

  @a.b.i0
  public final TextView title;

  @a.b.i0
  public final TextView label;

  @a.m.c_2
  public ActivityVO activity;

  /**
   * textView maps to title and textView3 maps to label. Both are TextViews, so parameter order
   * alone decides which is which.
   */
  public ActivityTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, TextView textView, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = appCompatImageView;
    this.title = textView;
    this.label = textView3;
  }

  /**
   * Accepts null. The implementing subclass decides how the value reaches the activity field.
   */
  public abstract void setActivity(@a.b.j0 ActivityVO activity);

  /**
   * Returns null until an ActivityVO has been stored.
   */
  @a.b.j0
  public ActivityVO getActivity() {
    return activity;
  }

  @a.b.i0
  public static ActivityTabItemBinding inflate(@a.b.i0 LayoutInflater inflater,
      @a.b.j0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, a.m.l_2.i());
  }

  @a.b.i0
  @Deprecated
  public static ActivityTabItemBinding inflate(@a.b.i0 LayoutInflater inflater,
      @a.b.j0 ViewGroup root, boolean attachToRoot, @a.b.j0 Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.activity_tab_item, root, attachToRoot, component);
  }

  @a.b.i0
  public static ActivityTabItemBinding inflate(@a.b.i0 LayoutInflater inflater) {
    return inflate(inflater,a.m.l_2.i());
  }

  @a.b.i0
  @Deprecated
  public static ActivityTabItemBinding inflate(@a.b.i0 LayoutInflater inflater,
      @a.b.j0 Object component) {
    // Detached inflate. The caller attaches the returned root to a container.
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.activity_tab_item, null, false, component);
  }

  public static ActivityTabItemBinding bind(@a.b.i0 View view) {
    return bind(view, a.m.l_2.i());
  }

  @Deprecated
  public static ActivityTabItemBinding bind(@a.b.i0 View view,
      @a.b.j0 Object component) {
    return (ActivityTabItemBinding) ViewDataBinding.bind(component, view, com.elveria.sheshu.R.layout.activity_tab_item);
  }
}
