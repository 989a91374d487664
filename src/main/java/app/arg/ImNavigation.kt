/*
 * Turns IM notice strings for an ARG game into screen navigation and opens chat screens.
 * handleNotification splits the string on "#" and uses the first token to pick a page, which it
 * opens through WidgetEventFactory with an item code and a bundle value. openC2CChat looks up the
 * conversation asynchronously before starting ChatC2CActivity. openGroupChat builds the chat info
 * directly from the game and starts ChatActivity.
 */
package app.arg

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.common.ApiConfig
import app.util.JsonUtils
import app.widget.event.WidgetEventFactory
import com.elveria.sheshu.function.im.ChatActivity
import com.elveria.sheshu.function.im.ChatC2CActivity
import com.elveria.sheshu.http.module.arg.ArgGamesVO
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import timber.log.Timber

fun handleNotification(context: Context, notifi: String, gamesVO: ArgGamesVO): Boolean {
    // For example, "start#2" splits into ["start", "2"] and opens the vote page for this game with
    // stage=2 under item code 0.
    val mObj = notifi.split("#")
    when (mObj[0]) {
        "start" -> {
            Timber.i("参加公投")
            // A "start" or "end" without a stage token opens nothing and falls through to return
            // true.
            if (mObj.size >= 2) {
                val argPath: String =
                    " ${ApiConfig.getBaseUrl()}arg/vote/" + gamesVO.game_id + "?stage=" + mObj[1]
                WidgetEventFactory.Builder(context).withItemCodeNumber(0)
                    .putBundleValue("url", argPath).open()
                return false
            }
        }

        "end" -> {
            Timber.i("投票结果")
            if (mObj.size >= 2) {
                val argPath: String =
                    " ${ApiConfig.getBaseUrl()}arg/votingResults/" + gamesVO.game_id + "?stage=" + mObj[1]
                WidgetEventFactory.Builder(context).withItemCodeNumber(0)
                    .putBundleValue("url", argPath).open()
                return false
            }
        }

        "gameStart" -> {
            Timber.i("开始游戏")
            // Needs no stage token and passes the whole game as JSON under "mapcard_vo".
            WidgetEventFactory.Builder(context).withItemCodeNumber(52)
                .putBundleValue("mapcard_vo", JsonUtils.gsonString(gamesVO)).open()
            return false
        }

        "gameEnd" -> {
            // Ignores any text after "#" and uses item code 995.
            val argPath: String =
                " ${ApiConfig.getBaseUrl()}arg/result/" + gamesVO.game_id
            WidgetEventFactory.Builder(context).withItemCodeNumber(995)
                .putBundleValue("url", argPath).open()
            return false
        }

    }
    // Reached only when no page was opened: an unknown first token, or "start"/"end" with no
    // stage.
    return true
}
/**
 * @description: 打开C2C聊天界面
 */
fun openC2CChat(context: Context, id: String, chatName: String) {
    var conversationManager = V2TIMManager.getConversationManager()
    // Builds the ID from the given user ID, so "42" becomes "c2c_42".
    val conversationID = String.format("c2c_%s", id)
    conversationManager.getConversation(conversationID, object :
        V2TIMValueCallback<V2TIMConversation?> {
        override fun onSuccess(v2TIMConversation: V2TIMConversation?) {
            val chatInfo = ChatInfo()
            chatInfo.type = 1
            // Takes the chat ID from the fetched conversation's userID, not from the id argument.
            chatInfo.id = v2TIMConversation?.userID
            chatInfo.chatName = chatName
            val intent = Intent(context, ChatC2CActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("im_info", chatInfo)
            intent.putExtras(bundle)
            context.startActivity(intent)
            Timber.i("dan liao cheng gong onSuccess")
        }

        // A failed lookup is only logged, and no screen opens.
        override fun onError(i: Int, s: String?) {
            Timber.i("dan liao onError")
        }
    })
}

/**
 * @description: 打开群聊聊天界面
 */
fun openGroupChat(context: Context, vo: ArgGamesVO) {
    val chatInfo = ChatInfo()
    chatInfo.type = 2
    // The game ID serves as the group chat ID, with the chat type set to 2 here, unlike 1 in
    // openC2CChat.
    chatInfo.id = vo.game_id
    chatInfo.chatName = vo.name
    chatInfo.groupType = "Public"
    chatInfo.publicType = ChatInfo.PUBLIC_TYPE
    val intent = Intent(context, ChatActivity::class.java)
    val bundle = Bundle()
    bundle.putSerializable("im_info", chatInfo)
    // The chat screen also receives the full game object as JSON under "vo".
    bundle.putString("vo", JsonUtils.gsonString(vo))
    intent.putExtras(bundle)
    context.startActivity(intent)
}
