/*
 * Holds the five views of map_msg_reply_head and one bindable MapMessageVo. setVo is abstract: the
 * implementing subclass stores the value and schedules a rebind, while getVo only returns the
 * stored field. The static inflate and bind methods create the binding from the layout id, with or
 * without a parent view.
 */
package app.client.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.map.MapMessageVo;

/**
 * The message on top of its replies (R.layout.map_msg_reply_head): author, time, text and the more button.
 */
public abstract class MapMsgReplyHeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView ivMore;

  /**
   * Written only by the subclass's setVo. It stays null until the first call, and getVo then
   * returns null.
   */
  @Bindable
  protected MapMessageVo mVo;

  protected MapMsgReplyHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead,
      TextView tvName,
      TextView tvTime,
      TextView tvContent,
      ImageView ivMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvContent = tvContent;
    this.ivMore = ivMore;
  }

  /**
   * Implementations store vo in mVo and mark it dirty, so the next binding pass copies its values
   * into the views.
   */
  public abstract void setVo(@Nullable MapMessageVo vo);

  @Nullable
  public MapMessageVo getVo() {
    return mVo;
  }

  @NonNull
  public static MapMsgReplyHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true the view is added to root.
    return ViewDataBinding.<MapMsgReplyHeadBinding>inflateInternal(inflater, R.layout.map_msg_reply_head, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapMsgReplyHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the view wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  public static MapMsgReplyHeadBinding bind(@NonNull View view) {
    // The view must be the root of an inflated map_msg_reply_head layout.
    return (MapMsgReplyHeadBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.map_msg_reply_head);
  }
}
