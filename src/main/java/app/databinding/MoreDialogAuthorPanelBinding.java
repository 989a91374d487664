/*
 * Exposes the author-menu panel's root layout and its six action buttons, with no data variables,
 * along with the static ways to create it. Every inflate and bind overload ends in a deprecated
 * form that takes an explicit binding component. The other forms pass DataBindingUtil's default
 * component, so callers get that component unless they use the deprecated overloads.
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
 * Binding for more_dialog_author_panel, the article menu of the legacy MoreDialogFragment for someone else's article: copy, share, follow, unlike, report, block.
 */
public abstract class MoreDialogAuthorPanelBinding extends ViewDataBinding {
  /**
   * The panel's root view; the implementation passes the inflated root itself here, not a child.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView copyButton;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView followButton;

  @NonNull
  public final TextView unlikeButton;

  @NonNull
  public final TextView reportButton;

  @NonNull
  public final TextView blockButton;

  protected MoreDialogAuthorPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout,
      TextView copyButton,
      TextView shareButton,
      TextView followButton,
      TextView unlikeButton,
      TextView reportButton,
      TextView blockButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.copyButton = copyButton;
    this.shareButton = shareButton;
    this.followButton = followButton;
    this.unlikeButton = unlikeButton;
    this.reportButton = reportButton;
    this.blockButton = blockButton;
  }

  @NonNull
  public static MoreDialogAuthorPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreDialogAuthorPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates more_dialog_author_panel under the given component; the type argument fixes the
    // result type without a cast.
    return ViewDataBinding.<MoreDialogAuthorPanelBinding>inflateInternal(inflater, R.layout.more_dialog_author_panel, root, attachToRoot, component);
  }

  @NonNull
  public static MoreDialogAuthorPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached: the caller adds the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreDialogAuthorPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MoreDialogAuthorPanelBinding>inflateInternal(inflater, R.layout.more_dialog_author_panel, null, false, component);
  }

  public static MoreDialogAuthorPanelBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreDialogAuthorPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (MoreDialogAuthorPanelBinding)bind(component, view, R.layout.more_dialog_author_panel);
  }
}
