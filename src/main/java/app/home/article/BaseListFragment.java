/*
 * Base for a paged list screen: it binds the common recycler layout, adds optional header and
 * footer views, then loads a head request, a foot request and list pages in that order, each step
 * starting only after the previous one succeeds. Responses return through onSucceed and are routed
 * by comparing the request object with the stored headRequest, footRequest and listRequest fields,
 * so initView must fill those fields before loadData or a refresh runs. Subclasses supply the list
 * request, its data class, the adapter and parseList. The page counter decides whether a list
 * result replaces the shown data or is appended to it.
 */
package app.home.article;

import androidx.annotation.NonNull;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.http.model.HttpData;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import lib.base.BaseRecyclerAdapter;

import app.core.common.http.request.ApiRequest;
import com.app.core.widget.DividerItemDecoration;
import com.hjq.http.config.IRequestApi;

import java.util.List;

public abstract class BaseListFragment<T extends ViewDataBinding> extends BaseTitleBarFragment<AppActivity>
        implements OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.common_recycleview;
    }

    public abstract int getTitleRes();

    public T binding;

    public int getHeaderRes() {
        return 0;
    }

    public int getFooterRes() {
        return 0;
    }

    public View headView;
    public View footView;

    public  ApiRequest headRequest;

    public  ApiRequest listRequest;

    public  ApiRequest footRequest;

    public ApiRequest getHeadRequest() {
        return null;
    }

    public ApiRequest getFootRequest() {
        return null;
    }

    public Class<? extends HttpData> getHeadDataClass() {
        return null;
    }

    public abstract ApiRequest createListRequest();

    public Class<? extends HttpData> getFootDataClass() {
        return null;
    }

    public abstract Class<? extends HttpData> getListDataClass();

    public abstract BaseListAdapter createAdapter();

    public abstract List parseList(Object data);

    private WrapRecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    public BaseListAdapter adapter;
    /**
     * Current page number; 1 means the next list result replaces the adapter data, and any higher
     * value means it is appended.
     */
    private int page = 1;


    public void onHeadData(Object data) {

    }

    public void onFootData(Object data) {

    }

    public void onHeaderAdded() {
    }

    public void onFooterAdded() {

    }

    @Override
    public void initView() {
        // Order matters: the adapter and its click listener are set before header and footer views
        // are added, and the three requests are captured last because requestPage and onSucceed
        // read these fields.
        binding = DataBindingUtil.bind(getView());
        setTitle(getTitleRes());

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.rl_status_refresh);
        recyclerView = (WrapRecyclerView) findViewById(R.id.rv_status_list);
        adapter = createAdapter();
        adapter.setOnItemClickListener(this);
        // A divider is added only for a positive size; the default of 0 adds none.
        if (getDividerSize() > 0)
            recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), 1, getDividerSize()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Header and footer are added only for a positive layout id, and each hook runs right
        // after its view exists, so subclasses can fill headView or footView there.
        if (getHeaderRes() > 0) {
            headView = recyclerView.addHeaderView(getHeaderRes());
            onHeaderAdded();
        }
        if (getFooterRes() > 0) {
            footView = recyclerView.addFooterView(getFooterRes());
            onFooterAdded();
        }
        listRequest = createListRequest();
        headRequest = getHeadRequest();
        footRequest = getFootRequest();
    }

    public int getDividerSize() {
        return 0;
    }

    private void loadHead() {
        // Sends whatever getFootRequest returns, with the foot data class, through requestDelete.
        requestDelete(getFootRequest(),getFootDataClass());
    }

    private void loadFirstPage() {
        requestDelete(getHeadRequest(),getHeadDataClass());
    }

    @Override
    public void onSucceed(Object data, IRequestApi req) {
       // Matching uses reference identity, so a response is handled only if its request is the
       // same object held in one of the three fields; any other request is ignored here.
       if (req==headRequest) {
            handleHeadResult(data);
        }else if (req==footRequest) {
            handleFootResult(data);
        }else if (req==listRequest) {
            if (page == 1) {
                refreshLayout.finishRefresh();
                adapter.replaceData(parseList(data));
            } else {
                refreshLayout.finishLoadMore();
                // The limit is checked on the count before this page is appended: with 100 items
                // already shown, last becomes true and the layout stops offering more, yet this
                // page is still added.
                adapter.setLast(adapter.getItemCount()>=100);
                refreshLayout.setNoMoreData(adapter.isLast());
                adapter.appendData(parseList(data));
            }
        }
    }

    private void handleHeadResult(Object data) {
        onHeadData(data);
        // After the head data, the foot request runs only when both it and its data class are
        // non-null; otherwise the first list page is requested directly.
        if (getFootRequest()!=null && getFootDataClass()!=null){
            loadHead();
        }else {
            requestPage();
        }
    }

    private void handleFootResult(Object data) {
        onFootData(data);
        requestPage();
    }

    public void requestPage() {
        listRequest.setPage(page);
        requestDelete(listRequest, getListDataClass());
    }

    public void reload() {
        // Resets to page 1 and restarts the chain, starting with the head request only when both
        // the request and its data class are non-null.
        page = 1;
        if (getHeadRequest()!=null && getHeadDataClass()!=null){
            loadFirstPage();
        }else {
            requestPage();
        }
    }

    /** The first page (after the head data, when the page has a head request). */
    @Override
    public void loadData() {
        reload();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        reload();
    }

    @Override
    public void onRetry() {
        reload();
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page advances before the request, so the list branch of onSucceed sees a page above
        // 1 and appends.
        page++;
        requestPage();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {

    }
}
