/*
 * Holds the title text and the HolderListView of the widget_seeing_item layout, with inflate and
 * bind helpers. The short overloads pass the default component to the longer ones, which are
 * marked @Deprecated and call inflateInternal or bind with an explicit component. No variables are
 * declared, so the title and the list contents are supplied by the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elveria.sheshu.R;
import com.holderlist.HolderListView;

/**
 * The home widget listing what others are looking at: one row per SeeingVO.
 */
public abstract class SeeingItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * The binding gives this list no rows or adapter; the caller fills it.
   */
  @NonNull
  public final HolderListView seeingList;

  /**
   * Protected, so only a subclass or code in this package builds it; the parameter tvTitle is
   * stored as titleText.
   */
  protected SeeingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, HolderListView seeingList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = tvTitle;
    this.seeingList = seeingList;
  }

  @NonNull
  public static SeeingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component; the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SeeingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeeingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates widget_seeing_item, a layout whose name differs from the class name; component may
    // be null.
    return ViewDataBinding.<SeeingItemBinding>inflateInternal(inflater, R.layout.widget_seeing_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SeeingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the root element's layout attributes have no container.
    return ViewDataBinding.<SeeingItemBinding>inflateInternal(inflater, R.layout.widget_seeing_item, null, false, component);
  }

  public static SeeingItemBinding bind(@NonNull View view) {
    // Uses the default component for the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeeingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from widget_seeing_item.
    return (SeeingItemBinding)bind(component, view, R.layout.widget_seeing_item);
  }
}
