/*
 * Lets the user edit their nickname. initData fills the field from the "name" argument and keeps a
 * length counter and the save button's background in step with each edit. The save button sends a
 * ModifyUserNameApi request through requestGet unless the text is empty. When onSucceed gets a
 * ModifyPersonalReponse for that request, it posts the new nickname on the default EventBus as a
 * NickNameHolder and closes the screen. binding is dereferenced with !! throughout, so it must be
 * set before initView and initData run.
 */
package app.account.settings

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import d.e.a.j.l.model.NickNameHolder
import app.databinding.PersonNicknameActBinding
import app.home.article.BaseBindingFragment
import com.elveria.sheshu.R
import com.elveria.sheshu.http.request.personal.ModifyUserNameApi
import com.elveria.sheshu.http.response.personal.ModifyPersonalReponse
import com.blankj.utilcode.util.StringUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyLog
import com.hjq.http.config.IRequestApi
import org.greenrobot.eventbus.EventBus

class EditNicknameFragment : BaseBindingFragment<PersonNicknameActBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.person_nickname_act
    }

    override fun isImmersionEnabled(): Boolean {
        return !super.isImmersionEnabled()
    }

    override fun onSucceed(result: Any?, req: IRequestApi) {
        super.onSucceed(result, req)
        // The type checks limit the event and the finish to the nickname request. The nickname
        // that is posted is read from the request object, not from the response.
        if (req is ModifyUserNameApi && result is ModifyPersonalReponse) {
            EventBus.getDefault().post(NickNameHolder(req.nickname))
            finish()
        }
    }

    override fun initView() {
        binding!!.inToolbar.toolbarTitle.setText(R.string.personal_data_name)
        binding!!.inToolbar.toolbarTitle.setTextColor(getColor(com.hjq.base.R.color.black))
        binding!!.inToolbar.post.setText(R.string.save)
        binding!!.inToolbar.toolbarBack.setOnClickListener { finish() }
        binding!!.inToolbar.post.setOnClickListener {
            val text = binding!!.etIntrocue.text.toString()
            // When StringUtils.isEmpty matches the text, no request is sent and a toast asks for a nickname.
            if (StringUtils.isEmpty(text)) {
                showTextToast(getString(R.string.please_enter_nickname))
                return@setOnClickListener
            }
            requestGet(ModifyUserNameApi(text, text), ModifyPersonalReponse::class.java)
        }
        // Hands the toolbar to ImmersionBar so it is laid out below the status bar rather than
        // under it.
        ImmersionBar.setTitleBar(this, binding!!.inToolbar.toolbar)
    }

    override fun initData() {
        // The counter is set once here from the prefilled text because the watcher is added only
        // afterwards and fires only on later edits. For example, a prefilled name of 5 characters
        // shows 5 before any typing.
        binding!!.etIntrocue.setText(getString("name"))
        binding!!.setTextLength(binding!!.etIntrocue.text.toString().length)

        binding!!.etIntrocue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}


            // Greys out the save button while the nickname is empty
            override fun afterTextChanged(s: Editable) {
                val text = s.toString()
                EasyLog.print("afterTextChanged$text")
                // When StringUtils.isEmpty matches, the length shown is 0 whatever the field's actual length.
                if (StringUtils.isEmpty(text)) {
                    binding!!.setTextLength(0)
                    binding!!.inToolbar.post.setBackground(getDrawable(R.drawable.bg_round_grey_radius16))
                } else {
                    binding!!.inToolbar.post.setBackground(getDrawable(R.drawable.bg_round_yellow_radius16))
                    // s.length counts the characters of the edited text, so typing "abc" sets the
                    // counter to 3.
                    binding!!.setTextLength(s.length)
                }
            }
        })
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
        // An id that is not found is not stored, so a view missing from the layout is looked up
        // again on the next call.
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
