/*
 * Displays a pull-to-refresh list of articles for one dynamic type by filling in the hooks of
 * BaseRefreshFragment. The type string passed to newInstance is read back when building the
 * DynamicArticlesListApi request, and the data of each ArticlesListResponse becomes the rows of an
 * ArticleListAdapter. That adapter reports item actions back through onAction, which hands them to
 * ArticleActionHandler together with the same adapter; refresh events from EventBus are applied to
 * that adapter as well.
 */
package app.home.feed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.ArticleVO;
import com.elveria.sheshu.http.request.homepage.DynamicArticlesListApi;
import com.elveria.sheshu.http.response.homepage.ArticlesListResponse;
import com.elveria.sheshu.widget.StatusLayout;

import app.home.article.BaseListAdapter;
import app.home.article.BaseRefreshFragment;
import app.main.core.function.home.adapter.ArticleListAdapter;
import app.home.city.ArticleRefreshEvent;
import app.widget.event.ArticleEventPoster;
import app.feed.action.ArticleAction;
import app.feed.action.ArticleActionListener;
import app.core.common.http.request.ApiRequest;
import app.article.action.ArticleActionHandler;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("all")
public final class ArticleListFragment2 extends BaseRefreshFragment implements ArticleActionListener {
    private StatusLayout statusLayout2;
    private ArticleVO selectedArticle;

    /**
     * Stores the type under the "type" key that createListRequest reads back with getString.
     */
    public static ArticleListFragment2 newInstance(String type) {
        ArticleListFragment2 fragment = new ArticleListFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public boolean shouldShowTitleBar() {
        return false;
    }

    @Override
    @DrawableRes
    public int getEmptyImageResId() {
        return R.drawable.home_no_data;
    }

    @Override
    @StringRes
    public int getEmptyTextResId() {
        return R.string.home_no_data;
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returns the opposite of the base class setting, so whether onEventMainThread gets
        // registered depends on that inherited default.
        return !super.isEventBusEnabled();
    }
    @Override
    public BaseListAdapter createAdapter() {
        // Passing this fragment as the listener routes row actions to onAction; each row uses the
        // rounded white background.
        return new ArticleListAdapter(requireActivity(),this).setItemBackground(R.drawable.bg_round_white_radius12);
    }

    @Override
    public ApiRequest createListRequest() {
        return new DynamicArticlesListApi()
                .setDynamic_type(getString("type"));
    }

    @Override
    public Class<? extends HttpData> getListResponseClass() {
        return ArticlesListResponse.class;
    }

    @Override
    public List parseList(Object data) {
        // Assumes data is an ArticlesListResponse, matching getListResponseClass; any other type
        // throws ClassCastException.
        return (List)((ArticlesListResponse) data).getData();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.common_recycleview;
    }

    @Override
    public void initView() {
        super.initView();
        // Looked up after super.initView has run; the id comes from the common_recycleview layout.
        statusLayout2=findViewById(R.id.sl_rv_hint);
    }

    @Override
    public void onAction(ArticleAction type, ArticleVO article, String label, int position) {
        selectedArticle = article;
        // The handler is built with the action, the row position, the hosting activity, the shared
        // adapter and the label as its tag, then dispatched at once; the cast requires the host to
        // be an AppActivity.
        new ArticleActionHandler.Builder()
                .setAction(type)
                .setPosition(position)
                .setActivity((AppActivity) requireActivity())
                .setAdapter(adapter)
                .setArticle(article)
                .setTag(label)
                .build()
                .dispatchAction();
    }

    /**
     * Runs on the main thread because ArticleEventPoster changes the adapter, which must only be
     * touched from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ArticleRefreshEvent event) {
        ArticleEventPoster.applyEventToAdapter(adapter,event);
    }

}
