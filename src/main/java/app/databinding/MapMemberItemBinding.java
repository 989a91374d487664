/*
 * Holds final handles on the twelve views of a member or place row plus three bindable values: a
 * member flag, a member and a place. The subclass implements the three setters; each getter
 * returns whatever was last set, or null. The subclass's executeBindings() uses the member flag to
 * choose which views show which data.
 */
package app.databinding;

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
import com.elveria.sheshu.http.module.map.MapAddressVo;
import com.elveria.sheshu.http.module.map.MemberInfoItemVo;
import com.hjq.widget.view.SwitchButton;
import java.lang.Boolean;

/**
 * One row of a group's member list or place list (R.layout.item_map_member): the section title of the
 * first rows, the member (avatar, name, intro, the founder's action button and join-approval switch) or
 * the place (name, address, recommend mark and more button).
 */
public abstract class MapMemberItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final ImageView recommendIcon;

  @NonNull
  public final TextView recommendCountText;

  @NonNull
  public final LinearLayout managerLayout;

  @NonNull
  public final ImageView managerIcon;

  @NonNull
  public final LinearLayout needAgreeLayout;

  @NonNull
  public final SwitchButton needAgreeSwitch;

  /**
   * Visible only on member rows; hidden otherwise.
   */
  @NonNull
  public final ImageView avatar;

  /**
   * Shown in the avatar's place on place rows, hidden on member rows.
   */
  @NonNull
  public final ImageView addressIcon;

  /**
   * Gets a drawable at its end for recommended places, cleared on other rows.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView intro;

  @NonNull
  public final TextView actionButton;

  /**
   * Boxed so it can be null; the subclass treats null the same as false.
   */
  @Bindable
  protected Boolean mIsMember;

  @Bindable
  protected MemberInfoItemVo mMember;

  @Bindable
  protected MapAddressVo mAddress;

  /**
   * Views arrive in slot order 1 to 12 from the subclass; this parameter order must match its
   * casts.
   */
  protected MapMemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tabTitle,
      ImageView recommendIcon,
      TextView recommendCountText,
      LinearLayout managerLayout,
      ImageView managerIcon,
      LinearLayout needAgreeLayout,
      SwitchButton needAgreeSwitch,
      ImageView avatar,
      ImageView addressIcon,
      TextView name,
      TextView intro,
      TextView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabTitle = tabTitle;
    this.recommendIcon = recommendIcon;
    this.recommendCountText = recommendCountText;
    this.managerLayout = managerLayout;
    this.managerIcon = managerIcon;
    this.needAgreeLayout = needAgreeLayout;
    this.needAgreeSwitch = needAgreeSwitch;
    this.avatar = avatar;
    this.addressIcon = addressIcon;
    this.name = name;
    this.intro = intro;
    this.actionButton = actionButton;
  }

  /**
   * The implementation stores the value and raises a dirty bit before requesting a rebind, so the
   * views change on the next pass, not at once.
   */
  public abstract void setIsMember(@Nullable Boolean isMember);

  @Nullable
  public Boolean getIsMember() {
    return mIsMember;
  }

  public abstract void setMember(@Nullable MemberInfoItemVo member);

  @Nullable
  public MemberInfoItemVo getMember() {
    return mMember;
  }

  public abstract void setAddress(@Nullable MapAddressVo address);

  @Nullable
  public MapAddressVo getAddress() {
    return mAddress;
  }

  @NonNull
  public static MapMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MapMemberItemBinding>inflateInternal(inflater, R.layout.item_map_member, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MapMemberItemBinding bind(@NonNull View view) {
    // The cast assumes the view came from item_map_member.
    return (MapMemberItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_map_member);
  }
}
