/*
 * Gives typed access to the views of the article card layout common_article_view_v3 and holds five
 * separate bindable model slots: UserInfoVO, ImginfoVO, MapMyListVo, PlaceInfoVO and ArticleNewVO.
 * An instance comes either from inflate, which builds the tree from the layout, or from bind,
 * which wraps an existing view of that layout. Either way, ViewDataBinding passes the views to the
 * constructor. Callers fill each slot through its abstract setter and read it back through the
 * matching getter. Nothing here links one slot to another, so each one can be null on its own.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.ArticleNewVO;
import com.elveria.sheshu.http.module.ImginfoVO;
import com.elveria.sheshu.http.module.PlaceInfoVO;
import com.elveria.sheshu.http.module.UserInfoVO;
import com.elveria.sheshu.http.module.map.MapMyListVo;
import com.elveria.sheshu.widget.expandabletextviewlibrary.ExpandableTextView;
import com.lzy.ninegrid.NineGridView;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class CommonArticleViewBinding3 extends ViewDataBinding {
  @NonNull
  public final ExpandableTextView articleContent;

  @NonNull
  public final TextView articleCreatedAt;

  @NonNull
  public final TagFlowLayout articleTags;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final ImageView authorAvatarUrl;

  @NonNull
  public final TextView authorUsername;

  @NonNull
  public final ImageView isLike;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivShareCount;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llLikeComment;

  @NonNull
  public final LinearLayout llMapBg;

  @NonNull
  public final LinearLayout llPlaceBg;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlLike;

  @NonNull
  public final RelativeLayout rlShareCount;

  @NonNull
  public final RelativeLayout rvViolation;

  @NonNull
  public final TextView shareCount;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvHotComment;

  @NonNull
  public final View vBannerAbove;

  @NonNull
  public final View vBannerBelow;

  @NonNull
  public final View vLine;

  /**
   * The five bindable fields start as null and are independent of each other. Writing to one
   * directly, instead of calling its setter, skips whatever the subclass setter does.
   */
  @Bindable
  public UserInfoVO mUserInfoVO;

  @Bindable
  public ImginfoVO mImginfoVO;

  @Bindable
  public MapMyListVo mMapMyListVo;

  @Bindable
  public PlaceInfoVO mPlaceInfoVO;

  @Bindable
  public ArticleNewVO mArticleNewVO;

  /**
   * Takes 26 views in a fixed order and stores each one in the same-named final field. Reordering
   * the parameters would silently put views into the wrong fields wherever argument types match,
   * for example among the many ImageView and TextView parameters.
   */
  public CommonArticleViewBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableTextView articleContent, TextView articleCreatedAt, TagFlowLayout articleTags,
      TextView articleTitle, ImageView authorAvatarUrl, TextView authorUsername, ImageView isLike,
      ImageView ivComment, ImageView ivMore, ImageView ivShareCount, TextView likeCount,
      LinearLayout llItem, LinearLayout llLikeComment, LinearLayout llMapBg, LinearLayout llPlaceBg,
      NineGridView nineGridView, RelativeLayout rlComment, RelativeLayout rlLike,
      RelativeLayout rlShareCount, RelativeLayout rvViolation, TextView shareCount,
      TextView tvCommentCount, TextView tvHotComment, View vBannerAbove, View vBannerBelow,
      View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleContent = articleContent;
    this.articleCreatedAt = articleCreatedAt;
    this.articleTags = articleTags;
    this.articleTitle = articleTitle;
    this.authorAvatarUrl = authorAvatarUrl;
    this.authorUsername = authorUsername;
    this.isLike = isLike;
    this.ivComment = ivComment;
    this.ivMore = ivMore;
    this.ivShareCount = ivShareCount;
    this.likeCount = likeCount;
    this.llItem = llItem;
    this.llLikeComment = llLikeComment;
    this.llMapBg = llMapBg;
    this.llPlaceBg = llPlaceBg;
    this.nineGridView = nineGridView;
    this.rlComment = rlComment;
    this.rlLike = rlLike;
    this.rlShareCount = rlShareCount;
    this.rvViolation = rvViolation;
    this.shareCount = shareCount;
    this.tvCommentCount = tvCommentCount;
    this.tvHotComment = tvHotComment;
    this.vBannerAbove = vBannerAbove;
    this.vBannerBelow = vBannerBelow;
    this.vLine = vLine;
  }

  /**
   * Each of the five setters is abstract and is left to the concrete subclass. Each one accepts
   * null.
   */
  public abstract void setUserInfoVO(@Nullable UserInfoVO userInfoVO);

  @Nullable
  public UserInfoVO getUserInfoVO() {
    // Returns whatever was last stored in mUserInfoVO, or null if nothing was.
    return mUserInfoVO;
  }

  public abstract void setImginfoVO(@Nullable ImginfoVO imginfoVO);

  @Nullable
  public ImginfoVO getImginfoVO() {
    // Returns the stored image info, or null if it was never set.
    return mImginfoVO;
  }

  public abstract void setMapMyListVo(@Nullable MapMyListVo mapMyListVo);

  @Nullable
  public MapMyListVo getMapMyListVo() {
    // Returns the stored map list entry, or null if it was never set.
    return mMapMyListVo;
  }

  public abstract void setPlaceInfoVO(@Nullable PlaceInfoVO placeInfoVO);

  @Nullable
  public PlaceInfoVO getPlaceInfoVO() {
    // Returns the stored place info, or null if it was never set.
    return mPlaceInfoVO;
  }

  public abstract void setArticleNewVO(@Nullable ArticleNewVO articleNewVO);

  @Nullable
  public ArticleNewVO getArticleNewVO() {
    // Returns the stored article, or null if it was never set.
    return mArticleNewVO;
  }

  @NonNull
  public static CommonArticleViewBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload. That component is
    // null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonArticleViewBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view's layout_ attributes are only resolved once the
    // card is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonArticleViewBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates common_article_view_v3. When attachToRoot is true, the tree is also added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.common_article_view_v3, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonArticleViewBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and no attaching. The caller must add the returned root view to a parent
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.common_article_view_v3, null, false, component);
  }

  public static CommonArticleViewBinding3 bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonArticleViewBinding3 bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view that was inflated from common_article_view_v3.
    return (CommonArticleViewBinding3)bind(component, view, R.layout.common_article_view_v3);
  }
}
