/*
 * Shows a refreshable list of original articles for one nav item and one community, both taken
 * from the fragment arguments. It supplies the parts the refresh base class asks for: the list
 * request, the response class, how the list is pulled out of a response, and a CardAdapter.
 * Article actions from the cards go to an ArticleActionHandler. ArticleRefreshEvent posts are
 * applied to the same adapter on the main thread.
 */
package app.community.list;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.ArticleVO;
import com.elveria.sheshu.http.request.homepage.ArticlesListApi;
import com.elveria.sheshu.http.response.homepage.ArticlesListResponse;

import app.home.article.BaseListAdapter;
import app.home.article.BaseRefreshFragment;
import app.feed.action.ArticleAction;
import app.feed.action.ArticleActionListener;
import app.home.city.ArticleRefreshEvent;
import app.widget.event.ArticleEventPoster;
import app.article.action.ArticleActionHandler;
import app.article.action.ArticleOrigin;
import d.app.main.ui.home.adapter.CardAdapter;

import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestApi;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public final class ArticleListFragment extends BaseRefreshFragment implements ArticleActionListener {

    /**
     * Stores nav_tag under "id" and circleid under "circleid"; createListRequest reads them back
     * under those keys.
     */
    public static ArticleListFragment newInstance(int nav_tag, String circleid) {
        ArticleListFragment fragment = new ArticleListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", nav_tag);
        bundle.putString("circleid", circleid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isEventBusEnabled() {
        // Negates the base class's answer; the @Subscribe handler below receives events only when
        // this ends up true.
        return !super.isEventBusEnabled();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

    }

    @Override
    public void onSucceed(Object data, IRequestApi request) {
        super.onSucceed(data, request);
    }

    @Override
    public BaseListAdapter createAdapter() {
        // requireActivity() is passed as the context here and is cast to AppActivity in onAction, which throws
        // ClassCastException if it is not one.
        CardAdapter cardAdapter = new CardAdapter(requireActivity(), this);
        return cardAdapter.setItemBackground(R.drawable.bg_round_white_radius12);
    }

    @Override
    public ApiRequest createListRequest() {
        // The article source is fixed to ArticleOrigin.original's name, so only original articles
        // are requested.
        return new ArticlesListApi().setNav_item_id(getInt("id"))
                .setCommunity_id(getString("circleid"))
                .setArticle_source(ArticleOrigin.original.name());
    }

    @Override
    public Class<? extends HttpData> getListResponseClass() {
        return ArticlesListResponse.class;
    }

    @Override
    public List parseList(Object data) {
        // The cast matches getListResponseClass, so the data handed in is taken to be an
        // ArticlesListResponse.
        return ((ArticlesListResponse) data).getData();
    }

    @Override
    public void onAction(ArticleAction action, ArticleVO article, String payload, int position) {
        // Builds a handler for one action, with the payload passed as its tag, and dispatches it
        // at once against this fragment's adapter and activity.
        new ArticleActionHandler.Builder()
                .setAction(action)
                .setPosition(position)
                .setActivity((AppActivity) requireActivity())
                .setAdapter(adapter)
                .setArticle(article)
                .setTag(payload)
                .build().dispatchAction();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ArticleRefreshEvent event) {
        // Applies the refresh event to the adapter, so changes posted elsewhere show in this list.
        ArticleEventPoster.applyEventToAdapter(adapter, event);
    }

    @Override
    public boolean shouldShowTitleBar() {
        // The list sits inside a host screen, so no title bar of its own is shown.
        return false;
    }
}
