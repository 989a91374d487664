/*
 * Binds the follow_item layout, keeping five final view references, among them followText and
 * followedText, plus a bindable BaseUserInfoVO. The inflate and bind factories all end in
 * ViewDataBinding calls keyed by the follow_item layout id. When no component is given,
 * DataBindingUtil.getDefaultComponent fills it in. The user value enters through the abstract
 * setBaseUserInfo and leaves through getBaseUserInfo.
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
import com.elveria.sheshu.http.module.BaseUserInfoVO;

public abstract class FollowItemBinding extends ViewDataBinding {
  public FollowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgUrl, RelativeLayout rlFollow, TextView tvFollow, TextView tvFollowed,
      TextView tvUsername) {
    // rlFollow is stored as followLayout, tvFollow as followText, tvFollowed as followedText and
    // tvUsername as usernameText.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgUrl = imgUrl;
    this.followLayout = rlFollow;
    this.followText = tvFollow;
    this.followedText = tvFollowed;
    this.usernameText = tvUsername;
  }

  @NonNull
  public final ImageView imgUrl;

  @NonNull
  public final RelativeLayout followLayout;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView followedText;

  @NonNull
  public final TextView usernameText;

  /**
   * Public and non-final, so a direct assignment bypasses setBaseUserInfo. The getter returns
   * whichever value was written last.
   */
  @Bindable
  public BaseUserInfoVO baseUserInfo;

  @NonNull
  public static FollowItemBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for follow_item is of a different
    // type.
    return (FollowItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.follow_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FollowItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FollowItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.follow_item, null, false, component);
  }

  public static FollowItemBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowItemBinding bindView(@NonNull View view, @Nullable Object component) {
    // The view passed in is expected to be the root view of follow_item.
    return (FollowItemBinding)ViewDataBinding.bind(component, view, R.layout.follow_item);
  }

  public abstract void setBaseUserInfo(@Nullable BaseUserInfoVO baseUserInfo);

  @Nullable
  public BaseUserInfoVO getBaseUserInfo() {
    return baseUserInfo;
  }
}
