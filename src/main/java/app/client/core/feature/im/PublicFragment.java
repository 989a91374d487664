package app.client.core.feature.im;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elveria.sheshu.R;
import com.elveria.sheshu.http.module.UserInfoVO;
import com.elveria.sheshu.http.module.arg.ArgGamesVO;
import com.elveria.sheshu.http.module.arg.PlayerListVo;
import com.elveria.sheshu.http.request.arg.ArgPlaterListApi;
import com.elveria.sheshu.http.response.arg.ArgPlayerResponse;
import com.hjq.http.listener.OnHttpListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.hjq.http.EasyHttp;

import app.arg.ImNavigationKt;
import app.core.ui.jalrobex.message.JalroBexManager;
import app.util.JsonUtils;
import app.im.members.PublicPlayerAdapter;
import app.session.UserSession;
import app.widget.event.WidgetEventFactory;

/**
 * The public group of an ARG game (its id is the game id): joins the group first (already being
 * in it is fine), shows the game's players above the chat (a tap opens a one-to-one chat) and the
 * player list page (router code 67) behind the title bar's right icon. The game's notices pushed to
 * the group ("start#n", "end#n", "gameStart", "gameEnd") open their pages while it is shown.
 */
public class PublicFragment extends ChatFragment {

    /** IM error: the user is already a member of the group. */
    private static final int ALREADY_MEMBER = 10013;

    private final PublicPlayerAdapter playerAdapter = new PublicPlayerAdapter();
    private ArgGamesVO game;

    private final JalroBexManager.CustomDataListener noticeListener = (groupID, content) -> {
        if (game != null && chatInfo != null && groupID.equals(chatInfo.getId()) && isAdded()) {
            ImNavigationKt.handleNotification(requireContext(), content, game);
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView players = view.findViewById(R.id.chat_header_list);
        players.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        players.setAdapter(playerAdapter);
        playerAdapter.setOnItemClickListener((adapter, itemView, position) -> openPlayerChat(playerAdapter.getItem(position)));
        titleBar.setRightIcon(R.drawable.chat_players_icon);
        titleBar.setOnRightClickListener(v -> openPlayerList());
        Bundle args = getArguments();
        String vo = args == null ? null : args.getString("vo");
        game = vo == null ? null : JsonUtils.fromJson(vo, ArgGamesVO.class);
        if (chatInfo != null) {
            loadPlayers(players);
            JalroBexManager.INSTANCE.addListener(noticeListener);
        }
    }

    @Override
    public void onDestroyView() {
        JalroBexManager.INSTANCE.removeListener(noticeListener);
        super.onDestroyView();
    }

    @Override
    protected void openChat() {
        V2TIMManager.getInstance().joinGroup(chatInfo.getId(), "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                loadHistory();
            }

            @Override
            public void onError(int code, String desc) {
                // Only a member can read the group: any other refusal leaves the chat empty.
                if (code == ALREADY_MEMBER) {
                    loadHistory();
                } else {
                    ToastUtil.toastShortMessage(desc);
                }
            }
        });
    }

    private void loadPlayers(RecyclerView players) {
        EasyHttp.get(this).api(new ArgPlaterListApi(chatInfo.getId())).request(new OnHttpListener<ArgPlayerResponse>() {
            @Override
            public void onSucceed(ArgPlayerResponse result) {
                playerAdapter.setList(result.getData());
                players.setVisibility(playerAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(Exception e) {
                players.setVisibility(View.GONE);
            }
        });
    }

    private void openPlayerChat(PlayerListVo player) {
        UserInfoVO user = player == null ? null : player.getUser_info();
        if (user == null || user.getUser_id() == null || user.getUser_id().equals(UserSession.getUserId())) {
            return;
        }
        ImNavigationKt.openC2CChat(requireContext(), user.getUser_id(), user.getUsername());
    }

    private void openPlayerList() {
        if (chatInfo == null) {
            return;
        }
        new WidgetEventFactory.Builder(requireContext())
                .withItemCodeNumber(67)
                .putBundleValue("game_id", chatInfo.getId())
                .open();
    }
}
