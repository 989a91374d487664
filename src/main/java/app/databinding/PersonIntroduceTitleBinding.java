/*
 * Base type for the intro editor's title row binding. It exposes the row container, the back
 * image, the title text and the right-hand text button as final fields set by the constructor. The
 * static inflate and bind methods use the default component and the person_introduce_title layout.
 * The intro editor's binding calls bind on its included view to build this as a child. It holds no
 * variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;

/**
 * Title row of the intro editor: back, title and a save button.
 */
public abstract class PersonIntroduceTitleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView rightButton;

  /**
   * Parameter order must match the subclass's casts: container, back image, title, then right
   * button.
   */
  protected PersonIntroduceTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlTitleBar,
      ImageView ivBack,
      TextView tvTitle,
      TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBarLayout = rlTitleBar;
    this.backButton = ivBack;
    this.titleText = tvTitle;
    this.rightButton = tvSave;
  }

  @NonNull
  public static PersonIntroduceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached row with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonIntroduceTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PersonIntroduceTitleBinding>inflateInternal(inflater, R.layout.person_introduce_title, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static PersonIntroduceTitleBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from person_introduce_title.
    return (PersonIntroduceTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.person_introduce_title);
  }
}
