/*
 * Gives typed, final handles on the seven views of the group card pager layout, so a fragment
 * reads them without findViewById. A binding is made either by inflate(), which builds the view
 * tree from fragment_map_home_all, or by bind(), which wraps a tree that already exists; both go
 * through the default binding component. The fields are set once in the constructor and keep
 * pointing at the same views for the binding's life.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of fragment_map_home_all, the group card pager (MapHomeAllFragment): the card counter
 * ("007" of "/042") with its arrow, the status layout around the pull-to-refresh card pager, and
 * the "find groups" button.
 */
public abstract class MapHomeAllBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHomeMyCount;

  @NonNull
  public final TextView tvHomeMyCount2;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final StatusLayout slRvHint;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager2 viewPage;

  @NonNull
  public final TextView btnFoundMap;

  /**
   * Receives the views already located by the subclass, in this exact parameter order; swapping
   * two parameters of the same type would still compile but wire the wrong view to the field.
   */
  public MapHomeAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvHomeMyCount, TextView tvHomeMyCount2, ImageView ivArrow, StatusLayout slRvHint,
      SmartRefreshLayout refreshLayout, ViewPager2 viewPage, TextView btnFoundMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHomeMyCount = tvHomeMyCount;
    this.tvHomeMyCount2 = tvHomeMyCount2;
    this.ivArrow = ivArrow;
    this.slRvHint = slRvHint;
    this.refreshLayout = refreshLayout;
    this.viewPage = viewPage;
    this.btnFoundMap = btnFoundMap;
  }

  /**
   * With attachToRoot false the parent only lends layout params, and the caller must add getRoot()
   * to a container itself.
   */
  @NonNull
  public static MapHomeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_map_home_all, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapHomeAllBinding bind(@NonNull View view) {
    return (MapHomeAllBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_map_home_all);
  }
}
