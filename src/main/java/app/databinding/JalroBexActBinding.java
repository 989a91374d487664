/*
 * Binds the arg_game_act layout: back, message and notify buttons, a MapView and a StatusLayout.
 * It has no bindable variables, so after inflating or binding, callers work with these widgets
 * directly. Every factory here names arg_game_act, even though the class name does not match it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.widget.StatusLayout;
import com.mapbox.mapboxsdk.maps.MapView;

public abstract class JalroBexActBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final Button messageButton;

  @NonNull
  public final Button notifyButton;

  /**
   * Mapbox's MapView expects its host to forward lifecycle calls such as onCreate and onStart.
   * This binding only stores the reference and forwards none of them.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final StatusLayout statusLayout;

  /**
   * The three Buttons come first and are assigned in order: btBack, btMesssage, btNotify. Swapping
   * two of them would still compile.
   */
  public JalroBexActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btBack, Button btMesssage, Button btNotify, MapView mapView, StatusLayout slRvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = btBack;
    this.messageButton = btMesssage;
    this.notifyButton = btNotify;
    this.mapView = mapView;
    this.statusLayout = slRvHint;
  }

  @NonNull
  public static JalroBexActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JalroBexActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component for the caller-chosen parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JalroBexActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.arg_game_act, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static JalroBexActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.arg_game_act, null, false, component);
  }

  public static JalroBexActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JalroBexActBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from arg_game_act; the base result is cast to this type.
    return (JalroBexActBinding)bind(component, view, com.elveria.sheshu.R.layout.arg_game_act);
  }
}
