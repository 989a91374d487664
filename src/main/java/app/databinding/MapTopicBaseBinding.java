/*
 * Holds references to the twenty-five views of the map_topic layout and six bound values for the
 * card head. The views range from the app bar and collapsing toolbar down to the tab layout and
 * pager. inflate() and bind() produce the concrete binding for map_topic. Each setter is abstract
 * and left to that subclass, while each getter returns the last stored value. The final view
 * fields are set once in the constructor and never change.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.ImginfoVO;
import com.elveria.sheshu.http.module.UserInfoVO;
import com.elveria.sheshu.http.module.map.MapMyListVo;
import com.elveria.sheshu.http.module.map.PlaceInfo;
import com.elveria.sheshu.widget.MapCoordinatorLayout;
import com.elveria.sheshu.widget.RadiusCardView;
import com.elveria.sheshu.widget.XCollapsingToolbarLayout;
import com.elveria.sheshu.widget.discussionavatarview.DiscussionAvatarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.widget.layout.NestedViewPager;

/**
 * The head of a map card (map_topic): cover, title, introduction, city, tag, members and the join button over
 * the tabs and pages of the map; variables vo, placeVo, tagVo, total, imgVo, userVo.
 */
public abstract class MapTopicBaseBinding extends ViewDataBinding {
  /**
   * App bar at the top of the card head.
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Filled from the btJoin constructor argument; no field is named btJoin.
   */
  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final MapCoordinatorLayout clBg;

  @NonNull
  public final XCollapsingToolbarLayout ctlTopicBar;

  @NonNull
  public final DiscussionAvatarView daview;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivMapCardEdit;

  @NonNull
  public final ImageView ivMapCardIm;

  @NonNull
  public final ImageView ivMapCardMore;

  @NonNull
  public final LinearLayout llActivityUrl;

  @NonNull
  public final LinearLayout llBBg;

  @NonNull
  public final LinearLayout llJoin;

  @NonNull
  public final RadiusCardView cvMapCard;

  @NonNull
  public final RelativeLayout rlHeadView;

  @NonNull
  public final RelativeLayout rlTablayout;

  @NonNull
  public final SlidingTabLayout tablayout;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvTagName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NestedViewPager vpPager;

  /**
   * Null until setPlaceVo() is called.
   */
  @Bindable
  protected PlaceInfo mPlaceVo;

  /**
   * A primitive int, so it reads 0, never null, until setTotal() is called.
   */
  @Bindable
  protected int mTotal;

  /**
   * Null until setVo() is called.
   */
  @Bindable
  protected MapMyListVo mVo;

  /**
   * Typed as the tag class nested in MapMyListVo.
   */
  @Bindable
  protected MapMyListVo.TagInfoDTO mTagVo;

  /**
   * Null until setImgVo() is called.
   */
  @Bindable
  protected ImginfoVO mImgVo;

  /**
   * Null until setUserVo() is called.
   */
  @Bindable
  protected UserInfoVO mUserVo;

  /**
   * Public, unlike the protected constructors of the other bindings here. It takes twenty-five
   * views, and a subclass must pass them in this order because neighbouring views of the same type
   * would still compile if swapped.
   */
  public MapTopicBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, TextView btJoin, MapCoordinatorLayout clBg,
      XCollapsingToolbarLayout ctlTopicBar, DiscussionAvatarView daview, FrameLayout flContent,
      ImageView ivBg, ImageView ivBgTop, ImageView ivCollection, ImageView ivMapCardEdit,
      ImageView ivMapCardIm, ImageView ivMapCardMore, LinearLayout llActivityUrl, LinearLayout llBBg,
      LinearLayout llJoin, RadiusCardView cvMapCard, RelativeLayout rlHeadView,
      RelativeLayout rlTablayout, SlidingTabLayout tablayout, TextView tvCity, TextView tvIntroduction,
      TextView tvMemberCount, TextView tvTagName, TextView tvTitle, NestedViewPager vpPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    // The parameter btJoin is stored in tvJoin.
    this.tvJoin = btJoin;
    this.clBg = clBg;
    this.ctlTopicBar = ctlTopicBar;
    this.daview = daview;
    this.flContent = flContent;
    this.ivBg = ivBg;
    this.ivBgTop = ivBgTop;
    this.ivCollection = ivCollection;
    this.ivMapCardEdit = ivMapCardEdit;
    this.ivMapCardIm = ivMapCardIm;
    this.ivMapCardMore = ivMapCardMore;
    this.llActivityUrl = llActivityUrl;
    this.llBBg = llBBg;
    this.llJoin = llJoin;
    this.cvMapCard = cvMapCard;
    this.rlHeadView = rlHeadView;
    this.rlTablayout = rlTablayout;
    this.tablayout = tablayout;
    this.tvCity = tvCity;
    this.tvIntroduction = tvIntroduction;
    this.tvMemberCount = tvMemberCount;
    this.tvTagName = tvTagName;
    this.tvTitle = tvTitle;
    this.vpPager = vpPager;
  }

  /**
   * Implementations store the place and schedule a rebind. The views change only when the bindings
   * execute.
   */
  public abstract void setPlaceVo(@Nullable PlaceInfo placeVo);

  @Nullable
  public PlaceInfo getPlaceVo() {
    return mPlaceVo;
  }

  /**
   * Implementations store the count and schedule a rebind. The value is an int, so it cannot be
   * cleared to null.
   */
  public abstract void setTotal(int total);

  public int getTotal() {
    return mTotal;
  }

  /**
   * Implementations store the map entry and schedule a rebind.
   */
  public abstract void setVo(@Nullable MapMyListVo vo);

  @Nullable
  public MapMyListVo getVo() {
    return mVo;
  }

  /**
   * Implementations store the tag and schedule a rebind.
   */
  public abstract void setTagVo(@Nullable MapMyListVo.TagInfoDTO tagVo);

  @Nullable
  public MapMyListVo.TagInfoDTO getTagVo() {
    return mTagVo;
  }

  /**
   * Implementations store the image info and schedule a rebind.
   */
  public abstract void setImgVo(@Nullable ImginfoVO imgVo);

  @Nullable
  public ImginfoVO getImgVo() {
    return mImgVo;
  }

  /**
   * Implementations store the user and schedule a rebind.
   */
  public abstract void setUserVo(@Nullable UserInfoVO userVo);

  @Nullable
  public UserInfoVO getUserVo() {
    return mUserVo;
  }

  /**
   * Inflates R.layout.map_topic with the default DataBindingComponent. When attachToRoot is false,
   * the view is not added to root.
   */
  @NonNull
  public static MapTopicBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MapTopicBaseBinding>inflateInternal(inflater, R.layout.map_topic, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent, so layout_* attributes on the layout's root are not resolved here.
   */
  @NonNull
  public static MapTopicBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds a view already inflated from map_topic.
   */
  public static MapTopicBaseBinding bind(@NonNull View view) {
    return (MapTopicBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.map_topic);
  }
}
