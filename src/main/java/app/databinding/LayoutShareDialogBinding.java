/*
 * Exposes six views of the share dialog layout (two images, two RelativeLayouts and two text
 * views) and one bindable ShareVO, read back through getShare. Every static factory passes the
 * same layout id, so each path yields a binding for that one layout: inflate creates the views,
 * and bind attaches to views that already exist. The three-argument inflate and the one-argument
 * bind fill in DataBindingUtil's default component before delegating to their deprecated
 * counterparts.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.share.ShareVO;

/**
 * Views of layout_share_elveria_dialog plus one bindable ShareVO. The class name and the layout
 * name differ, so look the layout up by its own name.
 */
public abstract class LayoutShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView searchQcode;

  @NonNull
  public final ImageView shareMapImage;

  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final RelativeLayout contentBackground;

  @NonNull
  public final TextView shareContent;

  @NonNull
  public final TextView shareMapTitle;

  /**
   * Holds the ShareVO last given to the binding. It starts null and getShare returns it unchanged,
   * so callers must handle null before setShare has run.
   */
  @Bindable
  public ShareVO share;

  /**
   * Arguments are matched by position, not name: ivSearchQcode goes to searchQcode, rlBg to
   * background and rlContentBg to contentBackground. Each is stored once in a final field.
   */
  public LayoutShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSearchQcode, ImageView ivShareMapImage, RelativeLayout rlBg,
      RelativeLayout rlContentBg, TextView tvShareContent, TextView tvShareMapTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchQcode = ivSearchQcode;
    this.shareMapImage = ivShareMapImage;
    this.background = rlBg;
    this.contentBackground = rlContentBg;
    this.shareContent = tvShareContent;
    this.shareMapTitle = tvShareMapTitle;
  }

  /**
   * Abstract, so the concrete subclass decides what a set does, including on null.
   */
  public abstract void setShare(@Nullable ShareVO share);

  @Nullable
  public ShareVO getShare() {
    return share;
  }

  @NonNull
  public static LayoutShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates, so the result matches calling
    // the four-argument overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShareDialogBinding>inflateInternal(inflater, R.layout.layout_share_elveria_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and carries no
    // parent layout params until it is added to a container.
    return ViewDataBinding.<LayoutShareDialogBinding>inflateInternal(inflater, R.layout.layout_share_elveria_dialog, null, false, component);
  }

  public static LayoutShareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShareDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of layout_share_elveria_dialog, or the cast throws
    // ClassCastException.
    return (LayoutShareDialogBinding)bind(component, view, R.layout.layout_share_elveria_dialog);
  }
}
