/*
 * Holds typed references to the personal share card's seven views and its two independent
 * variables: the user and the user's statistics. It also provides static factories that inflate
 * layout_share_personal_dialog or attach to a view inflated from it. Overloads without a component
 * use DataBindingUtil's default one and end in inflateInternal or bind with this layout id. The
 * resulting binding refreshes the name, about and avatar from the user, and the counters from the
 * statistics, each only when its own variable changes.
 */
package app.mobile.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.database.UserStatisticsVO;
import com.elveria.sheshu.http.module.database.UserVO;

/**
 * The share card of the user's own page: avatar, name, introduction, counters, since when the user
 * is here and the QR code of the page's share link.
 */
public abstract class LayoutSharePersonalDialogBinding extends ViewDataBinding {
  /** The card. */
  @NonNull
  public final LinearLayout bgLayout;

  /**
   * Loaded through ImageBindingAdapters.bindAvatar with the user's avatar URL, or with null when
   * no user is bound.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  /**
   * Shows the user's getAbout, or is cleared when no user is bound.
   */
  @NonNull
  public final TextView aboutText;

  /**
   * Shows share_user_counts formatted with the article, map and fans counts in that order; cleared
   * when no statistics are bound.
   */
  @NonNull
  public final TextView countText;

  /** Set by the page. */
  @NonNull
  public final TextView registerTimeText;

  /**
   * Neither this view nor registerTimeText is written by executeBindings.
   */
  @NonNull
  public final ImageView qrCode;

  /**
   * Write it only through setUser so that its dirty bit is set and a rebind follows.
   */
  @Bindable
  protected UserVO mUser;

  /**
   * Write it only through setUserInfo; it drives countText alone.
   */
  @Bindable
  protected UserStatisticsVO mUserInfo;

  protected LayoutSharePersonalDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBg, ImageView ivAvatar, TextView tvName, TextView tvAbout, TextView tvCount, TextView tvRegisterTime, ImageView ivQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLayout = llBg;
    this.avatarImage = ivAvatar;
    this.nameText = tvName;
    this.aboutText = tvAbout;
    this.countText = tvCount;
    this.registerTimeText = tvRegisterTime;
    this.qrCode = ivQrCode;
  }

  /**
   * Rebinds name, about and avatar without touching the counters.
   */
  public abstract void setUser(@Nullable UserVO user);

  @Nullable
  public UserVO getUser() {
    return mUser;
  }

  /**
   * Rebinds only the counters; null clears countText.
   */
  public abstract void setUserInfo(@Nullable UserStatisticsVO userInfo);

  @Nullable
  public UserStatisticsVO getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static LayoutSharePersonalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSharePersonalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSharePersonalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the card to root; false uses root only for layout params.
    return ViewDataBinding.<LayoutSharePersonalDialogBinding>inflateInternal(inflater, R.layout.layout_share_personal_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSharePersonalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<LayoutSharePersonalDialogBinding>inflateInternal(inflater, R.layout.layout_share_personal_dialog, null, false, component);
  }

  public static LayoutSharePersonalDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSharePersonalDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_share_personal_dialog, because the result is cast to this
    // type.
    return (LayoutSharePersonalDialogBinding)bind(component, view, R.layout.layout_share_personal_dialog);
  }
}
