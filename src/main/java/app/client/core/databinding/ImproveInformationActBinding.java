/*
 * Holds typed references to the twelve views of improve_information_act: avatar, name input, the
 * two gender rows each with an icon and a text, the invite code input with its error line, and the
 * two buttons. A binding is obtained either by inflating the layout or by binding a view that is
 * already inflated; a subclass passes in the views themselves. The class declares no bindable
 * variables, so the views are filled and read directly by the screen's code.
 */
package app.client.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;

/**
 * Views of improve_information_act, the first-login profile page (ImproveInfoFragment): avatar,
 * user name, the two gender choices, the invite code with its error line, submit and skip.
 */
public abstract class ImproveInformationActBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final EditText usernameInput;

  @NonNull
  public final LinearLayout maleLayout;

  @NonNull
  public final ImageView maleIcon;

  @NonNull
  public final TextView maleText;

  @NonNull
  public final LinearLayout femaleLayout;

  @NonNull
  public final ImageView femaleIcon;

  @NonNull
  public final TextView femaleText;

  @NonNull
  public final EditText inviteCodeInput;

  @NonNull
  public final TextView inviteCodeError;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView skipButton;

  /**
   * The view arguments come in layout order, and the subclass casts them from its bindings array
   * in that same order.
   */
  public ImproveInformationActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, EditText usernameInput, LinearLayout maleLayout, ImageView maleIcon,
      TextView maleText, LinearLayout femaleLayout, ImageView femaleIcon, TextView femaleText,
      EditText inviteCodeInput, TextView inviteCodeError, Button submitButton,
      TextView skipButton) {
    // _localFieldCount is the number of observed fields; the implementing subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.usernameInput = usernameInput;
    this.maleLayout = maleLayout;
    this.maleIcon = maleIcon;
    this.maleText = maleText;
    this.femaleLayout = femaleLayout;
    this.femaleIcon = femaleIcon;
    this.femaleText = femaleText;
    this.inviteCodeInput = inviteCodeInput;
    this.inviteCodeError = inviteCodeError;
    this.submitButton = submitButton;
    this.skipButton = skipButton;
  }

  @NonNull
  public static ImproveInformationActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates improve_information_act with the default binding component. When attachToRoot is
    // true the new view is added to root, and root may be null only when attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.improve_information_act, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImproveInformationActBinding bind(@NonNull View view) {
    // The view must be the root of an inflated improve_information_act layout for the cast to
    // hold.
    return (ImproveInformationActBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(),
        view, R.layout.improve_information_act);
  }
}
