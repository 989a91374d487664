/*
 * Gives the dialog code the comment-menu panel's root layout and its copy, report and share
 * buttons, and offers the static ways to create that binding. Every public factory ends in a
 * deprecated overload that takes a binding component. The plain overloads fill in
 * DataBindingUtil's default, so only callers of the deprecated forms choose their own component.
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
 * Binding for more_dialog_comment_panel, the comment menu of the legacy MoreDialogFragment: copy, report, share.
 */
public abstract class MoreDialogCommentPanelBinding extends ViewDataBinding {
  /**
   * The panel's root; the implementation supplies the inflated root view itself.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView copyButton;

  @NonNull
  public final TextView reportButton;

  @NonNull
  public final TextView shareButton;

  protected MoreDialogCommentPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout,
      TextView copyButton,
      TextView reportButton,
      TextView shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.copyButton = copyButton;
    this.reportButton = reportButton;
    this.shareButton = shareButton;
  }

  @NonNull
  public static MoreDialogCommentPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreDialogCommentPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MoreDialogCommentPanelBinding>inflateInternal(inflater, R.layout.more_dialog_comment_panel, root, attachToRoot, component);
  }

  @NonNull
  public static MoreDialogCommentPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreDialogCommentPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The type argument on inflateInternal gives the result type without a cast.
    return ViewDataBinding.<MoreDialogCommentPanelBinding>inflateInternal(inflater, R.layout.more_dialog_comment_panel, null, false, component);
  }

  public static MoreDialogCommentPanelBinding bind(@NonNull View view) {
    // For a view already inflated from more_dialog_comment_panel.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreDialogCommentPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast because the base bind returns a general ViewDataBinding.
    return (MoreDialogCommentPanelBinding)bind(component, view, R.layout.more_dialog_comment_panel);
  }
}
