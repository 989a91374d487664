/*
 * Abstract binding for home_tb_fragment that exposes four views as final fields: the header row,
 * the tab strip, the QR code image and the nested pager. inflate and bind both use
 * DataBindingUtil's default component and this layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.widget.layout.NestedViewPager;

/**
 * Views of home_tb_fragment, the "my groups" pager (HomeTabFragment): a header row (rvSheshu,
 * pushed below the status bar) with the tabs and the QR code icon, then the pager.
 */
public abstract class HomeTbFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rvSheshu;

  @NonNull
  public final SlidingTabLayout tablayout;

  @NonNull
  public final ImageView ivQcode;

  @NonNull
  public final NestedViewPager vpHomePager;

  /**
   * Public, but only a subclass can call it since the class is abstract; it stores each view
   * reference once.
   */
  public HomeTbFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rvSheshu, SlidingTabLayout tablayout, ImageView ivQcode,
      NestedViewPager vpHomePager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSheshu = rvSheshu;
    this.tablayout = tablayout;
    this.ivQcode = ivQcode;
    this.vpHomePager = vpHomePager;
  }

  @NonNull
  public static HomeTbFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The generic type is inferred from the return type, so no cast is written here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_tb_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeTbFragmentBinding bind(@NonNull View view) {
    // Casts the ViewDataBinding returned for this layout to this class.
    return (HomeTbFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.home_tb_fragment);
  }
}
