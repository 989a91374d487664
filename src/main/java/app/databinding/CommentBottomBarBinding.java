/*
 * Gives access to the seven views of the bottom comment bar (two containers plus the hint, send,
 * like, like count and share views) and creates its binding from the layout. inflate with a parent
 * and an attach flag passes both to the data binding library with the default component. The
 * one-argument inflate calls it with no parent and false, so the caller must attach the root. bind
 * wraps a view built earlier from comment_bottom_bar.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elveria.sheshu.R;

/**
 * The comment bar at the bottom of the comment screens (R.layout.comment_bottom_bar): a hint that
 * opens the comment box, a send button, and the article's like and share buttons (hidden by default).
 */
public abstract class CommentBottomBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final TextView tvCommentHint;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final LinearLayout llArticleActions;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final ImageView ivShare;

  /**
   * Assigns each view to its field in parameter order; the implementation passes them in the same
   * order as its slot numbers 1 to 7.
   */
  protected CommentBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llComment, TextView tvCommentHint, TextView tvSend, LinearLayout llArticleActions, ImageView ivLike, TextView tvLikeCount, ImageView ivShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llComment = llComment;
    this.tvCommentHint = tvCommentHint;
    this.tvSend = tvSend;
    this.llArticleActions = llArticleActions;
    this.ivLike = ivLike;
    this.tvLikeCount = tvLikeCount;
    this.ivShare = ivShare;
  }

  @NonNull
  public static CommentBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CommentBottomBarBinding>inflateInternal(inflater, R.layout.comment_bottom_bar, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommentBottomBarBinding bind(@NonNull View view) {
    // Casts without a check, so the view must come from comment_bottom_bar.
    return (CommentBottomBarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.comment_bottom_bar);
  }
}
