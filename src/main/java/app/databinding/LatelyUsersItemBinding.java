/*
 * Binds the lately_users_item layout to two ImageViews, imgUrl and block, and to one bindable
 * BaseUserInfoVO variable. An instance comes from an inflate overload or from bind on a view
 * inflated from that layout, and the user is then supplied through the abstract setUserInfo. Each
 * factory method ends in a ViewDataBinding call that carries R.layout.lately_users_item.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.BaseUserInfoVO;

public abstract class LatelyUsersItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgUrl;

  @NonNull
  public final ImageView block;

  /**
   * Null after construction; getUserInfo returns this field with no fallback.
   */
  @Bindable
  public BaseUserInfoVO mUserInfo;

  public LatelyUsersItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgUrl, ImageView block) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgUrl = imgUrl;
    this.block = block;
  }

  public abstract void setUserInfo(@Nullable BaseUserInfoVO userInfo);

  @Nullable
  public BaseUserInfoVO getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static LatelyUsersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LatelyUsersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) calls the four-argument overload with the default
    // component. That overload then calls inflateInternal(inflater, R.layout.lately_users_item,
    // parent, false, component).
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LatelyUsersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LatelyUsersItemBinding>inflateInternal(inflater, R.layout.lately_users_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LatelyUsersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LatelyUsersItemBinding>inflateInternal(inflater, R.layout.lately_users_item, null, false, component);
  }

  public static LatelyUsersItemBinding bind(@NonNull View view) {
    // The layout id passed on is fixed, so the view should be the root of a lately_users_item
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LatelyUsersItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LatelyUsersItemBinding)bind(component, view, R.layout.lately_users_item);
  }
}
