/*
 * Declares the typed view fields of community_detail_act and its two bindable variables,
 * mCommunityVO and mJoinState, with getters and abstract setters. Callers change the variables
 * only through setCommunityVO and setJoinState. The concrete subclass stores each value, marks it
 * dirty and schedules a pass that writes it to the views. The getters return the stored value at
 * once, so they can run ahead of what the views show.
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
import androidx.viewpager.widget.ViewPager;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.response.community.vo.CommunityVO;
import com.elveria.sheshu.widget.XCollapsingToolbarLayout;
import com.elveria.sheshu.widget.discussionavatarview.DiscussionAvatarView;
import com.elveria.sheshu.widget.expandabletextviewlibrary.ExpandableTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binding for community_detail_act: a community's page. The collapsing header holds the cover,
 * name, members (avatars and count), description and tags; the toolbar the back, share and search
 * buttons; below, the hot/new post tabs and the publish button.
 */
public abstract class CommunityDetailBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final XCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final FrameLayout coverLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View maskView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final DiscussionAvatarView avatarView;

  @NonNull
  public final TextView joinText;

  @NonNull
  public final ExpandableTextView descriptionText;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final LinearLayout toggleLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView postButton;

  /**
   * Holds the last value given to setCommunityVO. It is null until one is set, and a null value
   * clears the name text on the next pass.
   */
  @Bindable
  protected CommunityVO mCommunityVO;

  /**
   * Stays 0 until setJoinState is called; the subclass formats it into joinText.
   */
  @Bindable
  protected int mJoinState;

  /**
   * Takes the views in the order of the subclass's mapped slots 1 to 22; reordering either side
   * would put a view in the wrong field or fail a cast.
   */
  public CommunityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, XCollapsingToolbarLayout collapsingToolbar, LinearLayout headerLayout,
      FrameLayout coverLayout, ImageView coverImage, View maskView, TextView nameText,
      LinearLayout infoLayout, DiscussionAvatarView avatarView, TextView joinText,
      ExpandableTextView descriptionText, TagFlowLayout tagFlowLayout, LinearLayout toggleLayout,
      ImageView arrowImage, RelativeLayout titleBar, ImageView backImage, TextView titleText,
      ImageView shareImage, ImageView moreButton, SlidingTabLayout tabLayout, ViewPager viewPager,
      TextView postButton) {
    // Passes _localFieldCount to ViewDataBinding, which sizes its table of observed fields by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.headerLayout = headerLayout;
    this.coverLayout = coverLayout;
    this.coverImage = coverImage;
    this.maskView = maskView;
    this.nameText = nameText;
    this.infoLayout = infoLayout;
    this.avatarView = avatarView;
    this.joinText = joinText;
    this.descriptionText = descriptionText;
    this.tagFlowLayout = tagFlowLayout;
    this.toggleLayout = toggleLayout;
    this.arrowImage = arrowImage;
    this.titleBar = titleBar;
    this.backImage = backImage;
    this.titleText = titleText;
    this.shareImage = shareImage;
    this.moreButton = moreButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.postButton = postButton;
  }

  /**
   * The subclass stores the value, ORs in dirty bit 0x1 and requests a rebind without comparing it
   * to the old one. Setting the same object again still schedules a pass.
   */
  public abstract void setCommunityVO(@Nullable CommunityVO communityVO);

  /** The number of members shown next to the avatars. */
  public abstract void setJoinState(int joinState);

  @Nullable
  public CommunityVO getCommunityVO() {
    // Returns the stored object even when the views have not yet been rebound to it.
    return mCommunityVO;
  }

  public int getJoinState() {
    // Returns the stored value, which can be newer than the text that joinText shows.
    return mJoinState;
  }

  @NonNull
  public static CommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates community_detail_act with DataBindingUtil's default component. attachToRoot decides
    // whether the views are added to root or root only lends layout parameters.
    return ViewDataBinding.<CommunityDetailBinding>inflateInternal(inflater,
        R.layout.community_detail_act, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CommunityDetailBinding bind(@NonNull View view) {
    // The cast holds only when view is the root of a community_detail_act layout.
    return (CommunityDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.community_detail_act);
  }
}
