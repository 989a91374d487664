/*
 * Gives typed access to the views of the follow_users_item row: an icon, its container, a title
 * and a view named vRed. It also holds two bindable values, an int position and a UserInfoVO. An
 * instance is made by inflate or bind, and ViewDataBinding then supplies the views to the
 * constructor. Each value goes in through its abstract setter and is read back through a plain
 * getter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.UserInfoVO;
import com.cbman.roundimageview.RoundImageView;

public abstract class FollowUsersItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final RelativeLayout rvIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vRed;

  /**
   * A primitive int, so it reads 0 until setPosition stores another value. Zero therefore cannot
   * be told apart from "never set".
   */
  @Bindable
  public int mPosition;

  /**
   * Null until a user object is set. Assigning the field directly bypasses setUserInfoVO.
   */
  @Bindable
  public UserInfoVO mUserInfoVO;

  /**
   * Stores the four views in their same-named final fields in argument order, and passes
   * _localFieldCount to the superclass.
   */
  public FollowUsersItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivIcon, RelativeLayout rvIcon, TextView tvTitle, View vRed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rvIcon = rvIcon;
    this.tvTitle = tvTitle;
    this.vRed = vRed;
  }

  /**
   * The concrete subclass implements this setter. It takes any int, and nothing here checks the
   * range.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    // Returns 0 if setPosition has never been called.
    return mPosition;
  }

  public abstract void setUserInfoVO(@Nullable UserInfoVO userInfoVO);

  @Nullable
  public UserInfoVO getUserInfoVO() {
    // Returns null until a user has been set.
    return mUserInfoVO;
  }

  @NonNull
  public static FollowUsersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FollowUsersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's layout_ attributes apply only once it is added to a
    // list or container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowUsersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates follow_users_item. It is added to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.follow_users_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FollowUsersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.follow_users_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated, using the default component.
   */
  public static FollowUsersItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowUsersItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view that came from follow_users_item.
    return (FollowUsersItemBinding)bind(component, view, R.layout.follow_users_item);
  }
}
