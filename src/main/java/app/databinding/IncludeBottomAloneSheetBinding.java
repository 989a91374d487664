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
 * The bottom sheet of a map card shown alone (layout_map_card_bottom_alone_sheet), included by
 * map_details_activity; it binds no views of its own.
 */
public abstract class IncludeBottomAloneSheetBinding extends ViewDataBinding {
  public IncludeBottomAloneSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeBottomAloneSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<IncludeBottomAloneSheetBinding>inflateInternal(inflater, R.layout.layout_map_card_bottom_alone_sheet, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeBottomAloneSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeBottomAloneSheetBinding bind(@NonNull View view) {
    return (IncludeBottomAloneSheetBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_map_card_bottom_alone_sheet);
  }
}
