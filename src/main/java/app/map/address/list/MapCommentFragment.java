/*
 * Shows the comments on one map as a paged list with pinned comments on top, and lets the user
 * post comments and replies, and pin, delete or report a comment. Loading runs in two stages: the
 * first request fetches the pinned comments into mapMessages, then onSucceed swaps in the
 * message-list request, and parseList drops from each later page any comment whose id is already
 * pinned. Posting, pinning and deleting go through the base request helpers, and their results
 * come back in onSucceed, which updates the adapter. Reply and delete results act on the row saved
 * in selectedPosition, so the row's click handler must set it first.
 */
package app.map.address.list;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.model.HttpData;
import com.elveria.sheshu.http.module.MoreVO;
import com.elveria.sheshu.http.module.articledetail.CommentAndReplyVO;
import com.elveria.sheshu.http.module.homepage.ReportVO;
import com.elveria.sheshu.http.module.map.MapMessageVo;
import com.elveria.sheshu.http.request.homepage.NewReportApi;
import com.elveria.sheshu.http.request.homepage.ReportApi;
import com.elveria.sheshu.http.request.homepage.menus.ReportState;
import com.elveria.sheshu.http.request.map.MapCommentTopApi;
import com.elveria.sheshu.http.request.map.MapCommentTopsApi;
import com.elveria.sheshu.http.request.map.MapMessageDeleteApi;
import com.elveria.sheshu.http.request.map.MapMessageListApi;
import com.elveria.sheshu.http.request.map.MapPutMessageApi;
import com.elveria.sheshu.http.request.map.MapPutMessageReplyApi;
import com.elveria.sheshu.http.response.homepage.ReportResponse;
import com.elveria.sheshu.http.response.map.DeleteResponse;
import com.elveria.sheshu.http.response.map.MapMessageReplayResponse;
import com.elveria.sheshu.http.response.map.MapMessageResponse;
import com.elveria.sheshu.http.response.map.MapMyListResponse;
import com.elveria.sheshu.ui.activity.MapMsgReplyActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.home.article.BaseRecyclerFragment;
import app.helper.UserVOHelper;
import app.article.comment.menu.CommentDialogFragment;
import app.home.feed.ReportDialogFragment;
import app.home.feed.MoreActionDialog;
import app.core.common.http.request.ApiRequest;
import app.ui.dialog.ConfirmDialog;
import app.util.JsonUtils;
import com.hjq.http.config.IRequestApi;
import com.hjq.base.BaseDialog;
import app.map.select.adapter.MapMessageAdapter;
import app.widget.event.WidgetEventFactory;
import app.session.UserSession;
import app.client.core.ui.event.model.MessageEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Expects arguments built by newInstance: "id" is read as the map id in initView, and
 * "map_user_id" is compared with the current user in showMoreMenu.
 */
public class MapCommentFragment extends BaseRecyclerFragment {

    private String mapId;
    /**
     * Tapping this bar opens the dialog for a top-level comment on the map.
     */
    private RelativeLayout commentLayout;
    private TextView publishTextView;
    private CommentDialogFragment commentDialog;
    private MapMessageAdapter messageAdapter;
    /**
     * Handed to every comment dialog through setMsgMap, keyed by the same id the dialog gets from
     * setMsgId; sendComment removes that key once a message is posted.
     */
    private Map<String ,String > commentUserNames;
    /**
     * Holds the pinned comments from the first request, and is shared with the adapter through
     * setMessages; parseList and showMoreMenu compare comment ids against it.
     */
    private List<MapMessageVo> mapMessages;
    /**
     * Row index of the comment last acted on; stays -1 until a reply or more-menu click sets it,
     * and onSucceed indexes the adapter data with it.
     */
    private int selectedPosition=-1;
    private boolean firstLoad =true;
    @Override
    public BaseQuickAdapter createAdapter() {
        messageAdapter = new MapMessageAdapter();
        messageAdapter.setShowReply(true);
        return messageAdapter;
    }

