/*
 * Lists the members of a community in a refreshable list beneath a header bound to that community,
 * and each row click goes to the follow action. The community comes from the JSON "vo" argument
 * unless it is already set, and both the list request and the header binding read it. Each parsed
 * response feeds the list and also sets the header's join state to that response's item count.
 */
package community.detail.ui;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.topic.TagUsersVO;
import com.elveria.sheshu.http.request.community.CommunityUserListApi;
import com.elveria.sheshu.http.response.community.CommunityUserListResponse;
import com.elveria.sheshu.http.response.community.vo.CommunityVO;

import app.ui.FollowActions;
import app.ui.FollowListener;
import app.home.article.BaseListAdapter;
import app.home.article.BaseRefreshFragment;
import app.databinding.CommunityJoinHeadBinding;
import app.community.list.TagUsersAdapter;
import app.core.common.http.request.ApiRequest;
import app.util.JsonUtils;
import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * 社区关注人员
 */
public class CommunityUserListFragment extends BaseRefreshFragment implements FollowListener {

    private CommunityVO community;
    private CommunityJoinHeadBinding binding;

    @Override
    public void initView() {
        // Parsed before the base class initialisation runs; an existing value is kept.
        if(community == null)  community = JsonUtils.fromJson(getArguments().getString("vo"), CommunityVO.class);
        super.initView();
    }

    /**
     * Binds the inflated header view. parseList writes through this binding, so this has to run
     * before the first response is parsed.
     */
    public void onHeaderViewAdded()
    {
        binding =  DataBindingUtil.bind(headerView) ;
        binding.setCommunityVO(community);
    }

    @Override
    public ApiRequest createListRequest() {
        // The community id is sent as the user id parameter, as CommunityDetailPage also does.
        return new CommunityUserListApi().setUserId(community.getId());
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new TagUsersAdapter(getAttachActivity());
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Passes the row's user id and current state to FollowActions through trackFollowClick.
        TagUsersVO item = (TagUsersVO) adapter.getItem(position);

        trackFollowClick(getAttachActivity() ,item.getUser_id()  ,item.getState()  );
    }

    @Override
    public Class<? extends HttpData> getListResponseClass() {
        return CommunityUserListResponse.class;
    }

    @Override
    public List parseList(Object list) {
        CommunityUserListResponse res = (CommunityUserListResponse) list;
        // Join state is this response's data size, so each later response overwrites it with its
        // own count.
        binding.setJoinState(  res.getData().size());
        return res.getData();
    }

    @Override
    public void trackFollowClick(Context context, String userId,  String state) {
        FollowActions.trackFollow(this, context , userId, state);
    }

    @Override
    public int getHeaderLayoutId() {
        return  R.layout.community_join_head;
    }

    @Override
    public boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public void onSucceed(Object result, IRequestApi req) {
        super.onSucceed(result,  req );

    }
}
