/*
 * Holds typed references to every view of the map details layout, including a Mapbox MapView and
 * two included bottom-sheet layouts held as their own bindings. It also offers static factories
 * that inflate or bind the layout through the default binding component. No bindable variables are
 * declared, so listeners and content must be set through these fields. A subclass must pass all
 * twenty-nine references in the constructor's order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.StatusLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeImageView;
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * The map card screen (map_details_activity): the map under a status layout, its buttons, the ARG game bar,
 * the punch-clock and address/map switches, and the two bottom sheets (included bindings).
 */
public abstract class MapCardBinding extends ViewDataBinding {
  /**
   * Filled from the constructor's bottomAloneSheet argument. The parameter names drop the ll
   * prefix, so match arguments by position, not by name.
   */
  @NonNull
  public final LinearLayout llBottomAloneSheet;

  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final Button btShare;

  @NonNull
  public final CoordinatorLayout clLocationAloneBg;

  @NonNull
  public final CoordinatorLayout clLocationBg;

  /**
   * Included layouts come in as their own bindings, so their inner views are reached through these
   * objects rather than through fields here.
   */
  @NonNull
  public final IncludeBottomAloneSheetBinding includeAloneSheet;

  @NonNull
  public final IncludeBottomSheetBinding includeSheet;

  @NonNull
  public final ShapeImageView ivArgImg;

  /**
   * A Button, as are ivCardRetreat, btShare and the four map buttons, so the layout views must be
   * Buttons for the casts to succeed.
   */
  @NonNull
  public final Button ivCardExit;

  @NonNull
  public final Button ivCardRetreat;

  @NonNull
  public final ImageView ivItemAddressButon;

  @NonNull
  public final ImageView ivItemMapButon;

  @NonNull
  public final ImageView ivPunchClockHead;

  @NonNull
  public final ShapeRelativeLayout llArgGameBg;

  @NonNull
  public final LinearLayout llItemAddressButon;

  @NonNull
  public final LinearLayout llItemMapButon;

  @NonNull
  public final RelativeLayout llLocationAloneBg;

  @NonNull
  public final LinearLayout llPunchClock;

  @NonNull
  public final Button mapAddMark;

  @NonNull
  public final Button mapFull;

  @NonNull
  public final Button mapLocation;

  @NonNull
  public final Button mapRoute;

  /**
   * The binding only keeps this reference; nothing here starts, stops or destroys the map view.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout rvBg;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TextView tvArgGameName;

  @NonNull
  public final TextView tvArgToGame;

  @NonNull
  public final TextView tvItemAddressButon;

  @NonNull
  public final TextView tvItemMapButon;

  /**
   * Twenty-nine references follow the local field count. Each becomes a field strictly by
   * position, so any subclass must pass them in exactly this order.
   */
  public MapCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomAloneSheet, LinearLayout bottomSheet, Button btShare,
      CoordinatorLayout clLocationAloneBg, CoordinatorLayout clLocationBg,
      IncludeBottomAloneSheetBinding includeAloneSheet, IncludeBottomSheetBinding includeSheet,
      ShapeImageView ivArgImg, Button ivCardExit, Button ivCardRetreat, ImageView ivItemAddressButon,
      ImageView ivItemMapButon, ImageView ivPunchClockHead, ShapeRelativeLayout llArgGameBg,
      LinearLayout llItemAddressButon, LinearLayout llItemMapButon, RelativeLayout llLocationAloneBg,
      LinearLayout llPunchClock, Button mapAddMark, Button mapFull, Button mapLocation,
      Button mapRoute, MapView mapView, RelativeLayout rvBg, StatusLayout statusLayout,
      TextView tvArgGameName, TextView tvArgToGame, TextView tvItemAddressButon,
      TextView tvItemMapButon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottomAloneSheet = bottomAloneSheet;
    this.llBottomSheet = bottomSheet;
    this.btShare = btShare;
    this.clLocationAloneBg = clLocationAloneBg;
    this.clLocationBg = clLocationBg;
    this.includeAloneSheet = includeAloneSheet;
    this.includeSheet = includeSheet;
    this.ivArgImg = ivArgImg;
    this.ivCardExit = ivCardExit;
    this.ivCardRetreat = ivCardRetreat;
    this.ivItemAddressButon = ivItemAddressButon;
    this.ivItemMapButon = ivItemMapButon;
    this.ivPunchClockHead = ivPunchClockHead;
    this.llArgGameBg = llArgGameBg;
    this.llItemAddressButon = llItemAddressButon;
    this.llItemMapButon = llItemMapButon;
    this.llLocationAloneBg = llLocationAloneBg;
    this.llPunchClock = llPunchClock;
    this.mapAddMark = mapAddMark;
    this.mapFull = mapFull;
    this.mapLocation = mapLocation;
    this.mapRoute = mapRoute;
    this.mapView = mapView;
    this.rvBg = rvBg;
    this.statusLayout = statusLayout;
    this.tvArgGameName = tvArgGameName;
    this.tvArgToGame = tvArgToGame;
    this.tvItemAddressButon = tvItemAddressButon;
    this.tvItemMapButon = tvItemMapButon;
  }

  @NonNull
  public static MapCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The explicit type argument types the generic result, so no cast is needed.
    return ViewDataBinding.<MapCardBinding>inflateInternal(inflater, R.layout.map_details_activity, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a parent itself.
    return inflate(inflater, null, false);
  }

  public static MapCardBinding bind(@NonNull View view) {
    // Casts the general result of the inherited bind to this type.
    return (MapCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.map_details_activity);
  }
}