    @Override
    public ApiRequest createRequest() {
        // The first request always asks for the pinned comments; onSucceed later replaces the
        // request field with MapMessageListApi.
        return new MapCommentTopsApi(mapId);
    }
    @Override
    public Class<? extends HttpData> getDataClass() {
        return MapMessageResponse.class;
    }
    @Override
    public List parseList(Object data) {
        // The branch taken depends on the current request field, not on the response type, because
        // both APIs answer with MapMessageResponse.
        MapMessageResponse response=(MapMessageResponse) data;
        //置顶评论数据
        if (request instanceof MapCommentTopsApi) {
            //添加数据。
            mapMessages = response.getData();
            messageAdapter.setMessages(mapMessages);
            return mapMessages;
        }
        if (mapMessages == null) {
            mapMessages = new ArrayList<>();
        }
        if (request instanceof MapMessageListApi) {
            // On page 1 the pinned comments lead the list. For example, with pinned [c3] and page
            // data [c1, c3, c5], the result is [c3, c1, c5]. If the page is empty, the pinned
            // comments are returned alone.
            if (page == 1) {
                List<MapMessageVo> tempList = new ArrayList<>();
                tempList.addAll(mapMessages);
                if (response.getData() != null && response.getData().size() > 0 && mapMessages != null && mapMessages.size() > 0) {
                    //过滤掉与置顶评论重复的部分
                    addUnpinned(tempList, response.getData());
                    return tempList;
                }
                if (response.getData() != null) {
                    tempList.addAll(response.getData());
                }
                return tempList;
            } else {
                // On later pages only the unpinned messages are returned. If there are no pinned
                // comments or the page is empty, this block is skipped and the raw page data is
                // returned below.
                List<MapMessageVo> tempList = new ArrayList<>();
                if (response.getData() != null && response.getData().size() > 0 && mapMessages != null && mapMessages.size() > 0) {
                    //过滤掉与置顶评论重复的部分
                    addUnpinned(tempList, response.getData());
                    return tempList;
                }
            }
        }
        return response.getData();
    }

