/*
 * Holds the icon and text views of the widget_sharelife_item layout and offers the ways to get a
 * binding for it. Each inflate or bind overload without a component forwards to its deprecated
 * twin with DataBindingUtil's default component, and those twins call ViewDataBinding to inflate
 * or wrap the layout. The binding has no variables, so callers work with the views directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elveria.sheshu.R;

/**
 * The home widget inviting the user to share their day; the whole row is the button.
 */
public abstract class SharelifeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView tvSharelife;

  /**
   * Protected, so only a subclass creates it; the ivIcon argument is kept as iconView.
   */
  protected SharelifeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvSharelife) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = ivIcon;
    this.tvSharelife = tvSharelife;
  }

  /**
   * Goes through the component overload with no parent and no attachment, so the caller places the
   * root view.
   */
  @NonNull
  public static SharelifeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SharelifeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates widget_sharelife_item with the given component; the other inflate overloads end here
   * or in the parentless twin.
   */
  @NonNull
  @Deprecated
  public static SharelifeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SharelifeItemBinding>inflateInternal(inflater, R.layout.widget_sharelife_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SharelifeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SharelifeItemBinding>inflateInternal(inflater, R.layout.widget_sharelife_item, null, false, component);
  }

  public static SharelifeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast requires the view to be the root of widget_sharelife_item.
   */
  @Deprecated
  public static SharelifeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SharelifeItemBinding)bind(component, view, R.layout.widget_sharelife_item);
  }
}
