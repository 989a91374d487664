/*
 * Gives typed access to the 42 views of the other_person_act layout and to two bindable values, a
 * UserStatisticsVO and a UserVO. Among those views are an AppBarLayout with an
 * XCollapsingToolbarLayout and a Toolbar, a StatusLayout, an OtherTabLayout, a WrapRecyclerView
 * and a NestedViewPager. Callers get an instance by inflating the layout or by binding a view that
 * is already inflated. Every overload without a component argument fills in DataBindingUtil's
 * default component and hands off to a deprecated overload backed by ViewDataBinding. The view
 * references never change after construction. The two values change through abstract setters that
 * a concrete subclass supplies and are read back through plain getters.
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
import com.elveria.sheshu.widget.OtherTabLayout;
import com.elveria.sheshu.widget.StatusLayout;
import com.elveria.sheshu.widget.XCollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.widget.layout.NestedViewPager;
import com.hjq.widget.layout.WrapRecyclerView;

public abstract class OtherPersonActBinding extends ViewDataBinding {
  /**
   * Every view field is public and final: the constructor sets it once and it is never reassigned,
   * although the view it refers to stays mutable.
   */
  @NonNull
  public final AppCompatImageView aiBg;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final XCollapsingToolbarLayout ctlTopicBar;

  @NonNull
  public final StatusLayout hint;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivUrl;

  @NonNull
  public final LinearLayout llEmptyMap;

  @NonNull
  public final LinearLayout llFollowFans;

  @NonNull
  public final LinearLayout llMyFootprint;

  @NonNull
  public final AppCompatImageView llMyFootprintIcon;

  @NonNull
  public final AppCompatImageView llMyFootprintLock;

  @NonNull
  public final LinearLayout llMyMap;

  @NonNull
  public final AppCompatImageView llMyMapImg;

  @NonNull
  public final TextView llMyMapTv1;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final OtherTabLayout otherTabLayout;

  @NonNull
  public final RelativeLayout rlIsSelf;

  @NonNull
  public final RelativeLayout rlMyMap;

  /**
   * rlRetopic is typed as a plain View, so only View methods are reachable on it without a cast,
   * unlike the RelativeLayout fields around it.
   */
  @NonNull
  public final View rlRetopic;

  @NonNull
  public final RelativeLayout rlTopPicture;

  @NonNull
  public final RelativeLayout rvHead;

  @NonNull
  public final WrapRecyclerView rvMapList;

  @NonNull
  public final RelativeLayout rvName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ImageView toolbarMore;

  @NonNull
  public final TextView toolbarTitleTv;

  @NonNull
  public final ImageView tvChatUser;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowTopin;

  @NonNull
  public final TextView tvFollowUser;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSeeAllMap;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvZodiac;

  /**
   * vBgAlpha, vFans and vFollow are also plain Views, so no layout-specific or text methods are
   * available on them.
   */
  @NonNull
  public final View vBgAlpha;

  @NonNull
  public final View vFans;

  @NonNull
  public final View vFollow;

  @NonNull
  public final NestedViewPager vpPager;

  /**
   * Both bindable values are null until set and are held independently of each other. A direct
   * write to either public field skips its setter.
   */
  @Bindable
  public UserStatisticsVO mUserStatisticsVo;

  @Bindable
  public UserVO mUserVo;

  /**
   * Takes the 42 views in alphabetical order of their field names, which is also the order of
   * assignment below. Many arguments share a type: there are ten TextViews and eight
   * RelativeLayouts, among others. Swapping two arguments of the same type still compiles but
   * wires the wrong view to a field, so any change must keep the parameter order and the
   * assignments in step.
   */
  public OtherPersonActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView aiBg, AppBarLayout appbar, XCollapsingToolbarLayout ctlTopicBar,
      StatusLayout hint, ImageView ivHead, ImageView ivSex, ImageView ivUrl,
      LinearLayout llEmptyMap, LinearLayout llFollowFans, LinearLayout llMyFootprint,
      AppCompatImageView llMyFootprintIcon, AppCompatImageView llMyFootprintLock,
      LinearLayout llMyMap, AppCompatImageView llMyMapImg, TextView llMyMapTv1, LinearLayout llTag,
      OtherTabLayout otherTabLayout, RelativeLayout rlIsSelf, RelativeLayout rlMyMap,
      View rlRetopic, RelativeLayout rlTopPicture, RelativeLayout rvHead,
      WrapRecyclerView rvMapList, RelativeLayout rvName, Toolbar toolbar, ImageView toolbarBack,
      ImageView toolbarMore, TextView toolbarTitleTv, ImageView tvChatUser,
      TextView tvDescription, TextView tvFans, TextView tvFollow, TextView tvFollowTopin,
      TextView tvFollowUser, TextView tvName, TextView tvSeeAllMap, TextView tvStatus,
      TextView tvZodiac, View vBgAlpha, View vFans, View vFollow, NestedViewPager vpPager) {
    // ViewDataBinding is initialised with the component, root view and count of observable local
    // fields before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.aiBg = aiBg;
    this.appbar = appbar;
    this.ctlTopicBar = ctlTopicBar;
    this.hint = hint;
    this.ivHead = ivHead;
    this.ivSex = ivSex;
    this.ivUrl = ivUrl;
    this.llEmptyMap = llEmptyMap;
    this.llFollowFans = llFollowFans;
    this.llMyFootprint = llMyFootprint;
    this.llMyFootprintIcon = llMyFootprintIcon;
    this.llMyFootprintLock = llMyFootprintLock;
    this.llMyMap = llMyMap;
    this.llMyMapImg = llMyMapImg;
    this.llMyMapTv1 = llMyMapTv1;
    this.llTag = llTag;
    this.otherTabLayout = otherTabLayout;
    this.rlIsSelf = rlIsSelf;
    this.rlMyMap = rlMyMap;
    this.rlRetopic = rlRetopic;
    this.rlTopPicture = rlTopPicture;
    this.rvHead = rvHead;
    this.rvMapList = rvMapList;
    this.rvName = rvName;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarMore = toolbarMore;
    this.toolbarTitleTv = toolbarTitleTv;
    this.tvChatUser = tvChatUser;
    this.tvDescription = tvDescription;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvFollowTopin = tvFollowTopin;
    this.tvFollowUser = tvFollowUser;
    this.tvName = tvName;
    this.tvSeeAllMap = tvSeeAllMap;
    this.tvStatus = tvStatus;
    this.tvZodiac = tvZodiac;
    this.vBgAlpha = vBgAlpha;
    this.vFans = vFans;
    this.vFollow = vFollow;
    this.vpPager = vpPager;
  }

  /**
   * The body lives in a concrete subclass. The field mUserStatisticsVo is what getUserStatisticsVo
   * reads back.
   */
  public abstract void setUserStatisticsVo(@Nullable UserStatisticsVO userStatisticsVo);

  @Nullable
  public UserStatisticsVO getUserStatisticsVo() {
    return mUserStatisticsVo;
  }

  /**
   * The body lives in a concrete subclass. getUserVo returns the mUserVo field as it stands.
   */
  public abstract void setUserVo(@Nullable UserVO userVo);

  @Nullable
  public UserVO getUserVo() {
    return mUserVo;
  }

  @NonNull
  public static OtherPersonActBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view's XML layout parameters are not applied until the
    // view is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OtherPersonActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root. With false, a non-null root only
    // supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherPersonActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.other_person_act using the given component and returns the
    // binding cast to this type.
    return ViewDataBinding.<OtherPersonActBinding>inflateInternal(inflater, com.elveria.sheshu.R.layout.other_person_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OtherPersonActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OtherPersonActBinding>inflateInternal(inflater, com.elveria.sheshu.R.layout.other_person_act, null, false, component);
  }

  public static OtherPersonActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtherPersonActBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view tree already inflated from other_person_act, found by that
    // layout id, without building new views.
    return (OtherPersonActBinding)bind(component, view, com.elveria.sheshu.R.layout.other_person_act);
  }
}
