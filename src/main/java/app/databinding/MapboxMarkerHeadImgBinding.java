/*
 * Holds references to the eight views of the large marker bubble and declares no bound variables.
 * Anything the views show beyond the layout itself must be set through these fields. inflate() and
 * bind() create the concrete binding, and the constructor fixes each field once.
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
 * A group map marker as a big bubble (R.layout.mapbox_marker_head_img): the first photo of the place with
 * the author's avatar and the photo count; drawn into a bitmap for the map style.
 */
public abstract class MapboxMarkerHeadImgBinding extends ViewDataBinding {
  /**
   * Outer container of the bubble.
   */
  @NonNull
  public final RelativeLayout rvBubble;

  @NonNull
  public final ImageView ivBubbleBg;

  /**
   * Container around the photo, the head background and the avatar.
   */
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
   * Separate image alongside the photo views; the name is kept as spelled in the layout id.
   */
  @NonNull
  public final ImageView ivEmptyBudle;

  /**
   * Views must arrive in field order. Several neighbours share a type, so a swap would compile but
   * wire the wrong view.
   */
  protected MapboxMarkerHeadImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rvBubble,
      ImageView ivBubbleBg,
      RelativeLayout rvHead,
      ImageView ivPhoto,
      View viewHeadBg,
      ImageView ivHead,
      TextView tvMsgCount,
      ImageView ivEmptyBudle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBubble = rvBubble;
    this.ivBubbleBg = ivBubbleBg;
    this.rvHead = rvHead;
    this.ivPhoto = ivPhoto;
    this.viewHeadBg = viewHeadBg;
    this.ivHead = ivHead;
    this.tvMsgCount = tvMsgCount;
    this.ivEmptyBudle = ivEmptyBudle;
  }

  /**
   * Inflates R.layout.mapbox_marker_head_img. With no parent, which the one-argument form passes,
   * root layout_* attributes are not resolved.
   */
  @NonNull
  public static MapboxMarkerHeadImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MapboxMarkerHeadImgBinding>inflateInternal(inflater, R.layout.mapbox_marker_head_img, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapboxMarkerHeadImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds a view already inflated from mapbox_marker_head_img.
   */
  public static MapboxMarkerHeadImgBinding bind(@NonNull View view) {
    return (MapboxMarkerHeadImgBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mapbox_marker_head_img);
  }
}
