/*
 * Binding for the more_item layout: it holds the item's text view and a bindable ReportVO for the
 * layout's expressions. setReport is left to a concrete subclass. getReport returns mReport, which
 * stays null until something assigns it. Every inflate and bind overload resolves to the more_item
 * resource, and the shorter ones add DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.homepage.ReportVO;

public abstract class MoreItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView itemText;

  @Bindable
  public ReportVO mReport;

  public MoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemText = tvItem;
  }

  public abstract void setReport(@Nullable ReportVO report);

  @Nullable
  public ReportVO getReport() {
    return mReport;
  }

  @NonNull
  public static MoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight to the inflater, so root only supplies layout params
    // unless attachToRoot is true.
    return ViewDataBinding.<MoreItemBinding>inflateInternal(inflater, R.layout.more_item, root, attachToRoot, component);
  }

  @NonNull
  public static MoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MoreItemBinding>inflateInternal(inflater, R.layout.more_item, null, false, component);
  }

  public static MoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MoreItemBinding)bind(component, view, R.layout.more_item);
  }
}
