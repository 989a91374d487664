/*
 * Holds references to the four views of the small marker bubble and declares no bound variables,
 * so anything shown beyond the layout must be set through these fields. inflate() and bind()
 * create the concrete binding, and the constructor fixes each field once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elveria.sheshu.R;

/**
 * A group map marker as a small bubble (R.layout.mapbox_marker_img): the first photo of the place, or
 * the empty bubble; drawn into a bitmap for the map style.
 */
public abstract class MapboxMarkerImgBinding extends ViewDataBinding {
  /**
   * Outer container of the small bubble.
   */
  @NonNull
  public final RelativeLayout rvBubble;

  @NonNull
  public final ImageView ivBubbleBg;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Image separate from ivPhoto; the name is kept as spelled in the layout id.
   */
  @NonNull
  public final ImageView ivEmptyBudle;

  /**
   * Three of the four views are ImageViews, so a swap in argument order would compile but wire the
   * wrong view.
   */
  protected MapboxMarkerImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rvBubble,
      ImageView ivBubbleBg,
      ImageView ivPhoto,
      ImageView ivEmptyBudle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBubble = rvBubble;
    this.ivBubbleBg = ivBubbleBg;
    this.ivPhoto = ivPhoto;
    this.ivEmptyBudle = ivEmptyBudle;
  }

  /**
   * Inflates R.layout.mapbox_marker_img with the default DataBindingComponent.
   */
  @NonNull
  public static MapboxMarkerImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MapboxMarkerImgBinding>inflateInternal(inflater, R.layout.mapbox_marker_img, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapboxMarkerImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds a view already inflated from mapbox_marker_img.
   */
  public static MapboxMarkerImgBinding bind(@NonNull View view) {
    return (MapboxMarkerImgBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mapbox_marker_img);
  }
}
