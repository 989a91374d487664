/*
 * Binds the item_topic_articles layout: a map image and the item's RelativeLayout, with one
 * bindable ArticleNewVO. Instances come from inflating that layout or from binding an existing
 * view. The article is supplied through the abstract setArticle, and getArticle returns the
 * backing field, which is null until assigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.http.module.ArticleNewVO;

public abstract class ItemTopicArticlesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mapUrlImage;

  @NonNull
  public final RelativeLayout itemLayout;

  /**
   * Backing field for the article variable; null until assigned.
   */
  @Bindable
  public ArticleNewVO mArticle;

  /**
   * imMapUrl becomes mapUrlImage and itemRl becomes itemLayout. The two have different types, so
   * swapping them would not compile.
   */
  public ItemTopicArticlesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imMapUrl, RelativeLayout itemRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapUrlImage = imMapUrl;
    this.itemLayout = itemRl;
  }

  /**
   * Abstract, so how the article reaches the views is decided in the concrete subclass. Null is
   * allowed.
   */
  public abstract void setArticle(@Nullable ArticleNewVO article);

  @Nullable
  public ArticleNewVO getArticle() {
    return mArticle;
  }

  @NonNull
  public static ItemTopicArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTopicArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and hands off to the overload that calls inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.item_topic_articles, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTopicArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attach returns a detached item view.
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.item_topic_articles, null, false, component);
  }

  public static ItemTopicArticlesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopicArticlesBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing item_topic_articles view and casts the result to this type.
    return (ItemTopicArticlesBinding)bind(component, view, com.elveria.sheshu.R.layout.item_topic_articles);
  }
}
