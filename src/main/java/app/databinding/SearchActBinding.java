/*
 * Gives typed access to the eleven views of the search_act layout. This layout has no bindable
 * values, so the only state is the view references set by the constructor. A caller either
 * inflates the layout or wraps a view that already exists with bind. Overloads without a component
 * argument insert DataBindingUtil's default component and forward to deprecated overloads that
 * call into ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.widget.view.ClearEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class SearchActBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor; the views can still be changed,
   * but the references cannot.
   */
  @NonNull
  public final ClearEditText ceSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchDelete;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rvSearch;

  @NonNull
  public final TagFlowLayout searchTags;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView tvRelativeRecommend;

  @NonNull
  public final View vBar;

  @NonNull
  public final View vLine;

  /**
   * Receives the eleven views in alphabetical order of their field names. Swapping two arguments
   * of the same type, such as two ImageViews or two Views, still compiles but binds the wrong
   * view, so parameters and assignments must stay aligned.
   */
  public SearchActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText ceSearch, ImageView ivSearch, ImageView ivSearchDelete,
      LinearLayout llSearchHistory, RecyclerView recyclerView, RelativeLayout rvSearch,
      TagFlowLayout searchTags, ImageView toolbarBack, TextView tvRelativeRecommend, View vBar,
      View vLine) {
    // ViewDataBinding is set up with the component, root and observable local field count before
    // the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ceSearch = ceSearch;
    this.ivSearch = ivSearch;
    this.ivSearchDelete = ivSearchDelete;
    this.llSearchHistory = llSearchHistory;
    this.recyclerView = recyclerView;
    this.rvSearch = rvSearch;
    this.searchTags = searchTags;
    this.toolbarBack = toolbarBack;
    this.tvRelativeRecommend = tvRelativeRecommend;
    this.vBar = vBar;
    this.vLine = vLine;
  }

  @NonNull
  public static SearchActBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view's XML layout parameters are not resolved until it joins a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, a non-null root only
    // shapes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.search_act with the given component and returns the
    // binding as this type.
    return ViewDataBinding.<SearchActBinding>inflateInternal(inflater, com.elveria.sheshu.R.layout.search_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchActBinding>inflateInternal(inflater, com.elveria.sheshu.R.layout.search_act, null, false, component);
  }

  public static SearchActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchActBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding of an already inflated search_act view tree by its layout id, instead of
    // inflating anew.
    return (SearchActBinding)bind(component, view, com.elveria.sheshu.R.layout.search_act);
  }
}
