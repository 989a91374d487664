/*
 * Base type for the nickname editor layout binding. It holds the included toolbar's child binding,
 * the edit field, the length text, and a bindable text length that the subclass formats. The
 * static inflate and bind methods use the default binding component and the person_nickname_act
 * layout. The cast in bind fails for a view from another layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;

/**
 * Nickname editor: the toolbar with save, the text and its length.
 */
public abstract class PersonNicknameActBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding inToolbar;

  @NonNull
  public final EditText etIntrocue;

  @NonNull
  public final TextView lengthText;

  /**
   * getTextLength reads this field, and the subclass's setter writes it together with the dirty
   * bit that schedules the rebind.
   */
  @Bindable
  protected int mTextLength;

  /**
   * Constructor parameters are taken by position: the toolbar binding, the edit field, then the
   * length text.
   */
  protected PersonNicknameActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding inToolbar,
      EditText etIntrocue,
      TextView tvLength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inToolbar = inToolbar;
    this.etIntrocue = etIntrocue;
    this.lengthText = tvLength;
  }

  /**
   * The implementation stores the value and marks it dirty. Writing mTextLength directly would
   * leave the text unchanged.
   */
  public abstract void setTextLength(int textLength);

  public int getTextLength() {
    return mTextLength;
  }

  @NonNull
  public static PersonNicknameActBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached view with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonNicknameActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PersonNicknameActBinding>inflateInternal(inflater, R.layout.person_nickname_act, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static PersonNicknameActBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from person_nickname_act.
    return (PersonNicknameActBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.person_nickname_act);
  }
}
