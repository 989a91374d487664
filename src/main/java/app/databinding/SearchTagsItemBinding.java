/*
 * Binds search_tags_item, a small layout of one LinearLayout and one TextView with no bindable
 * variables. The inflate overloads create the views from that layout id, and bind wraps an
 * existing root. The overloads without a component supply DataBindingUtil's default one and
 * delegate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;

public abstract class SearchTagsItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView tagText;

  /**
   * llTag becomes tagLayout and tvTag becomes tagText. Both fields are final, so the binding keeps
   * the views it was built with.
   */
  public SearchTagsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTag, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagLayout = llTag;
    this.tagText = tvTag;
  }

  @NonNull
  public static SearchTagsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only provides layout params, so the item can be added to
    // a container later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchTagsItemBinding>inflateInternal(inflater, R.layout.search_tags_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchTagsItemBinding>inflateInternal(inflater, R.layout.search_tags_item, null, false, component);
  }

  public static SearchTagsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchTagsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of search_tags_item, and the shared bind result is cast to this class.
    return (SearchTagsItemBinding)bind(component, view, R.layout.search_tags_item);
  }
}
