/*
 * Holds the five views of search_users_item and the SearchInfoUserInfo row variable, with static
 * helpers that inflate that layout or bind to an existing view through the default component. A
 * subclass passes the views in, stores the row through setSearchInfo and schedules the view
 * updates. getSearchInfo returns the last stored row, or null before any was set.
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
import com.elveria.sheshu.http.module.search.SearchInfoUserInfo;

/**
 * A user row of the search results (search_users_item): avatar, name, introduction and the follow button on
 * its card; the row is the searchInfo variable.
 */
public abstract class SearchUserItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  /**
   * The binding attaches no click handling to this card or to followButton; any handler comes from
   * the caller.
   */
  @NonNull
  public final RelativeLayout cardViewSearchFollow;

  @NonNull
  public final TextView followButton;

  @NonNull
  public final TextView introduce;

  @NonNull
  public final TextView username;

  /**
   * Holds the last row passed to setSearchInfo; subclasses assign it there, and it is null until
   * then.
   */
  @Bindable
  protected SearchInfoUserInfo searchInfo;

  /**
   * Parameter names differ from the field names: ivAvatar goes to avatar, rlFollow to
   * cardViewSearchFollow, tvFollow to followButton, tvIntroduce to introduce and tvUsername to
   * username.
   */
  public SearchUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, RelativeLayout rlFollow, TextView tvFollow, TextView tvIntroduce,
      TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = ivAvatar;
    this.cardViewSearchFollow = rlFollow;
    this.followButton = tvFollow;
    this.introduce = tvIntroduce;
    this.username = tvUsername;
  }

  /**
   * Implementations store the row and request a rebind; the views change on the next
   * executeBindings.
   */
  public abstract void setSearchInfo(@Nullable SearchInfoUserInfo searchInfo);

  @Nullable
  public SearchInfoUserInfo getSearchInfo() {
    return searchInfo;
  }

  @NonNull
  public static SearchUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates search_users_item; root supplies layout params and becomes the parent only when
    // attachToRoot is true.
    return ViewDataBinding.<SearchUserItemBinding>inflateInternal(inflater, R.layout.search_users_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root element's layout attributes have no
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * The cast assumes the view was inflated from search_users_item.
   */
  public static SearchUserItemBinding bind(@NonNull View view) {
    return (SearchUserItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_users_item);
  }
}
