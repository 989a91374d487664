/*
 * Holds final handles on the seventeen views of the map card head and hands four of them out under
 * a second getter name as well. The constructor takes the views in a fixed order that the subclass
 * must match. Bindings come from inflate(), with or without a parent, or from bind() on an
 * existing tree; MapHomeItemBindingImpl uses bind() on the card included in each group row.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.discussionavatarview.DiscussionAvatarView;

/**
 * The card head of a map on the home list (map_home_toolbar_layout): name, city, type, place count, comments,
 * members and their avatars, the author, cover images, the activity link, share/more/collect buttons and an
 * image strip.
 */
public abstract class MapHomeToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DiscussionAvatarView avatarList;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivContentBg;

  @NonNull
  public final ImageView ivContentBgTop;

  @NonNull
  public final ImageView ivMapCardCollection;

  @NonNull
  public final ImageView ivMapHomeMore;

  @NonNull
  public final ImageView ivMapHomeShare;

  @NonNull
  public final ImageView ivMapWatermark;

  @NonNull
  public final LinearLayout llActivityUrl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvMapHomeAddress;

  @NonNull
  public final TextView tvMapHomeName;

  @NonNull
  public final TextView tvMapHomePlaceCount;

  @NonNull
  public final TextView tvMapHomeType;

  @NonNull
  public final TextView tvUsername;

  /**
   * Parameters run alphabetically by view name and must match the slot order the subclass casts
   * from; two ImageViews swapped here would compile and quietly wire the wrong views.
   */
  public MapHomeToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscussionAvatarView avatarList, ImageView ivAvatar, ImageView ivContentBg,
      ImageView ivContentBgTop, ImageView ivMapCardCollection, ImageView ivMapHomeMore,
      ImageView ivMapHomeShare, ImageView ivMapWatermark, LinearLayout llActivityUrl,
      RecyclerView recyclerView, TextView tvComment, TextView tvJoin, TextView tvMapHomeAddress,
      TextView tvMapHomeName, TextView tvMapHomePlaceCount, TextView tvMapHomeType,
      TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarList = avatarList;
    this.ivAvatar = ivAvatar;
    this.ivContentBg = ivContentBg;
    this.ivContentBgTop = ivContentBgTop;
    this.ivMapCardCollection = ivMapCardCollection;
    this.ivMapHomeMore = ivMapHomeMore;
    this.ivMapHomeShare = ivMapHomeShare;
    this.ivMapWatermark = ivMapWatermark;
    this.llActivityUrl = llActivityUrl;
    this.recyclerView = recyclerView;
    this.tvComment = tvComment;
    this.tvJoin = tvJoin;
    this.tvMapHomeAddress = tvMapHomeAddress;
    this.tvMapHomeName = tvMapHomeName;
    this.tvMapHomePlaceCount = tvMapHomePlaceCount;
    this.tvMapHomeType = tvMapHomeType;
    this.tvUsername = tvUsername;
  }

  // The names the second MapMyListAdapter (app.map.card) reads these views under: the city line,
  // the member avatars, the collect star and the image strip.

  @NonNull
  public TextView getTvCity() {
    // Returns the tvMapHomeAddress field itself, so text set through either name changes the one
    // view.
    return tvMapHomeAddress;
  }

  @NonNull
  public DiscussionAvatarView getAvatarView() {
    // Same object as avatarList.
    return avatarList;
  }

  @NonNull
  public ImageView getIvCollect() {
    // Same object as ivMapCardCollection.
    return ivMapCardCollection;
  }

  @NonNull
  public RecyclerView getRvImages() {
    // Same object as recyclerView; an adapter set through either name is the one the card shows.
    return recyclerView;
  }

  @NonNull
  public static MapHomeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The explicit type argument fixes the generic return of inflateInternal to this binding type.
    return ViewDataBinding.<MapHomeToolbarLayoutBinding>inflateInternal(inflater, R.layout.map_home_toolbar_layout, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapHomeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the XML root's layout_ attributes get no layout params, so the
    // container that later adds getRoot() decides its size.
    return inflate(inflater, null, false);
  }

  public static MapHomeToolbarLayoutBinding bind(@NonNull View view) {
    // Looks up the binding for an existing view tree under this layout id and casts it; unlike the
    // inflate methods it carries no @NonNull mark.
    return (MapHomeToolbarLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.map_home_toolbar_layout);
  }
}
