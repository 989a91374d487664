/*
 * Declares the binding of the article_detail_head layout, whose single DetailArticleView is
 * exposed as articleView. The inflate methods create the layout and its binding together, and bind
 * attaches a binding to a view already inflated from that layout.
 */
package com.app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.DetailArticleView;

/**
 * Head of the legacy article detail (R.layout.article_detail_head): the article view.
 */
public abstract class ArticleHeadBinding extends ViewDataBinding {
  @NonNull
  public final DetailArticleView articleView;

  protected ArticleHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, DetailArticleView articleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleView = articleView;
  }

  @NonNull
  public static ArticleHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ArticleHeadBinding>inflateInternal(inflater, R.layout.article_detail_head, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArticleHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container and the view
    // is not attached.
    return inflate(inflater, null, false);
  }

  public static ArticleHeadBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from article_detail_head.
    return (ArticleHeadBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.article_detail_head);
  }
}
