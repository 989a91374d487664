/*
 * Routes a tap on a map card's game entry. If the current user's id equals game_user_id, the tap
 * goes straight to widget item 52 with the game serialized as JSON. Anyone else is routed by the
 * literal text of the card's game status label: the first label opens the intro web page, and the
 * other two open item 52 when ArgStageUtils.canJoin allows it, or otherwise show a confirm dialog.
 * Any other label text does nothing.
 */
package app.map.card2

import android.view.View
import com.elveria.sheshu.function.jalrobex.utils.ArgStageUtils
import app.common.ApiConfig
import app.helper.UserVOHelper
import app.ui.dialog.ConfirmDialog
import app.util.JsonUtils
import app.widget.event.WidgetEventFactory
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.arg.ArgGamesVO
import com.hjq.base.BaseDialog

class JalroBexClickListener(
    private val vo: ArgGamesVO,
    private val fragment: MapCardAmapFragment,
    private val gameVo: ArgGamesVO
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // This throws if game_user_id is null. The local vo declared next shadows the
        // constructor's vo and holds the current user.
        val gameUserId = gameVo.game_user_id!!
        val vo = UserVOHelper.getInstance().currUserVO
        if (gameUserId == vo.user_id) {
            WidgetEventFactory.Builder(fragment.requireActivity())
                .withItemCodeNumber(52)
                .putBundleValue("mapcard_vo", JsonUtils.toJson(gameVo))
                .open()
            return
        }
        // Acts on the game state label shown on the card
        when (fragment.binding!!.tvArgToGame.text) {
            "游戏报名中" -> {
                // The intro address is the API base URL, then arg/intro/, then the game id. For
                // example, game id 7 yields a URL ending in arg/intro/7.
                val url = " " + ApiConfig.getBaseUrl() + "arg/intro/" + gameVo.game_id
                WidgetEventFactory.Builder(fragment.requireContext())
                    .withItemCodeNumber(0)
                    .putBundleValue("url", url)
                    .open()
            }
            "游戏进行中" -> {
                // Only a game that canJoin accepts opens item 52. Otherwise the dialog uses the
                // start title and message strings.
                if (ArgStageUtils.canJoin(gameVo)) {
                    WidgetEventFactory.Builder(fragment.requireActivity())
                        .withItemCodeNumber(52)
                        .putBundleValue("mapcard_vo", JsonUtils.toJson(gameVo))
                        .open()
                } else {
                    ConfirmDialog.ConfirmDialogBuilder2(fragment.requireActivity())
                        .setTitle(R.string.arg_game_start_dialog_title)
                        .setMessage(R.string.arg_game_start_dialog_message)
                        .setPositiveButton(fragment.getString(R.string.map_dialog_sure))
                        .setConfirmListener(JalroBexStartDialogListener())
                        .show()
                }
            }
            "游戏已结束" -> {
                // This follows the same rule as the in-progress branch and differs only in the
                // confirm listener it passes.
                if (ArgStageUtils.canJoin(gameVo)) {
                    WidgetEventFactory.Builder(fragment.requireActivity())
                        .withItemCodeNumber(52)
                        .putBundleValue("mapcard_vo", JsonUtils.toJson(gameVo))
                        .open()
                } else {
                    ConfirmDialog.ConfirmDialogBuilder2(fragment.requireActivity())
                        .setTitle(R.string.arg_game_start_dialog_title)
                        .setMessage(R.string.arg_game_start_dialog_message)
                        .setPositiveButton(fragment.getString(R.string.map_dialog_sure))
                        .setConfirmListener(JalroBexEndDialogListener())
                        .show()
                }
            }
        }
    }

    class JalroBexStartDialogListener : ConfirmDialog.ConfirmDialogListener2 {
        override fun onConfirm(dialog: BaseDialog) {}
    }

    class JalroBexEndDialogListener : ConfirmDialog.ConfirmDialogListener2 {
        override fun onConfirm(dialog: BaseDialog) {}
    }
}
