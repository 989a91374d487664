/*
 * Drives a paged list screen: a title bar, an optional head view, a RecyclerView fed by a
 * BaseListAdapter, a SmartRefreshLayout for pull-to-refresh and load-more, and a StatusLayout for
 * empty, retry and loading states. initView builds the views and stores the list and head
 * requests; loadData then resets paging and shows the loading animation. When a head request is
 * configured it goes first, and its success triggers the list request. onSucceed and onFail tell
 * the two apart by reference and use the page counter to choose between replacing the list (page
 * 1) and appending to it.
 */
package app.home.article;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.manager.FastScrollLinearLayoutManager;
import com.elveria.sheshu.widget.StatusLayout;
import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.dialog.RefreshTip;
import app.core.common.http.request.ApiRequest;
import app.request.HttpMethod;
import app.ui.StatusHelper;
import app.ui.StatusPage;
import com.app.core.widget.DividerItemDecoration;

import com.hjq.base.BaseDialog;
import lib.base.BaseRecyclerAdapter;
import com.hjq.http.EasyLog;
import com.hjq.http.config.IRequestApi;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import timber.log.Timber;

/**
 * 支持下拉刷新和上滑翻页的基类
 * 主要提供以下功能
 * 支持下拉刷新
 * 支持上滑翻页
 * 支持顶部添加一个View
 * 支持头部内容的加载
 * 内置错误提示逻辑
 * */
