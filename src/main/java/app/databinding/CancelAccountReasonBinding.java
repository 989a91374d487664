/*
 * Gives typed access to the views of the R.layout.cancel_account_reason layout: an EditText, a
 * RadioGroup, a NestedScrollView, a TextView and three LinearLayouts. A static inflate overload
 * builds a new tree, and bind wraps a tree that is already inflated. Every overload ends in a
 * ViewDataBinding call with that single layout id. The class is abstract, so it stores the views
 * while a concrete subclass does the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;

public abstract class CancelAccountReasonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EditText reasonEdit;

  @NonNull
  public final LinearLayout checkboxList;

  @NonNull
  public final LinearLayout loginBody;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final RadioGroup reasonRadioGroup;

  /**
   * Stores the views the runtime located, under new names: edReason becomes reasonEdit,
   * llCheckboxList becomes checkboxList, llLoginBody becomes loginBody, nestedscroll becomes
   * scrollView, next becomes nextButton and radioGroup becomes reasonRadioGroup. Only content
   * keeps its name.
   */
  public CancelAccountReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, EditText edReason, LinearLayout llCheckboxList, LinearLayout llLoginBody,
      NestedScrollView nestedscroll, TextView next, RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.reasonEdit = edReason;
    this.checkboxList = llCheckboxList;
    this.loginBody = llLoginBody;
    this.scrollView = nestedscroll;
    this.nextButton = next;
    this.reasonRadioGroup = radioGroup;
  }

  @NonNull
  public static CancelAccountReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Picks the (LayoutInflater, Object) overload, which passes a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CancelAccountReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CancelAccountReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<CancelAccountReasonBinding>inflateInternal(inflater, R.layout.cancel_account_reason, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CancelAccountReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CancelAccountReasonBinding>inflateInternal(inflater, R.layout.cancel_account_reason, null, false, component);
  }

  public static CancelAccountReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CancelAccountReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a cancel_account_reason tree, or the cast of the runtime's result
    // can fail.
    return (CancelAccountReasonBinding)bind(component, view, R.layout.cancel_account_reason);
  }
}
