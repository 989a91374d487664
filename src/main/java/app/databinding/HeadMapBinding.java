/*
 * Abstract binding for the head_map layout. The inflate methods and bind turn the layout, or a
 * view already inflated from it, into a HeadMapBinding through DataBindingUtil's default
 * component, and the concrete subclass does the binding work.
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
 * The map head included by arg_recommend_recycleview2; it binds no views of its own.
 */
public abstract class HeadMapBinding extends ViewDataBinding {
  /**
   * Passes the component, root view and number of observed fields straight to ViewDataBinding; the
   * subclass chooses the field count.
   */
  public HeadMapBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HeadMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<HeadMapBinding>inflateInternal(inflater, R.layout.head_map, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static HeadMapBinding bind(@NonNull View view) {
    return (HeadMapBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.head_map);
  }
}
