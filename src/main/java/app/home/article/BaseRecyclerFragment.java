/*
 * Base for a paged, pull-to-refresh list built on a quick adapter, with an optional title bar, a
 * top view, a header, an end-of-list footer and a status layout for loading, empty and network
 * states. initView wires the views, creates the adapter and captures the list and head requests;
 * loadData, onRefresh and onRetry then go through reloadFromStart, which optionally loads head
 * data before the first list page. onSucceed routes answers by request identity to onHeadSucceed
 * or handleListResponse, while onFail rolls back a failed later page. The fields page, offset and
 * lastPage are shared paging state: reset on refresh, advanced on load-more and updated from each
 * response.
 */
package app.home.article;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.SimpleItemAnimator;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.manager.FastScrollLinearLayoutManager;
import com.elveria.sheshu.widget.StatusLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyLog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.core.common.http.request.ApiRequest;
import app.request.HttpMethod;
import app.ui.StatusHelper;
import app.ui.StatusPage;
import com.app.core.widget.DividerItemDecoration;
import app.client.core.widget.loading.LoadingHelper;
import com.hjq.http.config.IRequestApi;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public abstract class BaseRecyclerFragment extends BaseTitleBarFragment<AppActivity>
        implements OnRefreshLoadMoreListener,
        StatusPage, OnItemClickListener {

    @Override
    public StatusLayout getStatusLayout() {
        // Returns null until initView has looked the status layout up.
        return statusLayout;
    }

    public LinearLayout headLayout;


    @Override
    public int getLayoutId() {
        return R.layout.new_common_recycleview;
    }

    public int getTitleRes() {
        return 0;
    }

    public int getHeaderRes() {
        return 0;
    }

    public View headerView;
    public View footerView;

    public int getFooterRes() {
        return R.layout.common_footerview;
    }

    public ApiRequest getHeadRequest() {
        return null;
    }


    public ApiRequest headRequest;

    public ApiRequest request;

    public Class<? extends HttpData> getHeadDataClass() {
        return null;
    }

    public abstract ApiRequest createRequest();

    public abstract Class<? extends HttpData> getDataClass();

    public abstract BaseQuickAdapter createAdapter();

    @Nullable
    public abstract List parseList(Object data);

    private TitleBar titleBar3;
    private StatusLayout statusLayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BaseQuickAdapter adapter;
    /**
     * Holds the LoadingHelper built in initView; only used to show a timed loading dialog after a
     * pull refresh.
     */
    public BaseDialog.Builder loadingHelper;

    /** The list's adapter ({@link #adapter}); null until initView runs. */
    public BaseQuickAdapter getMAdapter() {
        return adapter;
    }

    public int getDividerSize() {
        return 0;
    }

    /**
     * 滚动置顶
     */
    public void scrollToTop() {

        // 判断当前是否在置顶位置
        if (adapter != null && adapter.getData() != null && adapter.getData().size() != 0) {
            if (recyclerView != null && recyclerView.getChildCount() > 0) {
                int position = 0;
                // If reading the first child's layout position throws, position stays 0 and the
                // method returns without scrolling.
                try {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams();
                    position = layoutParams.getViewLayoutPosition();
                    Timber.i("currentPosition------------->" + position);
                } catch (Exception e) {

                }

                if (position == 0) {
                    return;
                }
                // With more than two items the list first jumps to row 1, so the posted smooth
                // scroll only animates the last row instead of the whole distance; with one or two
                // items the smooth scroll runs alone.
                if (adapter.getData().size() > 2) {
                    //先快速调用到顶部
                    recyclerView.scrollToPosition(1);
                }
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.smoothScrollToPosition(0);
                    }
                });
            }
        }

    }

    /**
     * 是否直接显示空视图
     */
    public boolean shouldShowEmpty() {
        return true;
    }

    /**
     * 无数据回调
     * 子类填充
     */
    public void onNoData() {
    }

    public void onDataLoaded() {

    }

    /**
     * Page number sent with the list request; 1 marks a first-page load that replaces the data.
     */
    public int page = 1;

    /**
     * Paging offset copied from the last HttpData response, reset to "0" on reload and sent with
     * the next load-more.
     */
    public String offset;

    /**
     * Set once a page returns fewer items than the request's page size; blocks further list
     * requests in onLoadMore until a reload.
     */
    public boolean lastPage;

    @Override
    public void initView() {
        requireActivity().getWindow().setSoftInputMode(3);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.rl_status_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.rv_status_list);
        titleBar3 = (TitleBar) findViewById(R.id.titleBar3);
        statusLayout = (StatusLayout) findViewById(R.id.sl_rv_hint);
        headLayout = (LinearLayout) findViewById(R.id.ll_head);

        if (getFooterRes() > 0) {
            // The footer is only inflated here; it is added to the adapter later, once the last
            // page is known, and removed again on refresh.
            footerView = LayoutInflater.from(getContext()).inflate(getFooterRes(), null);
        }
        if (hasTitleBar()) {
            titleBar3.setVisibility(View.VISIBLE);
            if (getTitleRes() != 0) {
                setTitle(getTitleRes());
            }
        } else {
            titleBar3.setVisibility(View.GONE);
        }
        // The top view is requested once here for the check; a second call supplies the view to
        // add, so getTopView should return the same instance each time.
        if (getTopView() != null) {
            headLayout.setVisibility(View.VISIBLE);
            headLayout.addView(getTopView());
        }

        adapter = createAdapter();
        adapter.setOnItemClickListener(this);

        // The header is added before the adapter is attached, and onHeaderAttached runs only when
        // a header layout exists.
        if (getHeaderRes() > 0) {
            headerView = LayoutInflater.from(getContext()).inflate(getHeaderRes(), null);
            adapter.addHeaderView(headerView);
            onHeaderAttached();
        }

        onListReady();

        if (getDividerSize() > 0)
            recyclerView.addItemDecoration(new DividerItemDecoration(requireActivity(),
                    1, getDividerSize()));
        recyclerView.setLayoutManager(new FastScrollLinearLayoutManager(requireActivity()));
        recyclerView.setAdapter(adapter);
        // The shared pool keeps up to 10 recycled views of view type 0, and change animations are
        // turned off so updated rows do not flash.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
            pool.setMaxRecycledViews(0, 10);
            recyclerView.setRecycledViewPool(pool);//缓存pool
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//去掉刷新闪烁
        }
        refreshLayout.setOnRefreshLoadMoreListener(this);
        onViewInitialized();

        // Requests are created after the views, so loadData must not run before initView has
        // finished.
        request = createRequest();
        headRequest = getHeadRequest();
        loadingHelper = new LoadingHelper(getContext());
    }


    public void onHeadSucceed(Object response) {
        onHeadData(response);
        requestList();
    }

    @Override
    public void onFail(@Nullable Exception e, IRequestApi req) {
        super.onFail(e, req);
        // A failed first page shows the network status whose click reloads from the start; a
        // failed later page steps page back by one, so the next load-more asks for the same page
        // again.
        if (req == request && page == 1) {
            setRetryListener(view -> onRetryClick(view));
        } else if (req == request) {
            page--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onSucceed(Object response, IRequestApi req) {
        // Answers are matched by reference to the stored request objects; any other request is
        // ignored here.
        if (req == headRequest) {
            EasyLog.print("onSucceed head");
            onHeadSucceed(response);
        } else if (req == request) {
            EasyLog.print("onSucceed list");
            handleListResponse(response);
        }
    }

    public void onHeadData(Object data) {

    }

    @DrawableRes
    public int getErrorIconRes() {
        return 0;
    }

    @StringRes
    public int getErrorTextRes() {
        return 0;
    }

    public String getNoMoreText() {
        return "";
    }

    public boolean isWasRefreshing = false;
    public boolean shouldDelayRefresh() {
        return false;
    }

    /**
     * First page: a refresh may show the loading dialog for 1500 ms, an empty result shows the
     * status chosen below, and a full result replaces the data. Later pages append, and a short or
     * empty page marks the end.
     */
    private void handleListResponse(Object response) {
        if (page == 1) {
            refreshLayout.finishRefresh();
            if (isWasRefreshing) {
                if (shouldDelayRefresh()) {
                    loadingHelper.showFor(1500L);
                }
                isWasRefreshing = false;
            }
            // Null or empty counts as no data; without an empty view onNoData runs, otherwise the
            // error status is shown when both icon and text resources are non-zero, else the list
            // is cleared and showContent is called.
            if (parseList(response) == null || parseList(response).size() == 0) {//数据为空

                if (!shouldShowEmpty()) {
                    onNoData();//回调有空
                } else {
                    if (getErrorIconRes() != 0 && getErrorTextRes() != 0) {
                        showStatus(getErrorIconRes(), getErrorTextRes(), null);
                    } else {
                        adapter.setList(null);
                        adapter.notifyDataSetChanged();//清空数据，显示空view
                        showContent();
                    }
                }
                return;
            }
            onDataLoaded();          //datas 数据不为空
            hideLoading();

            adapter.setNewInstance(parseList(response));

            HttpData httpData;

            if (response instanceof HttpData) {
                httpData = (HttpData) response;
                offset = httpData.getOffset();//更新偏移量
            }

            // Example: with a page size of 20, a first page of 12 items sets lastPage and adds the
            // footer once, since the footer count check stops a duplicate.
            if (parseList(response).size() < request.getPage_size()) {
                lastPage = true;                 //返回数据小于分页数据，确定已经是最后一页
                if (getFooterRes() != 0 && adapter.getFooterLayoutCount() == 0) {
                    adapter.addFooterView(footerView);
                }
            }
        } else {
            refreshLayout.finishLoadMore();
            List list = parseList(response);
            // Null, empty or short pages end paging; with a page size of 20, a page of 7 still
            // appends its 7 items, while 0 items appends nothing. Only a full page updates offset.
            if (list == null ||
                    list.size() == 0 ||
                    list.size() < request.getPage_size()) {
                lastPage = true;
                refreshLayout.setNoMoreData(true);
                if (list != null && list.size() > 0) {
                    adapter.addData(parseList(response));
                }
            } else {
                adapter.addData(parseList(response));
                HttpData httpData;
                if (response instanceof HttpData) {
                    httpData = (HttpData) response;
                    offset = httpData.getOffset();          //更新偏移量
                }
            }
        }

    }


    /**
     * 开放接口
     */
    public boolean hasTitleBar() {
        return true;
    }

    public View getTopView() {
        return null;
    }

    public void reloadFromStart() {
        // Resets the same paging state as onRefresh, so loadData and onRetry also start from page
        // 1 with offset "0".
        page = 1;
        offset = "0";
        lastPage = false;
        request.setOffset("0");
        // Head data is loaded first only when both the head request and its class are non-null;
        // onHeadSucceed then requests the list.
        if (getHeadRequest() != null && getHeadDataClass() != null) {
            requestHeadData();
        } else {
            requestList();
        }

    }

    public void requestHeadData() {
        requestDelete(headRequest, getHeadDataClass());
    }

    public void requestList() {
        request.setPage(page);
        // Only POST goes through requestPost; the GET default and any other method go through
        // requestDelete.
        if (getRequestMethod() == HttpMethod.POST) {
            requestPost(request, getDataClass());
        } else {
            requestDelete(request, getDataClass());
        }
    }

    public HttpMethod getRequestMethod() {
        return HttpMethod.GET;
    }

    public void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling stops, nested scrolling is enabled only when the list can no
                // longer scroll up, meaning it sits at the top.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!BaseRecyclerFragment.this.recyclerView.canScrollVertically(-1)) {
                        BaseRecyclerFragment.this.recyclerView.setNestedScrollingEnabled(true);
                    } else {
                        BaseRecyclerFragment.this.recyclerView.setNestedScrollingEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * 设置列表背景
     */
    public void setListBackground() {
        recyclerView.setBackgroundColor(Color.rgb(251, 251, 251));
    }


    public  void refreshToTop() {
        // Starts the refresh layout's refresh and, when there is data, jumps straight to the first
        // row.
        refreshLayout.autoRefresh();
        if (adapter != null && adapter.getData() != null && adapter.getData().size() != 0) {
            recyclerView.scrollToPosition(0);
        }
    }

    public void onHeaderAttached() {

    }

    public void onListReady() {


    }

    public void onViewInitialized() {

    }

    @Override
    public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The end footer is removed so a reloaded list does not show it until its new last page is
        // known.
        if (adapter != null && footerView != null) {
            adapter.removeFooterView(footerView);
        }
        page = 1;
        offset = "0";
        lastPage = false;
        request.setOffset("0");
        // Clearing the no-more flag lets load-more work again after a previous end of list.
        this.refreshLayout.setNoMoreData(false);
        // Tells handleListResponse that this first page came from a pull refresh, so the optional
        // delayed loading dialog can run once.
        isWasRefreshing = true;
        reloadFromStart();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // At the end of the list no request is sent: the footer is removed, a non-empty text is
        // shown as a toast and the layout is marked as having no more data.
        if (lastPage) {
            if (adapter != null && footerView != null) {
                adapter.removeFooterView(footerView);
            }
            String noMoreText = getNoMoreText();
            if (!noMoreText.isEmpty()) {
                showTextToast(noMoreText);
            }
            this.refreshLayout.finishLoadMore();
            this.refreshLayout.setNoMoreData(true);
        } else {
            page++;
            // The offset from the previous response is sent together with the incremented page.
            request.setOffset(offset);
            requestList();
        }
    }


    @Override
    public void onRetry() {
        // Reloads from the start and then shows the loading animation through showError.
        reloadFromStart();
        showError();
    }

    private void onRetryClick(View view) {
        retryLoad();
    }

    /** The first page, with the loading animation until it answers. */
    @Override
    public void loadData() {
        retryLoad();
    }

    private void retryLoad() {
        reloadFromStart();
        showError();
    }

    @Override
    public void showLoadingAnimRes(int animRes) {
        StatusHelper.showAnimStatus(this, animRes);
    }

    @Override
    public void showError() {
        // Shows the loading animation, not an error view; retryLoad and onRetry rely on this.
        StatusHelper.showLoadingAnim(this);
    }

    @Override
    public void showContent() {
        // Shows the empty status; handleListResponse calls it after clearing the list.
        StatusHelper.showEmptyStatus(this);
    }

    @Override
    public void hideLoading() {
        StatusHelper.hideStatus(this);
    }

    @Override
    public void setRetryListener(View.OnClickListener retryListener) {
        StatusHelper.showNetworkStatus(this, retryListener);
    }

    @Override
    public void showStatusHint(Drawable emptyIcon, CharSequence emptyText, View.OnClickListener retryclickListener) {
        StatusHelper.showStatusWithIcon(this, emptyIcon, emptyText, retryclickListener);
    }

    @Override
    public void showStatus(int iconRes, int textRes, View.OnClickListener retryclickListener) {
        StatusHelper.showResStatus(this, iconRes, textRes, retryclickListener);
    }
}
