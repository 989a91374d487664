package app.databinding.mapper;

import com.elveria.sheshu.R;
import app.databinding.CommonArticleBindingImpl;
import app.databinding.ArticleItemBindingImpl;
import app.databinding.CommentRowBindingImpl;
import app.databinding.CommentBottomBarBindingImpl;
import app.databinding.ReplyCommentBindingImpl;
import app.databinding.CommentDialogBindingImpl;
import app.databinding.ArticleCommentBindingImpl;
import app.databinding.ArticleCommentHeadBindingImpl;
import com.app.main.databinding.ArticleDetailBindingImpl;
import com.app.main.databinding.ArticleHeadBindingImpl;

/** Data bindings of the feed area's screens: one line per layout (genbinding.py --mapper adds them). */
final class FeedMappers implements AreaBindings {
    @Override
    public void register(BindingRegistry r) {
        r.add(R.layout.arg_item, "arg_item", CommonArticleBindingImpl::new);
        r.add(R.layout.article_item, "article_item", ArticleItemBindingImpl::new);
        r.add(R.layout.comment_row_item, "comment_row_item", CommentRowBindingImpl::new);
        r.add(R.layout.comment_bottom_bar, "comment_bottom_bar", CommentBottomBarBindingImpl::new);
        r.add(R.layout.reply_comment_act, "reply_comment_act", ReplyCommentBindingImpl::new);
        r.add(R.layout.comment_dialog_fragment_layout, "comment_dialog_fragment_layout", CommentDialogBindingImpl::new);
        r.add(R.layout.article_comment_fragment, "article_comment_fragment", ArticleCommentBindingImpl::new);
        r.add(R.layout.article_comment_head, "article_comment_head", ArticleCommentHeadBindingImpl::new);
        r.add(R.layout.article_detail_activity, "article_detail_activity", ArticleDetailBindingImpl::new);
        r.add(R.layout.article_detail_head, "article_detail_head", ArticleHeadBindingImpl::new);
        // genbinding: entries above
    }
}
