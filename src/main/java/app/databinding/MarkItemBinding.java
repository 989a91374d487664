/*
 * Declares the mark-list row's view handles and its one bindable item, plus static entry points
 * that inflate item_mark or attach to an inflated view, both with the default binding component. A
 * concrete subclass implements setVo and refreshes the views from mVo; getVo only returns what was
 * last stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.map.MapMyListVo;

/**
 * One of my groups in the "save this place" list (R.layout.item_mark): cover, title and the check box.
 */
public abstract class MarkItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final TextView title;

  @NonNull
  public final CheckBox cbMark;

  /**
   * Kept for the subclass's binding pass; null until setVo is called.
   */
  @Bindable
  protected MapMyListVo mVo;

  protected MarkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMap,
      TextView title,
      CheckBox cbMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMap = ivMap;
    this.title = title;
    this.cbMark = cbMark;
  }

  public abstract void setVo(@Nullable MapMyListVo vo);

  @Nullable
  public MapMyListVo getVo() {
    return mVo;
  }

  @NonNull
  public static MarkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MarkItemBinding>inflateInternal(inflater, R.layout.item_mark, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static MarkItemBinding bind(@NonNull View view) {
    // For a view already inflated from item_mark, instead of inflating a new one.
    return (MarkItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_mark);
  }
}
