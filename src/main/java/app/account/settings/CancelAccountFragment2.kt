/*
 * Shows the account-cancellation confirmation screen. A link in the agreement text opens a web
 * page in BrowserActivity. Once the agreement checkbox is ticked, the confirm button opens the
 * next step through WidgetEventFactory and passes on the "vo" and "other" arguments this fragment
 * received. getCachedView fills its view cache lazily, and onDestroyView empties it so that ids
 * are looked up again against the next view.
 */
package app.account.settings

import android.view.View
import app.databinding.CancelAccountConfirmBinding
import app.home.article.BaseBindingFragment
import app.widget.event.WidgetEventFactory
import com.elveria.sheshu.R
import com.elveria.sheshu.ui.activity.BrowserActivity
import com.hjq.widget.view.AutoLinkStyleTextView

class CancelAccountFragment2 : BaseBindingFragment<CancelAccountConfirmBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.cancel_account_confirm
    }

    /**
     * Inverts whatever the base class reports, so this screen uses the opposite immersion setting
     * to the default.
     */
    override fun isImmersionEnabled(): Boolean {
        return !super.isImmersionEnabled()
    }

    override fun initView() {
        binding?.tvAgreement?.setOnClickCallBack(object : AutoLinkStyleTextView.OnLinkClickListener {
            override fun onAgreementItemClick(position: Int) {
                // Only the first link in the agreement text (position 0) is handled; clicks on any
                // other position do nothing.
                if (position == 0) {
                    BrowserActivity.start(requireContext(), "https://portal.example/logoutH5")
                }
            }

        })

        // Only proceeds once the agreement box is checked
        binding?.tvConfirm?.setOnClickListener {
            // A missing checkbox binding counts as unchecked, so the click falls through to the
            // toast.
            if (binding?.cbAgreement != null && binding?.cbAgreement!!.isChecked) {
                WidgetEventFactory.Builder(requireContext())
                    .withItemCodeNumber(24)
                    .putBundleValue("vo", getString("vo"))
                    .putBundleValue("other", getString("other"))
                    .open()
            } else {
                showResToast(R.string.check_cancel_account_agreement)
            }
        }

    }


    var list: ArrayList<String>? = null


    override fun initData() {

    }

    private var viewCache: HashMap<Int, View>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    // Finds a view of this fragment by id, remembering it for later lookups
    fun getCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![resId]
        if (view == null) {
            view = this.view?.findViewById(resId)
            if (view != null) {
                viewCache!![resId] = view
            }
        }
        return view
    }
}
