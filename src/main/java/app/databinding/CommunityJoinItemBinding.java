/*
 * Declares the view fields and the item variable for one row of the community member list, and
 * creates instances by inflating or binding the community_join_item layout through the data
 * binding library. A concrete subclass supplies setItem and fills the views from mItem. Callers
 * read the item back with getItem.
 */
package app.databinding;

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
import com.elveria.sheshu.http.module.topic.TagUsersVO;

/**
 * Binding for community_join_item: one member of a community (avatar, name, introduction,
 * follow state).
 */
public abstract class CommunityJoinItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView about;

  @NonNull
  public final TextView followText;

  /**
   * Holds the last item handed to setItem and stays null until then. The subclass maps null to an
   * empty name, the default introduction and the unfollowed state.
   */
  @Bindable
  protected TagUsersVO mItem;

  public CommunityJoinItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView username, TextView about, TextView followText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.username = username;
    this.about = about;
    this.followText = followText;
  }

  public abstract void setItem(@Nullable TagUsersVO item);

  @Nullable
  public TagUsersVO getItem() {
    return mItem;
  }

  /**
   * Inflates the layout and returns its binding. With attachToRoot false, the root only supplies
   * layout parameters, so the caller adds the view itself.
   */
  @NonNull
  public static CommunityJoinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CommunityJoinItemBinding>inflateInternal(inflater,
        R.layout.community_join_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from community_join_item; the cast relies on the view having
   * come from that layout.
   */
  public static CommunityJoinItemBinding bind(@NonNull View view) {
    return (CommunityJoinItemBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.community_join_item);
  }
}
