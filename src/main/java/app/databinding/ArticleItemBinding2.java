/*
 * Declares the two views of the post row and two ways to get a binding. inflate builds the layout
 * together with its binding, and bind wraps a view already inflated from the same layout. Both go
 * through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.CommonArticleViewV3;

/**
 * A post row of a game's group list (ArticleItemAdapter), arg_item2_1: the post view on its
 * background strip.
 */
public abstract class ArticleItemBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout bgWhite2;

  @NonNull
  public final CommonArticleViewV3 cnArtView;

  public ArticleItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bgWhite2, CommonArticleViewV3 cnArtView) {
    super(_bindingComponent, _root, _localFieldCount);
    // In ArticleItemBinding2Impl this field receives the root view itself rather than a child
    // found by id.
    this.bgWhite2 = bgWhite2;
    this.cnArtView = cnArtView;
  }

  @NonNull
  public static ArticleItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.arg_item2_1, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArticleItemBinding2 bind(@NonNull View view) {
    // The cast holds only for a view inflated from arg_item2_1.
    return (ArticleItemBinding2) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.arg_item2_1);
  }
}
