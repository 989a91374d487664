/*
 * Base binding of the persion_setting_activity layout. It holds one final field for each settings
 * row or control. Its static factories inflate or bind that layout through DataBindingUtil's
 * default component and return whichever subclass the data binding runtime maps to that layout.
 */
package d.app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.hjq.bar.TitleBar;
import com.hjq.widget.view.SwitchButton;

/**
 * Settings: WeChat and phone binding, privacy, account safety, watermark, blocked users, feedback, about, customer service, log out.
 */
public abstract class PersionSettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView wechatNicknameText;

  @NonNull
  public final TextView wechatBindText;

  @NonNull
  public final TextView phoneBar;

  @NonNull
  public final TextView bindPhoneView;

  @NonNull
  public final TextView accountBar;

  @NonNull
  public final TextView safetyBar;

  /**
   * Apart from titleBar, this is the only control here that is not a TextView.
   */
  @NonNull
  public final SwitchButton watermarkSwitch;

  @NonNull
  public final TextView notifyBar;

  @NonNull
  public final TextView privacyBar;

  @NonNull
  public final TextView aboutBar;

  @NonNull
  public final TextView customerServiceBar;

  @NonNull
  public final TextView logoutBar;

  /**
   * Subclasses pass the views in layout order. Each parameter goes into the field for the same
   * row, e.g. tvWechatNickname into wechatNicknameText and sbWatermark into watermarkSwitch.
   */
  protected PersionSettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar,
      TextView tvWechatNickname,
      TextView tvWechatBind,
      TextView phoneBar,
      TextView tvBindPhone,
      TextView accountBar,
      TextView safetyBar,
      SwitchButton sbWatermark,
      TextView notifyBar,
      TextView privacyBar,
      TextView aboutBar,
      TextView customerServiceBar,
      TextView logoutBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.wechatNicknameText = tvWechatNickname;
    this.wechatBindText = tvWechatBind;
    this.phoneBar = phoneBar;
    this.bindPhoneView = tvBindPhone;
    this.accountBar = accountBar;
    this.safetyBar = safetyBar;
    this.watermarkSwitch = sbWatermark;
    this.notifyBar = notifyBar;
    this.privacyBar = privacyBar;
    this.aboutBar = aboutBar;
    this.customerServiceBar = customerServiceBar;
    this.logoutBar = logoutBar;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; the caller sets it as content.
   */
  @NonNull
  public static PersionSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersionSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PersionSettingActivityBinding>inflateInternal(inflater, R.layout.persion_setting_activity, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated persion_setting_activity layout; the result is cast
   * to this type.
   */
  public static PersionSettingActivityBinding bind(@NonNull View view) {
    return (PersionSettingActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.persion_setting_activity);
  }
}
