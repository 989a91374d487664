/*
 * Holds the views of layout detail_article_new_view that have ids, plus four nullable values that
 * fill them: the article, its author, its group map and its place. The static inflate and bind
 * methods create an instance for this layout with DataBindingUtil's default component. Callers
 * then pass the values through the setters. The subclass implements each setter by storing the
 * value, marking it changed and scheduling a rebind. The getters only return the last value
 * stored, so reading right after a setter gives the new value even before the views are redrawn.
 */
package app.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.ArticleNewVO;
import com.elveria.sheshu.http.module.PlaceInfoVO;
import com.elveria.sheshu.http.module.UserInfoVO;
import com.elveria.sheshu.http.module.map.MapMyListVo;
import com.elveria.sheshu.widget.banner.BannerView;
import com.elveria.sheshu.widget.expandabletextviewlibrary.ExpandableTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binding for detail_article_new_view, the head of the article page (DetailArticleNewView): author and follow button, pictures, text, tags, time, place and group of one ArticleNewVO.
 */
public abstract class DetailArticleNewViewBinding extends ViewDataBinding {
  /**
   * The ten views with ids, assigned once in the constructor and never null. Each must have the
   * declared type in the layout, because the subclass casts them by index before passing them in.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ImageView authorAvatar;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView isFollowed;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final ExpandableTextView articleContent;

  @NonNull
  public final TagFlowLayout articleTags;

  @NonNull
  public final TextView articleCreatedAt;

  @NonNull
  public final LinearLayout locationView;

  @NonNull
  public final LinearLayout mapEntry;

  /**
   * Bindable values, null until set; only the subclass setters write them.
   */
  @Bindable
  protected ArticleNewVO mArticle;

  @Bindable
  protected UserInfoVO mAuthorUserInfo;

  @Bindable
  protected MapMyListVo mMapInfo;

  @Bindable
  protected PlaceInfoVO mPlaceInfo;

  /**
   * _localFieldCount is the number of observed fields the binding tracks;
   * DetailArticleNewViewBindingImpl passes 0, so it watches none.
   */
  protected DetailArticleNewViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llItem,
      ImageView authorAvatar,
      TextView authorName,
      TextView isFollowed,
      BannerView banner,
      ExpandableTextView articleContent,
      TagFlowLayout articleTags,
      TextView articleCreatedAt,
      LinearLayout locationView,
      LinearLayout mapEntry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItem = llItem;
    this.authorAvatar = authorAvatar;
    this.authorName = authorName;
    this.isFollowed = isFollowed;
    this.banner = banner;
    this.articleContent = articleContent;
    this.articleTags = articleTags;
    this.articleCreatedAt = articleCreatedAt;
    this.locationView = locationView;
    this.mapEntry = mapEntry;
  }

  /**
   * In DetailArticleNewViewBindingImpl a change here redraws the title text and its visibility.
   */
  public abstract void setArticle(@Nullable ArticleNewVO article);

  @Nullable
  public ArticleNewVO getArticle() {
    return mArticle;
  }

  /**
   * A change redraws the author's name, avatar and follow label.
   */
  public abstract void setAuthorUserInfo(@Nullable UserInfoVO authorUserInfo);

  @Nullable
  public UserInfoVO getAuthorUserInfo() {
    return mAuthorUserInfo;
  }

  /**
   * A change shows or hides the group entry and sets its title.
   */
  public abstract void setMapInfo(@Nullable MapMyListVo mapInfo);

  @Nullable
  public MapMyListVo getMapInfo() {
    return mMapInfo;
  }

  /**
   * A change shows or hides the place row and sets its name.
   */
  public abstract void setPlaceInfo(@Nullable PlaceInfoVO placeInfo);

  @Nullable
  public PlaceInfoVO getPlaceInfo() {
    return mPlaceInfo;
  }

  @NonNull
  public static DetailArticleNewViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detail_article_new_view under root; attachToRoot means what it means in
   * LayoutInflater.inflate, so with false the caller adds the returned root itself.
   */
  @NonNull
  @Deprecated
  public static DetailArticleNewViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailArticleNewViewBinding>inflateInternal(inflater, R.layout.detail_article_new_view, root, attachToRoot, component);
  }

  @NonNull
  public static DetailArticleNewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailArticleNewViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the layout's root is inflated unattached.
    return ViewDataBinding.<DetailArticleNewViewBinding>inflateInternal(inflater, R.layout.detail_article_new_view, null, false, component);
  }

  public static DetailArticleNewViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailArticleNewViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from detail_article_new_view instead of inflating a new one.
    return (DetailArticleNewViewBinding)bind(component, view, R.layout.detail_article_new_view);
  }
}