    /** Adds to list each of the messages that is not one of the pinned comments. */
    private void addUnpinned(List<MapMessageVo> list, List<MapMessageVo> messages) {
        // Compares every message with every pinned comment by comment_id, so the cost is the
        // product of the two sizes. A pinned comment with a null comment_id would throw here.
        for (int j = 0; j < messages.size(); j++) {
            boolean pinned = false;
            for (int i = 0; i < mapMessages.size(); i++) {
                if (mapMessages.get(i).getComment_id().equals(messages.get(j).getComment_id())) {
                    pinned = true;
                }
            }
            if (!pinned) {
                list.add(messages.get(j));
            }
        }
    }
    @Override
    public void initView() {
        // mapId must be set before createRequest builds MapCommentTopsApi from it, so it is read
        // ahead of the base setup.
        mapId=getBundle().getString("id");
        super.initView();
        commentUserNames = new HashMap<>();
        publishTextView = findViewById(R.id.map_send);
        commentLayout = findViewById(R.id.ll_comment);
        // Pull-to-refresh is turned off; the list reloads after posting a comment instead.
        refreshLayout.setEnableRefresh(false);
        addScrollListener();

        // The ReportResponse it returns is saved as JSON in UserSession by onSucceed, under the
        // same map_comment key.
        requestDelete(new NewReportApi().setReportModule(ReportState.map_comment.getTip()), ReportResponse.class);
        publishTextView.setText(getString(R.string.map_publish));
        commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentDialog(mapId, null, null);
            }
        });
        messageAdapter.setClickListener(new MapMessageAdapter.MessageClickListener() {
            @Override
            public void onLike(final MapMessageVo messageVo, int position) {
                //打开用户主页
                if (messageVo.getUser_info() == null) return;
                // Despite the callback name, this opens the commenter's profile using their user
                // id and state; rows without user info are ignored.
                new WidgetEventFactory.Builder(getAttachActivity()).withItemCodeNumber(20).putBundleValue("id",messageVo.getUser_info().getUser_id()).putBundleValue("state",messageVo.getUser_info().getState()).open();
            }
            @Override
            public void onReply(MapMessageVo messageVo, int position) {
                // Comments deleted by their writer or not passed by review cannot be replied to; a
                // toast explains why. getState must be non-null here.
                if(messageVo.getState().equals("self_deleted")){
                    showResToast(R.string.del_by_writer);
                    return;
                }
                if(messageVo.getState().equals("no_pass")){
                    showResToast(R.string.no_pass);
                    return;
                }
                showCommentDialog(mapId, messageVo.getComment_id(), messageVo.getUser_info() != null
                        ? messageVo.getUser_info().getUsername() : null);
                // Remembered so that the reply result in onSucceed can raise this row's children
                // count.
                selectedPosition = position;
            }
            //查看更多
            @Override
            public void onDelete(MapMessageVo messageVo, int position) {
                // The row is remembered before the menu opens, because a later delete result
                // removes the item at this index.
                selectedPosition = position;
                showMoreMenu(messageVo);
            }
            //查看回复
            @Override
            public void onViewChildren(MapMessageVo messageVo, int position) {
                // Replies are shown on a separate screen rather than expanded in this list.
                MapMsgReplyActivity.start(getContext(), mapId,messageVo);
            }
        });
    }

    //发消息
    private void sendComment(String parentId, final String id, String chat) {
        //判断是评论还是回复
        if (parentId == null) {
            //评论
            requestPost(new MapPutMessageApi(id, chat),  MapMyListResponse.class);
            // The draft key removed matches the one the dialog used: the map id for a comment, the
            // parent comment id for a reply. Removal happens as soon as the request is sent, not
            // when it succeeds.
            commentUserNames.remove(id);
        } else {
            //回复
            requestPost(new MapPutMessageReplyApi(id, parentId, chat),MapMessageReplayResponse.class);
            commentUserNames.remove(parentId);
        }
    }

    //显示评论弹框
    private void showCommentDialog(String id, String parentId, String parentName) {
        // Only one comment dialog is kept; any open one is dismissed before a new one replaces it.
        if (commentDialog != null) {
            commentDialog.dismiss();
        }
        commentDialog = new CommentDialogFragment();
        //回复
        if (parentName != null) {
            commentDialog.setParentName(parentName);
        }
        commentDialog.setShowLocation(true);
        commentDialog.setMsgMap(commentUserNames);
        if (parentId==null) {
            commentDialog.setMsgId(id);
        } else {
            commentDialog.setMsgId(parentId);
        }
        // The lambda captures parentId, so a null value makes sendComment post a top-level comment
        // and a non-null one posts a reply.
        commentDialog.setSendListener(chat -> sendComment(parentId, id, chat));
        commentDialog.show(getAttachActivity().getSupportFragmentManager(), "commentdialog");
    }

    private void flattenReplies(CommentAndReplyVO parentVo, List<CommentAndReplyVO> replies) {
        // Flattens a reply tree depth-first, parent before children, and gives each child its
        // parent's username and user id. For A with children B (which has C) and D, the list
        // becomes [A, B, C, D], and C's parent name is B's username.
        replies.add(parentVo);
        List<CommentAndReplyVO> children = parentVo.getComment_reply();
        if (children == null || children.size() <= 0) {
            return;
        }
        for (final CommentAndReplyVO vo : children) {
            vo.setParentName(parentVo.getComment_username());
            vo.setParent_id(parentVo.getComment_user_id());
            flattenReplies(vo, replies);
        }
    }
    public static MapCommentFragment newInstance(String id,String map_user_id) {
        MapCommentFragment fragment = new MapCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("map_user_id", map_user_id);
        fragment.setArguments(bundle);
        return fragment;
    }
    private void showMoreMenu(MapMessageVo messageVo) {
        List<MoreVO> list = new ArrayList();
        //判断是否是自己的地图
        if (UserVOHelper.getInstance().getUser().getUser_id().equals(getBundle().getString("map_user_id"))) {
            boolean isAdd = true;
            if (mapMessages!=null&&mapMessages.size()>0) {
                //过滤置顶
                for (MapMessageVo mapMessageVo : mapMessages) {
                    if (messageVo.getComment_id().equals(mapMessageVo.getComment_id())) {
                        isAdd = false;
                    }
                }
            }
            if (isAdd) {
                list.add(new MoreVO().setMoreType(MoreVO.MoreType.top));
            }
            list.add(new MoreVO().setMoreType(MoreVO.MoreType.del));
            //不是自己的评论才能举报
            if (messageVo.getUser_info() == null || !messageVo.getUser_info().getUser_id().equals(UserVOHelper.getInstance().getUser().getUser_id())) {
                list.add(new MoreVO().setMoreType(MoreVO.MoreType.report));
            }
        } else {
            //是本人评论或者回复就显示删除 否则显示举报
            if (messageVo.getUser_info() != null && messageVo.getUser_info().getUser_id().equals(UserVOHelper.getInstance().getUser().getUser_id())) {
                list.add(new MoreVO().setMoreType(MoreVO.MoreType.del));
            } else {
                list.add(new MoreVO().setMoreType(MoreVO.MoreType.report));
            }
        }
        new MoreActionDialog.MoreActionDialogBuilder().setItems(list).build()
                .setOnItemClickListener((item, view, pos) -> onMoreItemSelected(messageVo,  item,view,pos))
                .show(getAttachActivity().getSupportFragmentManager());
    }

    //点击查看更多弹框选项
    private void onMoreItemSelected(MapMessageVo messageVo, MoreVO item, View view, int pos) {
        if (item.getMoreId() == MoreVO.MoreType.del.getIndex()) {
            showDeleteDialog(messageVo);
        }
        if (item.getMoreId() == MoreVO.MoreType.report.getIndex()) {
            openReportPage(messageVo.getComment_id());
        }
        if (item.getMoreId() == MoreVO.MoreType.top.getIndex()) {
            // The list is updated locally right away, without waiting for the server. The comment
            // moves to row 0 and becomes the only pinned comment.
            requestGet(new MapCommentTopApi(mapId,messageVo.getComment_id()),HttpData.class);
            messageAdapter.remove(messageVo);
            messageAdapter.addData(0,messageVo);
            if (mapMessages!=null) {
                mapMessages.clear();
                mapMessages.add(messageVo);
                messageAdapter.setMessages(mapMessages);
            }
            if (messageAdapter.getItemCount()>1) {
                // Refreshes row 1, the row that held the top before this move, so it is redrawn
                // against the new pinned list.
                messageAdapter.notifyItemChanged(1);
            }
        }
    }

    //打开举报页面
    private void openReportPage(String commentId) {
        final ReportDialogFragment fragment = ReportDialogFragment.Companion.newInstance()
                .setOnReportListener(reportVo -> reportComment(commentId, reportVo)).setReportType(ReportState.map_comment.getTip());
        FragmentTransaction transaction = getAttachActivity().getSupportFragmentManager().beginTransaction();
        // The report page is laid over the whole activity content and put on the back stack, so
        // Back closes it.
        transaction.add(android.R.id.content, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    //删除弹框
    private void showDeleteDialog(final MapMessageVo messageVo) {
        new ConfirmDialog.ConfirmDialogBuilder2(getAttachActivity())
                .setTitle(R.string.soft_tip)
                .setMessage(R.string.map_dialog_del_message)
                .setCancel(getString(R.string.map_dialog_think_think))
                .setConfirm(getString(R.string.map_dialog_yes))
                .setListener(new ConfirmDialog.ConfirmDialogListener2() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        MapMessageDeleteApi api = new MapMessageDeleteApi(mapId,messageVo.getComment_id());
                        // The result comes back in onSucceed, which removes the row at
                        // selectedPosition.
                        requestPut(api, DeleteResponse.class);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                }).show();
    }

    private void reportComment(String commentId, ReportVO reportVo) {
        // Sent straight through EasyHttp, so its result skips this fragment's onSucceed. The
        // comment id is passed both as data and as comment_id, and a failure shows nothing.
        com.hjq.http.EasyHttp.post(getAttachActivity()).api(new ReportApi(reportVo.getId(),ReportState.map_comment.getTip()).setData(commentId).setComment_id(commentId)).request(new com.hjq.http.listener.OnHttpListener<ReportResponse>() {
            @Override
            public void onSucceed(ReportResponse reportResponse) {
                showResToast(R.string.report_success);
            }
            @Override
            public void onFail(Exception e) {}
        });
    }
    @Override
    public boolean isEventBusEnabled() {
        // Returns the opposite of the base setting, so this subscriber is registered only when the
        // base class has the event bus turned off.
        return !super.isEventBusEnabled();
    }

    //接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Only events of type 2 are handled; they open the top-level comment dialog.
        if (event.getType() == 2) {
            showCommentDialog(mapId, null, null);
        }
    }
    @Override
    public boolean hasTitleBar() {
        return false;
    }
    @Override
    public int getErrorIconRes() {
        return R.drawable.icon_null_pointer_mark_map;
    }

    @Override
    public int getErrorTextRes() {
        return R.string.status_layout_no_data;
    }
    @Override
    public void onSucceed(Object data, IRequestApi request) {
        super.onSucceed(data, request);
        // A new top-level comment reloads the list from the first page so that it appears.
        if (data instanceof MapMyListResponse) {
            reloadFromStart();
            showResToast(R.string.comment_success);
        }
        if (data instanceof MapMessageReplayResponse) {
            // A reply adds one to the count on the row chosen in onReply instead of reloading;
            // this fails if selectedPosition is still -1.
            messageAdapter.getData().get(selectedPosition).setChildren_count(messageAdapter.getData().get(selectedPosition).getChildren_count()+1);
            messageAdapter.notifyItemChanged(selectedPosition);
            showResToast(R.string.map_card_reply_success);
        }

        if(request instanceof MapMessageDeleteApi){
            messageAdapter.remove(messageAdapter.getData().get(selectedPosition));
            showResToast(R.string.del_success);
        }

        if(data instanceof ReportResponse){
            final ReportResponse reportResponse = (ReportResponse) data;
            UserSession.putString(ReportState.map_comment.getTip(), JsonUtils.toJson(reportResponse));
        }
        if(request instanceof MapCommentTopsApi){
            //初始化参数并刷新
            page=1;
            offset="0";
            lastPage=false;
            // The old pinned-comments request gets a zero offset before the field is switched to
            // the list request. Paging is reset, so the next parseList call takes the page-1
            // branch that puts the pinned comments first.
            this.request.setOffset("0");
            this.request=new MapMessageListApi(mapId);
            requestDelete(this.request, MapMessageResponse.class);
        }
        if(request instanceof MapCommentTopApi){
            showTextToast("置顶成功");
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_map_message_recycleview;
    }
}
