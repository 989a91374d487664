/*
 * Shows one map message with its replies and lets the user reply to, delete or report them. start
 * serialises the map id and message into the intent, initView parses them, builds the reply-list
 * request and fills the header, and initData wires the list adapter and refresh. Every network
 * result comes back through onSucceed, which tells list loads, posted replies and deletions apart
 * and reloads the list after the latter two. commentDialog is shared between showCommentDialog and
 * the event-bus handler, so a chosen location reaches whichever reply box is open.
 */
package com.elveria.sheshu.ui.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elveria.sheshu.R;
import com.elveria.sheshu.app.AppActivity;
import com.elveria.sheshu.http.module.MoreVO;
import com.elveria.sheshu.http.module.homepage.ReportVO;
import com.elveria.sheshu.http.module.map.MapMessageVo;
import com.elveria.sheshu.http.request.homepage.ReportApi;
import com.elveria.sheshu.http.request.homepage.menus.ReportState;
import com.elveria.sheshu.http.request.map.MapMessageDeleteApi;
import com.elveria.sheshu.http.request.map.MapMsgReplyApi;
import com.elveria.sheshu.http.request.map.MapPutMessageReplyApi;
import com.elveria.sheshu.http.response.homepage.ReportResponse;
import com.elveria.sheshu.http.response.map.DeleteResponse;
import com.elveria.sheshu.http.response.map.MapMessageReplayResponse;
import com.elveria.sheshu.http.response.map.MapMessageResponse;

