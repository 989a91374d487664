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

import app.client.core.common.UserSession;
import app.community.list.CommunityAdapter;
import d.d.a.c.f0;
import d.m.b.f_2;
import d.m.d.c_2;
import d.m.d.l.a_2;
import d.q.a.a.c.d.h_2;

public class CommunityActivity extends AppActivity implements f_2.c_2, h_2 {

    private SmartRefreshLayout refreshLayout;

    private WrapRecyclerView recyclerView;

    private CommunityAdapter adapter;

    /**
     * Static accessor so the request callback can reach the adapter through the outer activity
     * instance.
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

        // The adapter must exist and be attached here, before initData starts the load that fills
        // it.
        adapter = new CommunityAdapter(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.E(false);
        refreshLayout.q0(false);
    }

    @Override
    public void initData() {
        loadCommunityList();
    }

    private void loadCommunityList(){
        // FromTab.index.name() sends the enum constant's own identifier, the string "index", so
        // renaming the constant changes the request.
        CommunityListApi api =  new CommunityListApi().setFrom_tab(
                FromTab.index.name());
        ((d.m.d.n.h_2) c_2.f(this).a(api)).r(new a_2<CommunityResponse>(this,api) {
            @Override
            public void G0(Exception e) {
                super.G0(e);
            }

            @Override
            public void D(CommunityResponse result) {

                // The result replaces the adapter's data as a whole. Nothing is appended, so a
                // second load shows only the newest list.
                getAdapter(CommunityActivity.this).setData(result.getData());

            }
        });
    }

    @Override
    public void A(@NonNull d.q.a.a.c.a.f_2 refreshLayout) {

    }

    @Override
    public void k0(@NonNull d.q.a.a.c.a.f_2 refreshLayout) {

    }


    /**
     * The item at adapterPosition is cast to CommunityVO, so every item this adapter holds must be
     * of that type or the cast throws ClassCastException.
     */
    @Override
    public void u(RecyclerView recyclerView, View itemView, int adapterPosition) {
        UserSession.setArg(f0.v((CommunityVO)adapter.getItem(adapterPosition)));
    }
}
