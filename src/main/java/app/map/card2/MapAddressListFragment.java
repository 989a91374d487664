/*
 * Lists the places saved on one map and lets the user recommend, un-recommend or remove each
 * place. The list itself is loaded through BaseRecyclerFragment, using the map id from a
 * MapMyListVo that is parsed from the "vo" argument. Tapping a row's more icon stores that row's
 * item and position, then opens a MoreActionDialog. The chosen action sends a
 * MapAddressRecommendApi or a MapAddressRemoveApi request. onSucceed tells the responses apart by
 * type, adjusts the adapter's place and recommend counts, updates or removes the stored row, and
 * posts EventBus events so other screens can follow the change.
 */
package app.map.card2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.View;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.MoreVO;
import com.elveria.sheshu.http.module.map.MapAddressVo;
import com.elveria.sheshu.http.module.map.MapMyListVo;
import com.elveria.sheshu.http.request.map.MapAddressListApi;
import com.elveria.sheshu.http.request.map.MapAddressRecommendApi;
import com.elveria.sheshu.http.request.map.MapAddressRemoveApi;
import com.elveria.sheshu.http.response.homepage.BlockResponse;
import com.elveria.sheshu.http.response.map.MapAddressResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import app.home.article.BaseRecyclerFragment;
import app.databinding.MapMemberActivityBinding;
import app.core.common.http.request.ApiRequest;
import app.home.feed.MoreActionDialog;
import app.map.select.adapter.MapAddressAdapter;
import app.misc.MapAddressChangeEvent;
import app.misc.MapAddressRemovedEvent;
import app.ui.map.model.RecommendAction;
import d.e.a.j.l.model.MapRecommendChangedEvent;
import app.util.JsonUtils;
import app.ui.dialog.ConfirmDialog;

