/*
 * Mixin interface whose default methods give an implementing screen a set of article actions:
 * share, first-image lookup, like, open, and navigation events for pages, locations, authors and
 * tags. Each default forwards to a static method in ArticleActions and passes the implementer
 * itself as host. Overriding one default changes only that entry point, with one exception:
 * ArticleActions.shareArticle calls back into shareArticleWithType on the host. getPresenter is
 * the only member that returns a value, and by default that value is null.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.LifecycleOwner;

import app.action.provider.ActionProvider;
import app.home.feed.MoreDialogBuilderFragment;
import app.share.provider.ShareManager;
import com.hjq.http.listener.OnHttpListener;

import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.http.module.ArticleVO;
import com.elveria.sheshu.http.module.homepage.AuthorInfoVO;

public interface ArticleActionListener {

    /** Share article with the given type. */
    default void shareArticleWithType(AppActivity activity, ArticleVO data, int type,
                                       ShareManager.ShareCallback shareCallback,
                                       MoreDialogBuilderFragment.MoreListener moreListener) {
        // The type value goes to the share dialog unchanged, and shareArticle arrives here with
        // type 1. The article and its author info must be non-null, because the dialog builder
        // reads them directly.
        ArticleActions.showShareDialog(this, activity, data, type, shareCallback, moreListener);
    }

    /** Reads the first image URL of the article. */
    default void previewFirstImage(AppActivity activity, ArticleVO data, ShareManager.ShareCallback shareCallback) {
        ArticleActions.previewFirstImage(this, activity, data, shareCallback);
    }

    /** Like or unlike an article. */
    default void likeArticle(LifecycleOwner tag, String articleId, int position, RecyclerView.Adapter adapter,
                             OnHttpListener<?> listener) {
        // position must index an ArticleVO in the adapter. The like flag and count change locally
        // only after the server call succeeds.
        ArticleActions.likeArticle(this, tag, articleId, position, adapter, listener);
    }


    /** Shares with type 1. */
    default void shareArticle(AppActivity activity, ArticleVO data, ShareManager.ShareCallback shareCallback, MoreDialogBuilderFragment.MoreListener moreListener) {
        ArticleActions.shareArticle(this, activity, data, shareCallback, moreListener);
    }

    /** Open article (id=1). */
    default void openArticle(Context context, RecyclerView.Adapter adapter, int position) {
        // A failed article shows a toast instead of opening, and any exception raised on the way
        // is swallowed.
        ArticleActions.openArticle(this, context, adapter, position);
    }

    /** Show toast for article deleted/failed, or open the article if valid. */
    default void trackArticleState(Context context, String articleId, String articleState) {
        // A null or unrecognised state falls through to opening the article by its id.
        ArticleActions.trackArticleState(this, context, articleId, articleState);
    }

    /** Page event (id=6). */
    default void trackUserAction(Context context, String eventId) {
        ArticleActions.trackPageEvent(this, context, eventId);
    }

    /** Location click (id=16). */
    default void trackLocation(Context context, ArticleVO article) {
        ArticleActions.trackLocation(this, context, article);
    }

    /** Author click (id=20). */
    default void trackAuthorClick(Context context, AuthorInfoVO author) {
        ArticleActions.trackAuthorClick(this, context, author);
    }

    /** Tag click (id=4). */
    default void trackTagClick(Context context, String tagName) {
        ArticleActions.trackTagClick(this, context, tagName);
    }

    /** Article action provider; null by default. */
    default ActionProvider getPresenter() {
        // Callers get null unless the implementer overrides this, so they must check the result
        // before using it.
        return ArticleActions.emptyPresenter(this);
    }
}
