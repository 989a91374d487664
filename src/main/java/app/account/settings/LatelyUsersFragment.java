/*
 * Lists the users returned by LatelyUsersApi, 20 per page, and blocks a user as soon as their row
 * is tapped. The tap builds a BlockApi for that user and posts it through the base request helper.
 * On a BlockResponse, onSucceed posts BlockEvent so that BlockedUsersFragment reloads, posts
 * RefreshEvent and reloads this list from the start.
 */
package app.account.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.BaseUserInfoVO;
import com.elveria.sheshu.http.request.homepage.BlockApi;
import com.elveria.sheshu.http.request.personal.LatelyUsersApi;
import com.elveria.sheshu.http.response.homepage.BlockResponse;
import com.elveria.sheshu.http.response.personal.LatelyUsersResponse;

import app.home.article.BaseListAdapter;
import app.home.article.BaseRefreshFragment;
import app.list.adapter.LatelyUsersAdapter;
import d.e.a.j.l.block.BlockType;
import d.e.a.j.l.model.BlockEvent;
import d.app.main.function.account.model.RefreshEvent;
import app.core.common.http.request.ApiRequest;
import com.hjq.http.config.IRequestApi;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LatelyUsersFragment extends BaseRefreshFragment {


    @Override
    public boolean isImmersionEnabled() {
        return !super.isImmersionEnabled();
    }

    @Override
    public void onSucceed(Object result, IRequestApi req) {
        super.onSucceed(result, req);

        // The check is on the response type, so list page responses only go through the base
        // handling.
        if (result instanceof BlockResponse) {
            EventBus.getDefault().post(new BlockEvent());
            EventBus.getDefault().post(new RefreshEvent());
            // Refetches so the list reflects the server's state after the block.
            resetAndLoad();
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // There is no confirmation step: the tap alone sends the block. No VO is attached, since
        // the list is reloaded rather than edited.
        BaseUserInfoVO vo = (BaseUserInfoVO) adapter.getItem(position);
        BlockApi request = new BlockApi()
                .setBlock_type(BlockType.user.name())
                .setData(vo.getUser_info().getUser_id());
        requestPost(request, BlockResponse.class);
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new LatelyUsersAdapter(getAttachActivity());
    }

    @Override
    public ApiRequest createListRequest() {
        LatelyUsersApi api = new LatelyUsersApi();
        api.setPage_size(20);
        return api;
    }

    @Override
    public Class<? extends HttpData> getListResponseClass() {
        return LatelyUsersResponse.class;
    }

    @Override
    public List parseList(Object response) {
        LatelyUsersResponse responseHttp = (LatelyUsersResponse) response;
        return responseHttp.getData();
    }

    @Override
    public int getTitleResId() {
        return R.string.setting_latelyuser;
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
        return R.layout.lately_users_head_view;
    }
}
