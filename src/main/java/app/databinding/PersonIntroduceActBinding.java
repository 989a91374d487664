/*
 * Base type for the intro editor layout binding. It holds the title row's child binding, the edit
 * field, the length text, and a bindable count that the subclass formats into that text. The
 * static inflate and bind methods use the default binding component and the person_introduce_act
 * layout. The cast in bind fails for a view from any other layout.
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
 * Intro editor: the title row, the text and its length.
 */
public abstract class PersonIntroduceActBinding extends ViewDataBinding {
  @NonNull
  public final PersonIntroduceTitleBinding titleBar;

  @NonNull
  public final EditText introduceEdit;

  @NonNull
  public final TextView countText;

  /**
   * getCount reads this field, and the subclass's setCount writes it and schedules the rebind at
   * the same time.
   */
  @Bindable
  protected int mCount;

  /**
   * Constructor parameters are taken by position: the title binding, the edit field, then the
   * count text.
   */
  protected PersonIntroduceActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PersonIntroduceTitleBinding titleBar,
      EditText etIntroduce,
      TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.introduceEdit = etIntroduce;
    this.countText = tvCount;
  }

  /**
   * The implementation stores the value and marks it dirty. Writing mCount directly would skip the
   * rebind, so the text would not update.
   */
  public abstract void setCount(int count);

  public int getCount() {
    return mCount;
  }

  @NonNull
  public static PersonIntroduceActBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates a detached view with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonIntroduceActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PersonIntroduceActBinding>inflateInternal(inflater, R.layout.person_introduce_act, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static PersonIntroduceActBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from person_introduce_act.
    return (PersonIntroduceActBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.person_introduce_act);
  }
}
