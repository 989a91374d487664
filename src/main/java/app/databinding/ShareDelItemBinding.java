/*
 * Wraps the share_del_item layout in a binding that holds no view fields and no variables. The two
 * inflate methods create the layout with the default binding component, the shorter one with no
 * parent and no attachment, and bind wraps a view already inflated from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;

/**
 * The share/delete row included by more_dialog_fragment; it binds no views of its own.
 */
public abstract class ShareDelItemBinding extends ViewDataBinding {
  /**
   * Passes straight to ViewDataBinding; the subclass supplies the local field count.
   */
  public ShareDelItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ShareDelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ShareDelItemBinding>inflateInternal(inflater, R.layout.share_del_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The caller must place the returned root, since no parent is given.
   */
  @NonNull
  public static ShareDelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShareDelItemBinding bind(@NonNull View view) {
    return (ShareDelItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.share_del_item);
  }
}
