/*
 * Declares the fields and factories for more_dialog_reply_panel: a root LinearLayout with a copy
 * TextView and a report TextView. The concrete subclass fills the fields through the protected
 * constructor. The inflate overloads call ViewDataBinding.inflateInternal with this layout id and
 * the bind overloads call ViewDataBinding.bind, each using the default DataBindingComponent unless
 * one is passed.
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
 * Binding for more_dialog_reply_panel, the reply menu of the legacy MoreDialogFragment: copy, report.
 */
public abstract class MoreDialogReplyPanelBinding extends ViewDataBinding {
  /**
   * MoreDialogReplyPanelBindingImpl fills this with the root view itself, so it is the same object
   * as getRoot().
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView copyButton;

  @NonNull
  public final TextView reportButton;

  /**
   * Stores the views; the subclass passes 0 for _localFieldCount because it observes nothing.
   */
  protected MoreDialogReplyPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout,
      TextView copyButton,
      TextView reportButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.copyButton = copyButton;
    this.reportButton = reportButton;
  }

  @NonNull
  public static MoreDialogReplyPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters; with true, the panel is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreDialogReplyPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MoreDialogReplyPanelBinding>inflateInternal(inflater, R.layout.more_dialog_reply_panel, root, attachToRoot, component);
  }

  @NonNull
  public static MoreDialogReplyPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreDialogReplyPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root.
    return ViewDataBinding.<MoreDialogReplyPanelBinding>inflateInternal(inflater, R.layout.more_dialog_reply_panel, null, false, component);
  }

  public static MoreDialogReplyPanelBinding bind(@NonNull View view) {
    // MoreDialogPanelsBindingImpl uses this to wrap its reply_panel include.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreDialogReplyPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from more_dialog_reply_panel.
    return (MoreDialogReplyPanelBinding)bind(component, view, R.layout.more_dialog_reply_panel);
  }
}
