/*
 * Holds typed references to the views of the map bubble layout and offers static factories that
 * inflate or bind it through the default binding component. It declares no bindable variables, so
 * anything shown must be set through these fields. A subclass must supply all sixteen views in
 * constructor order. Both inflate overloads end in the same inflateInternal call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.hjq.widget.view.CustomRoundAngleImageView;

/**
 * The bubble a map shows over a place (location_bubble): image, service icon, message count, head, distance,
 * and the empty state with its own location and distance.
 */
public abstract class LocationBubbleBaseBinding extends ViewDataBinding {
  /**
   * Root of the empty state, whose location icon and distance text are fields of their own, apart
   * from ivLocation and tvDistance.
   */
  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ImageView ivEmptyBudle;

  @NonNull
  public final ImageView ivEmptyLocation;

  @NonNull
  public final ImageView ivHead;

  /**
   * Typed as CustomRoundAngleImageView, so the matching view in the layout must be of that class
   * for a subclass's cast to succeed.
   */
  @NonNull
  public final CustomRoundAngleImageView ivInfoService;

  @NonNull
  public final ImageView ivImgBg;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final RelativeLayout rvBubble;

  @NonNull
  public final RelativeLayout rvEmptyLoaction;

  @NonNull
  public final RelativeLayout rvHead;

  @NonNull
  public final RelativeLayout rvIcon;

  @NonNull
  public final RelativeLayout rvLoaction;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEmptyDistance;

  @NonNull
  public final TextView tvMsgCount;

  /**
   * A plain View, so any view type in the layout fits this slot.
   */
  @NonNull
  public final View viewHeadBg;

  /**
   * Public, but the class is abstract, so only subclasses call it. Arguments become fields
   * strictly by position.
   */
  public LocationBubbleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEmpty, ImageView ivEmptyBudle, ImageView ivEmptyLocation, ImageView ivHead,
      CustomRoundAngleImageView ivInfoService, ImageView ivImgBg, ImageView ivLocation,
      RelativeLayout rvBubble, RelativeLayout rvEmptyLoaction, RelativeLayout rvHead,
      RelativeLayout rvIcon, RelativeLayout rvLoaction, TextView tvDistance, TextView tvEmptyDistance,
      TextView tvMsgCount, View viewHeadBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmpty = clEmpty;
    this.ivEmptyBudle = ivEmptyBudle;
    this.ivEmptyLocation = ivEmptyLocation;
    this.ivHead = ivHead;
    this.ivInfoService = ivInfoService;
    this.ivImgBg = ivImgBg;
    this.ivLocation = ivLocation;
    this.rvBubble = rvBubble;
    this.rvEmptyLoaction = rvEmptyLoaction;
    this.rvHead = rvHead;
    this.rvIcon = rvIcon;
    this.rvLoaction = rvLoaction;
    this.tvDistance = tvDistance;
    this.tvEmptyDistance = tvEmptyDistance;
    this.tvMsgCount = tvMsgCount;
    this.viewHeadBg = viewHeadBg;
  }

  @NonNull
  public static LocationBubbleBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The explicit type argument fixes the generic result of inflateInternal, so no cast is needed
    // here, unlike in bind.
    return ViewDataBinding.<LocationBubbleBaseBinding>inflateInternal(inflater, R.layout.location_bubble, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocationBubbleBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static LocationBubbleBaseBinding bind(@NonNull View view) {
    // The cast is needed because the inherited bind returns a general ViewDataBinding.
    return (LocationBubbleBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.location_bubble);
  }
}
