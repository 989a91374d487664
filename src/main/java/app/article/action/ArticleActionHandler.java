/*
 * Routes a single click on an article row to the matching action, using values fixed when the
 * handler is built. The nested Builder collects the values and build() copies them into a new
 * handler; dispatchAction() then compares the stored ArticleAction against each constant and calls
 * the matching interface method. Each such method forwards to a static ArticleActions helper and
 * passes this handler as its first argument. For the "more" action it opens a dialog whose block
 * and delete callbacks remove the row from the stored adapter, and a delete is also reported to
 * the ActionListener. The handler is passed as the ShareCallback, so onShare opens a widget event
 * that carries the article as JSON.
 */
package app.article.action;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.http.module.ArticleVO;
import com.elveria.sheshu.http.module.homepage.AuthorInfoVO;

import app.home.article.BaseListAdapter;
import app.share.provider.ShareManager;
import app.feed.action.ArticleAction;
import app.map.card.ArticleAdapter;
import app.widget.event.WidgetEventFactory;
import app.home.feed.MoreDialogBuilderFragment;
import app.home.feed.MoreListeners;
import app.session.UserSession;
import app.action.provider.ActionProvider;
import app.ui.ArticleActionListener;
import app.ui.ArticleActions;
import app.util.JsonUtils;

import androidx.lifecycle.LifecycleOwner;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;

/**
 * 帖子点击事件处理
 *
 */
@Deprecated
public class ArticleActionHandler implements ArticleActionListener, ShareManager.ShareCallback {
    /**
     * 标签
     */
    private String tag;
    /**
     * Topic id used only by the circle action, where it is passed to trackTagClick.
     */
    private String circleId;
    /**
     * 动作类型
     */
    private ArticleAction action;
    /**
     * 下标
     */
    private int position = -1;
    /**
     * 适配器
     */
    private RecyclerView.Adapter adapter;
    /**
     * activity
     */
    private AppActivity activity;
    /**
     * 帖子更多类型
     */
    private int moreType;
    /**
     * 帖子
     */
    private ArticleVO article;

    /**
     * 监听
     */
    private ActionListener listener;

    /**
     * Has no arguments; Builder.build() fills the private fields directly, which the nested class
     * is allowed to do.
     */
    public ArticleActionHandler() {
    }

    /**
     * 帖子操作
     */
    public void dispatchAction() {

        /*点赞*/
        if (ArticleAction.like == action) {
            // The activity serves both as the lifecycle owner and as the HTTP callback; article
            // must be set, because its id is read here.
            likeArticle(activity, article.getArticle_id(), position, adapter, activity);
        }

        /*更多*/
        if (ArticleAction.more == action) {
            // A moreType of 0 means the caller chose none, so it defaults to 1, or to 4 when the
            // logged-in user wrote the article. For example, author user_id "u1" with session id
            // "u1" gives 4, and any other session id gives 1; a nonzero value set through the
            // Builder is kept as is. The result is stored in the field, so a second dispatch keeps
            // it.
            if (moreType == 0) {
                moreType = 1;
                // Missing author info or an empty author id keeps the value 1, with no session
                // comparison.
                if (article.getAuthor_info() != null && !StringUtils.isEmpty(article.getAuthor_info().getUser_id()) && UserSession.getUserId().equals(article.getAuthor_info().getUser_id())) {
                    moreType = 4;
                }
            }
            // The handler itself is the share callback; the anonymous MoreListener handles the
            // dialog's block, delete and request results.
            shareArticleWithType(activity, article, moreType, this, new MoreDialogBuilderFragment.MoreListener() {
                @Override
                public void onBlocked() {
                    // Without an adapter, or with position -1, there is no row to remove.
                    if (adapter == null || position == -1) {
                        return;
                    }

                    // The removal call depends on the adapter type; an adapter of any other type
                    // is left unchanged.
                    if (adapter instanceof BaseListAdapter) {
                        ((BaseListAdapter) adapter).removeItem(position);
                    }
                    if (adapter instanceof BaseQuickAdapter) {
                        ((BaseQuickAdapter) adapter).removeAt(position);
                    }
                }

                @Override
                public void onDeleted() {
                    // An early return here also skips the listener notification below.
                    if (adapter == null || position == -1) {
                        return;
                    }

                    if (adapter instanceof BaseListAdapter) {
                        ((BaseListAdapter) adapter).removeItem(position);
                    }
                    if (adapter instanceof BaseQuickAdapter) {
                        ((BaseQuickAdapter) adapter).removeAt(position);
                    }
                    // Only a delete is reported; onBlocked removes the row without notifying the
                    // listener.
                    if (listener != null) {
                        listener.onResult(DeleteResult.delsuccess);
                    }
                }

                @Override
                public void onRequestComplete(IRequestApi request) {
                    // Passes the anonymous MoreListener, not the handler, along with the finished
                    // request.
                    MoreListeners.notifyResult(this, request);
                }
            });
        }

        /*分享*/
        if (ArticleAction.share == action) {
            // Sharing goes through previewFirstImage, with this handler as the ShareCallback.
            previewFirstImage(activity, article, this);
        }

        /*帖子详情*/
        if (ArticleAction.toArticleDetail == action) {
            // Opens the article by adapter and position; the stored article object is not passed.
            openArticle(activity, adapter, position);
        }

        /*位置点击*/
        if (ArticleAction.toLocation == action) {
            trackLocation(activity, article);
        }

        /*他人页面*/
        if (ArticleAction.toOtherPerson == action) {
            // The author info is forwarded even if it is null.
            trackAuthorClick(activity, article.getAuthor_info());
        }

        /*话题点击*/
        if (ArticleAction.tag == action) {
            // The tag action calls trackUserAction, which forwards to
            // ArticleActions.trackTagClick.
            trackUserAction(activity, tag);
        }

        /*圈子点击*/
        if (ArticleAction.circle == action) {
            // The circle action calls trackTagClick, which forwards to
            // ArticleActions.trackPageEvent, so the method names cross over between these two
            // actions.
            trackTagClick(activity, circleId);
        }

    }

