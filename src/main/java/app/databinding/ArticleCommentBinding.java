/*
 * Holds the views of the article_comment_fragment layout: a title bar, a head area, a status view,
 * and a refresh layout around the comment RecyclerView. The comment bar is held as its own
 * CommentBottomBarBinding. The constructor only stores what the subclass found. The static methods
 * inflate the layout with the default component or bind an existing view, and the one-argument
 * inflate simply delegates to the three-argument one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.CommentBottomBarBinding;
import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.StatusLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The article detail and comments screen (R.layout.article_comment_fragment): title bar, the paged
 * comment list (the ids BaseRecyclerFragment looks up) and the comment bar.
 */
public abstract class ArticleCommentBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar3;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final StatusLayout slRvHint;

  @NonNull
  public final SmartRefreshLayout rlStatusRefresh;

  @NonNull
  public final RecyclerView rvStatusList;

  /**
   * A binding, not a view: callers reach its root and widgets through it, and the subclass
   * forwards rebinds to it.
   */
  @NonNull
  public final CommentBottomBarBinding includeBottomDialog;

  protected ArticleCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleBar titleBar3, LinearLayout llHead, StatusLayout slRvHint, SmartRefreshLayout rlStatusRefresh, RecyclerView rvStatusList, CommentBottomBarBinding includeBottomDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar3 = titleBar3;
    this.llHead = llHead;
    this.slRvHint = slRvHint;
    this.rlStatusRefresh = rlStatusRefresh;
    this.rvStatusList = rvStatusList;
    this.includeBottomDialog = includeBottomDialog;
  }

  @NonNull
  public static ArticleCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The explicit type argument makes inflateInternal return this binding type without a cast.
    return ViewDataBinding.<ArticleCommentBinding>inflateInternal(inflater, R.layout.article_comment_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArticleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  public static ArticleCommentBinding bind(@NonNull View view) {
    return (ArticleCommentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.article_comment_fragment);
  }
}
