/*
 * Binds the map_tag_item layout to an icon ImageView, a title TextView, a plain View named
 * tagBackground and one bindable MapTagsVO variable. A caller inflates it or binds it to an
 * existing view, then passes the tag through the abstract setTag, which a concrete subclass
 * implements. Every factory path hands R.layout.map_tag_item to ViewDataBinding.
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

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.map.MapTagsVO;

public abstract class MapTagItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final View tagBackground;

  /**
   * Null after construction, since the constructor assigns only the three view fields.
   */
  @Bindable
  public MapTagsVO mTag;

  public MapTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView title, View tagBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.title = title;
    this.tagBackground = tagBackground;
  }

  /**
   * Declared on the binding, which is not a View, so calling it does not invoke View.setTag on any
   * view; the value is a MapTagsVO, not an Object tag.
   */
  public abstract void setTag(@Nullable MapTagsVO tag);

  @Nullable
  public MapTagsVO getTag() {
    // Returns the stored field as is, which is null if nothing has been stored.
    return mTag;
  }

  @NonNull
  public static MapTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapTagItemBinding>inflateInternal(inflater, R.layout.map_tag_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MapTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the inflated view gets no layout parameters from a
    // parent and is not attached.
    return ViewDataBinding.<MapTagItemBinding>inflateInternal(inflater, R.layout.map_tag_item, null, false, component);
  }

  public static MapTagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapTagItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MapTagItemBinding)bind(component, view, R.layout.map_tag_item);
  }
}
