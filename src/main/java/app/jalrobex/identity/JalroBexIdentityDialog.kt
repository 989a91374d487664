/*
 * Shows a dialog that reveals the player's role in one game. The Builder sets up the views in
 * init, and show() starts a request whose result is kept in playInfo. A click on the button swaps
 * in the role image and blinks a view. After a delay it rewrites the title, tip and button text,
 * then toggles the role image with the cover. Once the button reads "finish", the next click
 * closes the dialog.
 */
package app.jalrobex.identity

import androidx.databinding.DataBindingUtil
import com.hjq.base.action.AnimAction
import com.hjq.base.BaseDialog
import com.hjq.http.EasyHttp
import android.content.Context
import android.view.View
import app.annotation.SingleClick
import app.manager.CityManager2
import app.databinding.IdentityDialogBinding
import app.error.handleRequestError
import app.view.ViewBlinkHelper
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.ErrMsgBean
import com.elveria.sheshu.http.module.agrgame.ExtraPlayerInfoVO
import com.elveria.sheshu.http.module.database.jalrobex.JalroBexJoinVO
import com.elveria.sheshu.http.request.jalrobex.JalroBexPlayersBaseApi
import com.elveria.sheshu.http.response.jalrobex.JalroBexPlayerBaseResponse
import com.hjq.http.listener.OnHttpListener

class JalroBexIdentityDialog {
    open class Builder(
        context: Context?,
        val gameId: String,
        val gameName: String
    ) : BaseDialog.Builder<Builder>(context) {

        private var playInfo: ExtraPlayerInfoVO? = null
        /**
         * Used both as the blink length and as the postDelayed delay in milliseconds, so one value
         * paces both steps.
         */
        private val duration = 500

        val binding: IdentityDialogBinding? by lazy {
            DataBindingUtil.bind<IdentityDialogBinding>(
                getContentView()
            )
        }

        override fun show() {
            super.show()
            loadPlayerInfo()
        }

        init {
            setContentView(R.layout.arg_game_identity_dialog)
            setAnimStyle(AnimAction.ANIM_STYLE)
            // Starting state: the victory and tip views are hidden and the explanation shows; the
            // delayed block in onClick inverts all three.
            binding!!.stVictory.visibility= View.INVISIBLE
            binding!!.tvTip.visibility= View.INVISIBLE
            binding!!.tvExplain.visibility= View.VISIBLE

            setOnClickListener(
                binding!!.sbIdentity
            )
            binding?.tvTitle?.text = "欢迎参加$gameName"
        }

        @SingleClick
        override fun onClick(view: View) {
            if (view == binding!!.sbIdentity) {
                // The button text acts as the state: after the reveal it holds the finish string,
                // so a second click only dismisses.
                if (binding!!.sbIdentity.text == getString(R.string.finish)) {
                    dismiss()
                    return
                }

                val info =playInfo
                // playInfo is null until a request succeeds with extra_player_info; a click in
                // that state asks again instead of revealing.
                if (info == null) {
                    loadPlayerInfo()
                    return
                }

                // Only the killer role gets the red image; every other role value falls to the
                // detective image and the blue texts below.
                binding!!.ivIdentity.setImageResource(if (info.role==ExtraPlayerInfoVO.RoleType.killer.rloeInt) R.drawable.arg_kiler else R.drawable.arg_detective)
                ViewBlinkHelper.blink(binding!!.ivBlink, duration,1)
                // The local info is captured here, so a later reload of playInfo does not change
                // what this delayed block shows.
                binding!!.ivBlink.postDelayed({
                    binding!!.stVictory.visibility= View.VISIBLE
                    binding!!.tvTip.visibility= View.VISIBLE
                    binding!!.tvExplain.visibility= View.INVISIBLE
                    binding!!.sbIdentity.text = getString(R.string.finish)
                    if (info.role==ExtraPlayerInfoVO.RoleType.killer.rloeInt) {
                        binding!!.tvTitle.text = "您的身份是“红方”"
                        binding!!.tvTip.text = "清除蓝方后获胜"
                    } else {
                        binding!!.tvTitle.text = "您的身份是“蓝方”"
                        binding!!.tvTip.text = "杀完红方后获胜"
                    }
                    toggleIdentityPanel()
                }, duration.toLong())
            }
        }

        private fun toggleIdentityPanel() {
            // isShown is true only while the view and all its ancestors are visible; from the
            // starting layout this switches to the cover.
            if (binding!!.ivIdentity.isShown) {
                binding!!.ivIdentity.visibility = View.GONE
                binding!!.ivCover.visibility = View.VISIBLE
            } else {
                binding!!.ivIdentity.visibility = View.VISIBLE
                binding!!.ivCover.visibility = View.GONE
            }
        }

        fun loadPlayerInfo(){
            val request=JalroBexPlayersBaseApi(gameId)

            EasyHttp.get(getDialog()).api(request).request(object : OnHttpListener<JalroBexPlayerBaseResponse> {

                override fun onSucceed(data: JalroBexPlayerBaseResponse) {
                    // Each success overwrites playInfo, even with null, and the join record below
                    // is written only for a non-null value.
                    playInfo=data.extra_player_info
                    if (playInfo!=null){
                        // Record that the identity has been drawn for this game
                        val vo = JalroBexJoinVO()
                        vo.game_id=gameId
                        vo.is_extracted_identity=true
                        CityManager2.getInstance().join(vo)
                    }
                }

                override fun onFail(e: java.lang.Exception?) {
                    handleRequestError(getDialog().context, e
                    ) { bean: ErrMsgBean? ->

                    }
                }
            })
        }
    }
}
