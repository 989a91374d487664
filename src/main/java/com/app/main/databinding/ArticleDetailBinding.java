package com.app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.databinding.IncludeArticleToolbarBinding;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.ArticleVO;
import com.elveria.sheshu.widget.StatusLayout;
import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The legacy article detail (R.layout.article_detail_activity): toolbar, the comment list with the
 * ids BaseRefreshFragment looks up, and the bottom bar with the article's like, comment and share
 * counts (setArticle).
 */
public abstract class ArticleDetailBinding extends ViewDataBinding {
  @NonNull
  public final IncludeArticleToolbarBinding toolbarInclude;

  @NonNull
  public final TitleBar navBar;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final StatusLayout slRvHint;

  @NonNull
  public final SmartRefreshLayout rlStatusRefresh;

  @NonNull
  public final WrapRecyclerView rvStatusList;

  @NonNull
  public final TextView commentInput;

  @NonNull
  public final TextView likeButton;

  @NonNull
  public final TextView commentButton;

  @NonNull
  public final TextView shareButton;

  @Bindable
  protected ArticleVO mArticle;

  protected ArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeArticleToolbarBinding toolbarInclude, TitleBar navBar, LinearLayout llHead, StatusLayout slRvHint, SmartRefreshLayout rlStatusRefresh, WrapRecyclerView rvStatusList, TextView commentInput, TextView likeButton, TextView commentButton, TextView shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarInclude = toolbarInclude;
    this.navBar = navBar;
    this.llHead = llHead;
    this.slRvHint = slRvHint;
    this.rlStatusRefresh = rlStatusRefresh;
    this.rvStatusList = rvStatusList;
    this.commentInput = commentInput;
    this.likeButton = likeButton;
    this.commentButton = commentButton;
    this.shareButton = shareButton;
  }

  public abstract void setArticle(@Nullable ArticleVO article);

  @Nullable
  public ArticleVO getArticle() {
    return mArticle;
  }

  @NonNull
  public static ArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ArticleDetailBinding>inflateInternal(inflater, R.layout.article_detail_activity, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ArticleDetailBinding bind(@NonNull View view) {
    return (ArticleDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.article_detail_activity);
  }
}
