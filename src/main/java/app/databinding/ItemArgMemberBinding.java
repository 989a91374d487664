/*
 * Gives typed access to the views of the item_arg_member layout: head, outer head and sign images,
 * a player serial container, a clickable background, and death, mysterious, identity and number
 * texts. The layout has no bindable variables, so the class only holds view references. Instances
 * come from inflate or bind. Both go through ViewDataBinding, which supplies the nine views to the
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemArgMemberBinding extends ViewDataBinding {
  @NonNull
  public final ShapeImageView headImage;

  @NonNull
  public final ShapeImageView headOutImage;

  @NonNull
  public final ShapeImageView signImage;

  @NonNull
  public final ShapeLinearLayout playerSerialLayout;

  @NonNull
  public final RelativeLayout clickBackground;

  @NonNull
  public final TextView deathText;

  @NonNull
  public final TextView mysteriousText;

  @NonNull
  public final ShapeTextView playerIdentityText;

  @NonNull
  public final TextView playerNumText;

  /**
   * Unlike the same-named pattern elsewhere, the parameter names differ from the field names. The
   * mapping is positional: ivArgHead goes to headImage, ivArgHeadOut to headOutImage, ivArgIsSign
   * to signImage, llPlayerSerial to playerSerialLayout, rlClickBg to clickBackground, tvArgDeath
   * to deathText, tvArgMysterious to mysteriousText, tvArgPlayerIdentity to playerIdentityText,
   * and tvArgPlayerNum to playerNumText.
   */
  public ItemArgMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeImageView ivArgHead, ShapeImageView ivArgHeadOut, ShapeImageView ivArgIsSign,
      ShapeLinearLayout llPlayerSerial, RelativeLayout rlClickBg, TextView tvArgDeath,
      TextView tvArgMysterious, ShapeTextView tvArgPlayerIdentity, TextView tvArgPlayerNum) {
    // Several parameters share a type, such as the three ShapeImageViews and the TextViews, so
    // swapping arguments would compile but put the wrong view into a field.
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = ivArgHead;
    this.headOutImage = ivArgHeadOut;
    this.signImage = ivArgIsSign;
    this.playerSerialLayout = llPlayerSerial;
    this.clickBackground = rlClickBg;
    this.deathText = tvArgDeath;
    this.mysteriousText = tvArgMysterious;
    this.playerIdentityText = tvArgPlayerIdentity;
    this.playerNumText = tvArgPlayerNum;
  }

  @NonNull
  public static ItemArgMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemArgMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item's layout_ attributes apply only after it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArgMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_arg_member. It is added to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_arg_member, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemArgMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_arg_member, null, false, component);
  }

  public static ItemArgMemberBinding bind(@NonNull View view) {
    // Wraps an existing view instead of creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArgMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view that came from item_arg_member.
    return (ItemArgMemberBinding)bind(component, view, R.layout.item_arg_member);
  }
}
