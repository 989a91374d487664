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

/**
 * Holds the views of the creatnewmap_act layout plus one bindable int, permissionType. The layout
 * id differs from the class name, so look for it under that id.
 */
public abstract class CreateNewMapActivityBinding extends ViewDataBinding {
  @a.b.i0
  public final TextView post;

  @a.b.i0
  public final ScrollEditLayout introduce;

  @a.b.i0
  public final EditText subject;

  @a.b.i0
  public final ImageView mapBg;

  @a.b.i0
  public final ImageView photo;

  @a.b.i0
  public final LinearLayout allBg;

  @a.b.i0
  public final RadioGroup permissionGroup;

  @a.b.i0
  public final RadioButton permissionOpen;

  @a.b.i0
  public final RadioButton permissionSecret;

  @a.b.i0
  public final RelativeLayout changeBg;

  @a.b.i0
  public final RelativeLayout permissionLayout;

  @a.b.i0
  public final RecyclerView tags;

  @a.b.i0
  public final Toolbar toolbar;

  @a.b.i0
  public final ImageView toolbarBack;

  @a.b.i0
  public final TextView toolbarTitle;

  @a.b.i0
  public final TextView change;

  @a.b.i0
  public final TextView member;

  @a.b.i0
  public final TextView permissionLabel;

  @a.b.i0
  public final TextView tag;

  /**
   * Java's default for an int is 0, so a fresh binding reads 0 here until a value is stored.
   */
  @a.m.c_2
  public int permissionType;

  /**
   * Several parameters share a type: three ImageViews, two RelativeLayouts, two RadioButtons and
   * six TextViews. Swapping two of the same type still compiles but binds the wrong view, so keep
   * this order in step with the caller.
   */
  public CreateNewMapActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView barPost, ScrollEditLayout etIntroduce, EditText etSubject, ImageView ivMapBg,
      ImageView ivPhoto, LinearLayout llAllBg, RadioGroup rgPermission, RadioButton rgPermissionOpen,
      RadioButton rgPermissionSecret, RelativeLayout rvChangeBg, RelativeLayout rvPermissoin,
      RecyclerView rvTags, Toolbar toolbar, ImageView toolbarBack, TextView toolbarTitleTv,
      TextView tvChange, TextView tvMember, TextView tvPermissoin, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.post = barPost;
    this.introduce = etIntroduce;
    this.subject = etSubject;
    this.mapBg = ivMapBg;
    this.photo = ivPhoto;
    this.allBg = llAllBg;
    this.permissionGroup = rgPermission;
    this.permissionOpen = rgPermissionOpen;
    this.permissionSecret = rgPermissionSecret;
    this.changeBg = rvChangeBg;
    this.permissionLayout = rvPermissoin;
    this.tags = rvTags;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitleTv;
    this.change = tvChange;
    this.member = tvMember;
    this.permissionLabel = tvPermissoin;
    this.tag = tvTag;
  }

  /**
   * This is abstract. The implementing subclass decides how the value is stored and whether the
   * layout refreshes.
   */
  public abstract void setPermissionType(int permissionType);

  /**
   * Reads the field directly. It reflects a set value only if the implementation of
   * setPermissionType writes permissionType.
   */
  public int getPermissionType() {
    return permissionType;
  }

  @a.b.i0
  public static CreateNewMapActivityBinding inflate(@a.b.i0 LayoutInflater inflater,
      @a.b.j0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, a.m.l_2.i());
  }

  @a.b.i0
  @Deprecated
  public static CreateNewMapActivityBinding inflate(@a.b.i0 LayoutInflater inflater,
      @a.b.j0 ViewGroup root, boolean attachToRoot, @a.b.j0 Object component) {
    // Root supplies layout params only when it is non-null. It receives the view only when
    // attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.creatnewmap_act, root, attachToRoot, component);
  }

  @a.b.i0
  public static CreateNewMapActivityBinding inflate(@a.b.i0 LayoutInflater inflater) {
    return inflate(inflater,a.m.l_2.i());
  }

  @a.b.i0
  @Deprecated
  public static CreateNewMapActivityBinding inflate(@a.b.i0 LayoutInflater inflater,
      @a.b.j0 Object component) {
    // Detached inflate. The caller attaches the returned root to a container.
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.creatnewmap_act, null, false, component);
  }

  public static CreateNewMapActivityBinding bind(@a.b.i0 View view) {
    return bind(view, a.m.l_2.i());
  }

  @Deprecated
  public static CreateNewMapActivityBinding bind(@a.b.i0 View view,
      @a.b.j0 Object component) {
    return (CreateNewMapActivityBinding) ViewDataBinding.bind(component, view, com.elveria.sheshu.R.layout.creatnewmap_act);
  }
}
