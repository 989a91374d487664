/*
 * Declares the typed view fields of the place page and the static ways to get a binding for
 * R.layout.common_place_act. inflate creates the views and the binding together, while bind wraps
 * a view tree that already exists. Both pass DataBindingUtil's default component, and the concrete
 * subclass supplies every view once through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.StatusLayout;
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * The place page (R.layout.common_place_act): the map with back, share, navigate and detail buttons,
 * the punch-clock button and the bottom sheet of the posts at the place.
 */
public abstract class CommonPlaceActBinding extends ViewDataBinding {
  @NonNull
  public final StatusLayout slRvHint;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnLocation;

  @NonNull
  public final TextView btnNavigation;

  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final LinearLayout llPunchClock;

  @NonNull
  public final CoordinatorLayout clLocationAloneBg;

  @NonNull
  public final LinearLayout bottomAloneSheet;

  /**
   * A binding of the included bottom-sheet layout, not a view; the sheet's own children are
   * reached through its fields.
   */
  @NonNull
  public final IncludeBottomAloneSheetBinding includeBottomAloneSheet;

  /**
   * Takes the views in the order the subclass casts them from its mapped array. _localFieldCount
   * goes to ViewDataBinding, which sizes its table of observed fields by it.
   */
  protected CommonPlaceActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusLayout slRvHint,
      MapView mapView,
      ImageView btnBack,
      ImageView btnLocation,
      TextView btnNavigation,
      TextView btnDetail,
      LinearLayout llPunchClock,
      CoordinatorLayout clLocationAloneBg,
      LinearLayout bottomAloneSheet,
      IncludeBottomAloneSheetBinding includeBottomAloneSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slRvHint = slRvHint;
    this.mapView = mapView;
    this.btnBack = btnBack;
    this.btnLocation = btnLocation;
    this.btnNavigation = btnNavigation;
    this.btnDetail = btnDetail;
    this.llPunchClock = llPunchClock;
    this.clLocationAloneBg = clLocationAloneBg;
    this.bottomAloneSheet = bottomAloneSheet;
    this.includeBottomAloneSheet = includeBottomAloneSheet;
  }

  @NonNull
  public static CommonPlaceActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is passed through: with true the inflated views are added to root, with false
    // root only supplies layout parameters.
    return ViewDataBinding.<CommonPlaceActBinding>inflateInternal(inflater, R.layout.common_place_act, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonPlaceActBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  public static CommonPlaceActBinding bind(@NonNull View view) {
    // The cast holds only when view is the root of a common_place_act layout.
    return (CommonPlaceActBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_place_act);
  }
}
