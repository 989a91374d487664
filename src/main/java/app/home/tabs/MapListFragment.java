/*
 * Shows a refreshable list of map entries for one map category, built on the hooks of
 * BaseRefreshFragment. newInstance packs the map id, display mode and category name into the
 * arguments. createAdapter reads the mode back, createListRequest builds the city-scoped request,
 * and parseList unwraps the MapMyListVo rows from MapListResponse. Tapping a row opens that map's
 * card, while the adapter's own listener opens one article inside a row, tagged with a trace
 * source chosen from the category name. An ArticleRefreshEvent flagged as a list refresh reloads
 * the list from scratch.
 */
package app.home.tabs;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.city.CityVO;
import com.elveria.sheshu.http.module.map.MapCardVO;
import com.elveria.sheshu.http.module.map.MapMyListVo;
import com.elveria.sheshu.http.request.map.MapCityListApi;
import com.elveria.sheshu.http.response.map.MapListResponse;
import com.elveria.sheshu.support.viewtracker.enums.PageShowType;

import com.blankj.utilcode.util.StringUtils;
import app.home.article.BaseListAdapter;
import app.home.article.BaseRefreshFragment;
import app.home.city.ArticleRefreshEvent;
import app.map.card.MapHomeAddressAdapter;
import app.client.core.ui.home.category.MapCategory;
import app.widget.event.WidgetEventFactory;
import app.manager.CityManager2;
import app.client.core.ui.home.MapHomeDisplayMode;
import app.core.common.http.request.ApiRequest;
import app.util.MapCardNavigator;
import app.client.core.util.MapNumbers;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import org.jetbrains.annotations.NotNull;

public class MapListFragment extends BaseRefreshFragment {
    /**
     * Set only in createAdapter, and initView calls setListener on it, so createAdapter must
     * already have run when initView reaches that call or this is still null.
     */
    private MapHomeAddressAdapter adapter3;

    public static MapListFragment newInstance(String mapId, MapHomeDisplayMode type, String name) {
        MapListFragment fragment = new MapListFragment();
        Bundle args = new Bundle();
        args.putString("id", mapId);
        // The display mode is stored by its enum name so createAdapter can compare strings; a null
        // type throws here at type.name().
        args.putString("type", type.name());
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseListAdapter createAdapter() {
        adapter3 = new MapHomeAddressAdapter(getAttachActivity());
        // The mode is matched by name: ACTIVITY and MORE map to themselves, and any other string,
        // including a missing argument, falls back to EMPTY.
        String stringType = getString("type");
        if (MapHomeDisplayMode.ACTIVITY.name().equals(stringType)) {
            adapter3.setMapType(MapHomeDisplayMode.ACTIVITY);
        } else if (MapHomeDisplayMode.MORE.name().equals(stringType)) {
            adapter3.setMapType(MapHomeDisplayMode.MORE);
        } else {
            adapter3.setMapType(MapHomeDisplayMode.EMPTY);
        }
        return adapter3;
    }

    @Override
    public ApiRequest createListRequest() {
        // Uses the first city in CityManager2's list; with a null or empty list the id keeps the
        // default of 8.
        List<CityVO> citys = CityManager2.getInstance().getCityList();
        String cityId="8";
        //处理空城市逻辑
        if(citys != null && citys.size() > 0) {
            cityId= citys.get(0).getId()+"";
        }
        // The city id goes through text and Integer.valueOf, so an id that is not numeric throws
        // NumberFormatException; the map id is the "id" argument set in newInstance.
        return new MapCityListApi(Integer.valueOf(cityId), getBundle().getString("id"));
    }

    @Override
    public Class<? extends HttpData> getListResponseClass() {
        return MapListResponse.class;
    }

    @Override
    public List parseList(Object o) {
        // The cast matches getListResponseClass, and onItemClick later treats each element as a
        // MapMyListVo.
        return ((MapListResponse) o).getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void artcleRefreshEvent(ArticleRefreshEvent mArticleRefreshEvent) {
        // Only events flagged as list refreshes reload; count and follow changes carried by other
        // events are ignored here.
        if (mArticleRefreshEvent.isRefreshList()) {
            resetAndLoad();
        }
    }

    @Override
    public void initView() {
        super.initView();
        adapter3.setListener(new MapHomeAddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, @NotNull MapMyListVo item) {
                // Here position indexes the article list inside one map row, not the RecyclerView
                // row, so it is checked against that inner list.
                if (item.getArticle_info().getData() == null) {
                    return;
                }
                // Range guard: with 3 articles, position 3 gives 2 < 3 and the click is dropped.
                if (item.getArticle_info().getData().size() - 1 < position) return;
                WidgetEventFactory.Builder builder = new WidgetEventFactory.Builder(getAttachActivity());
                // 添加埋点
                {
                    // A trace source is set only when the name argument equals one of the six
                    // category values; an empty or unmatched name opens the article without one.
                    if (!StringUtils.isEmpty(MapListFragment.this.getString("name"))) {
                        if (MapCategory.all.getValue().equals(MapListFragment.this.getString("name"))) {
                            builder.withTraceSource(PageShowType.discover_map_all_page.name());
                        }
                        if (MapCategory.food.getValue().equals(MapListFragment.this.getString("name"))) {
                            builder.withTraceSource(PageShowType.discover_map_food_page.name());
                        }
                        if (MapCategory.travel.getValue().equals(MapListFragment.this.getString("name"))) {
                            builder.withTraceSource(PageShowType.discover_map_travel_page.name());
                        }
                        if (MapCategory.campus.getValue().equals(MapListFragment.this.getString("name"))) {
                            builder.withTraceSource(PageShowType.discover_map_campus_page.name());
                        }
                        if (MapCategory.play.getValue().equals(MapListFragment.this.getString("name"))) {
                            builder.withTraceSource(PageShowType.discover_map_play_page.name());
                        }
                        if (MapCategory.novel.getValue().equals(MapListFragment.this.getString("name"))) {
                            builder.withTraceSource(PageShowType.discover_map_novel_page.name());
                        }
                    }
                }
                // Opens the article at the tapped inner position, passing its id under
                // "articleid".
                builder.withItemCodeNumber(1)
                        .putBundleValue("articleid", item.getArticle_info().getData().get(position).getArticle_id())
                        .open();
            }
        });
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // The cast relies on parseList having filled the adapter with MapMyListVo rows.
        MapMyListVo item = (MapMyListVo) adapter.getItem(position);
        MapCardVO mapCardVO = new MapCardVO();
        // Without article info the card count keeps the default of MapCardVO instead of failing.
        if (item.getArticle_info() != null) {
            mapCardVO.setCardNum(item.getArticle_info().getTotal());
        }
        mapCardVO.setMap_id(item.getMapId());
        mapCardVO.setTitle(item.getTitle());
        // The place count is converted with MapNumbers.toInt before the card is opened.
        mapCardVO.setPlaceCount(MapNumbers.toInt(item.getPlace_count()));

        MapCardNavigator.openMapCard(getAttachActivity(), mapCardVO);
    }

    /**
     * No title bar, and the empty state pairs the home map image with the shared no-data text.
     */
    @Override
    public boolean shouldShowTitleBar() {
        return false;
    }

    @Override
    public int getEmptyImageResId() {
        return R.drawable.icon_null_pointer_home_map;
    }

    @Override
    public int getEmptyTextResId() {
        return R.string.status_layout_no_data;
    }

    @Override
    public boolean shouldDelayRefresh() {
        return true;
    }
}
