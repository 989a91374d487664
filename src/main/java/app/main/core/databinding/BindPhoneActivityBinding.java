/*
 * Gives typed access to the views of the bindphone_activity layout. inflate creates the layout and
 * its binding in one step, and bind wraps a view that was already inflated from that layout. The
 * three view fields are set once in the constructor.
 */
package app.main.core.databinding;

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
import com.hjq.widget.view.ClearEditText;

/** Views of bindphone_activity (BindPhoneActivity): title bar, phone field and "get code". */
public abstract class BindPhoneActivityBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ClearEditText etBindingPhone;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Stores the three views handed over by the binding machinery; the first three arguments go
   * straight to ViewDataBinding.
   */
  public BindPhoneActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, ClearEditText etBindingPhone, TextView tvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.etBindingPhone = etBindingPhone;
    this.tvGetCode = tvGetCode;
  }

  @NonNull
  public static BindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root view is only sized for root and not added to it; the caller
    // adds it later.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bindphone_activity, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindPhoneActivityBinding bind(@NonNull View view) {
    // The view must come from bindphone_activity, since the result is cast to this binding type.
    return (BindPhoneActivityBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(),
        view, R.layout.bindphone_activity);
  }
}
