package app.mobile.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.elveria.sheshu.R;

/**
 * The share picture page (router code 19): the card area that is captured (a header and the card
 * the chosen kind puts in contentLayout), the share targets below it and the close button.
 */
public abstract class ShareImgActBinding extends ViewDataBinding {
  /** Closes the page. */
  @NonNull
  public final ImageView closeView;

  /** What is saved or sent: the header and the card. */
  @NonNull
  public final RelativeLayout shareLayout;

  /** The app's name above the card. */
  @NonNull
  public final LinearLayout headerLayout;

  /** Holds the card; its layout params are RelativeLayout ones. */
  @NonNull
  public final FrameLayout contentLayout;

  /** Save, WeChat, Moments. */
  @NonNull
  public final RecyclerView platformList;

  protected ShareImgActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RelativeLayout rlShareLayout, LinearLayout llHeader, FrameLayout flContent, RecyclerView rvPlatform) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = ivClose;
    this.shareLayout = rlShareLayout;
    this.headerLayout = llHeader;
    this.contentLayout = flContent;
    this.platformList = rvPlatform;
  }

  @NonNull
  public static ShareImgActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareImgActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareImgActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareImgActBinding>inflateInternal(inflater, R.layout.share_img_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShareImgActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShareImgActBinding>inflateInternal(inflater, R.layout.share_img_act, null, false, component);
  }

  public static ShareImgActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareImgActBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShareImgActBinding)bind(component, view, R.layout.share_img_act);
  }
}
