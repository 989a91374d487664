/*
 * Declares the fields and factory methods for more_dialog_panels: two plain views, four nested
 * panel bindings (one per menu) and a cancel TextView. The concrete subclass fills all of them
 * once in the protected constructor. The static inflate and bind overloads load or attach the
 * layout, using the default DataBindingComponent unless one is given.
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
 * Binding for more_dialog_panels, the legacy MoreDialogFragment: a dimmed background and a bottom sheet with one of four menus (someone else's article, a comment, a reply, one's own article) and a cancel button.
 */
public abstract class MoreDialogPanelsBinding extends ViewDataBinding {
  /**
   * Slot 1, typed as a plain View, so any view class in the layout fits here.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The four panel fields hold child bindings, not views. Their views are reached through each
   * binding's own fields, for example ownPanel.deleteButton.
   */
  @NonNull
  public final MoreDialogAuthorPanelBinding authorPanel;

  @NonNull
  public final MoreDialogCommentPanelBinding commentPanel;

  @NonNull
  public final MoreDialogReplyPanelBinding replyPanel;

  @NonNull
  public final MoreDialogOwnPanelBinding ownPanel;

  /**
   * Belongs to this layout directly rather than to any of the four panels.
   */
  @NonNull
  public final TextView cancelButton;

  /**
   * Stores references only; the panel bindings arrive already bound by the subclass.
   */
  protected MoreDialogPanelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView,
      LinearLayout contentLayout,
      MoreDialogAuthorPanelBinding authorPanel,
      MoreDialogCommentPanelBinding commentPanel,
      MoreDialogReplyPanelBinding replyPanel,
      MoreDialogOwnPanelBinding ownPanel,
      TextView cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.contentLayout = contentLayout;
    this.authorPanel = authorPanel;
    this.commentPanel = commentPanel;
    this.replyPanel = replyPanel;
    this.ownPanel = ownPanel;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static MoreDialogPanelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreDialogPanelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The returned binding is built by the subclass constructor, which also binds the four
    // included panels.
    return ViewDataBinding.<MoreDialogPanelsBinding>inflateInternal(inflater, R.layout.more_dialog_panels, root, attachToRoot, component);
  }

  @NonNull
  public static MoreDialogPanelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreDialogPanelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view.
    return ViewDataBinding.<MoreDialogPanelsBinding>inflateInternal(inflater, R.layout.more_dialog_panels, null, false, component);
  }

  public static MoreDialogPanelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreDialogPanelsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from more_dialog_panels.
    return (MoreDialogPanelsBinding)bind(component, view, R.layout.more_dialog_panels);
  }
}
