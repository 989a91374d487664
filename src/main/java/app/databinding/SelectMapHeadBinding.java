/*
 * Keeps the LinearLayout and TextView of iten_select_map_head as fields and builds bindings of
 * that layout through the default DataBindingComponent; it declares no variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;

/**
 * Head row of the group picker (iten_select_map_head): "no group".
 */
public abstract class SelectMapHeadBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llBg;

  @NonNull
  public final android.widget.TextView tvNone;

  /**
   * Stores both views unchanged; the subclass passes them from its mapped array.
   */
  public SelectMapHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llBg, android.widget.TextView tvNone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBg = llBg;
    this.tvNone = tvNone;
  }

  @NonNull
  public static SelectMapHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SelectMapHeadBinding>inflateInternal(inflater, R.layout.iten_select_map_head, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectMapHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static SelectMapHeadBinding bind(@NonNull View view) {
    // bind looks the binding up by the given layout id, so view should be the root of that layout.
    return (SelectMapHeadBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.iten_select_map_head);
  }
}
