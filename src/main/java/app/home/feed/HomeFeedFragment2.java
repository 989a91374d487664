/*
 * Builds the home feed as a fixed list of five sections and fills each one from its own network
 * request. buildFeedItems places the sections in items and hands them to HomeFeedAdapter;
 * requestAllSections then sends one request per section that needs data, tagging it with the
 * section's index, and onSucceed uses that index to put the response into the matching item and
 * refresh that row. Articles beyond the second page come from load more through the reused
 * articlesListApi, whose flag tells onSucceed to append to the last section instead. Row events
 * arrive through onWidgetEvent and become likes, image previews, shares, tab changes or screen
 * launches.
 */
package app.home.feed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.function.homepage.base.WidgetEvent;
import com.elveria.sheshu.function.postarticle.ui.PostAritcleActivity;
import com.elveria.sheshu.http.module.ArticleVO;
import com.elveria.sheshu.http.module.homepage.WidgetArticle;
import com.elveria.sheshu.http.module.homepage.WidgetNearbyCircle;
import com.elveria.sheshu.http.module.homepage.WidgetTags;
import com.elveria.sheshu.http.request.community.CommunityListApi;
import com.elveria.sheshu.http.request.homepage.ArticleLikeApi;
import com.elveria.sheshu.http.request.homepage.ArticlesListApi;
import com.elveria.sheshu.http.request.homepage.TagRecommendsApi;
import com.elveria.sheshu.http.response.community.CommunityResponse;
import com.elveria.sheshu.http.response.homepage.ArticleLikeResponse;
import com.elveria.sheshu.http.response.homepage.ArticlesListResponse;
import com.elveria.sheshu.http.response.homepage.TagRecommendResponse;
import com.elveria.sheshu.widget.StatusLayout;

import app.ui.ArticleActionListener;
import app.ui.StatusPage;
import app.home.article.BaseBindingFragment;
import app.databinding.CommonRecycleBinding;
import app.main.core.function.home.FeedViewType;
import app.map.card.HomeFeedAdapter;
import app.home.city.ArticleEvent;
import app.home.city.TabChangeEvent;
import app.widget.event.WidgetEventFactory;
import app.feed.action.WidgetEventListener;
import app.main.core.function.home.model.FeedItem;
import app.core.common.http.request.ApiRequest;
import app.share.provider.ShareManager;
import app.action.provider.ActionProvider;
import app.mobile.client.share.SharePlatform;
import com.app.core.widget.DividerItemDecoration;

import com.blankj.utilcode.util.StringUtils;

import com.hjq.http.config.IRequestApi;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import lib.base.BaseRecyclerAdapter;
import dialog.DialogCallback;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings("all")
public final class HomeFeedFragment2 extends BaseBindingFragment<CommonRecycleBinding> implements OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemClickListener, ArticleActionListener, WidgetEventListener, StatusPage {

    /**
     * Section models in adapter order; request positions index into this list, so its order must
     * match the rows the adapter shows.
     */
    public  List<FeedItem> items =new ArrayList<>();
    private HomeFeedAdapter adapter;
    /**
     * Load-more request kept between calls so its page number advances; null means the next load
     * more starts again at page 3.
     */
    public ArticlesListApi articlesListApi;

