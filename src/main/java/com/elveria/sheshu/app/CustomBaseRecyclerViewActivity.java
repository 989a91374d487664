/*
 * Base screen for a paged list with pull-to-refresh and load-more, adding an optional divider,
 * header and footer to the list. initView finds the refresh layout and list, installs the subclass
 * adapter and extras, and builds the page request. refreshData resets to page 1 and sends either
 * the custom pair or the paged request, and load-more raises the page. In onSucceed, results
 * flagged as errors may trigger an extra request or roll the page back, flagged-empty results only
 * stop the spinner, and any other result replaces or extends the adapter data.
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

public abstract class CustomBaseRecyclerViewActivity<T extends ViewDataBinding> extends AppActivity<T>
        implements OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemClickListener {

    public BaseListAdapter adapter;

    private WrapRecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private ApiRequest apiRequest;

    public View headerView;
    public View footerView;

    /**
     * 1-based page of the current request; finishLoading and onSucceed both read it to tell a
     * refresh reply from a load-more reply.
     */
    private int page = 1;


    /**
     * 获取主标题
     * @required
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
     * 自定义请求
     */
    public HttpCallback getCustomRequest() {
        return null;
    }

    public abstract HttpCallback createRequest();

    public abstract BaseListAdapter createAdapter();

    public abstract ApiRequest createPageRequest();

    public abstract List parseList(Object result);

    public int getDividerDrawableId() {
        return 0;
    }

    public ApiRequest getApiRequest() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_recycleview;
    }

    @Override
    public void initView() {
        // The title id is always applied, so subclasses must return a valid resource.
        setTitle(getTitleResId());
        refreshLayout = findViewById(R.id.rl_status_refresh);
        recyclerView = findViewById(R.id.rv_status_list);

        adapter = createAdapter();
        adapter.setOnItemClickListener(this);
        // A divider is added only for a positive drawable id; the default of 0 leaves the list
        // without dividers.
        if (getDividerDrawableId() > 0)
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, getDividerDrawableId()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        if (getHeaderLayoutId() > 0) {
            // The header view is stored before onHeaderAdded runs, so the hook can fill it.
            headerView = recyclerView.addHeaderView(getHeaderLayoutId());
            onHeaderAdded();
        }
        if (getFooterLayoutId() > 0){
            // The footer layout is added through addFooterView, so it sits below the items.
            footerView = recyclerView.addFooterView(getFooterLayoutId());
            onFooterAdded();
        }
        // apiRequest must exist before initData, because requestPage uses it directly.
        apiRequest = createPageRequest();
    }

    public int getFooterLayoutId() {
        return 0;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // refreshData resets the page to 1 itself, so this handler only delegates.
        refreshData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter is raised before the request is sent; handleErrorResult lowers it when no
        // extra request takes over.
        ++page;
        requestPage();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
    }


    public boolean isErrorResult(Object data) {
        return false;
    }


    public void onErrorResult(Object data) {
    }

    @Override
    public void initData() {
        refreshData();
    }

    private void handleErrorResult(Object data) {
        onErrorResult(data);
        // The extra request is sent only when both extra getters are non-null. Otherwise the
        // refresh or load-more is finished and the failed page is requested again by the next
        // load-more.
        if(getExtraApiRequest() != null && getExtraRequest() != null) requestWithExtra();
        else {
            finishLoading();
            if (page > 1) --page;
        }
    }

    public boolean isEmptyResult(Object data) {
        return false;
    }

    public void onSuccessResult(Object data) {
    }

    /**
     * For an empty result, the hook runs and then the refresh or load-more is finished.
     */
    private void handleSuccessResult(Object data) {
        onSuccessResult(data);
        finishLoading();
    }

    private void finishLoading() {
        // Page 1 means the reply came from initData or a refresh; any other page means it came
        // from load-more.
        if (page == 1) refreshLayout.finishRefresh();
        else refreshLayout.finishLoadMore();
    }

    @Override
    public void onSucceed(Object result, IRequestApi req) {

        // The error check runs before the empty check, and only results that pass both are parsed.
        if (isErrorResult(result)) handleErrorResult(result);
        else if (isEmptyResult(result)) handleSuccessResult(result);
        else {
            if (page == 1) {
                refreshLayout.finishRefresh();
                adapter.replaceData(parseList(result));
            }
            else {
                refreshLayout.finishLoadMore();
                // The check runs after appending, so the page that reaches the limit marks the list last.
                adapter.appendData(parseList(result));
                adapter.setLast(adapter.getItemCount() >= 100);
                // The footer follows the adapter's last flag: 95 items plus a page of 10 gives
                // 105, which stops further loading.
                refreshLayout.setNoMoreData(adapter.isLast());
            }
        }
    }

    public void onHeaderAdded() {
    }
    public void onFooterAdded(){

    }


    public void refreshData() {
        // The page is reset before the request is chosen, so the reply is handled as page 1.
        page = 1;
        // The custom pair goes out only when both getters return non-null; otherwise the paged
        // request is sent.
        if(getApiRequest() != null && getCustomRequest() != null) requestWithCustom();
        else requestPage();
    }

    private void requestWithCustom() {
        EasyHttp.put(this).api(getApiRequest()).request(getCustomRequest());
    }

    private void requestWithExtra() {
        EasyHttp.put(this).api(getExtraApiRequest()).request(getExtraRequest());
    }

    public void requestPage() {
        // The page is written into the shared request object just before each send, so one
        // instance serves every page.
        apiRequest.setPage(page);
        EasyHttp.put(this).api(apiRequest).request(createRequest());
    }

    /**
     * When this and getExtraApiRequest both return non-null, that pair is sent after an error
     * result; with the default nulls the error just ends loading.
     */
    public HttpCallback getExtraRequest(){
        return null;
    }

    public ApiRequest getExtraApiRequest(){
        return null;
    }
}