    @Override
    public void onComplete() {
        if (adapter == null) {
            return;
        }
        if (adapter instanceof BaseListAdapter) {
            BaseListAdapter listAdapter = (BaseListAdapter) adapter;
        }
        if (adapter instanceof ArticleAdapter) {
            ArticleAdapter articleAdapter = (ArticleAdapter) adapter;
        }
    }

    /**
     * This method and the overrides below forward to ArticleActions, always with this handler as
     * the first argument.
     */
    @Override
    public void shareArticle(AppActivity activity, ArticleVO vo, ShareManager.ShareCallback callback,
            MoreDialogBuilderFragment.MoreListener listener) {
        ArticleActions.shareArticle(this, activity, vo, callback, listener);
    }

    @Override
    public void trackArticleState(Context context, String type, String scuess) {
        ArticleActions.trackArticleState(this, context, type, scuess);
    }

    @Override
    public ActionProvider getPresenter() {
        // Returns whatever ArticleActions.emptyPresenter supplies for this handler.
        return ArticleActions.emptyPresenter(this);
    }

    @Override
    public void trackTagClick(Context context, String tag) {
        ArticleActions.trackPageEvent(this, context, tag);
    }

    @Override
    public void openArticle(Context context, RecyclerView.Adapter adapter, int position) {
        ArticleActions.openArticle(this, context, adapter, position);
    }

    @Override
    public void likeArticle(LifecycleOwner lifecycleOwner, String articleId, int position,
            RecyclerView.Adapter adapter, OnHttpListener callback) {
        ArticleActions.likeArticle(this, lifecycleOwner, articleId, position, adapter, callback);
    }

    @Override
    public void shareArticleWithType(AppActivity activity, ArticleVO vo, int shareType,
            ShareManager.ShareCallback callback,
            MoreDialogBuilderFragment.MoreListener listener) {
        // The typed share is forwarded to ArticleActions.showShareDialog, which is where moreType
        // finally goes.
        ArticleActions.showShareDialog(this, activity, vo, shareType, callback, listener);
    }

    @Override
    public void previewFirstImage(AppActivity activity, ArticleVO vo,
            ShareManager.ShareCallback callback) {
        ArticleActions.previewFirstImage(this, activity, vo, callback);
    }

    @Override
    public void onShare() {
        // Uses the handler's own activity and article fields: item code 19, with the article
        // serialized by JsonUtils under the bundle key "vo".
        new WidgetEventFactory.Builder(activity)
                .withItemCodeNumber(19)
                .putBundleValue("vo", JsonUtils.toJson(article))
                .open();
    }

    /**
     * Share errors get no handling here.
     */
    @Override
    public void onError() {

    }

