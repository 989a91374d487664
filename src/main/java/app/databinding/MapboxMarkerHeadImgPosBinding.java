/*
 * Holds references to the twelve views of the selected marker and declares no bound variables. Two
 * groups of views sit side by side: the photo bubble with rvLoaction and tvDistance, and clEmpty
 * with its own location group and distance text. Any content beyond the layout must be set through
 * these fields. inflate() and bind() create the concrete binding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elveria.sheshu.R;

/**
 * The selected group map marker (R.layout.mapbox_marker_head_img_pos): the big bubble plus the
 * distance from the user, or the empty bubble with the distance; drawn into a bitmap for the map style.
 */
public abstract class MapboxMarkerHeadImgPosBinding extends ViewDataBinding {
  /**
   * Outer container of the photo bubble.
   */
  @NonNull
  public final RelativeLayout rvBubble;

  @NonNull
  public final ImageView ivBubbleBg;

  @NonNull
  public final RelativeLayout rvHead;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final View viewHeadBg;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvMsgCount;

  /**
   * Holds tvDistance for the photo-bubble case; the name is kept as spelled in the layout id.
   */
  @NonNull
  public final RelativeLayout rvLoaction;

  @NonNull
  public final TextView tvDistance;

  /**
   * Container of the empty-bubble variant.
   */
  @NonNull
  public final RelativeLayout clEmpty;

  /**
   * Location group inside clEmpty that holds tvEmptyDistance.
   */
  @NonNull
  public final RelativeLayout rvEmptyLoaction;

  /**
   * Distance text for the empty variant, separate from tvDistance, so both texts must be set if
   * both groups can show.
   */
  @NonNull
  public final TextView tvEmptyDistance;

  /**
   * Takes twelve views in field order. Many neighbours share a type, so a swap would compile but
   * wire the wrong view.
   */
  protected MapboxMarkerHeadImgPosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rvBubble,
      ImageView ivBubbleBg,
      RelativeLayout rvHead,
      ImageView ivPhoto,
      View viewHeadBg,
      ImageView ivHead,
      TextView tvMsgCount,
      RelativeLayout rvLoaction,
      TextView tvDistance,
      RelativeLayout clEmpty,
      RelativeLayout rvEmptyLoaction,
      TextView tvEmptyDistance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBubble = rvBubble;
    this.ivBubbleBg = ivBubbleBg;
    this.rvHead = rvHead;
    this.ivPhoto = ivPhoto;
    this.viewHeadBg = viewHeadBg;
    this.ivHead = ivHead;
    this.tvMsgCount = tvMsgCount;
    this.rvLoaction = rvLoaction;
    this.tvDistance = tvDistance;
    this.clEmpty = clEmpty;
    this.rvEmptyLoaction = rvEmptyLoaction;
    this.tvEmptyDistance = tvEmptyDistance;
  }

  /**
   * Inflates R.layout.mapbox_marker_head_img_pos with the default DataBindingComponent.
   */
  @NonNull
  public static MapboxMarkerHeadImgPosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MapboxMarkerHeadImgPosBinding>inflateInternal(inflater, R.layout.mapbox_marker_head_img_pos, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapboxMarkerHeadImgPosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds a view already inflated from mapbox_marker_head_img_pos.
   */
  public static MapboxMarkerHeadImgPosBinding bind(@NonNull View view) {
    return (MapboxMarkerHeadImgPosBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mapbox_marker_head_img_pos);
  }
}
