/*
 * Holds direct references to five views of the arg_arg_user_fragment layout: a header row, a
 * refresh wrapper, a list, a status hint view and a title bar. It has no bindable variables.
 * Callers get an instance in one of two ways: the inflate overloads create the views, and bind
 * wraps a root that is already inflated. Every overload ends in a ViewDataBinding call with that
 * same layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.StatusLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ArgUserFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout head;

  @NonNull
  public final SmartRefreshLayout statusRefreshLayout;

  @NonNull
  public final RecyclerView statusList;

  @NonNull
  public final StatusLayout statusHintLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Each view argument is stored once in a final field, so the references stay fixed for the life
   * of the binding. Parameter names differ from field names, so they map by position: llHead to
   * head and slRvHint to statusHintLayout.
   */
  public ArgUserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHead, SmartRefreshLayout rlStatusRefresh, RecyclerView rvStatusList,
      StatusLayout slRvHint, TitleBar tbTitile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = llHead;
    this.statusRefreshLayout = rlStatusRefresh;
    this.statusList = rvStatusList;
    this.statusHintLayout = slRvHint;
    this.titleBar = tbTitile;
  }

  @NonNull
  public static ArgUserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and without attaching,
    // so the root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArgUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArgUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params. With true and a non-null root,
    // the inflated views are added to root.
    return ViewDataBinding.<ArgUserFragmentBinding>inflateInternal(inflater, R.layout.arg_arg_user_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ArgUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ArgUserFragmentBinding>inflateInternal(inflater, R.layout.arg_arg_user_fragment, null, false, component);
  }

  public static ArgUserFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArgUserFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of arg_arg_user_fragment, and the result of the shared bind call is
    // cast to this type.
    return (ArgUserFragmentBinding)bind(component, view, R.layout.arg_arg_user_fragment);
  }
}
