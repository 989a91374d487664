/*
 * Builds the hot topics screen from two fixed sections, a topic card at position 0 and a topic
 * list at position 1, rendered by HomeFeedAdapter. loadTagArticles sends one article request per
 * entry in tags, tagged with that tag's index; onSucceed gives each tag up to three of its
 * articles, counts the responses in calls, and only after the last one arrives puts tags into the
 * card and refreshes that row. Load more is disabled, pull to refresh sends no request, and row
 * events with item code 4 open their target through WidgetEventFactory.
 */
package app.home.feed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.function.homepage.base.WidgetEvent;
import com.elveria.sheshu.http.module.ArticleVO;
import com.elveria.sheshu.http.module.homepage.TagsVO;
import com.elveria.sheshu.http.module.homepage.WidgetHotTopic;
import com.elveria.sheshu.http.module.homepage.WidgetHotTopicCard;
import com.elveria.sheshu.http.request.homepage.TagArticlesListApi;
import com.elveria.sheshu.http.response.homepage.TagArticlesListResponse;
import com.elveria.sheshu.widget.StatusLayout;

import app.ui.StatusPage;
import app.home.article.BaseBindingFragment;
import app.databinding.CommonRecycleBinding;
import app.main.core.function.home.FeedViewType;
import app.map.card.HomeFeedAdapter;
import app.widget.event.WidgetEventFactory;
import app.feed.action.WidgetEventListener;
import app.main.core.function.home.model.FeedItem;
import com.app.core.widget.DividerItemDecoration;

import com.hjq.http.EasyLog;
import com.hjq.http.config.IRequestApi;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import lib.base.BaseRecyclerAdapter;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public final class HotTopicListFragment extends BaseBindingFragment<CommonRecycleBinding> implements OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemClickListener, WidgetEventListener, StatusPage {

    /**
     * Sections in adapter order; onSucceed expects the WidgetHotTopicCard at index 0.
     */
    public List<FeedItem> items =new ArrayList<>();
    private HomeFeedAdapter adapter;
    /**
     * Tags whose articles are requested; each response's pos indexes into this list, so it must
     * not change while requests are outstanding.
     */
    public List<TagsVO> tags = new ArrayList<>();
    public static HotTopicListFragment newInstance() {
        return new HotTopicListFragment();
    }
    /**
     * Number of tag responses received in the current round; reset to 0 once the card is updated.
     */
    private int calls = 0;
    @Override
    public int getLayoutId() {
        return R.layout.common_recycleview;
    }

    @Override
    public void initView() {
        binding.headerView.setVisibility(View.GONE);
        adapter = new HomeFeedAdapter((AppActivity) requireActivity(),this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(requireActivity(), 1, R.drawable.drawable_itemdecoration));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // Only pull to refresh is enabled; load more is switched off.
        binding.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        addHotTopicItems();
        checkItems();
        if (items.isEmpty()) {
            showError();
        }
    }
    private void addHotTopicItems() {
        FeedItem entryPost = new WidgetHotTopicCard();
        entryPost.setType(FeedViewType.VIEW_TYPE_HOTTOPIC_CARD.getTypeStr());
        items.add(entryPost);

        FeedItem nearCircle = new WidgetHotTopic();
        nearCircle.setType(FeedViewType.VIEW_TYPE_HOTTOPIC.getTypeStr());
        items.add(nearCircle);

        adapter.replaceData(items);
    }
    private void checkItems() {
        // 目前不为各区块发起请求
        for (int pos = 0; pos < items.size(); pos++) {
            FeedItem item = items.get(pos);
        }
    }
    private void loadTagArticles(){
        // Requests go out in tag order with pos set to the index, but responses may arrive in any
        // order, so onSucceed places each by pos rather than by arrival. With no tags nothing is
        // sent and the card is not filled.
        for(int i=0;i<tags.size();i++){
            TagArticlesListApi tagArticlesListApi= new TagArticlesListApi().setTag_name(tags.get(i).getName()).setPos(i);
            requestPost(tagArticlesListApi, TagArticlesListResponse.class);
        }
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reruns the section check, which sends no request, then ends the refresh animation at
        // once.
        checkItems();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onWidgetEvent(@Nullable WidgetEvent event) {
        if (event == null) {
            return;
        }

        // Only item code 4 is handled; other events are ignored.
        if (event.getItemCode() == 4) {

               new WidgetEventFactory.Builder(requireActivity()).withEvent(event).open();
            }

        }

    @Override
    public void onSucceed(Object result, IRequestApi request) {

        if(request instanceof TagArticlesListApi) {
            TagArticlesListApi articlesListApi = (TagArticlesListApi) request;
            if(result instanceof TagArticlesListResponse){
                TagArticlesListResponse response =(TagArticlesListResponse) result;
                List<ArticleVO> articles=(List) response.getData();
                // Tags get articles only when the response has more than three: five articles give
                // the first three, while exactly three leaves the tag unchanged. A tag that
                // already has dynamic items keeps them.
                if(articles!=null&&articles.size()>3){
                    TagsVO tagsVO = tags.get(articlesListApi.getPos());
                    if(tagsVO.getDynamic()==null||tagsVO.getDynamic().size()==0){
                        // subList is a view backed by the response list, not a copy.
                        tagsVO.setDynamic(articles.subList(0,3));
                    }
                }
            }
            // Every TagArticlesListApi response counts, including one with no usable data, so the
            // card updates once the count reaches tags.size(); with three tags, the third response
            // makes calls 3 and passes.
            calls ++;
            if(calls<tags.size()){
                return;
            }
            EasyLog.print("hotTopicCard notify"+calls);
            WidgetHotTopicCard bs = (WidgetHotTopicCard) items.get(0);
            bs.setItem(tags);
            adapter.notifyItemChanged(0);
            hideLoading();
            // Resetting lets a later round of tag requests count from zero again.
            calls = 0;
        }
    }

    @Override
    public StatusLayout getStatusLayout() {
        return binding.statusLayout;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

    }
}
