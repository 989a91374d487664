/*
 * Declares the eight views of detail_article_view and the article variable, and offers static
 * factories that inflate that layout or attach to an existing view. The overloads without a
 * component argument pass the default data binding component into the deprecated overloads that
 * accept one. Every path therefore ends in inflateInternal or the library bind with the same
 * layout id. The concrete subclass implements setArticle and fills the views from mArticle.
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
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binding for detail_article_view, the head of the legacy article page (DetailArticleView): author, follow, circle, time, text and tags of one ArticleVO.
 */
public abstract class DetailArticleViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView circleText;

  @NonNull
  public final TextView followButton;

  @NonNull
  public final ExpandableTextView contentText;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  /**
   * Holds the article last passed to setArticle. It is null until then, and the subclass treats
   * null as having no author.
   */
  @Bindable
  protected ArticleVO mArticle;

  /**
   * The views arrive from the subclass, which looks them up by id and passes them in this order;
   * the local field count goes to the library unchanged.
   */
  protected DetailArticleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemContainer,
      ImageView avatarImage,
      TextView nameText,
      TextView timeText,
      TextView circleText,
      TextView followButton,
      ExpandableTextView contentText,
      TagFlowLayout tagFlowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.timeText = timeText;
    this.circleText = circleText;
    this.followButton = followButton;
    this.contentText = contentText;
    this.tagFlowLayout = tagFlowLayout;
  }

  public abstract void setArticle(@Nullable ArticleVO article);

  @Nullable
  public ArticleVO getArticle() {
    return mArticle;
  }

  @NonNull
  public static DetailArticleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the component overload so that both inflate forms share one inflateInternal
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailArticleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailArticleViewBinding>inflateInternal(inflater, R.layout.detail_article_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root has no layout parameters from a container
   * until the caller adds it to one.
   */
  @NonNull
  public static DetailArticleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailArticleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DetailArticleViewBinding>inflateInternal(inflater, R.layout.detail_article_view, null, false, component);
  }

  public static DetailArticleViewBinding bind(@NonNull View view) {
    // Delegates with the default component, so callers never have to choose one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from detail_article_view.
   */
  @Deprecated
  public static DetailArticleViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (DetailArticleViewBinding)bind(component, view, R.layout.detail_article_view);
  }
}
