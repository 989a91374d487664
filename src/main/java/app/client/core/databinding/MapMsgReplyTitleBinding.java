/*
 * Holds the two views of map_msg_reply_title, the left image and the title text, and creates the
 * binding either by inflating that layout or by binding a view that is already inflated. The class
 * declares no bindable variables, so the title text is set by the code that owns the binding.
 */
package app.client.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elveria.sheshu.R;

/**
 * The title row of a message's replies screen (R.layout.map_msg_reply_title): back button and title.
 */
public abstract class MapMsgReplyTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBlock;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already found and cast by the subclass, in layout order.
   */
  protected MapMsgReplyTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBlock,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBlock = ivBlock;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MapMsgReplyTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates map_msg_reply_title with the default binding component. When attachToRoot is true
    // the new view is added to root.
    return ViewDataBinding.<MapMsgReplyTitleBinding>inflateInternal(inflater, R.layout.map_msg_reply_title, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapMsgReplyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached.
    return inflate(inflater, null, false);
  }

  public static MapMsgReplyTitleBinding bind(@NonNull View view) {
    // The view must be the root of an inflated map_msg_reply_title layout.
    return (MapMsgReplyTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.map_msg_reply_title);
  }
}
