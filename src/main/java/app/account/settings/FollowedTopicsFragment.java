/*
 * Lists the topics followed by the user whose id is in the fragment's "id" argument, and lets each
 * topic be toggled in place or opened as a topic page. parseList keeps the whole response so that
 * the topic page can receive its total. A tag click posts a follow-toggle request and, on success,
 * flips that item's followed flag and redraws only that row. A tag selection opens the topic page.
 */
package app.account.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.homepage.TagsVO;
import com.elveria.sheshu.http.request.personal.FollowTopicApi;
import com.elveria.sheshu.http.request.topic.FollowedTopicApi;
import com.elveria.sheshu.http.response.personal.FollowsTopicResponse;
import com.elveria.sheshu.http.response.topic.FollowedTagsResponse;

import app.home.article.BaseListAdapter;
import app.home.article.BaseRefreshFragment;
import app.topic.select.TagsAdapter;
import app.widget.event.WidgetEventFactory;
import app.core.common.http.request.ApiRequest;
import app.session.UserSession;
import d.app.main.util.IdUtils;
import app.util.JsonUtils;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.List;

public class FollowedTopicsFragment extends BaseRefreshFragment implements TagsAdapter.OnTagClickListener, TagsAdapter.OnTagSelectListener {

    /**
     * Holds the last list response. parseList sets it and openTopicPage reads its total; it stays
     * null until the first page is parsed.
     */
    private FollowsTopicResponse followsResponse;


    private void openTopicPage(TagsVO tagsVO) {
        // Passes the topic's name, the list total and the whole VO as JSON through the widget
        // route with item code 4.
        new WidgetEventFactory.Builder(getAttachActivity()).withItemCodeNumber(4).putBundleValue("name", tagsVO.getName())
                .putBundleValue("count", followsResponse.getTotal())
                .putBundleValue("vo", JsonUtils.toJson(tagsVO))
                .open();
    }

    /**
     * Replaces the base content display with the status view using the home_no_data image and the
     * no_follow text.
     */
    @Override
    public void showContent() {
        showStatus(R.drawable.home_no_data, R.string.no_follow, null);
    }

    @Override
    public boolean isImmersionEnabled() {
        return !super.isImmersionEnabled();
    }

    @Override
    public void onSucceed(Object result, IRequestApi req) {
        super.onSucceed(result, req);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
    }

    @Override
    public void onTagSelect(TagsVO tag, int pos) {
        openTopicPage(tag);
    }

    @Override
    public void onTagClick(TagsVO tag, int position) {
        // Sends the current session user id and the topic's article id as encoded by IdUtils.
        FollowedTopicApi requestHttp = new FollowedTopicApi(UserSession.getUserId(), IdUtils.encode(tag.getArticle_id()));
        EasyHttp.post(this).api(requestHttp)
                .request(new HttpCallback<FollowedTagsResponse>(this, requestHttp) {

                    @Override
                    public void onSucceed(FollowedTagsResponse responseHttp) {
                        // The position comes from the click, and the item is fetched only when the
                        // reply arrives; its followed flag is inverted locally rather than read
                        // from the response.
                        TagsVO tagsVO = (TagsVO) getTopicAdapter(FollowedTopicsFragment.this).getItem(position);
                        tagsVO.setIs_followed(!tagsVO.isIs_followed());
                        getTopicListAdapter(FollowedTopicsFragment.this).notifyItemChanged(position);
                    }

                });
    }

    @Override
    public BaseListAdapter createAdapter() {
        TagsAdapter adapter = new TagsAdapter(getAttachActivity());
        adapter.setTagClickListener(this);
        adapter.setTagSelectListener(this);
        return adapter;
    }

    @Override
    public ApiRequest createListRequest() {
        // Lists the follows of the user whose id is read by getString("id").
        return new FollowTopicApi()
                .setPath_user_id(getString("id"))
        ;
    }

    @Override
    public Class<? extends HttpData> getListResponseClass() {
        return FollowsTopicResponse.class;
    }

    @Override
    public List parseList(Object response) {
        followsResponse = (FollowsTopicResponse) response;
        return followsResponse.getData();
    }

    @Override
    public int getTitleResId() {
        return R.string.follow_topic;
    }

    /**
     * These static accessors give the anonymous callback the adapter; both return the same field.
     */
    public static BaseListAdapter getTopicAdapter(FollowedTopicsFragment ac) {
        return ac.adapter;
    }

    public static BaseListAdapter getTopicListAdapter(FollowedTopicsFragment ac) {
        return ac.adapter;
    }
}
