/*
 * Static implementations behind the ArticleActionListener defaults. Every method takes the
 * listener as host, but only shareArticle uses it, to call back into shareArticleWithType.
 * Navigation actions all go through WidgetEventFactory.Builder: an item code number selects the
 * target, bundle values carry its arguments, and open() fires it. The like flow posts
 * ArticleLikeApi through EasyHttp, bound to the lifecycle tag. On success it reads the item back
 * from the adapter by position, flips its like flag and count, rebinds the row and hands the item
 * to ArticleEventPoster. Sharing builds a MoreDialogBuilderFragment from the article's fields and
 * shows it in the activity.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.action.provider.ActionProvider;
import app.home.article.BaseListAdapter;
import app.home.feed.MoreDialogBuilderFragment;
import app.map.card.ArticleAdapter;
import app.share.provider.ShareManager;
import app.util.NumberUtils;
import app.widget.event.ArticleEventPoster;
import app.widget.event.WidgetEventFactory;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.http.module.ArticleVO;
import com.elveria.sheshu.http.module.homepage.AuthorInfoVO;
import com.elveria.sheshu.http.request.homepage.ArticleLikeApi;
import com.elveria.sheshu.http.response.homepage.ArticleLikeResponse;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;

import androidx.lifecycle.LifecycleOwner;

/**
 * 文章操作的静态实现——{@link ArticleActionListener} 的默认方法委托至此。
 */
public final class ArticleActions {

    // ── 分享 / 预览 ──

    /** 读取首张配图地址, 结果未使用。 */
    public static void previewFirstImage(ArticleActionListener host, AppActivity activity,
                                           ArticleVO article, ShareManager.ShareCallback
                                           shareCallback) {
        // A null article has no image list to read, so the method returns before touching it.
        if (article == null) {
            return;
        }
        if (article.getArticle_imgs_v2() != null && article.getArticle_imgs_v2().size() > 0) {
            article.getArticle_imgs_v2().get(0).getUrl();
        }
    }

    // ── 点赞 ──

    /**
     * Like or unlike an article, then update the adapter item.
     */
    public static void likeArticle(ArticleActionListener host, LifecycleOwner tag, String articleId, int position,
                                    RecyclerView.Adapter adapter,
                                    OnHttpListener<?> listener) {
        // Only the article id is set on the request; no like or unlike direction is sent from
        // here.
        ArticleLikeApi api = new ArticleLikeApi().setArticleId(articleId);
        // The request is bound to the given lifecycle owner. The listener is handed to
        // HttpCallback, and this anonymous subclass replaces only onSucceed.
        EasyHttp.post(tag).api(api)
                .request(new HttpCallback<ArticleLikeResponse>(listener, api) {
                    @Override
                    public void onSucceed(ArticleLikeResponse result) {
                        // The item is looked up by position when the response arrives, not when
                        // the request starts. If the list changed in between, whatever row now
                        // sits at that position is the one updated.
                        ArticleVO item = null;
                        if (adapter instanceof BaseListAdapter) {
                            item = (ArticleVO) ((BaseListAdapter<?>) adapter).getItem(position);
                        }
                        // This check runs after the BaseListAdapter one, so for an adapter that is
                        // both types the BaseQuickAdapter lookup decides the item.
                        if (adapter instanceof BaseQuickAdapter) {
                            item = (ArticleVO) ((BaseQuickAdapter) adapter).getItem(position);
                        }
                        // An adapter of neither type leaves item null, and the callback then ends
                        // with no change.
                        if (item == null) {
                            return;
                        }
                        // A liked item with 5 likes goes to 4, and an unliked item with 5 goes to
                        // 6. Clamping at 0 keeps a liked item at 0 from going negative.
                        int likeCount = NumberUtils.toInt(item.getLike_count());
                        if (item.isIs_like()) {
                            likeCount = Math.max(0, likeCount - 1);
                        } else {
                            likeCount++;
                        }
                        // For an ArticleAdapter the new count is computed, but the item, the row
                        // and the poster are all left untouched.
                        if (adapter instanceof ArticleAdapter) {
                            return;
                        }
                        BaseListAdapter<?> baseListAdapter = (BaseListAdapter<?>) adapter;
                        // The flag must flip only after the count has been derived from the old
                        // flag. Swapping these steps would move the count in the wrong direction.
                        item.setIs_like(!item.isIs_like());
                        item.setLike_count(String.valueOf(likeCount));
                        // Only this row is rebound. The updated item is then passed to
                        // ArticleEventPoster.
                        baseListAdapter.notifyItemChanged(position);
                        ArticleEventPoster.postLikeUpdate(item);
                    }
                });
    }

    /** Shares with type 1. */
    public static void shareArticle(ArticleActionListener host, AppActivity activity,
                                     ArticleVO article, ShareManager.ShareCallback
                                     shareCallback,
                                     MoreDialogBuilderFragment.MoreListener moreListener) {
        // The type is fixed at 1. The call goes through the host, so an override of
        // shareArticleWithType takes effect here as well.
        host.shareArticleWithType(activity, article, 1, shareCallback, moreListener);
    }

