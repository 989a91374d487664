/*
 * Binds the item_add_remove_member layout: two ShapeImageViews, a ShapeLinearLayout, a clickable
 * RelativeLayout background and four text views. It carries two bindable variables, a PlayerListVo
 * and a View. Instances come from the inflate overloads, which all reach
 * ViewDataBinding.inflateInternal with that layout, or from bind for an existing item view.
 * Callers set both variables through the abstract setters, and the getters read the backing fields
 * directly.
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

import com.elveria.sheshu.http.module.arg.PlayerListVo;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemAddRemoveMemberBinding extends ViewDataBinding {
  @NonNull
  public final ShapeImageView headImage;

  @NonNull
  public final ShapeImageView signImage;

  @NonNull
  public final ShapeLinearLayout serialLayout;

  @NonNull
  public final RelativeLayout clickBackground;

  @NonNull
  public final TextView deathText;

  @NonNull
  public final TextView mysteriousText;

  @NonNull
  public final ShapeTextView identityText;

  @NonNull
  public final TextView playerNumText;

  /**
   * Backing field for the player variable; null until assigned, and getPlayer returns it as is.
   */
  @Bindable
  public PlayerListVo mPlayer;

  /**
   * A View held as a binding variable rather than a data object. Like mPlayer, it starts null.
   */
  @Bindable
  public View mContentView;

  /**
   * Parameters drop their Arg infix when stored: ivArgIsSign becomes signImage, and
   * tvArgPlayerIdentity, a ShapeTextView, becomes identityText. The three plain TextViews share a
   * type, so their order alone decides which text lands where.
   */
  public ItemAddRemoveMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeImageView ivArgHead, ShapeImageView ivArgIsSign, ShapeLinearLayout llPlayerSerial,
      RelativeLayout rlClickBg, TextView tvArgDeath, TextView tvArgMysterious,
      ShapeTextView tvArgPlayerIdentity, TextView tvArgPlayerNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = ivArgHead;
    this.signImage = ivArgIsSign;
    this.serialLayout = llPlayerSerial;
    this.clickBackground = rlClickBg;
    this.deathText = tvArgDeath;
    this.mysteriousText = tvArgMysterious;
    this.identityText = tvArgPlayerIdentity;
    this.playerNumText = tvArgPlayerNum;
  }

  public abstract void setPlayer(@Nullable PlayerListVo player);

  @Nullable
  public PlayerListVo getPlayer() {
    return mPlayer;
  }

  /**
   * Takes a nullable View, so the concrete subclass must tolerate null being passed.
   */
  public abstract void setContentView(@Nullable View contentView);

  @Nullable
  public View getContentView() {
    return mContentView;
  }

  @NonNull
  public static ItemAddRemoveMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddRemoveMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the caller only chooses the parent and whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddRemoveMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.item_add_remove_member, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAddRemoveMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach, so the item view comes back detached and the caller must place
    // it.
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.item_add_remove_member, null, false, component);
  }

  public static ItemAddRemoveMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddRemoveMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing view from item_add_remove_member; the base result is cast to this type.
    return (ItemAddRemoveMemberBinding)bind(component, view, com.elveria.sheshu.R.layout.item_add_remove_member);
  }
}
