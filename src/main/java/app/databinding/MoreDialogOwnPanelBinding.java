/*
 * Declares the view fields and factory methods for the more_dialog_own_panel layout; a concrete
 * subclass fills the fields through the protected constructor. The inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads end in
 * ViewDataBinding.bind. Each uses the default DataBindingComponent unless a component is passed.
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

/**
 * Binding for more_dialog_own_panel, the menu of the legacy MoreDialogFragment for one's own article: copy, share, delete.
 */
public abstract class MoreDialogOwnPanelBinding extends ViewDataBinding {
  /**
   * The panel's root view. MoreDialogOwnPanelBindingImpl passes the root itself here, so this is
   * the same object as getRoot().
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView copyButton;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView deleteButton;

  /**
   * Only stores the views; _localFieldCount goes to ViewDataBinding, and the subclass in this
   * document passes 0.
   */
  protected MoreDialogOwnPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout,
      TextView copyButton,
      TextView shareButton,
      TextView deleteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.copyButton = copyButton;
    this.shareButton = shareButton;
    this.deleteButton = deleteButton;
  }

  @NonNull
  public static MoreDialogOwnPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated panel is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreDialogOwnPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MoreDialogOwnPanelBinding>inflateInternal(inflater, R.layout.more_dialog_own_panel, root, attachToRoot, component);
  }

  @NonNull
  public static MoreDialogOwnPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreDialogOwnPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<MoreDialogOwnPanelBinding>inflateInternal(inflater, R.layout.more_dialog_own_panel, null, false, component);
  }

  public static MoreDialogOwnPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreDialogOwnPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from more_dialog_own_panel, as
    // MoreDialogPanelsBindingImpl does for its own_panel include. The cast holds only for a view
    // from this layout.
    return (MoreDialogOwnPanelBinding)bind(component, view, R.layout.more_dialog_own_panel);
  }
}
