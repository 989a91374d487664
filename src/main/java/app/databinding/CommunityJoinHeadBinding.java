/*
 * Binds the community_join_head layout. It holds six final view references and three bindable
 * properties: two ints, userRole and joinState, and a CommunityVO. Static factories inflate or
 * bind against the community_join_head layout id through ViewDataBinding. Property values come in
 * through abstract setters and go out through plain getters that read the public fields.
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
import com.elveria.sheshu.http.response.community.vo.CommunityVO;

public abstract class CommunityJoinHeadBinding extends ViewDataBinding {
  public CommunityJoinHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUrl, RelativeLayout rlContent, TextView tvCircle, TextView tvJoin, TextView tvUser,
      View vLine) {
    // Fields are renamed from the parameters, for example rlContent becomes contentLayout,
    // tvCircle becomes circleText and vLine becomes dividerLine, so arguments must follow this
    // positional order.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUrl = ivUrl;
    this.contentLayout = rlContent;
    this.circleText = tvCircle;
    this.joinText = tvJoin;
    this.userText = tvUser;
    this.dividerLine = vLine;
  }

  @NonNull
  public final ImageView ivUrl;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView circleText;

  @NonNull
  public final TextView joinText;

  @NonNull
  public final TextView userText;

  @NonNull
  public final View dividerLine;

  /**
   * As a primitive int it reads 0 before any setter runs, so reading the field alone cannot tell 0
   * apart from an unset role.
   */
  @Bindable
  public int userRole;

  /**
   * The same int default of 0 applies here. getJoinState returns that value until a setter or a
   * direct write changes it.
   */
  @Bindable
  public int joinState;

  @Bindable
  public CommunityVO communityVO;

  @NonNull
  public static CommunityJoinHeadBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommunityJoinHeadBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommunityJoinHeadBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CommunityJoinHeadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.community_join_head, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommunityJoinHeadBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return (CommunityJoinHeadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.community_join_head, null, false, component);
  }

  public static CommunityJoinHeadBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityJoinHeadBinding bindView(@NonNull View view, @Nullable Object component) {
    return (CommunityJoinHeadBinding)ViewDataBinding.bind(component, view, R.layout.community_join_head);
  }

  public abstract void setUserRole(int userRole);

  public abstract void setJoinState(int joinState);

  public abstract void setCommunityVO(@Nullable CommunityVO communityVO);

  public int getUserRole() {
    return userRole;
  }

  public int getJoinState() {
    return joinState;
  }

  @Nullable
  public CommunityVO getCommunityVO() {
    return communityVO;
  }
}
