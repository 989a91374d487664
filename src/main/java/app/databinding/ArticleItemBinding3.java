/*
 * Gives typed access to the views of the R.layout.arg_item layout: a CommonArticleViewV3, two
 * LinearLayouts, two TextViews and an ImageView. An instance comes from a static inflate overload,
 * which builds a new view tree, or from bind, which wraps a tree that already exists. Both paths
 * hand the same layout id to the ViewDataBinding runtime. The class is abstract and only holds
 * views, so a concrete subclass supplies the binding work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.CommonArticleViewV3;

public abstract class ArticleItemBinding3 extends ViewDataBinding {
  @NonNull
  public final CommonArticleViewV3 cnArtView;

  @NonNull
  public final TextView goToFindingText;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout nullLayout;

  @NonNull
  public final TextView nullText;

  @NonNull
  public final ImageView nullImage;

  /**
   * Called by the data-binding runtime with views it has already found. Each one is stored under a
   * field name that differs from its parameter: goToFinding goes to goToFindingText, itemLl to
   * itemLayout, nullLl to nullLayout, nullTx to nullText and nullView to nullImage.
   */
  public ArticleItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CommonArticleViewV3 cnArtView, TextView goToFinding, LinearLayout itemLl,
      LinearLayout nullLl, TextView nullTx, ImageView nullView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cnArtView = cnArtView;
    this.goToFindingText = goToFinding;
    this.itemLayout = itemLl;
    this.nullLayout = nullLl;
    this.nullText = nullTx;
    this.nullImage = nullView;
  }

  @NonNull
  public static ArticleItemBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload, so the layout is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArticleItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArticleItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false gives the new view layout params from root without
    // adding it to root.
    return ViewDataBinding.<ArticleItemBinding3>inflateInternal(inflater, R.layout.arg_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ArticleItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ArticleItemBinding3>inflateInternal(inflater, R.layout.arg_item, null, false, component);
  }

  public static ArticleItemBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArticleItemBinding3 bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from R.layout.arg_item, because that layout id is
    // what the runtime binds against.
    return (ArticleItemBinding3)bind(component, view, R.layout.arg_item);
  }
}
