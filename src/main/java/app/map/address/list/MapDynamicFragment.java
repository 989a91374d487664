/*
 * Shows map posts in a two-column grid in one of two modes set by the fragment arguments: a place
 * feed keyed by "id", or a user's footprint feed when "other" is true. In place mode the first
 * request fetches pinned posts. parseList stores them in dynamicList and marks them top. onSucceed
 * and onFail then swap the request to MapDynamicApi, whose pages parseList merges with the pinned
 * list while dropping duplicate article ids. EventBus events reload the list from the start,
 * remove deleted articles or open publishing, and the adapter's listener handles likes, author
 * clicks and article clicks.
 */
package app.map.address.list;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.elveria.sheshu.R;
import com.elveria.sheshu.function.postarticle.ui.PostAritcleActivity;
import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.map.MapDynamicVo;
import com.elveria.sheshu.http.module.map.MapPutVo;
import com.elveria.sheshu.http.request.homepage.ArticleLikeApi;
import com.elveria.sheshu.http.request.map.FootDynamicListApi;
import com.elveria.sheshu.http.request.map.MapDynamicApi;
import com.elveria.sheshu.http.request.map.MapPlaceTopsApi;
import com.elveria.sheshu.http.response.homepage.ArticleLikeResponse;
import com.elveria.sheshu.http.response.map.MapDynamicResponse;
import com.elveria.sheshu.support.viewtracker.enums.PageShowType;
import com.elveria.sheshu.ui.activity.ImageSelectActivity;

