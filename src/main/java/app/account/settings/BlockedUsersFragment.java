/*
 * Shows the blocked users returned by BlockedUsersApi as a paged list, with a header and a per-row
 * action whose success toast reports the block as cancelled. The base refresh fragment loads pages
 * with the request from createListRequest, and parseList returns each page and reveals the header
 * once data arrives. A row button opens a one-item dialog whose choice posts a BlockApi carrying
 * that row's VO. onSucceed then removes the row, hides the header when the list empties and posts
 * a RefreshEvent. A BlockEvent on the bus, which LatelyUsersFragment posts after blocking someone,
 * resets to page 1 and reloads.
 */
package app.account.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.BaseUserInfoVO;
import com.elveria.sheshu.http.request.homepage.BlockApi;
import com.elveria.sheshu.http.request.personal.BlockedUsersApi;
import com.elveria.sheshu.http.response.homepage.BlockResponse;
import com.elveria.sheshu.http.response.personal.BlockedUsersResponse;
import com.hjq.base.BaseDialog;

import app.home.article.BaseListAdapter;
import app.home.article.BaseRefreshFragment;
import app.list.adapter.BlockUserAdapter;
import d.e.a.j.l.block.BlockType;
import d.e.a.j.l.model.BlockEvent;
import d.app.main.function.account.model.RefreshEvent;
import app.widget.event.WidgetEventFactory;
import app.core.common.http.request.ApiRequest;
import d.app.main.ui.dialog.list.ListDialog;
import d.app.main.ui.dialog.list.OnListListener;
import com.hjq.base.action.ClickAction;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlockedUsersFragment extends BaseRefreshFragment implements ClickAction {

    /**
     * Opens a page through the widget event factory with the fixed item code 12; the header
     * container's click listener calls it.
     */
    private void onHeaderClick(View view) {
        new WidgetEventFactory.Builder(getAttachActivity()).withItemCodeNumber(12).open();
    }

    /**
     * Inverts the base class's immersion setting for this screen.
     */
    @Override
    public boolean isImmersionEnabled() {
        return !super.isImmersionEnabled();
    }

    @Override
    public View createHeadView() {
        // The header fills the width and wraps its height; the params are set by hand because
        // inflating with a null parent keeps none from the layout root.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.block_setting_head, null);
        LinearLayout linearLayout = view.findViewById(R.id.ll_container);
        linearLayout.setOnClickListener(view1 -> {
            onHeaderClick(view1);
        });
        view.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public void onSucceed(Object response, IRequestApi httpRequest) {
        super.onSucceed(response, httpRequest);
        // Only the request sent from onClick is handled here; list loads are left to the base
        // class, which this method calls first.
        if (httpRequest instanceof BlockApi) {
            showResToast(R.string.cancel_block_success);
            // The request still holds the VO set in onClick, so the exact row can be removed
            // without reloading.
            BlockApi request = (BlockApi) httpRequest;
            // Without an adapter or data the empty status is shown and nothing else is done.
            if (adapter == null || adapter.getData() == null) {
                showStatus(R.drawable.icon_null_pointer_block, R.string.status_layout_no_data, null);
                return;
            }
            // The row is dropped locally and no reload follows, so the current paging state stays
            // as it was.
            adapter.removeElement(request.getVo());
            // The header is hidden and the empty status shown once the list has become empty.
            if (adapter.getDataSize() == 0) {
                // onHeaderViewAdded is reused here for its effect of hiding the header view.
                onHeaderViewAdded();
                showStatus(R.drawable.icon_null_pointer_block, R.string.status_layout_no_data, null);
            }

            // Posted after each successful removal, including the one that empties the list, but
            // not after the early return above.
            EventBus.getDefault().post(new RefreshEvent());
        }
    }

    @Override
    public BaseListAdapter createAdapter() {
        // The fragment is the adapter's click listener, so row buttons arrive in onClick.
        BlockUserAdapter adapter = new BlockUserAdapter(getAttachActivity());
        adapter.setClickListener(this);
        return adapter;
    }

    @Override
    public ApiRequest createListRequest() {
        BlockedUsersApi api = new BlockedUsersApi();
        // Each page asks for 20 entries.
        api.setPage_size(20);
        return api;
    }

    @Override
    public Class<? extends HttpData> getListResponseClass() {
        return BlockedUsersResponse.class;
    }

    @Override
    public int getTitleResId() {
        return R.string.setting_block;
    }

    @Override
    public List parseList(Object response) {
        BlockedUsersResponse responseHttp = (BlockedUsersResponse) response;
        // The header stays hidden until a page with at least one entry arrives; an empty or null
        // page leaves its visibility unchanged, and null is returned as it is.
        if (responseHttp.getData() != null && responseHttp.getData().size() > 0) {
            headerView.setVisibility(View.VISIBLE);
        }
        return responseHttp.getData();
    }

    @Override
    public int getEmptyImageResId() {
        return R.drawable.icon_null_pointer_block;
    }

    @Override
    public int getEmptyTextResId() {
        return R.string.status_layout_no_data;
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.block_user_item_head;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Runs on the main thread because it reloads the list; setting page to 1 first makes
     * resetAndLoad start again from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void blockEvent(BlockEvent event) {
        page = 1;
        resetAndLoad();
    }

    @Override
    public void initView() {
        super.initView();
        // Both the refresh layout and the list get a white background.
        refreshLayout.setBackgroundResource(com.hjq.base.R.color.white);
        recyclerView.setBackgroundResource(com.hjq.base.R.color.white);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
    }

    /**
     * Hides the header; parseList shows it again once a non-empty page arrives.
     */
    @Override
    public void onHeaderViewAdded() {
        headerView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // The dialog has a single entry, so any selection means the cancel-block action.
        List<String> data = new ArrayList<>();
        data.add(getString(R.string.cancel_setting_block));
        // Reads the VO attached to the clicked view under tag_view_vo; the callback below captures
        // it.
        BaseUserInfoVO vo = (BaseUserInfoVO) view.getTag(R.id.tag_view_vo);
        new ListDialog(getAttachActivity())
                .setItems(data)
                .setListener(new OnListListener<String>() {

                    @Override
                    public void onSelected(BaseDialog dialog, int position, String string) {
                        // With no VO attached, the selection is ignored and nothing is sent.
                        if (vo == null) {
                            return;
                        }
                        // Uses block type user with the user's id as data; setVo attaches the row
                        // so onSucceed can remove it.
                        BlockApi api = new BlockApi()
                                .setBlock_type(BlockType.user.name())
                                .setData(vo.getUser_info().getUser_id())
                                .setVo(vo)
                        ;
                        requestPost(api, BlockResponse.class);
                    }

                    // Dismissing the dialog sends nothing.
                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

}
