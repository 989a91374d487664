/*
 * Exposes the views and the single variable of the one-place bottom sheet layout: the name and
 * address text views, the recycler view for the posts, and the place info. The place is set
 * through the abstract setPlaceInfo(), whose implementation stores it and schedules a rebind that
 * fills the two text views; getPlaceInfo() then returns that stored value. Instances come from
 * inflate() for a new view tree or from bind() for one already inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.PlaceInfoVO;

/**
 * The bottom sheet of one place (layout_map_card_bottom_alone_sheet), included by map_details_activity
 * and common_place_act: the place name, its address and the posts at the place.
 */
public abstract class IncludeBottomAloneSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPlaceName;

  @NonNull
  public final TextView tvPlaceAddress;

  @NonNull
  public final RecyclerView aloneRecyclerview;

  /**
   * Holds the last value given to setPlaceInfo(); it is null until then.
   */
  @Bindable
  protected PlaceInfoVO mPlaceInfo;

  protected IncludeBottomAloneSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPlaceName,
      TextView tvPlaceAddress,
      RecyclerView aloneRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPlaceName = tvPlaceName;
    this.tvPlaceAddress = tvPlaceAddress;
    this.aloneRecyclerview = aloneRecyclerview;
  }

  public abstract void setPlaceInfo(@Nullable PlaceInfoVO placeInfo);

  @Nullable
  public PlaceInfoVO getPlaceInfo() {
    return mPlaceInfo;
  }

  @NonNull
  public static IncludeBottomAloneSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<IncludeBottomAloneSheetBinding>inflateInternal(inflater, R.layout.layout_map_card_bottom_alone_sheet, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static IncludeBottomAloneSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeBottomAloneSheetBinding bind(@NonNull View view) {
    return (IncludeBottomAloneSheetBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_map_card_bottom_alone_sheet);
  }
}
