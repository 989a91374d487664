/*
 * Exposes the views and the one variable of the group card bottom sheet: the cover image, the
 * title, intro and info texts, the four text buttons, the tab layout and the frame that holds the
 * tab page. The group is set through the abstract setMapInfo(), whose implementation stores it in
 * mMapInfo and schedules a rebind; getMapInfo() returns what was stored. The view fields are final
 * and set once by the constructor, so callers use them directly to attach listeners and to fill
 * what the rebind does not. New trees come from inflate(), and existing ones from bind().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.map.MapMyListVo;
import com.google.android.material.tabs.TabLayout;

/**
 * The bottom sheet of a group card (layout_map_card_bottom_sheet_forios), included by
 * map_details_activity: cover, title, introduction and counts of the group, the join, members,
 * edit and manage buttons, and the tabs places / posts / message board over their page.
 */
public abstract class IncludeBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMapCover;

  @NonNull
  public final TextView tvMapTitle;

  @NonNull
  public final TextView tvMapIntro;

  @NonNull
  public final TextView tvMapInfo;

  @NonNull
  public final TextView btJoin;

  @NonNull
  public final TextView btMembers;

  @NonNull
  public final TextView btEdit;

  @NonNull
  public final TextView btManage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout flTabContent;

  /**
   * Written by setMapInfo() in the subclass; it is null before that.
   */
  @Bindable
  protected MapMyListVo mMapInfo;

  /**
   * Protected, so it is built by a subclass or from this package, which passes the ten views in
   * the order of the parameters.
   */
  protected IncludeBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMapCover,
      TextView tvMapTitle,
      TextView tvMapIntro,
      TextView tvMapInfo,
      TextView btJoin,
      TextView btMembers,
      TextView btEdit,
      TextView btManage,
      TabLayout tabLayout,
      FrameLayout flTabContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMapCover = ivMapCover;
    this.tvMapTitle = tvMapTitle;
    this.tvMapIntro = tvMapIntro;
    this.tvMapInfo = tvMapInfo;
    this.btJoin = btJoin;
    this.btMembers = btMembers;
    this.btEdit = btEdit;
    this.btManage = btManage;
    this.tabLayout = tabLayout;
    this.flTabContent = flTabContent;
  }

  public abstract void setMapInfo(@Nullable MapMyListVo mapInfo);

  @Nullable
  public MapMyListVo getMapInfo() {
    return mMapInfo;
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

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static IncludeBottomSheetBinding bind(@NonNull View view) {
    return (IncludeBottomSheetBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_map_card_bottom_sheet_forios);
  }
}