    public static HomeFeedFragment2 newInstance() {
        return new HomeFeedFragment2();
    }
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
        // Starts with the status layout's error state showing, before initData sends any request.
        showError();
    }

    @Override
    public void initData() {
        buildFeedItems();
        requestAllSections();
    }
    /**
     * The order of additions fixes the positions: recommended articles 0, post entry 1, nearby
     * circles 2, recommended topics 3, articles 4; onLoadMore and the load-more branch of
     * onSucceed rely on the article section being last.
     */
    private void buildFeedItems() {
        //头部推荐
        FeedItem recommand = new WidgetArticle();
        recommand.setType(FeedViewType.VIEW_TYPE_RECOMMAND_ARTICLE.getTypeStr());
        items.add(recommand);

        //头部进圈
        FeedItem entryPost = new FeedItem();
        entryPost.setType(FeedViewType.VIEW_TYPE_POST.getTypeStr());
        items.add(entryPost);

        //附近圈子
        FeedItem nearCircle = new WidgetNearbyCircle();
        nearCircle.setType(FeedViewType.VIEW_TYPE_NEARBY_CIRCLE.getTypeStr());
        items.add(nearCircle);

        //推荐话题
        FeedItem recommandTopic = new WidgetTags();
        recommandTopic.setType(FeedViewType.VIEW_TYPE_RECOMMAND_TOPIC.getTypeStr());
        items.add(recommandTopic);

        //文章资讯
        FeedItem articles=new WidgetArticle();
        articles.setType(FeedViewType.VIEW_TYPE_ARTICLE.getTypeStr());
        items.add(articles);

        adapter.replaceData(items);
    }
    /**
     * 请求所有FEED 第一页数据
     */
    private void requestAllSections() {
        // Each request carries pos, the section's index, which onSucceed uses to find the item to
        // fill; sections whose type matches no branch, such as the post entry and recommended
        // topics, send nothing.
        for (int pos = 0; pos < items.size(); pos++) {
            FeedItem item = items.get(pos);
            if (StringUtils.equals(FeedViewType.VIEW_TYPE_SEEING.getTypeStr(),item.getType())){
                requestDelete(new TagRecommendsApi().setPos(pos),TagRecommendResponse.class);
            } else if (StringUtils.equals(FeedViewType.VIEW_TYPE_RECOMMAND_ARTICLE.getTypeStr(),item.getType())){
                requestDelete(new ArticlesListApi().setNav_item_id(ArticlesListApi.NAV_ITEM_ID.NEWEST.getId()).setPos(pos),ArticlesListResponse.class);
            } else if (StringUtils.equals(FeedViewType.VIEW_TYPE_NEARBY_CIRCLE.getTypeStr(),item.getType())){
                requestDelete(new CommunityListApi().setFrom_tab("index").setPos(pos),CommunityResponse.class);
            } else if (StringUtils.equals(FeedViewType.VIEW_TYPE_ARTICLE.getTypeStr(),item.getType())){
                // The article section starts at page 2 of the newest list, while the recommended
                // section above uses the request's default page; load more then continues from
                // page 3.
                ApiRequest articleRequest = new ArticlesListApi().setNav_item_id(ArticlesListApi.NAV_ITEM_ID.NEWEST.getId()).setPos(pos);
                articleRequest.setPage(2);
                requestDelete(articleRequest,ArticlesListResponse.class);
            }
        }
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull to refresh re-requests every section without rebuilding items, so the positions
        // stay the same. Load more starts again from page 3.
        articlesListApi = null;
        // Clears any earlier no-more-data state so load more can fire again after the refresh.
        binding.refreshLayout.setNoMoreData(false);
        requestAllSections();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The request is only sent here; its page is appended later in onSucceed, so finishing the
        // load-more animation and the check below run before it arrives.
        loadMoreArticles();

        binding.refreshLayout.finishLoadMore();
        // Counts the articles already held by the last section; at 100 or more the adapter is
        // marked last and load more stops offering pages. With 80 articles held, isLast stays
        // false.
        List<ArticleVO> loaded = ((WidgetArticle) items.get(items.size() - 1)).getItem();
        adapter.setLast(loaded != null && loaded.size() >= 100);
        binding.refreshLayout.setNoMoreData(adapter.isLast());
    }
    private void loadMoreArticles(){
        // The first load more after start or refresh builds a flagged request at page 3, the page
        // after the article section's page 2; later calls step the same request forward with
        // addPage.
        if(articlesListApi == null){
            articlesListApi = new ArticlesListApi().setFlag(true);
            articlesListApi.setPage(3);
        }else {
            articlesListApi.addPage();
        }
       requestDelete(articlesListApi,ArticlesListResponse.class);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        showObjectToast(adapter.getItem(position));
    }

    @Override
    public void onWidgetEvent(@Nullable WidgetEvent event) {
        if (event == null) {
            return;
        }
        // Event type 1 carries a business_type: 1 likes the article named by articleid, 3 previews
        // the first image of the article parcelled under "vo"; other business types are ignored.
        if (event.getEventType() == 1) {
            final Bundle data = event.getExtras();

            int type = data.getInt("business_type", 0);
            if (type == 1) {
                likeArticle(data.getString("articleid"), data.getInt("position"),data.getInt("type"));
            }else if(type == 3){
                ArticleVO article = data.getParcelable("vo");
                previewFirstImage((AppActivity) requireActivity(),article, new ShareManager.ShareCallback() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError() {

                    }
                });
            }

        } else if(event.getEventType()==3){
            // Event type 3 shares the article parcelled under "vo" in the event extras.
            ArticleVO article = event.getExtras().getParcelable("vo");
            shareArticle((AppActivity) requireActivity(),article, new ShareManager.ShareCallback() {
                @Override
                public void onComplete() {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onStart() {

                }

                @Override
                public void onError() {

                }
            }, new DialogCallback() {

                @Override
                public void onFinish() {

                }
            });
        } else if(event.getEventType()==4){
            // Only a switch to tab index 1 is forwarded, as a TabChangeEvent on the default
            // EventBus for subscribers to act on.
            if(event.getTabIndex()==1){
                EventBus.getDefault().post(new TabChangeEvent(event.getTabIndex()));
            }
        } else {
            // Any other event type is routed by item code: 1, 4 and 6 open their screen through
            // WidgetEventFactory with the whole event, 17 opens the post article screen, and other
            // codes do nothing.
            int subType=event.getItemCode();
            if (subType == 1 || subType == 4 || subType == 6) {

                new WidgetEventFactory.Builder(requireActivity()).withEvent(event).open();
            } else if (subType == 17) {
                startActivity(PostAritcleActivity.class);
            }
        }


    }
    /**
     * Sends a like for the article; only on success is an ArticleEvent with the row position and
     * type posted so subscribers can update that row.
     */
    public void likeArticle(String articleId,final int position,final int type) {
        ArticleLikeApi articleLikeApi = new ArticleLikeApi()
                .setArticleId(articleId);

        EasyHttp.post(this).api(articleLikeApi).request(new HttpCallback<ArticleLikeResponse>(this, articleLikeApi) {

            @Override
            public void onSucceed(ArticleLikeResponse body) {

                EventBus.getDefault().post(new ArticleEvent(position,type));
            }


        });
    }

    @Override
    public void onSucceed(Object result, IRequestApi request) {
        if(request instanceof ArticlesListApi) {
            ArticlesListApi articlesListApi = (ArticlesListApi) request;
            // Flagged requests come from loadMoreArticles, so their page is appended to the last
            // adapter row rather than placed by pos.
            if(articlesListApi.isFlag()){
                //加载更多
                WidgetArticle bs = (WidgetArticle) adapter.getData().get(adapter.getData().size()-1);
                ArticlesListResponse data= (ArticlesListResponse) result;
                List<ArticleVO> olds = bs.getItem();
                // A section with no list yet takes the response list as is; otherwise the new page
                // is added after the articles already held.
                if(olds == null){
                    bs.setItem((List) data.getData());
                }else {
                    olds.addAll((Collection) data.getData());
                }

                adapter.notifyItemChanged(adapter.getData().size() - 1);
                return;
            }

            // Other article responses are placed by the pos they were sent with; both article
            // section types hold WidgetArticle items.
            FeedItem item = items.get(articlesListApi.getPos());
            if(StringUtils.equals(FeedViewType.VIEW_TYPE_RECOMMAND_ARTICLE.getTypeStr(),item.getType())||
                    StringUtils.equals(FeedViewType.VIEW_TYPE_ARTICLE.getTypeStr(),item.getType())){
                WidgetArticle bs = (WidgetArticle) item;
                bs.setItem((List) ((ArticlesListResponse)result).getData());
                adapter.notifyItemChanged(articlesListApi.getPos());
            }

            // The refresh indicator and loading state end when the recommended section at the top
            // answers, not when every section has.
            if(StringUtils.equals(FeedViewType.VIEW_TYPE_RECOMMAND_ARTICLE.getTypeStr(),item.getType())){
                hideLoading();
                binding.refreshLayout.finishRefresh();
            }
        }

        // Community responses fill the nearby circles section at the request's pos.
        if(request instanceof  CommunityListApi){
            CommunityListApi list = (CommunityListApi) request;
            WidgetNearbyCircle ws = (WidgetNearbyCircle) items.get(list.getPos());
            ws.setItem((List) ((CommunityResponse)result).getData());
            adapter.notifyItemChanged(list.getPos());
        }
    }

     @Override
     public ActionProvider getPresenter() {
         // A new provider is created on each call; it shows a success toast when sharing succeeds
         // and ignores the start.
         return new ActionProvider() {
             @Override
             public void onSucceed(SharePlatform platform) {
                 showTextToast("分享成功");
             }

             @Override
             public void onStart() {

             }
         };
     }

    @Override
    public StatusLayout getStatusLayout() {
        return binding.statusLayout;
    }
}
