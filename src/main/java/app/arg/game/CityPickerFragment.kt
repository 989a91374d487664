/*
 * Parses the game from the arguments in initData and wires it to the shared message manager. An
 * OnlineMessageBuffer for the game becomes JalroBexManager.arg, and a custom-data listener turns
 * each content the game's group receives into a ticker message in that buffer. The ticker list is
 * built in code on top of the layout, and the map view gets each lifecycle call of the fragment.
 * onDestroyView undoes the wiring, so the manager keeps no listener or buffer of a closed page.
 */
package app.arg.game

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.jalrobex.message.JalroBexManager
import app.core.ui.jalrobex.message.OnlineMessageBuffer
import app.databinding.JalroBexActBinding
import app.home.article.BaseBindingFragment
import app.jalrobex.adapter.ArgOnlineMessageAdapter
import app.jalrobex.adapter.StageAdapter
import app.jalrobex.identity.JalroBexIdentityDialog
import app.manager.CityManager2
import app.util.JsonUtils
import app.widget.event.WidgetEventFactory
import com.elveria.sheshu.R
import com.elveria.sheshu.function.jalrobex.utils.ArgStageUtils
import com.elveria.sheshu.http.module.agrgame.ArgOnlineMessageVO
import com.elveria.sheshu.http.module.arg.ArgGamesVO
import com.hjq.base.BaseDialog

/**
 * The page of an ARG game (router code 52, the game as JSON under "mapcard_vo"): the map, the
 * live ticker of what the game's group receives over IM, the game inbox (message button, code 60)
 * and the notice (notify button: the latest notice, the stages, locked or unlocked, and the way to
 * the game's clues, code 55). Entering a running game whose role the player has not drawn yet
 * opens the draw.
 */
class CityPickerFragment : BaseBindingFragment<JalroBexActBinding>() {

    private var game: ArgGamesVO? = null
    private var buffer: OnlineMessageBuffer? = null
    private val messageAdapter = ArgOnlineMessageAdapter()

    /**
     * Data for other groups is dropped; the time is uptimeMillis, counted since boot, not
     * wall-clock time.
     */
    private val customDataListener = JalroBexManager.CustomDataListener { groupID, content ->
        val gameId = game?.game_id
        if (gameId != null && groupID == gameId) {
            val message = ArgOnlineMessageVO()
            message.groupId = gameId
            message.messageTip = content
            message.time = SystemClock.uptimeMillis()
            buffer?.receiveData(message)
        }
    }

    override fun getLayoutId(): Int = R.layout.arg_game_act

    override fun isImmersionEnabled(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map view is given onCreate with the saved state here, and each later lifecycle call
        // in the overrides below.
        binding?.mapView?.onCreate(savedInstanceState)
    }

    override fun initView() {
        val binding = binding ?: return
        binding.backButton.setText(R.string.arg_game_back)
        binding.messageButton.setText(R.string.arg_game_messages)
        binding.notifyButton.setText(R.string.arg_game_notice)
        binding.backButton.setOnClickListener { finish() }
        binding.messageButton.setOnClickListener { openInbox() }
        binding.notifyButton.setOnClickListener { showNotice() }
        // The ticker is created here and added as the root's last child, full width and wrapping
        // its height.
        val ticker = RecyclerView(requireContext())
        ticker.id = View.generateViewId()
        ticker.layoutManager = LinearLayoutManager(requireContext())
        ticker.adapter = messageAdapter
        (binding.root as ViewGroup).addView(ticker, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun initData() {
        val game = JsonUtils.fromJson(getString("mapcard_vo"), ArgGamesVO::class.java)
        this.game = game
        // Without a game id nothing is set up: no title, buffer, listener or draw.
        val gameId = game?.game_id ?: return
        setTitle(game.name)
        val buffer = OnlineMessageBuffer(gameId)
        this.buffer = buffer
        // The manager holds one buffer at a time; onDestroyView clears it only if it is still this
        // one.
        JalroBexManager.arg = buffer
        messageAdapter.groupId = gameId
        messageAdapter.loadMessages()
        JalroBexManager.addListener(customDataListener)
        // After registering, data already held for the group is replayed once, so the ticker
        // starts with it.
        JalroBexManager.getCustomData(gameId)?.let { customDataListener.onCustomData(gameId, it) }
        val join = CityManager2.getInstance().getJoin(gameId)
        // The draw opens for a running game unless the join record says a role was drawn; a
        // missing join counts as not drawn.
        if (ArgStageUtils.isOpen(game) && join?.isIs_extracted_identity != true) {
            JalroBexIdentityDialog.Builder(requireContext(), gameId, game.name ?: "").show()
        }
    }

    private fun openInbox() {
        val game = game ?: return
        WidgetEventFactory.Builder(requireContext())
            .withItemCodeNumber(60)
            .putBundleValue("id", game.game_id)
            .putBundleValue("vo", JsonUtils.toJson(game))
            .open()
    }

    /** The latest notice of the game's group and its stages. */
    private fun showNotice() {
        val game = game ?: return
        val stages = StageAdapter()
        val dialog = BaseDialog.Builder<BaseDialog.Builder<*>>(requireContext())
            .setContentView(R.layout.arg_game_notice_dialog)
        // The notice is the group's latest custom data; none or an empty one shows the placeholder
        // text.
        val notice = game.game_id?.let { JalroBexManager.getCustomData(it) }
        dialog.findViewById<android.widget.TextView>(R.id.tv_arg_notice)?.text =
            if (notice.isNullOrEmpty()) getString(R.string.arg_game_notice_empty) else notice
        val list = dialog.findViewById<RecyclerView>(R.id.rv_arg_stages)
        list?.layoutManager = LinearLayoutManager(requireContext())
        list?.adapter = stages
        // Null stages and a null list both become an empty list.
        stages.setList(game.stages?.filterNotNull() ?: emptyList())
        dialog.findViewById<View>(R.id.tv_arg_clues)?.setOnClickListener {
            dialog.dismiss()
            WidgetEventFactory.Builder(requireContext())
                .withItemCodeNumber(55)
                .putBundleValue("vo", JsonUtils.toJson(game))
                .open()
        }
        dialog.findViewById<View>(R.id.tv_arg_notice_close)?.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun onStart() {
        super.onStart()
        binding?.mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding?.mapView?.onResume()
    }

    override fun onPause() {
        // On the way down the map is paused before the fragment, the mirror of onResume.
        binding?.mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding?.mapView?.onStop()
        super.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding?.mapView?.onLowMemory()
    }

    override fun onDestroyView() {
        // The listener goes first so no message reaches the buffer after it is cleared.
        JalroBexManager.removeListener(customDataListener)
        // Identity check: a newer game page may already own the slot.
        if (JalroBexManager.arg === buffer) {
            JalroBexManager.arg = null
        }
        buffer?.clear()
        binding?.mapView?.onDestroy()
        super.onDestroyView()
    }
}
