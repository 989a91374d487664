/*
 * Holds the five views of the my_tablayout_item layout and provides inflate and bind to get them.
 * Both inflate forms create the layout through ViewDataBinding with the default binding component,
 * and bind wraps a view already inflated from it. With no variables, callers set the views
 * directly.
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

import com.elveria.sheshu.R;

/**
 * One tab of the address tabs: name, a selected mark, and the place and more icons of an address tab.
 */
public abstract class TabItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final ImageView ivItemAddress;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final ImageView ivItemTriangle;

  /**
   * Protected, so only a subclass builds it; llItem is kept as itemLayout.
   */
  protected TabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llItem,
      ImageView ivItemIcon,
      ImageView ivItemAddress,
      TextView tvItemName,
      ImageView ivItemTriangle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = llItem;
    this.ivItemIcon = ivItemIcon;
    this.ivItemAddress = ivItemAddress;
    this.tvItemName = tvItemName;
    this.ivItemTriangle = ivItemTriangle;
  }

  /**
   * No parent and no attachment, so the caller adds the returned root.
   */
  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<TabItemBinding>inflateInternal(inflater, R.layout.my_tablayout_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of my_tablayout_item for the cast to hold.
   */
  public static TabItemBinding bind(@NonNull View view) {
    return (TabItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_tablayout_item);
  }
}
