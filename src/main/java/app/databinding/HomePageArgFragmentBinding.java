/*
 * Gives typed access to the views of the home_page_arg_fragment layout and holds one bindable
 * search keyword string. The views are search icons, a sliding tab strip, a user image, a nested
 * view pager and an activity icon. An instance comes from inflate, which builds the layout, or
 * from bind, which wraps a view that already exists. ViewDataBinding then passes the seven views
 * to the constructor. The keyword is written through the abstract setSearchKeyword and read back
 * through getSearchKeyword.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.widget.layout.NestedViewPager;

public abstract class HomePageArgFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivMyUsers;

  @NonNull
  public final ImageView search;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ShapeImageView userUrl;

  @NonNull
  public final NestedViewPager vpHomePager;

  /** Opens the activities web page. */
  @NonNull
  public final ImageView ivActivity;

  /**
   * Null until a keyword is set. Writing to this public field directly does not go through
   * setSearchKeyword.
   */
  @Bindable
  public String mSearchKeyword;

  /**
   * Note that ivActivity comes last, after vpHomePager, so callers must supply the views in
   * exactly this order. Each one is stored in the final field of the same name.
   */
  public HomePageArgFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSearch, ImageView ivMyUsers, ImageView search, SlidingTabLayout tabLayout,
      ShapeImageView userUrl, NestedViewPager vpHomePager, ImageView ivActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
    this.ivMyUsers = ivMyUsers;
    this.search = search;
    this.tabLayout = tabLayout;
    this.userUrl = userUrl;
    this.vpHomePager = vpHomePager;
    this.ivActivity = ivActivity;
  }

  /**
   * The concrete subclass implements this setter. Null is accepted.
   */
  public abstract void setSearchKeyword(@Nullable String searchKeyword);

  @Nullable
  public String getSearchKeyword() {
    // Returns the last stored keyword, or null if none was ever set.
    return mSearchKeyword;
  }

  @NonNull
  public static HomePageArgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomePageArgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's layout_ attributes stay unresolved until the view
    // is placed in a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageArgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates home_page_arg_fragment. It is added to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_page_arg_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomePageArgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_page_arg_fragment, null, false, component);
  }

  public static HomePageArgFragmentBinding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageArgFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from home_page_arg_fragment.
    return (HomePageArgFragmentBinding)bind(component, view, R.layout.home_page_arg_fragment);
  }
}
