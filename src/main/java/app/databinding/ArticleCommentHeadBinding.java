/*
 * Declares the five views of the article_comment_head layout and offers factories to get them: the
 * article view, the hot comment block with its title and list, and the all-comments title. inflate
 * creates the layout under the default component, and bind attaches to a view that is already
 * inflated. The constructor just stores the views the subclass has found, since the layout has no
 * variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.elveria.sheshu.R;
import com.elveria.sheshu.widget.DetailArticleNewView;

/**
 * Head of the comment list (R.layout.article_comment_head): the article, its hot comments and the
 * title of all comments.
 */
public abstract class ArticleCommentHeadBinding extends ViewDataBinding {
  @NonNull
  public final DetailArticleNewView detailView;

  @NonNull
  public final LinearLayout llHotComment;

  @NonNull
  public final TextView tvHotTitle;

  @NonNull
  public final RecyclerView rvHotComment;

  @NonNull
  public final TextView tvAllComment;

  /**
   * Arguments arrive in the same order as the subclass's slot indices 1 to 5.
   */
  protected ArticleCommentHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, DetailArticleNewView detailView, LinearLayout llHotComment, TextView tvHotTitle, RecyclerView rvHotComment, TextView tvAllComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailView = detailView;
    this.llHotComment = llHotComment;
    this.tvHotTitle = tvHotTitle;
    this.rvHotComment = rvHotComment;
    this.tvAllComment = tvAllComment;
  }

  @NonNull
  public static ArticleCommentHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ArticleCommentHeadBinding>inflateInternal(inflater, R.layout.article_comment_head, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArticleCommentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToRoot false.
    return inflate(inflater, null, false);
  }

  public static ArticleCommentHeadBinding bind(@NonNull View view) {
    // The layout id tells the library which binding to create for the view.
    return (ArticleCommentHeadBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.article_comment_head);
  }
}
