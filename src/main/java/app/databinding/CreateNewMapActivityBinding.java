/*
 * Links the creatnewmap_act layout to nineteen views, among them a toolbar with back button and
 * title, subject and introduction inputs, background and photo images, a permission radio group
 * with two buttons, and a tag list, plus one int, permissionType, for data binding. Instances come
 * from the inflate overloads, which create a new tree, or the bind overloads, which wrap an
 * existing root of that layout. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated versions. permissionType is
 * written through the abstract setPermissionType and read through getPermissionType.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.widget.ScrollEditLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

public abstract class CreateNewMapActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView barPost;

  @NonNull
  public final ScrollEditLayout etIntroduce;

  @NonNull
  public final EditText etSubject;

  @NonNull
  public final ImageView mapBg;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final LinearLayout allBg;

  /**
   * The group and its two buttons are kept as separate fields, so code can read the checked state
   * from the group or address one button directly.
   */
  @NonNull
  public final RadioGroup rgPermission;

  @NonNull
  public final RadioButton rgPermissionOpen;

  @NonNull
  public final RadioButton rgPermissionSecret;

  @NonNull
  public final RelativeLayout changeBg;

  @NonNull
  public final RelativeLayout rvPermissoin;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitleTv;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView member;

  @NonNull
  public final TextView tvPermissoin;

  @NonNull
  public final TextView tag;

  @Bindable
  public int permissionType;

  /**
   * The nineteen views are assigned by position; with six TextViews and three ImageViews in the
   * list, passing two of the same type in the wrong order compiles yet swaps their fields, e.g.
   * ivMapBg and ivPhoto would swap mapBg and photo.
   */
  public CreateNewMapActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView barPost, ScrollEditLayout etIntroduce, EditText etSubject, ImageView ivMapBg,
      ImageView ivPhoto, LinearLayout llAllBg, RadioGroup rgPermission, RadioButton rgPermissionOpen,
      RadioButton rgPermissionSecret, RelativeLayout rvChangeBg, RelativeLayout rvPermissoin,
      RecyclerView rvTags, Toolbar toolbar, ImageView toolbarBack, TextView toolbarTitleTv,
      TextView tvChange, TextView tvMember, TextView tvPermissoin, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barPost = barPost;
    this.etIntroduce = etIntroduce;
    this.etSubject = etSubject;
    this.mapBg = ivMapBg;
    this.photo = ivPhoto;
    this.allBg = llAllBg;
    this.rgPermission = rgPermission;
    this.rgPermissionOpen = rgPermissionOpen;
    this.rgPermissionSecret = rgPermissionSecret;
    this.changeBg = rvChangeBg;
    this.rvPermissoin = rvPermissoin;
    this.rvTags = rvTags;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitleTv = toolbarTitleTv;
    this.tvChange = tvChange;
    this.member = tvMember;
    this.tvPermissoin = tvPermissoin;
    this.tag = tvTag;
  }

  /**
   * Left abstract, so a concrete subclass decides how the value is stored and how the bound views
   * are refreshed.
   */
  public abstract void setPermissionType(int permissionType);

  /**
   * Reads the field directly and does not call the setter, so it shows whatever value was last
   * stored there.
   */
  public int getPermissionType() {
    return permissionType;
  }

  @NonNull
  public static CreateNewMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() is null unless a default component was set earlier, so
    // this overload usually passes null on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateNewMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged: true adds the new view to root, false
    // uses root only for layout parameters.
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.creatnewmap_act, root, attachToRoot, component);
  }

  @NonNull
  public static CreateNewMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater,DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateNewMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, so layout parameters must be
    // set when it is placed into a container.
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.creatnewmap_act, null, false, component);
  }

  public static CreateNewMapActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateNewMapActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding match the view to this layout; the cast narrows the
    // result to this binding type.
    return (CreateNewMapActivityBinding) ViewDataBinding.bind(component, view, com.elveria.sheshu.R.layout.creatnewmap_act);
  }
}
