/*
 * Carries the context of one user action on an article in a list and routes it to the matching
 * handler. The context is the article, its adapter position, the adapter, the hosting activity,
 * and a tag or circle id. A Builder fills the fields and build() copies them into a new instance.
 * dispatchAction() then branches on the ArticleAction value. Most overridden methods forward to a
 * static method of app.ui.ArticleActions, passing this instance first, so the real work happens
 * there. As a ShareCallback it also opens a widget event when a share happens.
 */
package app.article.action;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.LifecycleOwner;
import app.feed.action.ArticleAction;
import app.home.article.BaseListAdapter;
import app.home.feed.MoreDialogBuilderFragment;
import app.map.card.ArticleAdapter;
import app.action.provider.ActionProvider;
import app.share.provider.ShareManager;
import app.ui.ArticleActionListener;
import app.util.JsonUtils;
import app.widget.event.WidgetEventFactory;

import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.http.module.ArticleNewVO;
import com.elveria.sheshu.http.module.ArticleVO;
import com.elveria.sheshu.http.module.homepage.AuthorInfoVO;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.listener.OnHttpListener;

public class ArticleActions implements ArticleActionListener, ShareManager.ShareCallback {
    private int moreType;
    private ArticleNewVO article;
    /**
     * Starts at -1 only for an instance made directly; build() always overwrites it, so a Builder
     * that never called setPosition yields 0.
     */
    private int position = -1;
    private AppActivity activity;
    private ActionListener listener;
    private String tag;
    private String circleId;
    /**
     * Selects the branch dispatchAction() runs; when null no comparison matches and the call does
     * nothing.
     */
    private ArticleAction actionType;
    private RecyclerView.Adapter adapter;

    /**
     * Callback receiving a DeleteResult, handed in through the Builder.
     */
    public interface ActionListener {
        void onResult(ArticleActions.DeleteResult result);
    }


    /**
     * Collects settings through chained setters; each build() makes a new ArticleActions, so one
     * Builder can produce several instances with the same values.
     */
    public static class Builder {

        private int position;
        private AppActivity activity;
        private ActionListener listener;
        private String tag;
        private String circleId;
        private ArticleAction actionType;
        private int moreType;
        private ArticleNewVO article;
        private RecyclerView.Adapter adapter;

        public Builder setCircleId(String circleId) {
            this.circleId = circleId;
            return this;
        }

        public Builder setActivity(AppActivity context) {
            activity = context;
            return this;
        }

        public Builder setListener(ActionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setMoreType(int type) {
            moreType = type;
            return this;
        }

        public Builder setPosition(int pos) {
            position = pos;
            return this;
        }

        public Builder setTag(String targetTag) {
            tag = targetTag;
            return this;
        }

        public Builder setActionType(ArticleAction type) {
            actionType = type;
            return this;
        }

        public Builder setArticle(ArticleNewVO vo) {
            article = vo;
            return this;
        }

        public Builder setAdapter(RecyclerView.Adapter mAdapter) {
            adapter = mAdapter;
            return this;
        }

        public ActionListener getListener() {
            return listener;
        }

        public int getMoreType() {
            return moreType;
        }

        public int getPosition() {
            return position;
        }

        public String getTag() {
            return tag;
        }

        public ArticleAction getActionType() {
            return actionType;
        }

        public RecyclerView.Adapter getAdapter() {
            return adapter;
        }


        public AppActivity getActivity() {
            return activity;
        }

        /**
         * Copies every field, including nulls for those never set; nothing is validated here.
         */
        public ArticleActions build() {
            ArticleActions articleActions = new ArticleActions();
            articleActions.position = position;
            articleActions.moreType = moreType;
            articleActions.activity = activity;
            articleActions.tag = tag;
            articleActions.circleId = circleId;
            articleActions.actionType = actionType;
            articleActions.listener = listener;
            articleActions.article = article;
            articleActions.adapter = adapter;
            return articleActions;
        }


    }

    @Override
    public void onShare() {
        // Serializes the whole article to JSON and passes it under the key "vo", together with
        // item code 19, to the widget event opened from the activity.
        new WidgetEventFactory.Builder(activity).withItemCodeNumber(19)
                .putBundleValue("vo", JsonUtils.toJson(article)).open();
    }

