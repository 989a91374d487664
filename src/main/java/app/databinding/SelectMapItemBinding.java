/*
 * Declares the image, title and place-count views of select_map_item and one bindable MapMyListVo,
 * mVo, which subclasses set and render. getVo returns whatever was last set, or null by default.
 * The static inflate and bind methods create instances through the default DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.map.MapMyListVo;

/**
 * One of my groups in the group picker (select_map_item): cover and name; the group is the vo variable.
 */
public abstract class SelectMapItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivMap;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvPlaceCount;

  @Bindable
  protected MapMyListVo mVo;

  public SelectMapItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivMap, android.widget.TextView tvTitle, android.widget.TextView tvPlaceCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMap = ivMap;
    this.tvTitle = tvTitle;
    this.tvPlaceCount = tvPlaceCount;
  }

  /**
   * SelectMapItemBindingImpl stores vo, marks bit 0x1 dirty and requests a rebind; null is
   * accepted and clears the bound texts.
   */
  public abstract void setVo(@Nullable MapMyListVo vo);

  @Nullable
  public MapMyListVo getVo() {
    return mVo;
  }

  @NonNull
  public static SelectMapItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SelectMapItemBinding>inflateInternal(inflater, R.layout.select_map_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectMapItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SelectMapItemBinding bind(@NonNull View view) {
    return (SelectMapItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.select_map_item);
  }
}