    /**
     * Share dialog entry.
     */
    public static void showShareDialog(ArticleActionListener host, AppActivity activity,
                                        ArticleVO article, int shareType,
                                        ShareManager.ShareCallback shareCallback,
                                        MoreDialogBuilderFragment.MoreListener moreListener) {
        // The url starts empty and is replaced by the first image's url only when the image list
        // exists and is non-empty.
        String shareImageUrl = "";
        if (article.getArticle_imgs_v2() != null && article.getArticle_imgs_v2().size() > 0) {
            shareImageUrl = article.getArticle_imgs_v2().get(0).getUrl();
        }
        // Comment and reply ids are blank for an article-level sheet. The author id and followed
        // flag come from author_info, which must be non-null here.
        new MoreDialogBuilderFragment.Builder()
                .setArticle(article)
                .setContent(article.getArticle_content())
                .setArticleId(article.getArticle_id())
                .setAuthorId(article.getAuthor_info().getUser_id())
                .setUrl(shareImageUrl)
                .setCommentId("")
                .setReplyId("")
                .setFollowed(article.getAuthor_info().isIs_followed())
                .setType(shareType)
                .build()
                .setSheetListener(shareCallback)
                .setListener(moreListener)
                .show(activity.getSupportFragmentManager());
    }

    /** Open article (id=1). Shows toast if article failed. */
    public static void openArticle(ArticleActionListener host, Context context,
                                    RecyclerView.Adapter adapter, int position) {
        // The lookup and the launch both run inside a try with an empty catch. A wrong item type,
        // a bad position or a builder failure therefore ends silently, with no toast.
        try {
            ArticleVO article = null;
            if (adapter instanceof BaseListAdapter) {
                article = (ArticleVO) ((BaseListAdapter<?>) adapter).getItem(position);
            }
            if (adapter instanceof BaseQuickAdapter) {
                article = (ArticleVO) ((BaseQuickAdapter) adapter).getItem(position);
            }
            if (article == null) {
                return;
            }
            // A failed article shows a toast and is not opened.
            if (StringUtils.equals(article.getArticle_state(),
                    ArticleVO.ARTICLE_STATE.failed.name())) {
                ToastUtils.show(context.getString(R.string.article_failed));
                return;
            }
            if (StringUtils.equals(ArticleVO.ARTICLE_STATE.failed
                    .name(), article.getArticle_state())) {
                ToastUtils.show(context.getString(R.string.article_failed));
                return;
            }
            // Code 1 carries the article id and its list position; for example, the row at index 3
            // sends position 3.
            new WidgetEventFactory.Builder(context)
                    .withItemCodeNumber(1)
                    .putBundleValue("articleid", article.getArticle_id())
                    .putBundleValue("position", position)
                    .open();
        } catch (Exception e) {
        }
    }

    /** Show toast for article deleted/failed, or open the article if valid. */
    public static void trackArticleState(ArticleActionListener host, Context context,
                                          String articleId, String articleState) {
        // The checks run self_deleted first, then failed. Any other state, including null, opens
        // the article by id; unlike openArticle, no position is sent.
        if (StringUtils.equals(ArticleVO.ARTICLE_STATE.self_deleted.name(), articleState)) {
            ToastUtils.show(context.getString(R.string.del_by_writer));
        } else if (StringUtils.equals(ArticleVO.ARTICLE_STATE.failed.name(), articleState)) {
            ToastUtils.show(context.getString(R.string.article_failed));
        } else {
            new WidgetEventFactory.Builder(context)
                    .withItemCodeNumber(1)
                    .putBundleValue("articleid", articleId)
                    .open();
        }
    }

    /** Page event (id=6). */
    public static void trackPageEvent(ArticleActionListener host, Context context, String eventId) {
        // Code 6 carries the event id under the key id.
        new WidgetEventFactory.Builder(context)
                .withItemCodeNumber(6)
                .putBundleValue("id", eventId)
                .open();
    }

    /** Location click (id=16). */
    public static void trackLocation(ArticleActionListener host, Context context, ArticleVO article) {
        // The article must be non-null. Its position name, latitude and longitude go into the
        // bundle exactly as its getters return them.
        new WidgetEventFactory.Builder(context)
                .withItemCodeNumber(16)
                .putBundleValue("position_name", article.getPosition_name())
                .putBundleValue("position_lat", article.getLatitude())
                .putBundleValue("position_lon", article.getLongitude())
                .open();
    }

    /** Author click (id=20). */
    public static void trackAuthorClick(ArticleActionListener host, Context context, AuthorInfoVO author) {
        // The author must be non-null. Its user id and state go under id and state, the same code
        // and keys that FollowActions uses.
        new WidgetEventFactory.Builder(context)
                .withItemCodeNumber(20)
                .putBundleValue("id", author.getUser_id())
                .putBundleValue("state", author.getState())
                .open();
    }

    /** Tag click (id=4). */
    public static void trackTagClick(ArticleActionListener host, Context context, String tagName) {
        // Code 4 carries the tag name under the key name.
        new WidgetEventFactory.Builder(context)
                .withItemCodeNumber(4)
                .putBundleValue("name", tagName)
                .open();
    }

    /** Returns no provider. */
    public static ActionProvider emptyPresenter(ArticleActionListener host) {
        // This always returns null; a host that has a provider supplies it by overriding
        // getPresenter.
        return null;
    }

    private ArticleActions() {}
}
