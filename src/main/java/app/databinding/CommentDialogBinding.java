/*
 * Declares the comment box views and one bindable variable, the name of the commenter being
 * answered. The setter is left to the implementation, which stores the name and requests a rebind.
 * getParentName returns the value last set, or null before any call. inflate and bind create or
 * wrap the binding for comment_dialog_fragment_layout through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.textutillib.RichEditText;
import com.elveria.sheshu.widget.textutillib.SmileView;

/**
 * The comment box (R.layout.comment_dialog_fragment_layout): text field, smiley / keyboard switch,
 * send button and the smiley panel. parentName, when set, is shown as "回复 name" in the empty field.
 */
public abstract class CommentDialogBinding extends ViewDataBinding {
  @NonNull
  public final RichEditText etComment;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final SmileView smileView;

  /**
   * Written by setParentName in the implementation and read during executeBindings to build the
   * hint.
   */
  @Bindable
  protected String mParentName;

  protected CommentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, RichEditText etComment, ImageView ivFace, TextView tvSend, SmileView smileView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.ivFace = ivFace;
    this.tvSend = tvSend;
    this.smileView = smileView;
  }

  /**
   * Implementations must store the value and mark the binding dirty so the hint is recomputed.
   */
  public abstract void setParentName(@Nullable String parentName);

  @Nullable
  public String getParentName() {
    return mParentName;
  }

  @NonNull
  public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CommentDialogBinding>inflateInternal(inflater, R.layout.comment_dialog_fragment_layout, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommentDialogBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from comment_dialog_fragment_layout.
    return (CommentDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.comment_dialog_fragment_layout);
  }
}
