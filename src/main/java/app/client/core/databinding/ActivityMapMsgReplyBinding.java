/*
 * Gives typed access to the views of the activity_map_msg_reply layout so callers need no view
 * lookups. The constructor takes each view and nested binding and keeps them in final fields. The
 * two inflate methods create the layout and return its binding, and bind wraps a view that was
 * already inflated from it.
 */
package app.client.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.CommentBottomBarBinding;
import com.elveria.sheshu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * One message of a group's board and its replies (R.layout.activity_map_msg_reply): title row, the
 * message, the reply count, the replies list and the reply bar.
 */
public abstract class ActivityMapMsgReplyBinding extends ViewDataBinding {
  @NonNull
  public final MapMsgReplyTitleBinding titleLayout;

  /**
   * The message row has a binding of its own, so its views are reached through this field.
   */
  @NonNull
  public final MapMsgReplyHeadBinding messageItem;

  @NonNull
  public final TextView tvReplyAll;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvReply;

  /**
   * The reply bar at the bottom, reached through its own binding.
   */
  @NonNull
  public final CommentBottomBarBinding includeBottomDialog;

  /**
   * Every view arrives already found, and each is set once here. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ActivityMapMsgReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapMsgReplyTitleBinding titleLayout,
      MapMsgReplyHeadBinding messageItem,
      TextView tvReplyAll,
      SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView,
      TextView tvReply,
      CommentBottomBarBinding includeBottomDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.messageItem = messageItem;
    this.tvReplyAll = tvReplyAll;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.tvReply = tvReply;
    this.includeBottomDialog = includeBottomDialog;
  }

  @NonNull
  public static ActivityMapMsgReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityMapMsgReplyBinding>inflateInternal(inflater, R.layout.activity_map_msg_reply, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMapMsgReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and nothing attached, the caller must add the returned root view to a
    // container itself.
    return inflate(inflater, null, false);
  }

  public static ActivityMapMsgReplyBinding bind(@NonNull View view) {
    // The view must have been inflated from activity_map_msg_reply for this cast to hold.
    return (ActivityMapMsgReplyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_map_msg_reply);
  }
}
