package app.home.feed;

import a.b.i0;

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

import d.d.a.c.h1;
import app.feed.FeedViewType;
import app.map.card.AreaAdapter;

import app.home.article.BaseTitleBarFragment;

import d.q.a.a.c.a.f_2;
import d.q.a.a.c.d.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Home feed built from fixed section rows; each row's data is filled in by its own request.
 */
public final class HomeFeedFragment extends BaseTitleBarFragment<AppActivity>
        implements h_2,
        d.m.b.f_2.c_2 {

    /**
     * Static accessor so the anonymous response callbacks can reach the adapter.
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
     * One entry per feed section; each list index is the adapter position passed to
     * notifyItemChanged.
     */
    public List<AreaVO> areas = new ArrayList<>();

    /**
     * Order here is display order: SEEING is row 0, RECOMMAND_ARTICLE row 1. loadAreaData loads
     * data for only those two rows; the other three hold just their type.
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

        adapter = new AreaAdapter(getAttachActivity());
        adapter.n(this);
        recyclerView.setAdapter(adapter);

        // 设置尾部布局
        TextView footerTextView = recyclerView.c(R.layout.picker_item);
        footerTextView.setText("我是尾部");
        footerTextView.setOnClickListener(this::onFooterClick);

        // 设置下拉刷新回调
        refreshLayout.l0(this);
    }

    @Override
    public void initData() {
        // Rows must exist before loadAreaData runs. areas is not cleared first, so a second call
        // appends five more rows.
        addAreaItems();

        loadAreaData();

    }

    private void onFooterClick(View view) {
        showTextToast("点击了尾部");
    }

    @Override
    public void u(RecyclerView recyclerView, View itemView, int position) {
        // position indexes the same rows as areas.
        showObjectToast(adapter.getItem(position));
    }


    @Override
    public void k0(@i0 f_2 refreshLayout) {
    }

    @Override
    public void A(@i0 f_2 refreshLayout) {
    }

    private void loadTagRecommends() {
        ((d.m.d.n.h_2) d.m.d.c_2.f(this).a(new TagRecommendsApi())).r(new d.m.d.l.e_2<TagRecommendResponse>() {

            @Override
            public void G0(Exception e) {

            }

            @Override
            public void D(TagRecommendResponse result) {

            }
        });
    }

    private void loadAreaData() {
        adapter.z(areas);

        for (int i = 0; i < areas.size(); i++) {
            AreaVO area = areas.get(i);

            // Copy of i captured by the callback. It points at the right row only while areas
            // keeps its order until the response arrives.
            int position = i;
            if (h1.a(FeedViewType.VIEW_TYPE_SEEING.getTypeStr(), area.getType())) {
                ((d.m.d.n.h_2) d.m.d.c_2.f(this).a(new TagRecommendsApi())).r(new d.m.d.l.e_2<TagRecommendResponse>() {

                    @Override
                    public void G0(Exception e) {

                    }

                    @Override
                    public void D(TagRecommendResponse result) {
                        // A non-zero code leaves the row untouched; code 0 stores the data and
                        // redraws only this row, position 0.
                        if (result.getCode() == 0) {
                            area.setSeeingVOS(result.getData());

                            getAdapter(HomeFeedFragment.this).notifyItemChanged(position);
                        }
                    }
                });
            } else if (h1.a(FeedViewType.VIEW_TYPE_RECOMMAND_ARTICLE.getTypeStr(), area.getType())) {
                ((d.m.d.n.h_2) d.m.d.c_2.f(this).a(new ArticlesListApi().setCommunity_id("7")))
                        .r(new d.m.d.l.e_2<ArticlesListResponse>() {

                            @Override
                            public void G0(Exception e) {

                            }

                            @Override
                            public void D(ArticlesListResponse result) {
                                // Same rule as the seeing row; on success only position 1 is
                                // redrawn.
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