    @Override
    public void trackAuthorClick(Context context, AuthorInfoVO infoVO) {
        // Author clicks are forwarded unchanged.
        ArticleActions.trackAuthorClick(this, context, infoVO);

    }

    @Override
    public void trackLocation(Context context, ArticleVO vo) {
        // Location clicks are forwarded unchanged.
        ArticleActions.trackLocation(this, context, vo);
    }

    @Override
    public void trackUserAction(Context context, String action) {
        ArticleActions.trackTagClick(this, context, action);

    }

    @Override
    public void onCancel() {
        //分享取消

    }

    /**
     * Has the same fields as the handler; each setter returns the builder so calls can be chained,
     * and circleId has a setter but no getter.
     */
    public static class Builder {

        private String tag;
        private String circleId;
        /**
         * 动作类型
         */
        private ArticleAction action;
        /**
         * 下标
         */
        private int position;
        /**
         * 适配器
         */
        private RecyclerView.Adapter adapter;
        /**
         * activity
         */
        private AppActivity activity;
        /**
         * 帖子更多类型
         */
        private int moreType;
        /**
         * 帖子
         */
        private ArticleVO article;

        /**
         * 监听
         */
        private ArticleActionHandler.ActionListener listener;

        /**
         * Builder defaults are Java defaults: null references, with position and moreType at 0.
         */
        public Builder() {
        }

        /**
         * 圈子
         */
        public Builder setCircleId(String circleId) {
            this.circleId = circleId;
            // Builder.this is the same object as this; returning it allows chaining.
            return Builder.this;
        }

        /**
         * 监听
         */
        public ArticleActionHandler.ActionListener getListener() {
            return listener;
        }

        /**
         * activity
         */
        public Builder setActivity(AppActivity mContext) {
            this.activity = mContext;
            return Builder.this;
        }

        public AppActivity getActivity() {
            return activity;
        }

        /**
         * 监听
         */
        public Builder setListener(ArticleActionHandler.ActionListener listener) {
            this.listener = listener;
            return Builder.this;
        }

        /**
         * 帖子更多类型
         */
        public Builder setMoreType(int moreType) {
            this.moreType = moreType;
            return Builder.this;
        }

        /**
         * 帖子更多类型
         */
        public int getMoreType() {
            return moreType;
        }

        /**
         * 下标
         */
        public Builder setPosition(int position) {
            this.position = position;
            return Builder.this;
        }

        /**
         * 下标
         */
        public int getPosition() {
            return position;
        }

        /**
         * 标签
         */
        public Builder setTag(String tag) {
            this.tag = tag;
            return Builder.this;
        }

        /**
         * 标签
         */
        public String getTag() {
            return tag;
        }

        /**
         * 动作类型
         */
        public Builder setAction(ArticleAction action) {
            this.action = action;
            return Builder.this;
        }

        /**
         * 动作类型
         */
        public ArticleAction getAction() {
            return action;
        }

        /**
         * 帖子
         */
        public Builder setArticle(ArticleVO article) {
            this.article = article;
            return Builder.this;
        }

        /**
         * 帖子
         */
        public ArticleVO getArticle() {
            return article;
        }

        /**
         * 适配器
         */
        public Builder setAdapter(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
            return Builder.this;
        }

        /**
         * 适配器
         */
        public RecyclerView.Adapter getAdapter() {
            return adapter;
        }

        /**
         * Each call makes a new handler, so one builder can produce several. Nothing is checked: a
         * null action matches no branch in dispatchAction, while the like, more and toOtherPerson
         * actions read article.
         */
        public ArticleActionHandler build() {
            ArticleActionHandler handler = new ArticleActionHandler();
            handler.action = this.action;
            // The builder's position defaults to 0, not -1, so a handler built without setPosition
            // passes the -1 guards in the more-dialog callbacks and targets row 0.
            handler.position = this.position;
            handler.adapter = this.adapter;
            handler.activity = this.activity;
            handler.moreType = this.moreType;
            handler.article = this.article;
            handler.tag = this.tag;
            handler.circleId = this.circleId;
            handler.listener = this.listener;
            return handler;
        }

    }

    /**
     * Its single constant is sent only from the more-dialog delete callback.
     */
    public enum DeleteResult {
        delsuccess;
    }

    /**
     * Receives the outcome of a "more" action; it is called only when the listener is not null.
     */
    public interface ActionListener {

        void onResult(DeleteResult result);
    }

}
