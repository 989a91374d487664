/*
 * Holds the views of the reply_comment_act screen, two of which are bindings of included layouts
 * rather than plain views. The subclass constructor passes everything in and the fields expose it.
 * Callers get an instance from the static inflate and bind methods.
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
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.CommentBottomBarBinding;
import app.databinding.CommentRowBinding;
import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.StatusLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A comment's reply thread (R.layout.reply_comment_act): back button and reply count, the comment
 * itself, the paged reply list (the ids BaseRecyclerFragment looks up) and the comment bar.
 */
public abstract class ReplyCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvReplyNum;

  /**
   * A nested binding for the included comment row, so its views are reached through that object's
   * own fields rather than directly here.
   */
  @NonNull
  public final CommentRowBinding includeHeadView;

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
   * Also a nested binding, for the included bottom bar; the subclass forwards refreshes and the
   * lifecycle owner to it.
   */
  @NonNull
  public final CommentBottomBarBinding includeBottomDialog;

  /**
   * Protected, so instances come from a subclass or from inflate and bind, not from callers.
   */
  protected ReplyCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TextView tvReplyNum, CommentRowBinding includeHeadView, TitleBar titleBar3, LinearLayout llHead, StatusLayout slRvHint, SmartRefreshLayout rlStatusRefresh, RecyclerView rvStatusList, CommentBottomBarBinding includeBottomDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvReplyNum = tvReplyNum;
    this.includeHeadView = includeHeadView;
    this.titleBar3 = titleBar3;
    this.llHead = llHead;
    this.slRvHint = slRvHint;
    this.rlStatusRefresh = rlStatusRefresh;
    this.rvStatusList = rvStatusList;
    this.includeBottomDialog = includeBottomDialog;
  }

  @NonNull
  public static ReplyCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // No bindable variables are declared here, so after inflating the caller works only with the
    // views.
    return ViewDataBinding.<ReplyCommentBinding>inflateInternal(inflater, R.layout.reply_comment_act, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReplyCommentBinding bind(@NonNull View view) {
    // The view must have been inflated from reply_comment_act.
    return (ReplyCommentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reply_comment_act);
  }
}
