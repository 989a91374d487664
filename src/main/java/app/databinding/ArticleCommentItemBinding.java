/*
 * Gives typed access to the views of the comment row layout article_sec_map_comment_item, plus one
 * bindable CommentAndReplyVO slot. There are two ways to get an instance. The inflate overloads
 * build a new view tree from the layout, and the bind overloads wrap a view that already holds
 * that layout. Both routes end in ViewDataBinding, which hands the found views to the constructor
 * in a fixed order. Row data goes in through the abstract setCommentAndReplyVO and is read back
 * through getCommentAndReplyVO.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.articledetail.CommentAndReplyVO;
import com.elveria.sheshu.widget.expandabletextviewlibrary.ExpandableTextView;

public abstract class ArticleCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView articleCreatedAt;

  @NonNull
  public final ImageView authorAvatarUrl;

  @NonNull
  public final TextView authorParentname;

  @NonNull
  public final TextView authorUsername;

  @NonNull
  public final ExpandableTextView commentContent;

  @NonNull
  public final ImageView isLike;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivReportCount;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final RelativeLayout rlAuthorUsername;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final ImageView toCommentReply;

  @NonNull
  public final TextView tvCommentCount;

  /**
   * Holds the comment object last given to the binding, and stays null until one is set. Because
   * the field is public, writing to it directly skips setCommentAndReplyVO and anything that
   * setter does.
   */
  @Bindable
  public CommentAndReplyVO mCommentAndReplyVO;

  /**
   * Each view argument is stored unchanged in the final field of the same name, so the argument
   * order is the contract with whoever builds the binding. _localFieldCount is passed on to the
   * superclass.
   */
  public ArticleCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView articleCreatedAt, ImageView authorAvatarUrl, TextView authorParentname,
      TextView authorUsername, ExpandableTextView commentContent, ImageView isLike,
      ImageView ivMore, ImageView ivReportCount, TextView likeCount,
      RelativeLayout rlAuthorUsername, RelativeLayout rlComment, ImageView toCommentReply,
      TextView tvCommentCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleCreatedAt = articleCreatedAt;
    this.authorAvatarUrl = authorAvatarUrl;
    this.authorParentname = authorParentname;
    this.authorUsername = authorUsername;
    this.commentContent = commentContent;
    this.isLike = isLike;
    this.ivMore = ivMore;
    this.ivReportCount = ivReportCount;
    this.likeCount = likeCount;
    this.rlAuthorUsername = rlAuthorUsername;
    this.rlComment = rlComment;
    this.toCommentReply = toCommentReply;
    this.tvCommentCount = tvCommentCount;
  }

  /**
   * The concrete subclass implements this setter. Null is allowed, as the annotation shows.
   */
  public abstract void setCommentAndReplyVO(@Nullable CommentAndReplyVO commentAndReplyVO);

  @Nullable
  public CommentAndReplyVO getCommentAndReplyVO() {
    // Returns the stored field as it is, so it gives null before any comment has been set.
    return mCommentAndReplyVO;
  }

  @NonNull
  public static ArticleCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was registered there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArticleCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root view's layout_ attributes are not
    // applied until the row is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArticleCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.article_sec_map_comment_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ArticleCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.article_sec_map_comment_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated, instead of building a new tree.
   */
  public static ArticleCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArticleCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from article_sec_map_comment_item, the layout id passed
    // here.
    return (ArticleCommentItemBinding)bind(component, view, R.layout.article_sec_map_comment_item);
  }
}
