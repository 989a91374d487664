/*
 * Registers the feed area's layouts, from article and comment rows to the more-dialog panels, with
 * the BindingRegistry built by AppDataBinderMapper. Each line ties an R.layout id and its name
 * string to a binding constructor. getDataBinder later calls that constructor with the inflated
 * root, and getLayoutId maps a root tag back through the name. Order does not matter for lookup,
 * since the registry uses hash maps. However, each id and name may appear only once across all
 * areas, or construction of the mapper fails.
 */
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
import app.databinding.CommonRecycleBindingImpl;
import app.databinding.HomeTabBindingImpl;
import app.databinding.FragmentTabFollowViewpagerBindingImpl;
import app.databinding.TopicCardBindingImpl;
import app.databinding.MoreDialogBuilderFragmentBindingImpl;
import app.databinding.CommonArticleViewBindingImpl;
import app.databinding.DetailArticleViewBindingImpl;
import app.core.base.databinding.DetailArticleNewViewBindingImpl;
import app.databinding.MoreDialogAuthorPanelBindingImpl;
import app.databinding.MoreDialogCommentPanelBindingImpl;
import app.databinding.MoreDialogReplyPanelBindingImpl;
import app.databinding.MoreDialogOwnPanelBindingImpl;
import app.databinding.MoreDialogPanelsBindingImpl;

/** Data bindings of the feed area's screens: one line per layout (genbinding.py --mapper adds them). */
final class FeedMappers implements AreaBindings {
    @Override
    public void register(BindingRegistry r) {
        // The layout name and the class name need not match: arg_item is built by
        // CommonArticleBindingImpl. Only the layout id and the name string take part in lookup.
        r.add(R.layout.arg_item, "arg_item", CommonArticleBindingImpl::new);
        r.add(R.layout.article_item, "article_item", ArticleItemBindingImpl::new);
        r.add(R.layout.comment_row_item, "comment_row_item", CommentRowBindingImpl::new);
        r.add(R.layout.comment_bottom_bar, "comment_bottom_bar", CommentBottomBarBindingImpl::new);
        r.add(R.layout.reply_comment_act, "reply_comment_act", ReplyCommentBindingImpl::new);
        r.add(R.layout.comment_dialog_fragment_layout, "comment_dialog_fragment_layout", CommentDialogBindingImpl::new);
        r.add(R.layout.article_comment_fragment, "article_comment_fragment", ArticleCommentBindingImpl::new);
        r.add(R.layout.article_comment_head, "article_comment_head", ArticleCommentHeadBindingImpl::new);
        // Constructors from other packages register the same way; each Factory only needs a
        // constructor taking (DataBindingComponent, View).
        r.add(R.layout.article_detail_activity, "article_detail_activity", ArticleDetailBindingImpl::new);
        r.add(R.layout.article_detail_head, "article_detail_head", ArticleHeadBindingImpl::new);
        r.add(R.layout.common_recycleview, "common_recycleview", CommonRecycleBindingImpl::new);
        r.add(R.layout.hompage_tb_viewpager, "hompage_tb_viewpager", HomeTabBindingImpl::new);
        r.add(R.layout.tab_follow_viewpager, "tab_follow_viewpager", FragmentTabFollowViewpagerBindingImpl::new);
        // Worked lookup: for a root tagged layout/widget_topic_card_item_0, the slash is at index
        // 6 and the last underscore sits before the 0. getLayoutId therefore extracts
        // widget_topic_card_item and gets R.layout.widget_topic_card_item, and getDataBinder then
        // builds a TopicCardBindingImpl.
        r.add(R.layout.widget_topic_card_item, "widget_topic_card_item", TopicCardBindingImpl::new);
        r.add(R.layout.more_dialog_builder_fragment, "more_dialog_builder_fragment", MoreDialogBuilderFragmentBindingImpl::new);
        r.add(R.layout.common_article_view, "common_article_view", CommonArticleViewBindingImpl::new);
        r.add(R.layout.detail_article_view, "detail_article_view", DetailArticleViewBindingImpl::new);
        r.add(R.layout.detail_article_new_view, "detail_article_new_view", DetailArticleNewViewBindingImpl::new);
        r.add(R.layout.more_dialog_author_panel, "more_dialog_author_panel", MoreDialogAuthorPanelBindingImpl::new);
        r.add(R.layout.more_dialog_comment_panel, "more_dialog_comment_panel", MoreDialogCommentPanelBindingImpl::new);
        r.add(R.layout.more_dialog_reply_panel, "more_dialog_reply_panel", MoreDialogReplyPanelBindingImpl::new);
        r.add(R.layout.more_dialog_own_panel, "more_dialog_own_panel", MoreDialogOwnPanelBindingImpl::new);
        // Every line here uses add, not addMerge, so these layouts are found only through the
        // single-View getDataBinder. A layout with a merge root would need addMerge to be reached
        // by the View[] overload.
        r.add(R.layout.more_dialog_panels, "more_dialog_panels", MoreDialogPanelsBindingImpl::new);
        // genbinding: entries above
    }
}
