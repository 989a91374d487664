/*
 * Holds the ten views of the search_common_recycleview layout as final fields and gives static
 * ways to inflate that layout or attach to a view already inflated from it. Both inflate forms go
 * through inflateInternal with the default component, and bind looks up the binding for an
 * existing view by the same layout id. The fields are set once in the constructor, which a
 * concrete subclass calls with the views it found by id. No bindable variables are declared, so
 * callers drive the views directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.StatusLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for search_common_recycleview: the article results list of a search (the ids the list
 * fragment base looks up) and, in its place when nothing was found, the suggested topics.
 */
public abstract class SearchBinding extends ViewDataBinding {

  @NonNull
  public final TitleBar titleBar3;

  @NonNull
  public final LinearLayout llHead;

  /**
   * The binding never writes this text; any content comes from the code holding the binding.
   */
  @NonNull
  public final TextView tvTotal;

  /** The results: pull-to-refresh list with the state layer over it. */
  @NonNull
  public final FrameLayout rvList;

  @NonNull
  public final SmartRefreshLayout rlStatusRefresh;

  @NonNull
  public final RecyclerView rvStatusList;

  @NonNull
  public final StatusLayout slRvHint;

  /** The suggested topics, shown when the search found nothing. */
  @NonNull
  public final LinearLayout rvSee;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Views arrive in the order the subclass reads them from its bindings array, slots 1 to 10;
   * swapping two arguments of the same type would still compile.
   */
  public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar3, LinearLayout llHead, TextView tvTotal, FrameLayout rvList,
      SmartRefreshLayout rlStatusRefresh, RecyclerView rvStatusList, StatusLayout slRvHint,
      LinearLayout rvSee, TextView tvSee, RecyclerView recyclerView) {
    // _localFieldCount is the number of observed fields; SearchBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar3 = titleBar3;
    this.llHead = llHead;
    this.tvTotal = tvTotal;
    this.rvList = rvList;
    this.rlStatusRefresh = rlStatusRefresh;
    this.rvStatusList = rvStatusList;
    this.slRvHint = slRvHint;
    this.rvSee = rvSee;
    this.tvSee = tvSee;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates search_common_recycleview; root supplies layout params and becomes the parent only
    // when attachToRoot is true.
    return ViewDataBinding.<SearchBinding>inflateInternal(inflater, R.layout.search_common_recycleview,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root element's layout attributes have no
    // container to apply to.
    return inflate(inflater, null, false);
  }

  /**
   * The cast assumes the view was inflated from search_common_recycleview.
   */
  public static SearchBinding bind(@NonNull View view) {
    return (SearchBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.search_common_recycleview);
  }
}
