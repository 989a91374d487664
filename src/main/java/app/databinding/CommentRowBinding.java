/*
 * Exposes the thirteen views of the comment_row_item layout as fields and keeps the one comment,
 * mVo, that a subclass renders into them. Instances come from inflate, which builds the views from
 * R.layout.comment_row_item, or from bind, which wraps a view already inflated from that layout.
 * Both use the default binding component. setVo is abstract, so storing the comment and scheduling
 * the view update happen in the subclass, while getVo only reads back the last stored value.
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
import com.elveria.sheshu.http.module.map.MapMessageVo;

/**
 * One article comment or reply (R.layout.comment_row_item): section title, author, text, time,
 * reply and like actions, and the link to its replies. Shows the comment set with setVo.
 */
public abstract class CommentRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvReplyTo;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvMoreMessage;

  /**
   * Written only through the subclass's setVo; it is null until the first call, and getVo returns
   * it as is.
   */
  @Bindable
  protected MapMessageVo mVo;

  /**
   * Receives each view already looked up by the subclass; the argument order has to match the slot
   * order the subclass casts from.
   */
  protected CommentRowBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llHead, TextView tvHeadTitle, ImageView ivAvatar, TextView tvUserName, TextView tvReplyTo, TextView tvComment, TextView tvTime, LinearLayout llReply, TextView tvReplyNum, ImageView ivLike, TextView tvLikeCount, ImageView ivMore, TextView tvMoreMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHead = llHead;
    this.tvHeadTitle = tvHeadTitle;
    this.ivAvatar = ivAvatar;
    this.tvUserName = tvUserName;
    this.tvReplyTo = tvReplyTo;
    this.tvComment = tvComment;
    this.tvTime = tvTime;
    this.llReply = llReply;
    this.tvReplyNum = tvReplyNum;
    this.ivLike = ivLike;
    this.tvLikeCount = tvLikeCount;
    this.ivMore = ivMore;
    this.tvMoreMessage = tvMoreMessage;
  }

  public abstract void setVo(@Nullable MapMessageVo vo);

  @Nullable
  public MapMessageVo getVo() {
    return mVo;
  }

  @NonNull
  public static CommentRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the parent only supplies layout parameters and
    // the row is not added to it.
    return ViewDataBinding.<CommentRowBinding>inflateInternal(inflater, R.layout.comment_row_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommentRowBinding bind(@NonNull View view) {
    return (CommentRowBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.comment_row_item);
  }
}
