/*
 * Holds the five views of the cancellation notice screen (title bar, notice text, agreement check
 * box, linked agreement text and continue button) and builds or attaches its binding. inflate
 * without a parent delegates to the three-argument form with null and false, so the returned root
 * is not attached. bind wraps a view already inflated from cancel_account_confirm, and both go
 * through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.hjq.bar.TitleBar;
import com.hjq.widget.view.AutoLinkStyleTextView;

/**
 * The cancellation notice: what cancelling means, the agreement box and the continue button.
 */
public abstract class CancelAccountConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final AutoLinkStyleTextView tvAgreement;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Protected, so only a subclass such as CancelAccountConfirmBindingImpl builds it, passing the
   * views in this order.
   */
  protected CancelAccountConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar,
      TextView tvNotice,
      CheckBox cbAgreement,
      AutoLinkStyleTextView tvAgreement,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvNotice = tvNotice;
    this.cbAgreement = cbAgreement;
    this.tvAgreement = tvAgreement;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static CancelAccountConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelAccountConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CancelAccountConfirmBinding>inflateInternal(inflater, R.layout.cancel_account_confirm, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static CancelAccountConfirmBinding bind(@NonNull View view) {
    // The cast assumes the view came from cancel_account_confirm.
    return (CancelAccountConfirmBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cancel_account_confirm);
  }
}
