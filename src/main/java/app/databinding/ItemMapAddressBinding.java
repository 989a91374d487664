/*
 * Declares the typed views and the two variables of a place card inflated from
 * map_card_address_item. A concrete subclass passes the six views, in declaration order, to the
 * constructor, which stores them in final fields. That subclass also implements the setters for
 * the place info and the recommend flag. The static inflate overloads and bind return that
 * subclass through the default binding component. Getters return the last values set and may
 * return null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.PlaceInfoVO;
import com.elveria.sheshu.widget.discussionavatarview.DiscussionAvatarView;
import java.lang.Boolean;

/**
 * One place of a group (R.layout.map_card_address_item): name, address, recommend mark, the avatars of
 * those who checked in there, the check-in label and the photos of its posts.
 */
public abstract class ItemMapAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final DiscussionAvatarView avatarGroup;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the place shown on this card, and may be null. Only setPlaceInfo in the concrete class
   * writes it.
   */
  @Bindable
  protected PlaceInfoVO mPlaceInfo;

  /**
   * A boxed Boolean, so it may be null as well as true or false.
   */
  @Bindable
  protected Boolean mIsRecommend;

  /**
   * The concrete class supplies the views in this parameter order. A mismatch would put a view
   * into the wrong field.
   */
  protected ItemMapAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName,
      TextView tvAddress,
      ImageView ivRecommend,
      DiscussionAvatarView avatarGroup,
      TextView tvJoin,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvAddress = tvAddress;
    this.ivRecommend = ivRecommend;
    this.avatarGroup = avatarGroup;
    this.tvJoin = tvJoin;
    this.recyclerView = recyclerView;
  }

  /**
   * A subclass stores the place and requests a rebind.
   */
  public abstract void setPlaceInfo(@Nullable PlaceInfoVO placeInfo);

  @Nullable
  public PlaceInfoVO getPlaceInfo() {
    return mPlaceInfo;
  }

  /**
   * A subclass stores the flag, which may be null, and requests a rebind.
   */
  public abstract void setIsRecommend(@Nullable Boolean isRecommend);

  @Nullable
  public Boolean getIsRecommend() {
    return mIsRecommend;
  }

  @NonNull
  public static ItemMapAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the card layout and returns its binding. With attachToRoot false, root only
    // provides layout parameters.
    return ViewDataBinding.<ItemMapAddressBinding>inflateInternal(inflater, R.layout.map_card_address_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMapAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  public static ItemMapAddressBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from the card layout, cast to this type.
    return (ItemMapAddressBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.map_card_address_item);
  }
}
