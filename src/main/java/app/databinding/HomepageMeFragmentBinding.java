/*
 * Holds typed references to the forty widgets of the homepage_me_fragment layout, from the app bar
 * and collapsing toolbar to the tab layout, pager, map list and counter texts. It also holds two
 * bindable data objects, a UserStatisticsVO and a UserVO. The inflate overloads all resolve to
 * ViewDataBinding.inflateInternal with that layout, and bind wraps an existing view of it. After
 * that, data comes in through setUser and setUserStatistics. Nothing here links the two variables,
 * so each is set on its own, and the getters return the fields as they currently stand.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.http.module.database.UserStatisticsVO;
import com.elveria.sheshu.http.module.database.UserVO;
import com.elveria.sheshu.widget.XCollapsingToolbarLayout;
import com.cbman.roundimageview.RoundImageView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.widget.layout.NestedViewPager;
import com.hjq.widget.layout.WrapRecyclerView;

public abstract class HomepageMeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView createMap;

  @NonNull
  public final XCollapsingToolbarLayout topicBar;

  @NonNull
  public final RoundImageView headImage;

  @NonNull
  public final ImageView sexImage;

  @NonNull
  public final RoundImageView urlImage;

  @NonNull
  public final LinearLayout emptyMapLayout;

  @NonNull
  public final LinearLayout followFansLayout;

  @NonNull
  public final LinearLayout myFootprintLayout;

  @NonNull
  public final LinearLayout myMapLayout;

  @NonNull
  public final AppCompatImageView myMapImage;

  @NonNull
  public final TextView myMapText;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final RelativeLayout myMapContainer;

  @NonNull
  public final RelativeLayout topPictureContainer;

  @NonNull
  public final RelativeLayout headContainer;

  @NonNull
  public final WrapRecyclerView mapList;

  @NonNull
  public final RelativeLayout nameContainer;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ImageView toolbarQrCode;

  @NonNull
  public final ImageView toolbarSetting;

  @NonNull
  public final ImageView toolbarShare;

  @NonNull
  public final TextView toolbarTitleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Typed TextView, not EditText; it receives the tvEdit parameter. Code that needs editing
   * behaviour cannot get it from this field.
   */
  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView followTopinText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView seeAllMapText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView zodiacText;

  @NonNull
  public final View bgAlphaView;

  @NonNull
  public final View fansView;

  @NonNull
  public final View followView;

  @NonNull
  public final View spacingView;

  @NonNull
  public final NestedViewPager pager;

  /**
   * Read back by getUserStatistics; null until assigned.
   */
  @Bindable
  public UserStatisticsVO mUserStatistics;

  /**
   * Read back by getUser; null until assigned, independently of mUserStatistics.
   */
  @Bindable
  public UserVO mUser;

  /**
   * All forty views are positional. Twelve are TextView and five are ImageView, so swapping two of
   * the same type compiles but binds the wrong widget. Several names change on the way: rvHead
   * becomes headContainer, ivUrl becomes urlImage, toolbarQcode becomes toolbarQrCode.
   */
  public HomepageMeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView aiBg, AppBarLayout appbar, TextView createMap,
      XCollapsingToolbarLayout ctlTopicBar, RoundImageView ivHead, ImageView ivSex,
      RoundImageView ivUrl, LinearLayout llEmptyMap, LinearLayout llFollowFans,
      LinearLayout llMyFootprint, LinearLayout llMyMap, AppCompatImageView llMyMapImg,
      TextView llMyMapTv1, LinearLayout llTag, RelativeLayout rlMyMap, RelativeLayout rlTopPicture,
      RelativeLayout rvHead, WrapRecyclerView rvMapList, RelativeLayout rvName,
      SlidingTabLayout tablayout, Toolbar toolbar, ImageView toolbarBack, ImageView toolbarQcode,
      ImageView toolbarSetting, ImageView toolbarShare, TextView toolbarTitleTv,
      TextView tvDescription, TextView tvEdit, TextView tvFans, TextView tvFollow,
      TextView tvFollowTopin, TextView tvName, TextView tvSeeAllMap, TextView tvStatus,
      TextView tvZodiac, View vBgAlpha, View vFans, View vFollow, View vSpacing,
      NestedViewPager vpPager) {
    // The local field count is handed to the base class unchanged before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImage = aiBg;
    this.appBar = appbar;
    this.createMap = createMap;
    this.topicBar = ctlTopicBar;
    this.headImage = ivHead;
    this.sexImage = ivSex;
    this.urlImage = ivUrl;
    this.emptyMapLayout = llEmptyMap;
    this.followFansLayout = llFollowFans;
    this.myFootprintLayout = llMyFootprint;
    this.myMapLayout = llMyMap;
    this.myMapImage = llMyMapImg;
    this.myMapText = llMyMapTv1;
    this.tagLayout = llTag;
    this.myMapContainer = rlMyMap;
    this.topPictureContainer = rlTopPicture;
    this.headContainer = rvHead;
    this.mapList = rvMapList;
    this.nameContainer = rvName;
    this.tabLayout = tablayout;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarQrCode = toolbarQcode;
    this.toolbarSetting = toolbarSetting;
    this.toolbarShare = toolbarShare;
    this.toolbarTitleText = toolbarTitleTv;
    this.descriptionText = tvDescription;
    this.editText = tvEdit;
    this.fansText = tvFans;
    this.followText = tvFollow;
    this.followTopinText = tvFollowTopin;
    this.nameText = tvName;
    this.seeAllMapText = tvSeeAllMap;
    this.statusText = tvStatus;
    this.zodiacText = tvZodiac;
    this.bgAlphaView = vBgAlpha;
    this.fansView = vFans;
    this.followView = vFollow;
    this.spacingView = vSpacing;
    this.pager = vpPager;
  }

  /**
   * Implemented by the concrete subclass. Like setUser, it takes null, so a caller can clear the
   * value.
   */
  public abstract void setUserStatistics(@Nullable UserStatisticsVO userStatistics);

  @Nullable
  public UserStatisticsVO getUserStatistics() {
    return mUserStatistics;
  }

  public abstract void setUser(@Nullable UserVO user);

  @Nullable
  public UserVO getUser() {
    return mUser;
  }

  @NonNull
  public static HomepageMeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the default binding component to the overload that inflates with a null root.
    // The XML root's layout parameters are then not resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomepageMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a root and attachToRoot false, the root's layout parameters are built from that parent
    // but the view is not added. With true it is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomepageMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.homepage_me_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomepageMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.homepage_me_fragment, null, false, component);
  }

  public static HomepageMeFragmentBinding bind(@NonNull View view) {
    // Binds an existing view rather than inflating. This is the path for a view already created
    // from homepage_me_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomepageMeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type. A result of another binding class would throw
    // ClassCastException here.
    return (HomepageMeFragmentBinding)bind(component, view, com.elveria.sheshu.R.layout.homepage_me_fragment);
  }
}
