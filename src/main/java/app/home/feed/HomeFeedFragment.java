/*
 * Builds the home feed as a list of typed sections that AreaAdapter shows in a refreshable
 * recycler view. initData appends five empty sections in a fixed order and hands the list to the
 * adapter. It then requests data for the "seeing" and recommended-article sections only. A
 * successful response with code 0 fills its section object and refreshes just that row by its
 * index. loadAreaData relies on the adapter created in initView, and both the item click and the
 * footer click only show toasts.
 */
package app.home.feed;

import androidx.annotation.NonNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.http.module.homepage.AreaVO;
import com.elveria.sheshu.http.request.homepage.ArticlesListApi;
import com.elveria.sheshu.http.request.homepage.TagRecommendsApi;
import com.elveria.sheshu.http.response.homepage.ArticlesListResponse;
import com.elveria.sheshu.http.response.homepage.TagRecommendResponse;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.blankj.utilcode.util.StringUtils;
import app.main.core.function.home.FeedViewType;
import app.map.card.AreaAdapter;

import app.home.article.BaseTitleBarFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.EasyHttp;
import lib.base.BaseRecyclerAdapter;
import java.util.ArrayList;
import java.util.List;

public final class HomeFeedFragment extends BaseTitleBarFragment<AppActivity>
        implements OnRefreshLoadMoreListener,
        BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Static accessor the anonymous request callbacks in loadAreaData use to reach the adapter for
     * row refreshes.
     */
    public static AreaAdapter getAdapter(HomeFeedFragment fragment) {
        return fragment.adapter;
    }

    public static HomeFeedFragment newInstance() {
        return new HomeFeedFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_recycleview;
    }

    private SmartRefreshLayout refreshLayout;
    private WrapRecyclerView  recyclerView;
    private AreaAdapter adapter;

    /**
     * Section list given to the adapter; its indices are the row positions the request callbacks
     * refresh, so order matters.
     */
    public List<AreaVO> areas = new ArrayList<>();

    /**
     * Appends sections in display order: seeing, recommended articles, post, nearby circle,
     * recommended topic. It only appends, so calling it twice duplicates every section.
     */
    private void addAreaItems(){
        AreaVO areaVO = new AreaVO();
        areaVO.setType(FeedViewType.VIEW_TYPE_SEEING.getTypeStr());
        areas.add(areaVO);

        areaVO = new AreaVO();
        areaVO.setType(FeedViewType.VIEW_TYPE_RECOMMAND_ARTICLE.getTypeStr());
        areas.add(areaVO);

        areaVO = new AreaVO();
        areaVO.setType(FeedViewType.VIEW_TYPE_POST.getTypeStr());
        areas.add(areaVO);

        areaVO = new AreaVO();
        areaVO.setType(FeedViewType.VIEW_TYPE_NEARBY_CIRCLE.getTypeStr());
        areas.add(areaVO);

        areaVO = new AreaVO();
        areaVO.setType(FeedViewType.VIEW_TYPE_RECOMMAND_TOPIC.getTypeStr());
        areas.add(areaVO);
    }
    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.rl_status_refresh);
        recyclerView = findViewById(R.id.rv_status_list);

        // Created here because loadAreaData, run from initData, calls setData and
        // notifyItemChanged on it.
        adapter = new AreaAdapter(getAttachActivity());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // 设置尾部布局
        TextView footerTextView = recyclerView.addFooterView(R.layout.picker_item);
        footerTextView.setText("我是尾部");
        footerTextView.setOnClickListener(this::onFooterClick);

        // 设置下拉刷新回调
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // Sections must exist before loadAreaData walks the list and picks a request per section
        // type.
        addAreaItems();

        loadAreaData();

    }

    private void onFooterClick(View view) {
        showTextToast("点击了尾部");
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Shows the adapter item at the clicked position as a toast.
        showObjectToast(adapter.getItem(position));
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    private void loadTagRecommends() {
        EasyHttp.get(this).api(new TagRecommendsApi()).request(new OnHttpListener<TagRecommendResponse>() {

            @Override
            public void onFail(Exception e) {

            }

            @Override
            public void onSucceed(TagRecommendResponse result) {

            }
        });
    }

    private void loadAreaData() {
        // Rows are bound first with empty sections; each reply then refreshes only its own row.
        adapter.setData(areas);

        for (int i = 0; i < areas.size(); i++) {
            AreaVO area = areas.get(i);

            // Copies the loop index into an effectively final local so the anonymous callback can
            // refresh the right row.
            int position = i;
            // StringUtils.equals tolerates a null type; sections matching neither branch send no
            // request and stay empty.
            if (StringUtils.equals(FeedViewType.VIEW_TYPE_SEEING.getTypeStr(), area.getType())) {
                EasyHttp.get(this).api(new TagRecommendsApi()).request(new OnHttpListener<TagRecommendResponse>() {

                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onSucceed(TagRecommendResponse result) {
                        // Only code 0 fills the section; other codes and failures leave it empty
                        // with no retry.
                        if (result.getCode() == 0) {
                            area.setSeeingVOS(result.getData());

                            // With the order from addAreaItems the seeing section is index 0, so
                            // this refreshes row 0 only.
                            getAdapter(HomeFeedFragment.this).notifyItemChanged(position);
                        }
                    }
                });
            } else if (StringUtils.equals(FeedViewType.VIEW_TYPE_RECOMMAND_ARTICLE.getTypeStr(), area.getType())) {
                // The recommended-article section, index 1 in addAreaItems, loads the article list
                // for community "7" and refreshes row 1 on success.
                EasyHttp.get(this).api(new ArticlesListApi().setCommunity_id("7"))
                        .request(new OnHttpListener<ArticlesListResponse>() {

                            @Override
                            public void onFail(Exception e) {

                            }

                            @Override
                            public void onSucceed(ArticlesListResponse result) {
                                // As above, any non-zero code leaves the section's articles unset.
                                if (result.getCode() == 0) {
                                    area.setArticleVOS(result.getData());
                                    getAdapter(HomeFeedFragment.this).notifyItemChanged(position);
                                }

                            }
                        });
            }

        }


    }

}
