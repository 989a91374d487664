/*
 * Exposes the five views of search_detail_act as final fields, set once by a subclass constructor,
 * and offers static inflate and bind helpers keyed to that layout with the default binding
 * component. No variables are declared, so all content is pushed into the views by whatever code
 * holds the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.widget.view.ClearEditText;

/**
 * Binding for search_detail_act: the search results page (status bar space, back button, search
 * box, the result tabs and their pager).
 */
public abstract class SearchDetailActBinding extends ViewDataBinding {

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ClearEditText ceSearch;

  /**
   * The binding does not connect this tab layout to vpPager; any link must be made by the caller.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager vpPager;

  /**
   * Parameter order must match the subclass's bindings slots 1 to 5.
   */
  public SearchDetailActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBar, ImageView backButton, ClearEditText ceSearch, SlidingTabLayout tabLayout,
      ViewPager vpPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
    this.backButton = backButton;
    this.ceSearch = ceSearch;
    this.tabLayout = tabLayout;
    this.vpPager = vpPager;
  }

  @NonNull
  public static SearchDetailActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the fully qualified R class, since this file does not import it.
    return ViewDataBinding.<SearchDetailActBinding>inflateInternal(inflater,
        com.elveria.sheshu.R.layout.search_detail_act, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchDetailActBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root element's layout attributes have no
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * The cast assumes the view was inflated from search_detail_act.
   */
  public static SearchDetailActBinding bind(@NonNull View view) {
    return (SearchDetailActBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        com.elveria.sheshu.R.layout.search_detail_act);
  }
}
