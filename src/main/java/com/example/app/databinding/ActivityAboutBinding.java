/*
 * Binding for the about_activity layout. It holds its six id'd views as final fields and the
 * version string as a bindable variable. The concrete subclass writes that variable into the
 * views. inflate builds the layout and returns its binding, and bind wraps a view that is already
 * inflated. Both use the default binding component.
 */
package com.example.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.hjq.bar.TitleBar;

/**
 * The about screen: app icon, name and version, and the privacy policy and user agreement rows.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView userAgreement;

  /**
   * Written only by the subclass's setVersion and returned as is by getVersion; null until set.
   */
  @Bindable
  protected String mVersion;

  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar,
      ImageView appIcon,
      TextView appName,
      TextView versionText,
      TextView privacyPolicy,
      TextView userAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.appIcon = appIcon;
    this.appName = appName;
    this.versionText = versionText;
    this.privacyPolicy = privacyPolicy;
    this.userAgreement = userAgreement;
  }

  /**
   * Implementations must store the value and schedule a rebind for the change to reach the views.
   */
  public abstract void setVersion(@Nullable String version);

  @Nullable
  public String getVersion() {
    return mVersion;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.about_activity, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    // The view must be the root of an about_activity layout for the cast to hold.
    return (ActivityAboutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.about_activity);
  }
}
