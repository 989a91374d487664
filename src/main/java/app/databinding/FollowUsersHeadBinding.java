/*
 * Exposes the single RecyclerView of the follow_users_head layout to calling code. Instances come
 * from the inflate overloads, which build the layout, or from bind, which wraps an existing view.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;

public abstract class FollowUsersHeadBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public FollowUsersHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored once. The RecyclerView's adapter and layout manager are not touched here, so setting
    // them is left to callers after inflation.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FollowUsersHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowUsersHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id follow_users_head is fixed here; attachToRoot true adds the inflated header
    // straight into root.
    return ViewDataBinding.<FollowUsersHeadBinding>inflateInternal(inflater, R.layout.follow_users_head, root, attachToRoot, component);
  }

  @NonNull
  public static FollowUsersHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowUsersHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FollowUsersHeadBinding>inflateInternal(inflater, R.layout.follow_users_head, null, false, component);
  }

  public static FollowUsersHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowUsersHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated, so the header is not inflated a second time.
    return (FollowUsersHeadBinding)ViewDataBinding.bind(component, view, R.layout.follow_users_head);
  }
}
