/*
 * Holds the seven views of the select_map_act layout as public final fields and creates bindings
 * for that layout. The inflate overloads and bind all go through the library's default
 * DataBindingComponent and the select_map_act layout id, and return the binding whose constructor
 * receives these views. The class declares no bindable variables, so callers use it only to reach
 * the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;

/**
 * Pick one of my groups (select_map_act): the list page of BaseRecyclerFragment (title bar, head,
 * refreshable list, state layer) plus the "create a group" action.
 */
public abstract class SelectMapActBinding extends ViewDataBinding {
  @NonNull
  public final com.hjq.bar.TitleBar titleBar3;

  @NonNull
  public final android.widget.LinearLayout llHead;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout rlStatusRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvStatusList;

  @NonNull
  public final com.elveria.sheshu.widget.StatusLayout slRvHint;

  @NonNull
  public final android.widget.LinearLayout llAction;

  @NonNull
  public final android.widget.TextView tvAction;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; each view argument
   * is stored as it is passed.
   */
  public SelectMapActBinding(Object _bindingComponent, View _root, int _localFieldCount, com.hjq.bar.TitleBar titleBar3, android.widget.LinearLayout llHead, com.scwang.smart.refresh.layout.SmartRefreshLayout rlStatusRefresh, androidx.recyclerview.widget.RecyclerView rvStatusList, com.elveria.sheshu.widget.StatusLayout slRvHint, android.widget.LinearLayout llAction, android.widget.TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar3 = titleBar3;
    this.llHead = llHead;
    this.rlStatusRefresh = rlStatusRefresh;
    this.rvStatusList = rvStatusList;
    this.slRvHint = slRvHint;
    this.llAction = llAction;
    this.tvAction = tvAction;
  }

  @NonNull
  public static SelectMapActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to root.
    return ViewDataBinding.<SelectMapActBinding>inflateInternal(inflater, R.layout.select_map_act, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectMapActBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root view has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static SelectMapActBinding bind(@NonNull View view) {
    return (SelectMapActBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.select_map_act);
  }
}
