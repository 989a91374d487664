/*
 * Shows a list of community entries and fetches it once when the screen starts. initView builds
 * the adapter and disables both pull-to-refresh and load-more on the refresh layout. initData
 * sends a GET request tagged with the index tab, and a successful response replaces the adapter's
 * whole list. The success callback reaches the adapter that initView created, so that adapter must
 * exist before loadCommunityList runs. Tapping a row stores that row's item in the user session as
 * JSON.
 */
package com.elveria.sheshu.function.community.ui;

import androidx.annotation.NonNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.http.request.community.CommunityListApi;
import com.elveria.sheshu.http.request.community.FromTab;
import com.elveria.sheshu.http.response.community.CommunityResponse;
import com.elveria.sheshu.http.response.community.vo.CommunityVO;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.session.UserSession;
import app.community.list.CommunityAdapter;
import com.blankj.utilcode.util.GsonUtils;
import lib.base.BaseRecyclerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class CommunityActivity extends AppActivity implements BaseRecyclerAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    private SmartRefreshLayout refreshLayout;

    private WrapRecyclerView recyclerView;

    private CommunityAdapter adapter;

    /**
     * Returns the adapter of the given instance, which is how the anonymous HTTP callback reaches
     * the list.
     */
    public static CommunityAdapter getAdapter(CommunityActivity context){
       return context.adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.default_community_activity;
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);

        adapter = new CommunityAdapter(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // With refresh and load-more both disabled, the refresh layout offers neither gesture, and
        // onRefresh and onLoadMore stay empty.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        loadCommunityList();
    }

    private void loadCommunityList(){
        // The request parameter is the constant's enum name, the string "index".
        CommunityListApi api =  new CommunityListApi().setFrom_tab(
                FromTab.index.name());
        EasyHttp.get(this).api(api).request(new HttpCallback<CommunityResponse>(this,api) {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }

            @Override
            public void onSucceed(CommunityResponse result) {

                // replaceData swaps the whole list for the response data rather than appending to
                // it.
                getAdapter(CommunityActivity.this).replaceData(result.getData());

            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }


    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int adapterPosition) {
        // adapterPosition indexes the adapter's current data, so the stored JSON is the tapped
        // entry.
        UserSession.setArg(GsonUtils.toJson(adapter.getItem(adapterPosition)));
    }
}
