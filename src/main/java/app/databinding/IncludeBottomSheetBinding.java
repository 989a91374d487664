package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;

/**
 * The bottom sheet of a map card (layout_map_card_bottom_sheet_forios), included by map_details_activity;
 * it binds no views of its own.
 */
public abstract class IncludeBottomSheetBinding extends ViewDataBinding {
  public IncludeBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<IncludeBottomSheetBinding>inflateInternal(inflater, R.layout.layout_map_card_bottom_sheet_forios, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeBottomSheetBinding bind(@NonNull View view) {
    return (IncludeBottomSheetBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_map_card_bottom_sheet_forios);
  }
}
