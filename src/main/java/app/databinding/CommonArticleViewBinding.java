/*
 * Exposes the twenty-two views of the common_article_view layout as fields and holds the
 * ArticleVO, mArticle, that a subclass renders. Callers get an instance through one of the inflate
 * overloads or through bind. The overloads without a component argument forward to the deprecated
 * ones with DataBindingUtil.getDefaultComponent(). The deprecated ones call inflateInternal or
 * bind with this layout's id. setArticle is abstract, so storing the article and scheduling the
 * redraw happen in the subclass, and getArticle only returns the last stored value.
 */
package app.databinding;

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
import com.elveria.sheshu.http.module.ArticleVO;
import com.elveria.sheshu.widget.expandabletextviewlibrary.ExpandableTextView;
import com.lzy.ninegrid.NineGridView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binding for common_article_view, the legacy article card (CommonArticleView): author, follow, text, tags, pictures, hot comment and the like / comment / share row of one ArticleVO.
 */
public abstract class CommonArticleViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout avatarArea;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView circleText;

  @NonNull
  public final LinearLayout followArea;

  @NonNull
  public final TextView followButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ExpandableTextView contentText;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final NineGridView imageGrid;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView hotCommentText;

  @NonNull
  public final TextView violationLabel;

  @NonNull
  public final LinearLayout likeButton;

  @NonNull
  public final LinearLayout commentArea;

  @NonNull
  public final LinearLayout repostArea;

  @NonNull
  public final LinearLayout shareButton;

  @NonNull
  public final ImageView shareIcon;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View moreBar;

  /**
   * Null until setArticle runs in the subclass; getArticle hands it back unchanged.
   */
  @Bindable
  protected ArticleVO mArticle;

  /**
   * Every view argument is stored as given; the subclass supplies them in the same order it casts
   * them from its slot array.
   */
  protected CommonArticleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemContainer,
      LinearLayout contentContainer,
      LinearLayout avatarArea,
      ImageView avatarImage,
      TextView nameText,
      TextView timeText,
      TextView circleText,
      LinearLayout followArea,
      TextView followButton,
      ImageView moreButton,
      ExpandableTextView contentText,
      TagFlowLayout tagFlowLayout,
      NineGridView imageGrid,
      TextView locationText,
      TextView hotCommentText,
      TextView violationLabel,
      LinearLayout likeButton,
      LinearLayout commentArea,
      LinearLayout repostArea,
      LinearLayout shareButton,
      ImageView shareIcon,
      View moreBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.contentContainer = contentContainer;
    this.avatarArea = avatarArea;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.timeText = timeText;
    this.circleText = circleText;
    this.followArea = followArea;
    this.followButton = followButton;
    this.moreButton = moreButton;
    this.contentText = contentText;
    this.tagFlowLayout = tagFlowLayout;
    this.imageGrid = imageGrid;
    this.locationText = locationText;
    this.hotCommentText = hotCommentText;
    this.violationLabel = violationLabel;
    this.likeButton = likeButton;
    this.commentArea = commentArea;
    this.repostArea = repostArea;
    this.shareButton = shareButton;
    this.shareIcon = shareIcon;
    this.moreBar = moreBar;
  }

  /**
   * Declared here so callers holding this type can set the article; the subclass decides how the
   * views change.
   */
  public abstract void setArticle(@Nullable ArticleVO article);

  @Nullable
  public ArticleVO getArticle() {
    return mArticle;
  }

  @NonNull
  public static CommonArticleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The usual entry point; it passes the default component, so callers need not pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonArticleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.common_article_view into root when attachToRoot is true; otherwise root,
    // if non-null, only lends layout parameters.
    return ViewDataBinding.<CommonArticleViewBinding>inflateInternal(inflater, R.layout.common_article_view, root, attachToRoot, component);
  }

  @NonNull
  public static CommonArticleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonArticleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the card gets no layout parameters from a parent and must
    // be added to a parent by the caller.
    return ViewDataBinding.<CommonArticleViewBinding>inflateInternal(inflater, R.layout.common_article_view, null, false, component);
  }

  public static CommonArticleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonArticleViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a common_article_view layout.
    return (CommonArticleViewBinding)bind(component, view, R.layout.common_article_view);
  }
}
