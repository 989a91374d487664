/*
 * Exposes the three views of the account cancellation screen (title bar, phone verification widget
 * and help text) and creates or attaches its binding. The one-argument inflate passes no parent
 * and false, so the returned root is not attached. The three-argument form hands the parent and
 * the attach choice to the data binding library with the default component. bind wraps a view
 * already built from the same layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.PhoneVerifyView;
import com.hjq.bar.TitleBar;

/**
 * Cancelling the account: the phone and SMS code form and the help line under it.
 */
public abstract class CancelAccountActBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final PhoneVerifyView phoneVerifyView;

  @NonNull
  public final TextView helpTipView;

  protected CancelAccountActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar,
      PhoneVerifyView phoneVerifyView,
      TextView tvHelpTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.phoneVerifyView = phoneVerifyView;
    // The constructor parameter tvHelpTip is stored under the public name helpTipView.
    this.helpTipView = tvHelpTip;
  }

  @NonNull
  public static CancelAccountActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelAccountActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CancelAccountActBinding>inflateInternal(inflater, R.layout.cancel_account_act, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static CancelAccountActBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from cancel_account_act.
    return (CancelAccountActBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cancel_account_act);
  }
}
