/*
 * Binds privacy_competence: a title bar and three SwitchButton views. It has no bindable
 * variables, so it only gives typed access to views. All factories end in ViewDataBinding calls
 * with privacy_competence. The overloads without a component first fetch DataBindingUtil's default
 * component, which is null if none was ever set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.hjq.bar.TitleBar;
import com.hjq.widget.view.SwitchButton;

public abstract class PrivacyCompetenceBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final SwitchButton commentSwitch;

  @NonNull
  public final SwitchButton footprintSwitch;

  @NonNull
  public final SwitchButton likeSwitch;

  /**
   * fbTitlebar goes to titleBar, and the three privacySb arguments go to commentSwitch,
   * footprintSwitch and likeSwitch in that order. All three switches share one type, so swapping
   * two switch arguments would still compile but point a field at the wrong switch.
   */
  public PrivacyCompetenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar fbTitlebar, SwitchButton privacySbComment, SwitchButton privacySbFootprint,
      SwitchButton privacySbLike) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = fbTitlebar;
    this.commentSwitch = privacySbComment;
    this.footprintSwitch = privacySbFootprint;
    this.likeSwitch = privacySbLike;
  }

  @NonNull
  public static PrivacyCompetenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivacyCompetenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacyCompetenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is not null, the views are added to root as part of
    // inflation.
    return ViewDataBinding.<PrivacyCompetenceBinding>inflateInternal(inflater, R.layout.privacy_competence, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PrivacyCompetenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrivacyCompetenceBinding>inflateInternal(inflater, R.layout.privacy_competence, null, false, component);
  }

  public static PrivacyCompetenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacyCompetenceBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of privacy_competence, and the result is cast to this type.
    return (PrivacyCompetenceBinding)bind(component, view, R.layout.privacy_competence);
  }
}