import app.ui.dialog.ConfirmDialog;
import app.client.core.databinding.ActivityMapMsgReplyBinding;
import app.article.comment.menu.CommentDialogFragment;
import app.home.feed.MoreActionDialog;
import app.home.feed.ReportDialogFragment;
import app.widget.event.WidgetEventFactory;
import app.map.select.adapter.MapMessageAdapter;
import app.topic.model.LocationInfo;
import app.helper.UserVOHelper;
import app.util.JsonUtils;
import com.hjq.base.BaseDialog;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapMsgReplyActivity extends AppActivity<ActivityMapMsgReplyBinding> {

    /**
     * Query for the reply list of mapMessage, built once in initView and reissued on refresh,
     * after a posted reply and after a deletion.
     */
    private MapMsgReplyApi replyApi;
    private MapMessageVo mapMessage;
    private String mapId;
    private MapMessageAdapter replyAdapter;
    private CommentDialogFragment commentDialog;
    /**
     * One map is passed to every comment dialog and kept across dialogs; sendReply drops a
     * message's entry once its reply is sent.
     */
    private Map<String, String> commentPathNames;

    /**
     * 举报留言信息
     */
    private void showReportFragment(final String comment_id) {

        // The chosen report reason arrives in the listener and is sent by reportComment together
        // with the message id captured here.
        ReportDialogFragment iv_more = ReportDialogFragment.Companion.newInstance()
                .setOnReportListener(v -> reportComment(comment_id, v))
                .setReportType(ReportState.map_comment.getTip());

        // The report fragment is added over the content view and put on the back stack, so Back
        // removes it instead of leaving the screen.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(android.R.id.content, iv_more);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_msg_reply;
    }

    @Override
    public void initData() {
        // mapMessage is read below, so this has to run after initView has parsed it from the
        // intent, or the dereference fails.
        commentPathNames = new HashMap<>();
        replyAdapter = new MapMessageAdapter();
        replyAdapter.setShowReply(false);
        replyAdapter.setShowReplyToParent(true);
        if (mapMessage.getUser_info() !=null){
            // The parent id is set only for a message with user info; otherwise the adapter keeps
            // whatever default it has.
            replyAdapter.setReplyParentId(mapMessage.getComment_id());
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(replyAdapter);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout ff) {
                // A pull to refresh refetches the whole list; finishRefresh is called in onSucceed
                // when the list arrives.
                httpGet(replyApi, MapMessageResponse.class);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The list is not paged: load-more ends at once and marks that there is no more
                // data, because the single request returns all replies.
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.setNoMoreData(true);
            }
        });

        replyAdapter.setClickListener(new MapMessageAdapter.MessageClickListener() {
            @Override
            public void onReply(MapMessageVo messageVo, int position) {
                // When the message has user info, its username passes as parent name;
                // showCommentDialog then sets the same name again from mapItem.
                showCommentDialog(mapId, messageVo, messageVo.getUser_info() != null
                        ? messageVo.getUser_info().getUsername() : null);
            }

            @Override
            public void onLike(MapMessageVo messageVo, int position) {
                // A message without user info has no user to open, so the tap is ignored.
                if (messageVo.getUser_info() == null) return;
                new WidgetEventFactory.Builder(MapMsgReplyActivity.this)
                        .withItemCodeNumber(20)
                        .putBundleValue("id", messageVo.getUser_info().getUser_id())
                        .putBundleValue("state", messageVo.getUser_info().getState())
                        .open();
            }

            @Override
            public void onDelete(MapMessageVo messageVo, int position) {
                showMoreMenu(messageVo);
            }

            @Override
            public void onViewChildren(MapMessageVo messageVo, int position) {
                // Opens a new instance of this screen with the tapped reply as its header, so
                // nested replies go one level deeper per screen.
                start(MapMsgReplyActivity.this, mapId, messageVo);
            }
        });

    }

    private void showCommentDialog(String mapId, MapMessageVo mapItem, String parentName) {
        //删除的和审核不通过的留言不能回复
        if (mapItem.getState().equals("self_deleted")) {
            showResToast(R.string.del_by_writer);
            return;
        }
        if (mapItem.getState().equals("no_pass")) {
            showResToast(R.string.no_pass);
            return;
        }

        // 如果已经存在，就销毁回复评论的 Fragment
        if (commentDialog != null) {
            // Dismissing the old dialog keeps one reply box open and lets commentDialog point at
            // the one that receives location events.
            commentDialog.dismiss();
        }

        // 显示回复评论输入框
        commentDialog = new CommentDialogFragment();
        commentDialog.setMsgMap(commentPathNames);
        commentDialog.setMsgId(mapItem.getComment_id());
        // If both are present, the name from mapItem's user info set next overrides the argument;
        // onClick passes null, so the header's own username is used.
        if (parentName != null) {
            commentDialog.setParentName(parentName);
        }
        if (mapItem.getUser_info() != null) {
            commentDialog.setParentName(mapItem.getUser_info().getUsername());
        }
        commentDialog.setShowLocation(true);
        commentDialog.setSendListener(
                str -> sendReply(mapId, mapItem, str));
        commentDialog.show(getSupportFragmentManager(), "commentdialog");

    }

    private void sendReply(String mapId, MapMessageVo mapItem, String str) {

        // This local request shadows the field replyApi, which stays the list query used to reload
        // once the reply succeeds.
        MapPutMessageReplyApi replyApi = new MapPutMessageReplyApi(mapId, mapItem.getComment_id(),
                str);
        // The reply response is handled in onSucceed, which reloads the reply list.
        httpPut(replyApi, MapMessageReplayResponse.class);
        //发送回复后，去除hashmap中对应的id，下次不再回填@xx
        commentPathNames.remove(mapItem.getComment_id());
    }

    private void showDeleteDialog(final MapMessageVo messageVo) {
        new ConfirmDialog
                        .ConfirmDialogBuilder2(this)
                .setTitle(R.string.soft_tip)
                .setMessage(R.string.map_dialog_del_message)
                .setCancel(getString(R.string.map_dialog_think_think))
                .setConfirm(getString(R.string.map_dialog_yes))
                .setListener(new ConfirmDialog.ConfirmDialogListener2() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        MapMessageDeleteApi mapMessageDeleteApi = new MapMessageDeleteApi(mapId, messageVo.getComment_id());
                        // onSucceed recognises this by its request type, not its response, then reloads
                        // and shows a toast.
                        httpDelete(mapMessageDeleteApi, DeleteResponse.class);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        //取消操作不用做任何事
                    }
                })
                .show();
    }

    private void showMoreMenu(MapMessageVo mapMessageResultVO) {
        if (mapMessageResultVO.getState().equals("self_deleted")) {
            showResToast(R.string.del_by_writer);
            return;
        }
        if (mapMessageResultVO.getState().equals("no_pass")) {
            showResToast(R.string.no_pass);
            return;
        }
        List<MoreVO> moreVOS = new ArrayList<>();
        // Only the author, found by comparing user ids with the logged-in user, gets delete;
        // everyone else, and any message without user info, gets report, so the menu holds exactly
        // one item.
        if (mapMessageResultVO.getUser_info() != null && mapMessageResultVO.getUser_info().getUser_id()
                .equals(UserVOHelper.getInstance().getUser().getUser_id())) {
            moreVOS.add(new MoreVO().setMoreType(MoreVO.MoreType.del));
        } else {
            moreVOS.add(new MoreVO().setMoreType(MoreVO.MoreType.report));
        }
        new MoreActionDialog.MoreActionDialogBuilder()
                .setMoreList(moreVOS)
                .build()
                .setOnMoreClickListener((moreId, view, position) -> onMoreItemSelected(mapMessageResultVO, moreId, view, position))
                .showDialog(getSupportFragmentManager());
    }

    private void onMoreItemSelected(final MapMessageVo vo, MoreVO moreVO, View item, int position) {
        // Both checks compare the chosen item's id with a type's index; the menus from
        // showMoreMenu hold one item, so at most one branch runs.
        if (moreVO.getMoreId() == MoreVO.MoreType.del.getIndex()) {
            showDeleteDialog(vo);
        }
        if (moreVO.getMoreId() == MoreVO.MoreType.report.getIndex()) {
            showReportFragment(vo.getComment_id());
        }
    }

    /**
     * 举报
     */
    private void reportComment(final String id, ReportVO vo) {
        // The message id goes both as data and as comment id, while vo supplies the reason id; a
        // failed report is swallowed without notice.
        com.hjq.http.EasyHttp.post(this)
                .api(new ReportApi(vo.getId(), ReportState.map_comment.getTip()).setData(id).setComment_id(id))
                .request(new OnHttpListener<ReportResponse>() {
                    @Override
                    public void onFail(Exception e) {
                        // 举报失败时不做处理
                    }

                    @Override
                    public void onSucceed(ReportResponse data) {
                        showResToast(R.string.report_success);
                    }
                });
    }

    public static void start(Context content, String mapId, MapMessageVo mapItem) {
        Intent intent = new Intent(content, MapMsgReplyActivity.class);
        intent.putExtra("id", mapId);
        // The message travels as JSON and initView rebuilds it with JsonUtils.fromJson, so its
        // fields must survive both directions.
        intent.putExtra("vo", JsonUtils.toJson(mapItem));
        content.startActivity(intent);
    }

    @Override
    public boolean isStatusBarDarkFont() {
        // Inverts whatever the base class picks for the status bar font.
        return !super.isStatusBarDarkFont();
    }

    @Override
    public boolean isRegisterEventBus() {
        // Required so selectLocationEvent receives LocationInfo events.
        return true;
    }

    @Override
    public void initView() {
        binding.titleLayout.ivBlock.setVisibility(View.VISIBLE);
        mapId = getIntent().getStringExtra("id");
        mapMessage = JsonUtils.fromJson(getIntent().getStringExtra("vo"), MapMessageVo.class);
        // Built from the map id and the opened message's comment id, so only replies to this
        // message are loaded.
        replyApi = new MapMsgReplyApi(mapId, mapMessage.getComment_id());
        httpGet(replyApi, MapMessageResponse.class);
        // Zeroed on the parsed copy before it is bound to the header; the live reply total is
        // shown separately in tvReplyAll by onSucceed.
        mapMessage.setChildren_count(0);
        binding.messageItem.setVo(mapMessage);
        // Deleted or rejected messages show a fixed string instead of their content; any other
        // state shows the text itself.
        switch (mapMessage.getState()) {
            case "self_deleted": {
                binding.messageItem.tvContent.setText(getContext().getString(R.string.del_by_writer));
                break;
            }
            case "no_pass": {
                binding.messageItem.tvContent.setText(getContext().getString(R.string.no_pass));
                break;
            }
            default: {
                binding.messageItem.tvContent.setText(mapMessage.getContent());
                break;
            }
        }
        // Clicks on these ids are routed to onClick below.
        setOnClickListenerByIds(R.id.include_bottom_dialog, R.id.tv_reply, R.id.iv_block, R.id.iv_more, R.id.iv_head);

    }

    /**
     * {@link View.OnClickListener}
     *
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 点击评论按钮后
            case R.id.tv_reply:
            // Both the reply text and the bottom bar open the reply box for the header message,
            // with no parent name passed.
            case R.id.include_bottom_dialog:
                showCommentDialog(mapId, mapMessage, null);
                break;

            case R.id.iv_block:
                finish();
                break;
            case R.id.iv_head:
                // As in onLike, a header without user info opens nothing; otherwise the same item
                // code 20 is opened with the user's id and state.
                if (mapMessage.getUser_info() == null) break;
                new WidgetEventFactory.Builder(this)
                        .withItemCodeNumber(20)
                        .putBundleValue("id", mapMessage.getUser_info().getUser_id())
                        .putBundleValue("state", mapMessage.getUser_info().getState())
                        .open();
                break;
            case R.id.iv_more:
                showMoreMenu(mapMessage);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSucceed(Object rep, IRequestApi req) {
        super.onSucceed(rep, req);

        // Three separate ifs, not else-if: the first two match on the response type, the third on
        // the request type, since a deletion is known by the request that was sent.
        if (rep instanceof MapMessageResponse) {
            binding.refreshLayout.finishRefresh();
            MapMessageResponse msgResp = (MapMessageResponse) rep;
            // The count is the size of the returned list, e.g. three replies format
            // R.string.map_card_reply_all with 3.
            binding.tvReplyAll.setText(getString(R.string.map_card_reply_all, msgResp.getData().size()));
            replyAdapter.setList(msgResp.getData());
        }
        if (rep instanceof MapMessageReplayResponse) {
            httpGet(replyApi, MapMessageResponse.class);
        }
        if (req instanceof MapMessageDeleteApi) {

            httpGet(replyApi, MapMessageResponse.class);
            showResToast(R.string.del_success);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectLocationEvent(LocationInfo event) {
        // 把选择的地点传给评论弹窗
        if (commentDialog != null) {
            // A location picked while no reply box exists is dropped.
            commentDialog.setPlace(event.getPlaceInfo());
        }

    }
}
