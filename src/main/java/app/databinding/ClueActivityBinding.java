/*
 * Gives typed access to the single RecyclerView in the R.layout.arg_game_clue_activity layout.
 * Every inflate and bind overload funnels into ViewDataBinding with that layout id. The abstract
 * class only keeps the view reference, and a generated subclass does the binding work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;

public abstract class ClueActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public ClueActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The runtime has already found the view and passes it in; the constructor only keeps the
    // reference.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ClueActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the (LayoutInflater, Object) overload, so nothing is attached to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ClueActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClueActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root straight away, so the caller
    // must not add it again.
    return ViewDataBinding.<ClueActivityBinding>inflateInternal(inflater, R.layout.arg_game_clue_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ClueActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ClueActivityBinding>inflateInternal(inflater, R.layout.arg_game_clue_activity, null, false, component);
  }

  public static ClueActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClueActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from R.layout.arg_game_clue_activity, which is the id the cast
    // result is bound against.
    return (ClueActivityBinding)bind(component, view, R.layout.arg_game_clue_activity);
  }
}