@Deprecated
public abstract class BaseRefreshFragment extends BaseTitleBarFragment<AppActivity> implements
        OnRefreshLoadMoreListener,
        BaseRecyclerAdapter.OnItemClickListener,
        StatusPage {
    
    /**
     * Views and requests below are set in initView; page, offset and noMoreData hold the paging
     * state that each reset puts back to page 1, offset "0" and more data expected.
     */
    public BaseListAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public WrapRecyclerView recyclerView;
    public TitleBar titleBar2;
    public View footerView;
    public View headerView;
    /**
     * 1-based page number sent with each list request; load-more raises it before sending, and a
     * failed later page lowers it again.
     */
    public int page = 1;
    public ApiRequest listRequest;
    public ApiRequest headRequest;
    public LinearLayout headLayout;
    /**
     * Cursor taken from the last page's HttpData and sent as the next request's offset.
     */
    public String offset;
    private StatusLayout statusLayout;
    /**
     * Set once a page comes back shorter than the page size; onLoadMore then stops requesting.
     */
    private boolean noMoreData;
    /**
     * True from onRefresh until the next first-page success, so the refresh tip can follow user
     * refreshes only.
     */
    public boolean refreshing = false;
    public BaseDialog.Builder refreshTip;
    
    /**
     * Click-listener form of reloadData for the retry status; the view argument is not used.
     */
    private void retryLoad(View v){
        reloadData();
    }
    
    public abstract BaseListAdapter createAdapter();
    
    public abstract ApiRequest createListRequest();
    
    public abstract Class<? extends HttpData> getListResponseClass();
    
    public ApiRequest createHeadRequest(){
        return null;
    }
    public Class<? extends HttpData> getHeadResponseClass(){
        return null;
    }
    
    public abstract List parseList(Object object);
    
    public int getDividerHeight(){
        return 0;
    }
    
    public boolean isEmptyStateEnabled(){
        return true;
    }
    
    public void onEmptyData(){}
    
    public boolean shouldShowTitleBar(){
        return true;
    }
    
    /*
        屏幕变为空状态时显示的内容
     */
    @DrawableRes
    public int getEmptyImageResId(){
        return 0;
    }
    @StringRes
    public int getEmptyTextResId(){
        return 0;
    }
    
    public int getHeaderLayoutId(){
        return 0;
    }
    
    public int getFooterLayoutId(){
        return R.layout.common_footerview;
    }
    
    
    public void onHeaderViewAdded(){}
    
    /**
     * Results that are not HttpData leave the previous offset in place.
     */
    private void saveOffset(Object obj){
        if(obj instanceof HttpData){
            offset = ((HttpData)obj).getOffset();
        }
    }
    
    public View createHeadView(){return null;}
    
    // 下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the paging state here too, and marks the load as a user refresh before
        // resetAndLoad runs.
        recyclerView.removeFooterView(footerView);
        page = 1;
        offset = "0";
        noMoreData = false;
        listRequest.setOffset("0");
        refreshing = true;
        resetAndLoad();
    }
    
    public void resetAndLoad() {
        page = 1;
        offset = "0";
        noMoreData = false;
        listRequest.setOffset("0");
        // The check asks createHeadRequest() and getHeadResponseClass() afresh, while loadHead
        // sends the headRequest stored by initView; without a head, the list loads directly.
        if(createHeadRequest()!= null && getHeadResponseClass() != null ){
            loadHead();
        }else{
            loadList();
        }
    }
    
    public void loadHead(){
        // Sent through requestDelete; its success reaches handleHeadResponse, which then loads the
        // list.
        requestDelete(headRequest, getHeadResponseClass());
    }
    
    @Override
    public void onFail(Exception e, IRequestApi request) {
        super.onFail(e, request);
        // Only a failed first-page list request shows the retry status. A failed later page is
        // requested again by the next load-more; the head request gets only the base handling.
        if(request == listRequest && page == 1){
            setRetryListener(this::retryLoad);
        }else if(request == listRequest){
            // Example: page 3 fails, so page drops back to 2 and the next load-more asks for page
            // 3 again.
            page--;
            refreshLayout.finishLoadMore(false);
        }
    }
    
    @Override
    public void onSucceed(Object result, IRequestApi request) {
        // Each callback is matched to its request by reference; results for any other request are
        // ignored here.
        if(request == headRequest){
            EasyLog.print("onSucceed head");
            handleHeadResponse(result);
            return;
        }
        if(request == listRequest){
            EasyLog.print("onSucceed list");
            if(page == 1){
                refreshLayout.finishRefresh();
                // The tip appears only after a pull-to-refresh, and only when shouldDelayRefresh
                // is overridden to return true; 1500 is passed to showFor.
                if(refreshing){
                    if (shouldDelayRefresh()){
                        refreshTip.showFor(1500);
                    }
                    refreshing = false;
                }
                
                // An empty first page goes one of three ways: to onEmptyData when the empty state
                // is turned off, to the empty status when both its image and text are set, or else
                // the list is cleared and content is shown.
                if(parseList(result) == null || parseList(result).size() == 0){
                    if (!isEmptyStateEnabled()){
                        onEmptyData();
                        return;
                    }
                    if (getEmptyImageResId() != 0 && getEmptyTextResId() != 0) {
                        showStatus(getEmptyImageResId(), getEmptyTextResId(), null);
                    } else {
                        adapter.clearData();
                        adapter.notifyDataSetChanged();
                        showContent();
                    }
                    return;
                }
                hideLoading();
                adapter.replaceData(parseList(result));
                saveOffset(result);
                // A short first page is also the last: e.g. 7 items with a page size of 20 sets
                // noMoreData and adds the footer.
                if(parseList(result).size() < listRequest.getPage_size()){
                    noMoreData = true;
                    // Adds a footer only while none is present, inflating common_footerview
                    // whenever getFooterLayoutId is non-zero.
                    if(getFooterLayoutId() != 0 && recyclerView.getFooterViewsCount() <= 0){
                        footerView = recyclerView.addFooterView(R.layout.common_footerview);
                    }
                }
            }else{
                refreshLayout.finishLoadMore();
                List newItems = parseList(result);
                // A later page that is empty or shorter than the page size ends paging; its items
                // are still appended, but its offset is not saved.
                if(newItems == null || newItems.size() == 0 || newItems.size() < listRequest.getPage_size()){
                    adapter.setLast(true);
                    refreshLayout.setNoMoreData(adapter.isLast());
                    noMoreData = true;
                    if(newItems != null && newItems.size() > 0){
                        adapter.appendData(parseList(result));
                    }
                    return;
                }
                adapter.appendData(parseList(result));
                saveOffset(result);
            }
        }
    }
    
    /*
    子类可以实现,进行头部的内容加载
     */
    public void onHeadLoaded(Object result){}
    
    @Override
    public int getLayoutId() {
        return R.layout.common_recycleview;
    }
    
    @Override
    public void initView() {
        // Keeps the soft keyboard hidden on this screen.
        getAttachActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        refreshLayout = findViewById(R.id.rl_status_refresh);
        recyclerView = findViewById(R.id.rv_status_list);
        titleBar2 = findViewById(R.id.nav_bar);
        statusLayout = findViewById(R.id.sl_rv_hint);
        headLayout = findViewById(R.id.ll_head);
        if (shouldShowTitleBar()){
            titleBar2.setVisibility(View.VISIBLE);
            if (getTitleResId() != 0){
                setTitle(getTitleResId());
            }
        }else{
            titleBar2.setVisibility(View.GONE);
        }
        
        // The head view sits in headLayout above the list and is shown only when createHeadView
        // returns a view.
        if(createHeadView() != null){
            headLayout.setVisibility(View.VISIBLE);
            headLayout.addView(createHeadView());
        }
        
        adapter = createAdapter();
        adapter.setOnItemClickListener(this);
        // Dividers are added only for a positive height.
        if(getDividerHeight() > 0){
            recyclerView.addItemDecoration(new DividerItemDecoration(getAttachActivity(), 1, getDividerHeight()));
        }
        recyclerView.setLayoutManager(new FastScrollLinearLayoutManager(getAttachActivity()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // A header layout is added inside the list, and onHeaderViewAdded runs right after so
        // subclasses can fill it.
        if(getHeaderLayoutId() > 0){
            // 列表头部布局
            headerView = recyclerView.addHeaderView(getHeaderLayoutId());
            onHeaderViewAdded();
        }
        // The requests are created once per view setup; later loads reuse these objects and change
        // only page and offset.
        listRequest = createListRequest();
        headRequest = createHeadRequest();
        refreshTip = new RefreshTip.LoadingHelper(getContext());
    }
    
    // 上拉加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With no more data, the load-more ends at once, the layout is told nothing is left and
        // the footer is removed.
        if(noMoreData){
            this.refreshLayout.finishLoadMore();
            this.refreshLayout.setNoMoreData(true);
            recyclerView.removeFooterView(footerView);
        }else{
            page++;
            listRequest.setOffset(offset);
            loadList();
        }
    }
    
    public void loadList(){
        // Stamps the current page before sending; POST goes through requestPost, any other method
        // through requestDelete.
        listRequest.setPage(page);
        if (getRequestMethod() == HttpMethod.POST) {
            requestPost(listRequest, getListResponseClass());
        } else {
            requestDelete(listRequest, getListResponseClass());
        }
    }
    
    /*
        获取请求列表数据的方式
     */
    public HttpMethod getRequestMethod() {
        return HttpMethod.GET;
    }
    
    
    public void handleHeadResponse(Object obj){
        // The head's result reaches the subclass first, then the list request is sent, so head and
        // list load one after the other.
        onHeadLoaded(obj);
        loadList();
    }
    
    public void smoothScrollToTop(){
        if(adapter == null || adapter.getData() == null || adapter.getData().size() == 0){
            return;
        }
        // Position of the first visible child; it stays 0 when there is no child or reading it
        // fails, and then nothing scrolls.
        int currentPosition = 0;
        if(recyclerView != null && recyclerView.getChildCount() > 0) {
            try{
                View topView = recyclerView.getChildAt(0);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) topView.getLayoutParams();
                currentPosition = layoutParams.getViewLayoutPosition();
                Timber.i("currentPosition------------->" + currentPosition);
            }catch (Exception ignored){
            }
        }
        if(currentPosition != 0){
            // With more than 2 items it first jumps to position 1, so the posted smooth scroll
            // covers only one row.
            if(adapter.getData().size() > 2){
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
    /*
        刷新顶部并滚动到首位
     */
    public void refreshAndScrollToTop(){
        // autoRefresh starts a refresh through the listener set in initView, which reloads page 1;
        // the list jumps to the top only when it already has data.
        refreshLayout.autoRefresh();
        if(adapter == null || adapter.getData() == null || adapter.getData().size() == 0){
            return;
        }
        recyclerView.scrollToPosition(0);
    }
    
    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }
    
    // 刷新完成后是否显示提示
    public boolean shouldDelayRefresh(){
        return false;
    }
    
    public int getTitleResId(){
        return 0;
    }
    
    public void setupScrollListener(){
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(
                    @NonNull RecyclerView recyclerView,
                    int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Nested scrolling is turned on only when the list rests at its top (it cannot
                // scroll up), and off otherwise.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 检测是否到达顶部
                    if (!BaseRefreshFragment.this.recyclerView.canScrollVertically(-1)) {
                        BaseRefreshFragment.this.recyclerView.setNestedScrollingEnabled(true);
                    } else {
                        BaseRefreshFragment.this.recyclerView.setNestedScrollingEnabled(false);
                    }
                }
            }
        });
    }
    
    public void setListBackground(){
        // Light grey, 245 on each channel.
        recyclerView.setBackgroundColor(Color.rgb(245,245,245));
    }
    
    /**
     * Each StatusPage method passes this fragment to one StatusHelper call; showError, used by
     * loadData and onRetry, calls showLoadingAnim.
     */
    @Override
    public void showContent() {
        StatusHelper.showEmptyStatus(this);
    }
    
    @Override
    public void showStatus(int imageId, int stringId, View.OnClickListener listener) {
        StatusHelper.showLoadingHint(this, imageId, stringId, listener);
    }
    
    @Override
    public void showError() {
        StatusHelper.showLoadingAnim(this);
    }
    
    @Override
    public void hideLoading() {
        StatusHelper.hideStatus(this);
    }
    
    @Override
    public void setRetryListener(View.OnClickListener listener) {
        // Shows the network status with the given listener; a first-page failure passes retryLoad.
        StatusHelper.showNetworkStatus(this,listener);
    }
    
    @Override
    public void showStatusHint(Drawable drawable, CharSequence charSequence, View.OnClickListener onClickListener) {
        StatusHelper.showStatusWithIcon(this, drawable,charSequence,onClickListener);
    }
    
    @Override
    public void showLoadingAnimRes(int res) {
        StatusHelper.showAnimStatus(this,res);
    }
    
    /** The first page, with the loading animation until it answers. */
    @Override
    public void loadData() {
        reloadData();
    }

    private void reloadData(){
        // Reset and request first, then show the loading animation until a later status call from
        // the result replaces it.
        resetAndLoad();
        showError();
    }
    
    @Override
    public void onRetry() {
        resetAndLoad();
        showError();
    }
}