import app.home.article.BaseRecyclerFragment;
import app.map.card.MapCardPlaceAdapter;
import app.home.city.ArticleRefreshEvent;
import app.feed.state.FlagPair;
import app.widget.event.WidgetEventFactory;
import app.misc.MapDynamicSignEvent;
import app.misc.MapDynamicUpdateEvent;
import app.client.core.feature.place.event.MapItemClickEvent;
import app.client.core.feature.publish.event.MapStateEvent;
import app.core.common.http.request.ApiRequest;
import app.session.UserSession;
import app.util.JsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MapDynamicFragment extends BaseRecyclerFragment {
    private MapCardPlaceAdapter adapter2;
    /**
     * Pinned posts from the last MapPlaceTopsApi response, each marked top; later feed pages are
     * filtered against it by article id. In foot mode it stays null until parseList replaces it
     * with an empty list.
     */
    private List<MapDynamicVo> dynamicList;
    private LinearLayout buttonLayout;
    private ImageView buttonIcon;
    private TextView buttonText;
    private String startOffset = "0";
    /**
     * Decides whether the publish button builds a place card; read from "is_add" in initView and
     * can be overwritten afterwards by setAdd.
     */
    private Boolean isAdd = false;

    private int clickPosition;

    private MapDynamicVo clickedItem;

    /**
     * Builds the place-mode fragment: "id" and "name" identify the place and later fill the
     * MapPutVo in openPublish, and flag becomes isAdd. "other" is not set, so createRequest starts
     * with MapPlaceTopsApi.
     */
    public static MapDynamicFragment newAddInstance(String id, String value, boolean flag) {
        MapDynamicFragment fragment = new MapDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("name", value);
        bundle.putBoolean("is_add", flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds a fragment keyed by a user id. With flag true the publish button stays hidden, trace
     * reporting is off and the list comes from FootDynamicListApi. With flag false it behaves like
     * place mode, using the user id as the place id.
     */
    public static MapDynamicFragment newFootInstance(boolean flag, String userId) {
        MapDynamicFragment fragment = new MapDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", userId);
        bundle.putBoolean("other", flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initButtons() {
        // In "other" mode the button views are never looked up, so buttonLayout, buttonIcon and
        // buttonText stay null.
        if (this.getBoolean("other", false))
            return;
        buttonLayout = findViewById(R.id.ll_item_map_button);
        buttonIcon = findViewById(R.id.iv_item_map_buton);
        buttonText = findViewById(R.id.tv_item_map_buton);
        buttonLayout.setVisibility(View.VISIBLE);
        buttonLayout.setOnClickListener(v -> openPublish());
    }

    /**
     * With isAdd set, passes a MapPutVo carrying this place's id and name to ImageSelectActivity
     * when there is no session token, otherwise to PostAritcleActivity. Without isAdd it only
     * posts FlagPair(true, false) for a subscriber elsewhere to handle.
     */
    private void openPublish() {
        if (isAdd) {
            MapPutVo addressCard = new MapPutVo();
            addressCard.setMapId(getString("id"));
            addressCard.setMapName(getString("name"));
            if (UserSession.getToken() == null) {
                ImageSelectActivity.start(getAttachActivity(), 9, true, addressCard);
            } else {
                PostAritcleActivity.startWithMap(getAttachActivity(), addressCard);
            }
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().post(new FlagPair(true, false));
        }
    }

    /**
     * Takes effect on the next openPublish; a value set before initView is overwritten there by
     * the "is_add" argument.
     */
    public void setAdd(Boolean add) {
        this.isAdd = add;
    }


    @Override
    public void onFail(@Nullable Exception e, IRequestApi httpRequest) {
        // Same chaining as onSucceed, so the regular feed still loads when the pinned request ends with
        // an exception.
        super.onFail(e, httpRequest);
        // once the pinned items are done, load the regular feed from the start
        if (httpRequest instanceof MapPlaceTopsApi) {
            // Paging state is reset before the swap, so the feed response is treated as page 1 and
            // parseList puts the pinned list in front of it.
            page = 1;
            offset = "0";
            lastPage = false;
            request.setOffset("0");
            requestDelete(request = new MapDynamicApi(getString("id")), MapDynamicResponse.class);
        }
    }

    @Override
    public void onSucceed(Object result, IRequestApi httpRequest) {
        super.onSucceed(result, httpRequest);
        // once the pinned items are done, load the regular feed from the start
        if (httpRequest instanceof MapPlaceTopsApi) {
            page = 1;
            offset = "0";
            lastPage = false;
            request.setOffset("0");
            // The new MapDynamicApi is assigned to request before it is sent, which is how
            // parseList tells a feed page from the pinned response.
            requestDelete(request = new MapDynamicApi(getString("id")), MapDynamicResponse.class);
        }
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // Kept as the typed MapCardPlaceAdapter so other methods can read MapDynamicVo data and
        // set the item listener; the base class receives the same object.
        adapter2 = new MapCardPlaceAdapter();
        return adapter2;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void artcleRefreshEvent(ArticleRefreshEvent articleRefreshEvent) {
        // Only delete events act: the first item with a matching article id is removed and the
        // method returns, so any later duplicates stay.
        if (articleRefreshEvent.isDelete()) {
            for (int i = 0; i < adapter2.getData().size(); i++) {
                if (adapter2.getData().get(i).getArticle_id().equals(articleRefreshEvent.getArticleId())) {
                    adapter2.removeAt(i);
                    return;
                }
            }
        }
    }

    @Override
    public ApiRequest createRequest() {
        // In place mode the first request is always the pinned list. onSucceed and onFail then switch it to
        // MapDynamicApi.
        return this.getBoolean("other") ? new FootDynamicListApi(this.getString("id")) : new MapPlaceTopsApi(this.getString("id"));
    }

    @Override
    public Class<? extends HttpData> getDataClass() {
        // Both request kinds parse into MapDynamicResponse, which parseList casts to.
        return MapDynamicResponse.class;
    }

    @Override
    public List parseList(Object result) {
        MapDynamicResponse response = (MapDynamicResponse) result;
        // The pinned response replaces the adapter data directly and is also returned, so it forms
        // the first page shown. If the response data is null, replaceData receives null.
        if (request instanceof MapPlaceTopsApi) {
            this.dynamicList = response.getData();
            if (dynamicList != null) {
                for (int i = 0; i < dynamicList.size(); i++) {
                    dynamicList.get(i).setTop(true);
                }
            }
            adapter2.replaceData(dynamicList);
            return dynamicList;
        } else {
            // Foot mode, and a feed response with no earlier pinned response, start from an empty
            // pinned list.
            if (dynamicList == null) {
                dynamicList = new ArrayList<>();
            }
            if (request instanceof MapDynamicApi) {
                if (page == 1) {
                    // pinned items first, then the feed without the ones already pinned
                    List<MapDynamicVo> data = new ArrayList<>();
                    data.addAll(dynamicList);
                    // When both lists are non-empty, the whole feed is appended, and for each
                    // pinned post one entry equal to the first feed item with the same article id
                    // is removed. Example: pinned ids A,B and feed ids B,C give A,B,B,C, then one
                    // B is dropped, leaving A,B,C.
                    if (((MapDynamicResponse) result).getData() != null && ((MapDynamicResponse) result).getData().size() > 0 && dynamicList != null && dynamicList.size() > 0) {
                        data.addAll(response.getData());
                        for (int i = 0; i < dynamicList.size(); i++) {
                            for (int j = 0; j < (response.getData()).size(); j++) {
                                if (dynamicList.get(i).getArticle_id().equals((response.getData()).get(j).getArticle_id())) {
                                    data.remove((response.getData()).get(j));
                                    break;
                                }
                            }
                        }
                        return data;
                    }
                    // If either list is empty no matching is needed, and the pinned list (possibly
                    // empty) is followed by the feed when one was returned.
                    if (response.getData() != null) {
                        data.addAll(response.getData());
                    }
                    return data;
                } else {
                    // later pages: skip items that are already pinned
                    List<MapDynamicVo> data = new ArrayList<>();
                    // Example: pinned ids A,B and a page with B,C,D returns C,D. If the page or
                    // the pinned list is empty, the page is returned as received, which may be
                    // null.
                    if (response.getData() != null && response.getData().size() > 0 && dynamicList != null && dynamicList.size() > 0) {
                        for (int j = 0; j < (response.getData()).size(); j++) {
                            boolean pinned = false;
                            for (int i = 0; i < dynamicList.size(); i++) {
                                if (dynamicList.get(i).getArticle_id().equals((response.getData()).get(j).getArticle_id())) {
                                    pinned = true;
                                    break;
                                }
                            }
                            if (!pinned) {
                                data.add((response.getData()).get(j));
                            }
                        }
                        return data;
                    } else {
                        return response.getData();
                    }
                }
            } else {
                // FootDynamicListApi pages pass through without any pinned handling.
                return response.getData();
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        isAdd = this.getBoolean("is_add", false);
        addScrollListener();
        initButtons();
        // Pull-to-refresh is off, so reloads come only from the EventBus handlers.
        refreshLayout.setEnableRefresh(false);
        recyclerView.setBackgroundColor(Color.WHITE);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // 0 is GAP_HANDLING_NONE, so the grid does not move items between columns to close gaps.
        layoutManager.setGapStrategy(0);
        recyclerView.setLayoutManager(layoutManager);
        // adapter is the base-class field filled from createAdapter, the same object as adapter2.
        recyclerView.setAdapter(adapter);

        adapter2.setOnItemActionListener(new MapCardPlaceAdapter.OnPlaceItemActionListener() {
            @Override
            public void onLikeClick(MapDynamicVo item, int clickPosition, TextView likeCount, ImageView isliked) {
                ArticleLikeApi api = new ArticleLikeApi().setArticleId(item.getArticle_id());
                // The current is_like state picks the HTTP method: a liked post sends DELETE to
                // unlike it, otherwise POST to like it. Both use the same ArticleLikeApi and
                // getRequestTag.
                if (item.isIs_like()) {
                    com.hjq.http.EasyHttp.delete(getRequestTag())
                            .api(api)
                            .responseType(ArticleLikeResponse.class)
                            .request(new OnHttpListener<Object>() {
                                @Override
                                public void onSucceed(Object result) {
                                    // The count and flag change only after the server succeeds.
                                    // like_count is a string parsed as an integer, so "5" becomes
                                    // "4". On failure nothing on screen changes.
                                    item.setLike_count(String.valueOf(Integer.valueOf(item.getLike_count()) - 1));
                                    item.setIs_like(!item.isIs_like());
                                    likeCount.setText(item.getLike_count());
                                    isliked.setImageResource(R.drawable.like_icon);

                                }

                                @Override
                                public void onFail(Exception e) {
                                }
                            });

                } else
                    com.hjq.http.EasyHttp.post(getRequestTag())
                            .api(api)
                            .responseType(ArticleLikeResponse.class)
                            .request(new OnHttpListener<Object>() {
                                @Override
                                public void onSucceed(Object result) {
                                    // Mirrors the unlike path: "5" becomes "6", and the icon
                                    // switches to liked_icon.
                                    item.setLike_count(String.valueOf(Integer.valueOf(item.getLike_count()) + 1));
                                    item.setIs_like(!item.isIs_like());
                                    likeCount.setText(item.getLike_count());
                                    isliked.setImageResource(R.drawable.liked_icon);
                                }

                                @Override
                                public void onFail(Exception e) {
                                }
                            });
                // Stored as soon as the request is sent, before any response arrives.
                MapDynamicFragment.this.clickPosition = clickPosition;
                clickedItem = item;
            }

            @Override
            public void onAuthorClick(MapDynamicVo authorClick, int clickPosition) {
                // Opens widget item code 20 with the author's user id and state.
                new WidgetEventFactory.Builder(getAttachActivity())
                        .withItemCodeNumber(20)
                        .putBundleValue("id", authorClick.getAuthor_user_info().getUser_id())
                        .putBundleValue("state", authorClick.getAuthor_user_info().getState())
                        .open();
            }

            @Override
            public void onArticleClick(MapDynamicVo contentClick, int clickPosition) {
                WidgetEventFactory.Builder widge = new WidgetEventFactory.Builder(getAttachActivity());
                widge.withTraceSource(PageShowType.map_moment_page.name())
                        .withItemCodeNumber(1)
                        .putBundleValue("articleid", adapter2.getData().get(clickPosition).getArticle_id());
                // The serialized card is attached only when the map's author id is non-null,
                // equals UserSession.getUserId(), and the fragment is not in "other" mode.
                if (contentClick.getMap_info() != null){
                    if (contentClick.getMap_info().getAuthor_user_info().getUser_id()!= null){
                        if (contentClick.getMap_info().getAuthor_user_info().getUser_id().equals(UserSession.getUserId())){
                            if (!getBoolean("other", false)){
                                widge.putBundleValue("mapcard_vo", JsonUtils.toJson(contentClick));
                            }
                        }
                    }
                }
                widge.open();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mapPlaceTopEvent(MapDynamicUpdateEvent mapDynamicUpdateEvent) {
        // The request is set back to the first request, so in place mode the reload again starts
        // with pinned posts and then chains the feed.
        request = createRequest();
        // A fresh layout manager and adapter binding reset the grid's layout state before the
        // reload.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(0);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        reloadFromStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MapStateEvent mapStateEvent) {
        // Only action 0 triggers publishing; other actions are ignored here.
        if (mapStateEvent.getAction() == 0) {
            openPublish();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        super.onItemClick(baseQuickAdapter, view, position);
        // Runs after the base click handling, then tells subscribers that a map item was clicked.
        org.greenrobot.eventbus.EventBus.getDefault().post(new MapItemClickEvent());
    }

    @Override
    public boolean shouldReportTrace() {
        // Footprint mode does not report page traces.
        return !getBoolean("other", false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MapDynamicSignEvent mapDynamicSignEvent) {
        // Only sign-type events reload. Unlike mapPlaceTopEvent, request is not reassigned here.
        if (mapDynamicSignEvent.getType() == MapDynamicSignEvent.Type.sign)
            reloadFromStart();
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public int getErrorIconRes() {
        // Icon and text for the empty or error state of the list.
        return R.drawable.icon_null_pointer_mark_map;
    }

    @Override
    public int getErrorTextRes() {
        return R.string.status_layout_no_data;
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returns the opposite of the base implementation's value; the @Subscribe handlers here
        // only receive events while the fragment is registered with EventBus.
        return !super.isEventBusEnabled();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_map_common_recycleview;
    }






}
