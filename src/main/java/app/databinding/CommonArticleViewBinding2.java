/*
 * Binds the common_article_view_v2 layout. The final fields hold its article, author, banner, tag,
 * like, comment, share and place views, and five @Bindable fields hold the data objects the layout
 * reads. Each data object is stored through an abstract setter that a concrete subclass
 * implements, and the matching getter returns the stored field. Instances come from the static
 * inflate overloads, which inflate the layout, or from bind, which attaches to a view that already
 * holds it; the overloads without a component forward DataBindingUtil.getDefaultComponent().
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
import com.elveria.sheshu.widget.banner.BannerView;
import com.elveria.sheshu.widget.expandabletextviewlibrary.ExpandableTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class CommonArticleViewBinding2 extends ViewDataBinding {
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
  public final BannerView banner;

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
   * Public and mutable; assigning it directly instead of through setArticleNew skips whatever the
   * subclass's setter does.
   */
  @Bindable
  public ArticleNewVO mArticleNew;

  @Bindable
  public UserInfoVO mUserInfo;

  @Bindable
  public PlaceInfoVO mPlaceInfo;

  @Bindable
  public ImginfoVO mImgInfo;

  @Bindable
  public MapMyListVo mMapMyList;

  /**
   * Passes the component, root view and local field count to ViewDataBinding, then stores each
   * child view once. The parameter order must match the assignments below: several parameters
   * share a type, so a swapped pair would still compile.
   */
  public CommonArticleViewBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableTextView articleContent, TextView articleCreatedAt, TagFlowLayout articleTags,
      TextView articleTitle, ImageView authorAvatarUrl,
      TextView authorUsername, BannerView banner, ImageView isLike, ImageView ivComment,
      ImageView ivMore, ImageView ivShareCount, TextView likeCount, LinearLayout llItem,
      LinearLayout llLikeComment, LinearLayout llMapBg, LinearLayout llPlaceBg,
      RelativeLayout rlComment, RelativeLayout rlLike, RelativeLayout rlShareCount,
      RelativeLayout rvViolation, TextView shareCount, TextView tvCommentCount,
      TextView tvHotComment, View vBannerAbove, View vBannerBelow, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleContent = articleContent;
    this.articleCreatedAt = articleCreatedAt;
    this.articleTags = articleTags;
    this.articleTitle = articleTitle;
    this.authorAvatarUrl = authorAvatarUrl;
    this.authorUsername = authorUsername;
    this.banner = banner;
    this.isLike = isLike;
    this.ivComment = ivComment;
    this.ivMore = ivMore;
    this.ivShareCount = ivShareCount;
    this.likeCount = likeCount;
    this.llItem = llItem;
    this.llLikeComment = llLikeComment;
    this.llMapBg = llMapBg;
    this.llPlaceBg = llPlaceBg;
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
   * Abstract, so the concrete subclass decides how the new article is stored and when the views
   * react. Passing null is allowed by the annotation.
   */
  public abstract void setArticleNew(@Nullable ArticleNewVO articleNew);

  @Nullable
  public ArticleNewVO getArticleNew() {
    return mArticleNew;
  }

  public abstract void setUserInfo(@Nullable UserInfoVO userInfo);

  @Nullable
  public UserInfoVO getUserInfo() {
    return mUserInfo;
  }

  /**
   * Like setArticleNew, each of the five data setters accepts null, so callers may clear any of
   * them independently.
   */
  public abstract void setPlaceInfo(@Nullable PlaceInfoVO placeInfo);

  @Nullable
  public PlaceInfoVO getPlaceInfo() {
    return mPlaceInfo;
  }

  public abstract void setImgInfo(@Nullable ImginfoVO imgInfo);

  @Nullable
  public ImginfoVO getImgInfo() {
    return mImgInfo;
  }

  public abstract void setMapMyList(@Nullable MapMyListVo mapMyList);

  @Nullable
  public MapMyListVo getMapMyList() {
    return mMapMyList;
  }

  @NonNull
  public static CommonArticleViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonArticleViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates common_article_view_v2 under root and returns its binding typed as
    // this class.
    return ViewDataBinding.<CommonArticleViewBinding2>inflateInternal(inflater, R.layout.common_article_view_v2, root, attachToRoot, component);
  }

  @NonNull
  public static CommonArticleViewBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonArticleViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the returned root view is detached. By LayoutInflater's
    // rules, the layout parameters declared on the layout's root element are not applied in this
    // case.
    return ViewDataBinding.<CommonArticleViewBinding2>inflateInternal(inflater, R.layout.common_article_view_v2, null, false, component);
  }

  public static CommonArticleViewBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonArticleViewBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from common_article_view_v2;
    // ViewDataBinding.bind looks up the binding for that layout id.
    return (CommonArticleViewBinding2)ViewDataBinding.bind(component, view, R.layout.common_article_view_v2);
  }
}
