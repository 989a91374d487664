/*
 * Base binding for the report dialog layout, holding its container, panel, recycler view and
 * cancel text as final view fields; it declares no bindable variables. The inflate overloads
 * create the report_dialog_fragment hierarchy, and bind attaches to an existing one. The overloads
 * without a component use DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;

public abstract class ReportDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView cancelText;

  /**
   * The rv parameter becomes recyclerView and tvCancle becomes cancelText. The caller's argument
   * order, not the names, decides which view each field holds.
   */
  public ReportDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout llContainer, LinearLayout panel, RecyclerView rv,
      TextView tvCancle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.panel = panel;
    this.recyclerView = rv;
    this.cancelText = tvCancle;
  }

  @NonNull
  public static ReportDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.report_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ReportDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot is false, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.report_dialog_fragment, null, false, component);
  }

  @NonNull
  public static ReportDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of report_dialog_fragment; bind does not inflate
    // new views.
    return (ReportDialogFragmentBinding)bind(component, view, R.layout.report_dialog_fragment);
  }
}