import com.hjq.base.BaseDialog;
import com.hjq.http.config.IRequestApi;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MapAddressListFragment extends BaseRecyclerFragment {

    /**
     * Holds the map whose places are listed. It is set at the start of initView, before the base
     * setup runs. createRequest reads its map id, and onViewCreated binds it to the layout.
     */
    private MapMyListVo mapListVo;
    private MapMemberActivityBinding binding;

    /*
     *  true 是推荐 false 是取消推荐
     * */
    private boolean recommendAction = true;
    /**
     * The tapped row's item and its position, with -1 until a row is chosen. The more-icon handler
     * sets them, and onSucceed reads them when the remove or recommend response comes back.
     * recommendAction is set just before a recommend request is sent for the same purpose.
     */
    private MapAddressVo selectedAddress;
    private int selectedPosition = -1;

    @Override
    public void initView() {
        // The "vo" argument carries the map as JSON.
        mapListVo = JsonUtils.fromJson(getString("vo"), MapMyListVo.class);
        super.initView();
        // Registering iv_more as a child-click view is what makes onItemChildClick fire for that
        // icon.
        adapter.addChildClickViewIds(R.id.iv_more);
        setTitle(R.string.map_place);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_more) {
                    // The selection is stored before the dialog opens, because the later network
                    // response has only these fields to find the row it must update.
                    setSelectedAddress(MapAddressListFragment.this, (MapAddressVo) getAdapter(MapAddressListFragment.this).getItem(position));
                    setSelectedPosition(MapAddressListFragment.this, position);
                    ArrayList moreVOS = new ArrayList<>();
                    // The dialog always has two entries. A place that is already recommended gets
                    // cancel-recommend plus remove. Any other place gets recommend plus remove.
                    if (getSelectedAddress(MapAddressListFragment.this).isIs_recommend()) {
                        moreVOS.add(new MoreVO().setMoreType(MoreVO.MoreType.recommendCancel));
                    } else {
                        moreVOS.add(new MoreVO().setMoreType(MoreVO.MoreType.recommendLocation));
                    }
                    moreVOS.add(new MoreVO().setMoreType(MoreVO.MoreType.removeLocation));
                    new MoreActionDialog.MoreActionDialogBuilder()
                            .setItems(moreVOS)
                            .create()
                            .setOnItemClickListener((vo, itemView, position1) -> onMoreItemClick(vo, itemView, position1))
                            .show(getAttachActivity().getSupportFragmentManager());
                }
            }

            private void onMoreItemClick(MoreVO vo, View itemView, int position) {
                // The chosen entry is identified by comparing its id with each MoreType's index.
                // At most one of the three checks below can match.
                if (vo.getMoreId() == MoreVO.MoreType.removeLocation.getIndex()) {
                    new ConfirmDialog.ConfirmDialogBuilder2(getAttachActivity())
                            .setTitle(R.string.map_dialog_remove_address)
                            .setMessage(R.string.map_dialog_remove_address_msg)
                            .setCancel(getString(R.string.map_dialog_think_think))
                            .setConfirm(getString(R.string.map_dialog_yes)).
                            setListener(new ConfirmDialog.ConfirmDialogListener2() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // The remove request takes a list of place ids, here holding
                                    // only the selected place. The place id is also stored on the
                                    // request so onSucceed can read it back.
                                    List<String> list = new ArrayList<>();
                                    list.add(getSelectedAddress(MapAddressListFragment.this).getPlace_id());
                                    MapAddressRemoveApi mapAddressRemoveApi = new MapAddressRemoveApi(getSelectedAddress(MapAddressListFragment.this).getMap_id(), list);
                                    mapAddressRemoveApi.setPalceId(getSelectedAddress(MapAddressListFragment.this).getPlace_id());
                                    // Expecting BlockResponse here is how onSucceed recognises the
                                    // answer as a removal.
                                    requestPost(mapAddressRemoveApi, BlockResponse.class);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            })
                            .show();
                }
                if (vo.getMoreId() == MoreVO.MoreType.recommendLocation.getIndex()) {
                    // The direction is recorded before sending, so onSucceed knows whether to
                    // raise or lower the recommend count. Recommending uses POST and cancelling
                    // uses PUT on the same API.
                    setRecommendAction(MapAddressListFragment.this, true);
                    requestPost(new MapAddressRecommendApi(getSelectedAddress(MapAddressListFragment.this).getMap_id(), getSelectedAddress(MapAddressListFragment.this).getPlace_id()), HttpData.class);
                }
                if (vo.getMoreId() == MoreVO.MoreType.recommendCancel.getIndex()) {
                    setRecommendAction(MapAddressListFragment.this, false);
                    requestPut(new MapAddressRecommendApi(getSelectedAddress(MapAddressListFragment.this).getMap_id(), getSelectedAddress(MapAddressListFragment.this).getPlace_id()), HttpData.class);
                }
            }
        });
    }

    /**
     * Packs the map id, place id, recommend flag and action into one MapAddressChangeEvent and
     * posts it on the default EventBus.
     */
    private void postAddressChange(String mapId, String placeId, boolean isRecommend, RecommendAction action) {
        MapAddressChangeEvent event = new MapAddressChangeEvent(mapId, placeId, isRecommend, action);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = DataBindingUtil.bind(view);
        binding.setMapMyListVo(mapListVo);
        // The btTop view from the shared layout is hidden on this screen.
        binding.btTop.setVisibility(View.GONE);
    }

    @Override
    public boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public int getFooterRes() {
        return 0;
    }

    @Override
    public int getErrorIconRes() {
        return R.drawable.icon_null_pointer_home_map;
    }

    @Override
    public int getErrorTextRes() {
        return R.string.status_layout_no_data;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new MapAddressAdapter();
    }

    @Override
    public ApiRequest createRequest() {
        return new MapAddressListApi(mapListVo.getMap_id());
    }

    @Override
    public Class<? extends HttpData> getDataClass() {
        return MapAddressResponse.class;
    }

    @Override
    public List parseList(Object object) {
        MapAddressResponse response = (MapAddressResponse) object;
        return response.getData();
    }

    @Override
    public void onSucceed(Object data, IRequestApi request) {
        // The base class handles the response first; the checks below then act on the request
        // type.
        super.onSucceed(data, request);
        if (data instanceof BlockResponse) {
            showResToast(R.string.map_card_tab_remove_success);
            ((MapAddressAdapter) adapter).setPlaceCount(((MapAddressAdapter) adapter).getPlaceCount() - 1);
            if (selectedAddress.isIs_recommend()) {
                ((MapAddressAdapter) adapter).setRecommendCount(((MapAddressAdapter) adapter).getRecommendCount() - 1);
            }
            // Position 0 is rebound after the counts change, and only then is the selected row
            // removed.
            adapter.notifyItemChanged(0);
            adapter.removeAt(selectedPosition);
            if (request instanceof MapAddressRemoveApi) {
                MapAddressRemoveApi api = (MapAddressRemoveApi) request;
                // The map id and place id come back from the request object rather than from
                // selectedAddress.
                postAddressChange(api.getPath_map_id(), api.getPalceId(), true, RecommendAction.remove);
            }
            MapAddressRemovedEvent removedEvent = new MapAddressRemovedEvent(((MapAddressRemoveApi) request).getPalceId());
            EventBus.getDefault().post(removedEvent);
        }
        if (request instanceof MapAddressRecommendApi) {
            // Example: with a recommend count of 3, recommending raises it to 4 and sets the
            // item's flag to true. Cancelling lowers it to 2 and sets the flag to false.
            if (recommendAction) {
                ((MapAddressAdapter) adapter).setRecommendCount(((MapAddressAdapter) adapter).getRecommendCount() + 1);
                selectedAddress.setIs_recommend(true);
                showResToast(R.string.recommend_success);
                MapAddressRecommendApi api = (MapAddressRecommendApi) request;
                postAddressChange(api.getPath_map_id(), api.getPath_place_id(), true, RecommendAction.change);
                EventBus.getDefault().post(new MapRecommendChangedEvent(api.getPath_place_id(), true));
            } else {
                ((MapAddressAdapter) adapter).setRecommendCount(((MapAddressAdapter) adapter).getRecommendCount() - 1);
                selectedAddress.setIs_recommend(false);
                showResToast(R.string.recommend_canal);
                MapAddressRecommendApi api = (MapAddressRecommendApi) request;
                postAddressChange(api.getPath_map_id(), api.getPath_place_id(), false, RecommendAction.change);
                EventBus.getDefault().post(new MapRecommendChangedEvent(api.getPath_place_id(), false));
            }
            // When the selected row is itself position 0, the setData call below already rebinds
            // it, so the separate refresh is skipped.
            if (selectedPosition != 0) {
                adapter.notifyItemChanged(0);
            }
            // Puts the updated item back at its position so the row redraws with its new recommend
            // state.
            adapter.setData(selectedPosition, selectedAddress);
        }
        // The server sends the totals as strings. Integer.valueOf turns them into the counts, and
        // a non-numeric value throws NumberFormatException.
        if (request instanceof MapAddressListApi) {
            MapAddressResponse response = (MapAddressResponse) data;
            ((MapAddressAdapter) adapter).setPlaceCount(Integer.valueOf(response.getTotal()));
            ((MapAddressAdapter) adapter).setRecommendCount(Integer.valueOf(response.getRecommend_place_count()));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.map_member_activity;
    }

    /**
     * These static accessors let the anonymous listeners read and write the fragment's private
     * selection state. Each setter returns the value it stores.
     */
    public static MapAddressVo getSelectedAddress(MapAddressListFragment fragment) {
        return fragment.selectedAddress;
    }

    public static BaseQuickAdapter getAdapter(MapAddressListFragment fragment) {
        return fragment.adapter;
    }

    public static MapAddressVo setSelectedAddress(MapAddressListFragment fragment, MapAddressVo vo) {
        fragment.selectedAddress = vo;
        return vo;
    }

    public static int setSelectedPosition(MapAddressListFragment fragment, int position) {
        fragment.selectedPosition = position;
        return position;
    }

    public static boolean setRecommendAction(MapAddressListFragment fragment, boolean action) {
        fragment.recommendAction = action;
        return action;
    }

}
