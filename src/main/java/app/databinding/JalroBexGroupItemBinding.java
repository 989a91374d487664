/*
 * Binds the item_arg_game_group layout to ten views and four bindable variables: a String text, a
 * UserVO, a View and a MapMyListVo. A caller creates it with inflate or bind and then fills the
 * variables through the abstract setters, which a concrete subclass implements; each getter just
 * returns the matching m field. Alongside the standard widgets, the views include a
 * DiscussionAvatarView, a CustomRoundAngleImageView and a ShapeLinearLayout. All inflate and bind
 * overloads end in ViewDataBinding calls with R.layout.item_arg_game_group, and they fall back to
 * the default binding component when none is given.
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
import com.elveria.sheshu.http.module.database.UserVO;
import com.elveria.sheshu.http.module.map.MapMyListVo;
import com.elveria.sheshu.widget.discussionavatarview.DiscussionAvatarView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.view.CustomRoundAngleImageView;

public abstract class JalroBexGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final DiscussionAvatarView daview;

  @NonNull
  public final CustomRoundAngleImageView image;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final TextView join;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView state;

  @NonNull
  public final ImageView stateImg;

  @NonNull
  public final ShapeLinearLayout stateLayout;

  @NonNull
  public final TextView tag;

  @NonNull
  public final LinearLayout userList;

  /**
   * None of the four bindable fields is set by the constructor, so each getter returns null until
   * a value is stored.
   */
  @Bindable
  public String mText;

  @Bindable
  public UserVO mUser;

  /**
   * A View held as a binding variable, separate from the root view that ViewDataBinding keeps for
   * the inflated layout.
   */
  @Bindable
  public View mView;

  @Bindable
  public MapMyListVo mMapList;

  /**
   * The arguments are positional and several share the TextView type, so swapping two of them
   * still compiles but wires the wrong views; the fields are final, so the wiring is fixed after
   * construction.
   */
  public JalroBexGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscussionAvatarView daview, CustomRoundAngleImageView image, TextView introduction,
      TextView join, TextView name, TextView state, ImageView stateImg,
      ShapeLinearLayout stateLayout, TextView tag, LinearLayout userList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.daview = daview;
    this.image = image;
    this.introduction = introduction;
    this.join = join;
    this.name = name;
    this.state = state;
    this.stateImg = stateImg;
    this.stateLayout = stateLayout;
    this.tag = tag;
    this.userList = userList;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setUser(@Nullable UserVO user);

  @Nullable
  public UserVO getUser() {
    return mUser;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setMapList(@Nullable MapMyListVo mapList);

  @Nullable
  public MapMyListVo getMapList() {
    return mMapList;
  }

  @NonNull
  public static JalroBexGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JalroBexGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, LayoutInflater adds the inflated item to root. When it is false,
    // root still supplies the layout parameters but the view is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JalroBexGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JalroBexGroupItemBinding>inflateInternal(inflater, R.layout.item_arg_game_group, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static JalroBexGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JalroBexGroupItemBinding>inflateInternal(inflater, R.layout.item_arg_game_group, null, false, component);
  }

  public static JalroBexGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JalroBexGroupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed along, so the view must come from
    // item_arg_game_group.
    return (JalroBexGroupItemBinding)bind(component, view, R.layout.item_arg_game_group);
  }
}
