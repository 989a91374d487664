/*
 * Shows a list of report reasons over the current screen and hands the one the user picks to a
 * listener. The caller chains newInstance, setTip (or one of its aliases) and a listener setter
 * before adding the fragment. onCreateView reads the reasons once, through reasons(), and feeds
 * them to ReasonAdapter. A tap on a row calls pick(), which closes the fragment through close()
 * and then notifies the listener. A tap on the dimmed background or the cancel text only closes
 * it.
 */
package app.home.feed

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MoreItemBinding
import app.databinding.ReportDialogFragmentBinding
import app.session.UserSession
import app.util.JsonUtils
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.homepage.ReportVO
import com.elveria.sheshu.http.response.homepage.ReportResponse

/**
 * The report reason picker, laid over the screen (added to android.R.id.content and the back
 * stack). The reasons are the report options the caller fetched and stored in UserSession under
 * the module's tip key just before opening it; picking one closes the picker and reports it.
 */
class ReportDialogFragment : Fragment() {

    /** Told which reason the user picked. */
    fun interface ReportListener2 {
        fun onReportSubmit(reportVO: ReportVO?)
    }

    /**
     * Kept as a field rather than in the arguments, so it is lost if the system recreates the
     * fragment.
     */
    private var listener: ReportListener2? = null
    /**
     * Set only between onCreateView and onDestroyView.
     */
    private var binding: ReportDialogFragmentBinding? = null

    companion object {
        private const val ARG_TIP = "tip"

        /**
         * Starts with an empty arguments Bundle, so setTip can write into it straight away.
         */
        @JvmStatic
        fun newInstance(): ReportDialogFragment = ReportDialogFragment().apply { arguments = Bundle() }
    }

    /**
     * Returns this so the setters can be chained after newInstance.
     */
    fun setReportListener(listener: ReportListener2?): ReportDialogFragment {
        this.listener = listener
        return this
    }

    /**
     * This alias and the next two all store the same single listener; the last one called wins.
     */
    fun setListener(listener: ReportListener2?): ReportDialogFragment = setReportListener(listener)

    fun setOnReportListener(listener: ReportListener2?): ReportDialogFragment = setReportListener(listener)

    fun setOnReportSelectListener(listener: ReportListener2?): ReportDialogFragment = setReportListener(listener)

    /** The UserSession key the report options were stored under (the report module's tip). */
    fun setTip(tip: String?): ReportDialogFragment {
        (arguments ?: Bundle().also { arguments = it }).putString(ARG_TIP, tip)
        return this
    }

    /**
     * Both aliases store the same tip argument as setTip.
     */
    fun setReportModule(tip: String?): ReportDialogFragment = setTip(tip)

    fun setReportType(tip: String?): ReportDialogFragment = setTip(tip)

    /**
     * Each failure gives an empty list rather than an error: no tip argument, nothing stored under
     * the tip, or JSON that does not parse. Null entries in the parsed data are dropped, so a
     * stored list of three with one null gives two rows.
     */
    private fun reasons(): List<ReportVO> {
        val tip = arguments?.getString(ARG_TIP) ?: return emptyList()
        val json = UserSession.getString(tip) ?: return emptyList()
        return JsonUtils.fromJson(json, ReportResponse::class.java)?.data?.filterNotNull() ?: emptyList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = ReportDialogFragmentBinding.inflate(inflater, container, false)
        binding = b
        val context = inflater.context
        b.root.setBackgroundColor(ContextCompat.getColor(context, R.color.core_b_select_mask))
        // Clickable so that taps on the dimmed area are handled here and close the picker.
        b.root.isClickable = true
        b.root.setOnClickListener { close() }
        b.panel.setBackgroundColor(Color.WHITE)
        b.recyclerView.setBackgroundColor(Color.WHITE)
        b.recyclerView.layoutManager = LinearLayoutManager(context)
        b.recyclerView.adapter = ReasonAdapter(reasons())
        b.cancelText.text = context.getString(R.string.core_b_cancel)
        b.cancelText.gravity = Gravity.CENTER
        b.cancelText.setBackgroundColor(Color.WHITE)
        b.cancelText.minHeight = context.resources.getDimensionPixelSize(R.dimen.core_b_sheet_item_height)
        b.cancelText.setOnClickListener { close() }
        return b.root
    }

    /**
     * Dropping the binding lets the view tree be freed while the fragment object lives on.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * The listener is read from the field after close(), so it is still told even though the
     * fragment is leaving.
     */
    private fun pick(reason: ReportVO) {
        close()
        listener?.onReportSubmit(reason)
    }

    private fun close() {
        // A fragment that is not attached has no parent manager to remove it from, so a second tap
        // during removal does nothing.
        if (!isAdded) return
        val manager = parentFragmentManager
        // If a transaction was put on the back stack, popping it undoes the add; otherwise the
        // fragment is removed directly. Allowing state loss means a close after the state was
        // saved does not throw.
        if (manager.backStackEntryCount > 0) {
            manager.popBackStack()
        } else {
            manager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    private inner class ReasonAdapter(private val reasons: List<ReportVO>) : RecyclerView.Adapter<ReasonHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonHolder =
            ReasonHolder(MoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = reasons.size

        override fun onBindViewHolder(holder: ReasonHolder, position: Int) {
            val reason = reasons[position]
            // The row's layout gets the reason through its data binding; the name is also set
            // directly, and executePendingBindings applies both before the row is drawn.
            holder.binding.setReport(reason)
            holder.binding.itemText.text = reason.name
            holder.binding.executePendingBindings()
            // Set on every bind, so a recycled row reports the reason it shows now.
            holder.binding.root.setOnClickListener { pick(reason) }
        }
    }

    private class ReasonHolder(val binding: MoreItemBinding) : RecyclerView.ViewHolder(binding.root)
}
