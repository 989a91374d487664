package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of foreblock_item_dialog: a LinearLayout and three TextViews named block, follow
 * and report.
 */
public abstract class ForeblockItemDialogBinding extends ViewDataBinding {
  @a.b.i0
  public final LinearLayout content;

  @a.b.i0
  public final TextView block;

  @a.b.i0
  public final TextView follow;

  @a.b.i0
  public final TextView report;

  /**
   * The three TextView parameters are matched by position only. Reordering tvBlock, tvFollow and
   * tvReport would compile and silently swap the block, follow and report views.
   */
  public ForeblockItemDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCoresh, TextView tvBlock, TextView tvFollow, TextView tvReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = llCoresh;
    this.block = tvBlock;
    this.follow = tvFollow;
    this.report = tvReport;
  }

  @a.b.i0
  public static ForeblockItemDialogBinding inflate(@a.b.i0 LayoutInflater inflater,
      @a.b.j0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, a.m.l_2.i());
  }

  @a.b.i0
  @Deprecated
  public static ForeblockItemDialogBinding inflate(@a.b.i0 LayoutInflater inflater,
      @a.b.j0 ViewGroup root, boolean attachToRoot, @a.b.j0 Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.foreblock_item_dialog, root, attachToRoot, component);
  }

  @a.b.i0
  public static ForeblockItemDialogBinding inflate(@a.b.i0 LayoutInflater inflater) {
    return inflate(inflater,a.m.l_2.i());
  }

  @a.b.i0
  @Deprecated
  public static ForeblockItemDialogBinding inflate(@a.b.i0 LayoutInflater inflater,
      @a.b.j0 Object component) {
    // Inflates with no parent, so no parent layout params are applied to the root view.
    return ViewDataBinding.inflateInternal(inflater, com.elveria.sheshu.R.layout.foreblock_item_dialog, null, false, component);
  }

  public static ForeblockItemDialogBinding bind(@a.b.i0 View view) {
    return bind(view, a.m.l_2.i());
  }

  @Deprecated
  public static ForeblockItemDialogBinding bind(@a.b.i0 View view,
      @a.b.j0 Object component) {
    // The cast holds only for a view inflated from foreblock_item_dialog.
    return (ForeblockItemDialogBinding) ViewDataBinding.bind(component, view, com.elveria.sheshu.R.layout.foreblock_item_dialog);
  }
}
