/*
 * Binds the item_invite_friends layout to an ImageView, a TextView and one bindable BaseUserInfoVO
 * variable. A caller gets an instance from one of the inflate overloads, or from bind on a view
 * already inflated from that layout, and then supplies a user through setUserInfo. Every inflate
 * and bind path ends in a ViewDataBinding call that carries R.layout.item_invite_friends, and uses
 * the default binding component unless the caller passes one.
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
import com.elveria.sheshu.http.module.BaseUserInfoVO;

public abstract class InviteFriendsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgUrl;

  @NonNull
  public final TextView username;

  /**
   * The constructor never sets this value, so it is null until a user is stored here, and
   * getUserInfo returns it unchanged.
   */
  @Bindable
  public BaseUserInfoVO mUserInfo;

  public InviteFriendsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgUrl, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgUrl = imgUrl;
    this.username = username;
  }

  /**
   * The method is abstract, so a concrete subclass decides how the user is stored and shown; the
   * getter below only reads mUserInfo.
   */
  public abstract void setUserInfo(@Nullable BaseUserInfoVO userInfo);

  @Nullable
  public BaseUserInfoVO getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static InviteFriendsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InviteFriendsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InviteFriendsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InviteFriendsItemBinding>inflateInternal(inflater, R.layout.item_invite_friends, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InviteFriendsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InviteFriendsItemBinding>inflateInternal(inflater, R.layout.item_invite_friends, null, false, component);
  }

  public static InviteFriendsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InviteFriendsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (InviteFriendsItemBinding)bind(component, view, R.layout.item_invite_friends);
  }
}