    public void dispatchAction() {
        // The activity serves as both the LifecycleOwner and the HTTP callback; article must be
        // set, since its id is read here.
        if (ArticleAction.like == actionType) {
            likeArticle(activity, article.getArticle_id(), position, adapter, activity);
        }

        // A more action with moreType 0 only sets moreType to 1; no handler is called for it from
        // this method.
        if (ArticleAction.more == actionType && moreType == 0) {
            moreType = 1;
        }
        if (ArticleAction.share == actionType) {

        }
        if (ArticleAction.toArticleDetail == actionType) {
            openArticle(activity, adapter, position);
        }
        if (ArticleAction.toLocation == actionType) {

        }
        if (ArticleAction.toOtherPerson == actionType) {

        }
        // A tag action goes through trackUserAction, which forwards to the static trackTagClick,
        // while a circle action goes through trackTagClick, which forwards to trackPageEvent.
        if (ArticleAction.tag == actionType) {
            trackUserAction(activity, tag);
        }
        if (ArticleAction.circle == actionType) {
            trackTagClick(activity, circleId);
        }

    }


    @Override
    public void onComplete() {
        // Returns at once when no adapter was given to the Builder.
        if (adapter == null) {
            return;
        }
        if (adapter instanceof BaseListAdapter) {
            BaseListAdapter adapter1 = (BaseListAdapter) adapter;
        }
        if (adapter instanceof ArticleAdapter) {
            ArticleAdapter adapter1 = (ArticleAdapter) adapter;
        }

    }


    @Override
    public void shareArticle(AppActivity activity, ArticleVO vo, ShareManager.ShareCallback callback, MoreDialogBuilderFragment.MoreListener listener) {
        // Like the other forwarding methods below, passes this first and leaves all behaviour to
        // the static helper of the same-named class in app.ui.
        app.ui.ArticleActions.shareArticle(this, activity, vo, callback, listener);
    }

    @Override
    public void trackArticleState(Context context, String trackId, String tag) {
        app.ui.ArticleActions.trackArticleState(this, context, trackId, tag);
    }

    @Override
    public ActionProvider getPresenter() {
        // The presenter comes from the static emptyPresenter helper rather than from a field of
        // this class.
        return app.ui.ArticleActions.emptyPresenter(this);
    }

    @Override
    public void trackTagClick(Context context, String tag) {
        app.ui.ArticleActions.trackPageEvent(this, context, tag);
    }

    @Override
    public void openArticle(Context context, RecyclerView.Adapter adapter, int position) {
        app.ui.ArticleActions.openArticle(this, context, adapter, position);
    }


    @Override
    public void likeArticle(LifecycleOwner owner, String id, int position, RecyclerView.Adapter adapter,
                            OnHttpListener callback) {
        app.ui.ArticleActions.likeArticle(this, owner, id, position, adapter, callback);
    }

    @Override
    public void shareArticleWithType(AppActivity activity, ArticleVO vo, int type,
                                     ShareManager.ShareCallback callback, MoreDialogBuilderFragment.MoreListener listener) {
        app.ui.ArticleActions.showShareDialog(this, activity, vo, type, callback, listener);
    }

    @Override
    public void previewFirstImage(AppActivity activity, ArticleVO vo, ShareManager.ShareCallback callback) {
        app.ui.ArticleActions.previewFirstImage(this, activity, vo, callback);
    }

    @Override
    public void onCancel() {
        //no op
    }

    @Override
    public void onError() {
        //no op
    }

    @Override
    public void trackAuthorClick(Context context, AuthorInfoVO vo) {
        app.ui.ArticleActions.trackAuthorClick(this, context, vo);
    }

    @Override
    public void trackLocation(Context context, ArticleVO vo) {
        app.ui.ArticleActions.trackLocation(this, context, vo);
    }

    @Override
    public void trackUserAction(Context context, String tag) {
        app.ui.ArticleActions.trackTagClick(this, context, tag);
    }


    /**
     * Outcome type passed to ActionListener.onResult; delsuccess is its single value.
     */
    public enum DeleteResult {
        delsuccess
    }
}
