/*
 * Holds typed references to the views of the fragment_im_group_name layout: an EditText, a
 * TextView, a plain View and a TitleBar. It also holds one bindable Integer. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout. Both bind overloads end in
 * ViewDataBinding.bind with the same layout, so callers always receive the concrete binding
 * through this abstract type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;

public abstract class FragmentImGroupNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText fbEdContent;

  @NonNull
  public final TextView groupEdit;

  @NonNull
  public final View imView1;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Backing value for the groupNameType variable. It is null until something assigns it, and
   * getGroupNameType returns it unchanged.
   */
  @Bindable
  public Integer mGroupNameType;

  /**
   * Views arrive by position, and parameter names differ from field names: imGroupEdit goes to
   * groupEdit and tbTitile to titleBar. EditText is a TextView and the third slot takes any View,
   * so some swaps still compile while wiring the wrong widget.
   */
  public FragmentImGroupNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText fbEdContent, TextView imGroupEdit, View imView1, TitleBar tbTitile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fbEdContent = fbEdContent;
    this.groupEdit = imGroupEdit;
    this.imView1 = imView1;
    this.titleBar = tbTitile;
  }

  /**
   * Abstract, so the concrete subclass decides how a new value reaches the views. A null value is
   * allowed by the annotation.
   */
  public abstract void setGroupNameType(@Nullable Integer groupNameType);

  @Nullable
  public Integer getGroupNameType() {
    return mGroupNameType;
  }

  @NonNull
  public static FragmentImGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and goes to the two-argument overload. That overload
    // inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentImGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.fragment_im_group_name, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentImGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated root without a parent. The caller
    // must add it to a container itself.
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.fragment_im_group_name, null, false, component);
  }

  public static FragmentImGroupNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImGroupNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one, then casts
    // the base result to this type.
    return (FragmentImGroupNameBinding)bind(component, view, com.elveria.sheshu.R.layout.fragment_im_group_name);
  }
}
