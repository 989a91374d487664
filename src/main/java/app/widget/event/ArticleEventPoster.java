/*
 * Sends and applies article updates through the default EventBus. Each post method builds an
 * ArticleRefreshEvent holding only the fields its action changed, keyed by article id, by author
 * user id, or both. applyEventToAdapter is the receiving side: it finds the matching rows in a
 * list adapter, copies the set fields onto each ArticleVO and notifies that position.
 */
package app.widget.event;

import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.http.module.ArticleVO;

import com.blankj.utilcode.util.StringUtils;
import app.home.article.BaseListAdapter;
import app.home.city.ArticleRefreshEvent;
import app.client.core.util.ItemNotifier;
import app.client.core.util.MapNumbers;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ArticleEventPoster {

    // 评论
    public static void postCommentCountUpdate(ArticleVO mVO) {
        EventBus.getDefault().post(new ArticleRefreshEvent()
                .setArticleId(mVO.getArticle_id())
                .setCommentCount(MapNumbers.toInt(mVO.getComment_count()))
        );
    }

    // 关注
    public static void postFollowStateUpdate(ArticleVO mVO) {
        EventBus.getDefault().post(new ArticleRefreshEvent()
                .setArticleId(mVO.getArticle_id())
                .setUserId(mVO.getAuthor_info().getUser_id())
                .setFollowed(mVO.getAuthor_info().isIs_followed()));
    }


    // 关注
    public static void postUserFollowUpdate(String userId, boolean isFollowed) {

        // No article id is set, so this event matches rows only through the author user id.
        ArticleRefreshEvent event = new ArticleRefreshEvent()
                .setUserId(userId)
                .setFollowed(isFollowed);
        EventBus.getDefault().post(event);

    }

    // 点赞
    public static void postLikeUpdate(ArticleVO mVO) {
        EventBus.getDefault().post(new ArticleRefreshEvent()
                .setArticleId(mVO.getArticle_id())
                .setLikeCount(MapNumbers.toInt(mVO.getLike_count()))
                .setLiked(mVO.isIs_like())
        );
    }

    // 分享
    public static void postShareCountUpdate(ArticleVO mVO) {
        EventBus.getDefault().post(new ArticleRefreshEvent()
                .setArticleId(mVO.getArticle_id())
                .setShareCount(MapNumbers.toInt(mVO.getShare_count()))
        );
    }

    /**
     * 接收 ArticleRefreshEvent 并更新对应的 ArticleVO + notifyItemChanged
     */
    public static void applyEventToAdapter(RecyclerView.Adapter mAdapter, ArticleRefreshEvent event) {
        List data = null;
        if (mAdapter instanceof BaseListAdapter) {
            data = ((BaseListAdapter) mAdapter).getData();
        }
        // BaseQuickAdapter is checked last, so for an adapter of both types its data list is the
        // one used.
        if (mAdapter instanceof BaseQuickAdapter) {
            data = ((BaseQuickAdapter) mAdapter).getData();
        }
        if (data == null || data.size() == 0) return;
        if (event == null) return;
        for (int index = 0; index < data.size(); index++) {
            // Each element is cast to ArticleVO, so the adapter must hold ArticleVO items only.
            ArticleVO item = (ArticleVO) data.get(index);

            if (StringUtils.equals(item.getArticle_id(), event.getArticleId())) {
                // A value of -1 or lower means the event did not set that field and the item keeps
                // its own; states count 1 as true and any other non-negative value as false.
                if (event.getLikeCount() > -1) item.setLike_count("" + event.getLikeCount());
                if (event.getCommentCount() > -1) item.setComment_count("" + event.getCommentCount());
                if (event.getShareCount() > -1) item.setShare_count("" + event.getShareCount());
                if (event.getBlockState() > -1) item.getAuthor_info().setIs_blocked(event.getBlockState() == 1);
                if (event.getLikeState() > -1) item.setIs_like(event.getLikeState() == 1);
                ItemNotifier.notifyItemChanged(mAdapter, index, item);
            }

            // The author check is separate from the article check, so one row can be notified
            // twice, and every row by the followed user gets updated.
            if (StringUtils.equals(event.getUserId(), item.getAuthor_info().getUser_id())) {
                if (event.getFollowState() > -1) item.getAuthor_info().setIs_followed(event.getFollowState() == 1);
                ItemNotifier.notifyItemChanged(mAdapter, index, item);
            }
        }
    }
}
