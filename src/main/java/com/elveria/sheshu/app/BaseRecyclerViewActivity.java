/*
 * Base screen for a paged list with pull-to-refresh and load-more. initView sets up the title bar
 * and finds the refresh layout and list in common_recycleview. It then installs the subclass
 * adapter and an optional header, and builds the page request. initData and each pull-to-refresh
 * load page 1, and each load-more moves the page counter forward. In onSucceed, page 1 replaces
 * the adapter data, later pages are appended, and results flagged as errors roll the counter back.
 * When getPageRequest and getCustomRequest both return non-null, refreshes send that pair instead
 * of the paged request.
 */
package com.elveria.sheshu.app;

import androidx.annotation.NonNull;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.home.article.BaseListAdapter;
import app.core.common.http.request.ApiRequest;
import com.app.core.widget.DividerItemDecoration;
import lib.base.BaseRecyclerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@Deprecated
public abstract class BaseRecyclerViewActivity<T extends ViewDataBinding> extends AppActivity
        implements OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemClickListener {

    public T binding;
    public View emptyView;
    public BaseListAdapter adapter;

    private WrapRecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /** 接口请求对象 */
    public ApiRequest pageRequest;
    /**
     * 1-based page of the current request: set to 1 on pull-to-refresh, raised on load-more,
     * lowered again after a failed later page.
     */
    private int page = 1;

    /**
     * 获取标题
     */
    public abstract int getTitleResId();

    /**
     * 获取头部布局的 Id
     * 子类可选重写
     */
    public int getHeaderLayoutId() {
        return 0;
    }

    /**
     * 获取自定义初始请求
     * 子类可选重写
     */
    public HttpCallback getCustomRequest() {
        return null;
    }

    public ApiRequest getPageRequest() {
        return null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.common_recycleview;
    }

    /**
     * 是否存在标题
     */
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initView() {

        //设置标题
        if (hasTitleBar()) {
            getTitleBar().setVisibility(View.VISIBLE);
            // A title id of 0 leaves the bar visible but sets no title.
            if (getTitleResId() != 0) setTitle(getTitleResId());
        }
        else getTitleBar().setVisibility(View.GONE);

        refreshLayout = findViewById(R.id.rl_status_refresh);
        recyclerView = findViewById(R.id.rv_status_list);

        adapter = createAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.drawable_itemdecoration));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Only a positive header id adds a header; the view is stored in emptyView before
        // onHeaderAdded runs, so the hook can use it.
        if (getHeaderLayoutId() > 0) {
            emptyView = recyclerView.addHeaderView(getHeaderLayoutId());
            onHeaderAdded();
        }
        // pageRequest must exist before initData, because requestPage uses it directly.
        pageRequest = createPageRequest();
    }



    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarting from page 1 makes onSucceed replace the list instead of appending to it.
        page = 1;
        refreshData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter is raised before the request is sent; if the result is flagged as an error,
        // handleErrorResult lowers it again.
        ++page;
        requestPage();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
    }

    public boolean isErrorResult(Object data) {
        return false;
    }

    @Override
    public void initData() {
        refreshData();
    }

    private void handleErrorResult(Object data) {
        onErrorResult(data);
        // Finishes the spinners and keeps the failed page to be requested again by the next load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (page > 1) --page;
    }

    public void onErrorResult(Object data) {
    }

    @Override
    public void onSucceed(Object result, IRequestApi req) {

        // Results the subclass flags as errors are never parsed.
        if (isErrorResult(result)) handleErrorResult(result);
        else {
            if (page == 1) {
                refreshLayout.finishRefresh();
                adapter.replaceData(parseList(result));
            } else {
                refreshLayout.finishLoadMore();
                // The count is checked after appending, so the page that reaches the limit marks the list last.
                adapter.appendData(parseList(result));
                // With 100 as the cap, 90 items plus a page of 20 gives 110, so the list is marked
                // last and the footer shows there is no more data.
                adapter.setLast(adapter.getItemCount() >= 100);
                refreshLayout.setNoMoreData(adapter.isLast());
            }
        }
    }


    private void refreshData() {
        // The custom pair is used only when both getters return non-null; otherwise the paged
        // request goes out with the current page.
        if (getPageRequest() == null || getCustomRequest() == null) requestPage();
         else {
            requestCustomData();
        }
    }

    private void requestPage() {
        // The page is written into the shared request object just before each send, so one
        // instance serves every page.
        pageRequest.setPage(page);
        EasyHttp.put(this).api(pageRequest).request(createRequest());
    }

    private void requestCustomData() {
        EasyHttp.put(this).api(getPageRequest()).request(getCustomRequest());
    }


    public void onHeaderAdded() {
    }


    public abstract HttpCallback createRequest();

    public abstract BaseListAdapter createAdapter();

    public abstract ApiRequest createPageRequest();

    public abstract List parseList(Object data);

}
