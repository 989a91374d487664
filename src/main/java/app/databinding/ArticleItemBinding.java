/*
 * Wraps the article_item layout, whose only referenced view is a CommonArticleViewV3, and provides
 * inflate and bind entry points. Each of them resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the article_item layout id. Overloads without a component argument
 * take it from DataBindingUtil.getDefaultComponent before delegating.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.CommonArticleViewV3;

public abstract class ArticleItemBinding extends ViewDataBinding {
  public ArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonArticleViewV3 cnArtView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cnArtView = cnArtView;
  }

  @NonNull
  public final CommonArticleViewV3 cnArtView;

  @NonNull
  public static ArticleItemBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArticleItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the inflater apply the layout root's layout parameters. attachToRoot
    // decides whether the new view is also added to that parent.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArticleItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ArticleItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.article_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ArticleItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the root view comes back detached, and its
    // layout_ attributes are not resolved against any parent.
    return (ArticleItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.article_item, null, false, component);
  }

  public static ArticleItemBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArticleItemBinding bindView(@NonNull View view, @Nullable Object component) {
    return (ArticleItemBinding)ViewDataBinding.bind(component, view, R.layout.article_item);
  }
}
