/*
 * A text-input dialog anchored to the bottom of the screen. On creation its window is set to show
 * the keyboard and to have no title bar. `onStart` makes the window full-width and bottom-aligned
 * over a dimmed backdrop. After the activity is created, the field is prefilled and focused, and
 * each edit passes the field's whole text to the listener. The chained `withListener`/`withPhone`
 * setters must run before the view is set up. The toast and handler methods pass this dialog to
 * shared helper classes.
 */
package app.account.settings

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ui.ToastHelper
import app.ui.ToastView
import com.elveria.sheshu.R
import com.hjq.widget.view.ClearEditText
import common.base.handler.ViewLifecycleHelper
import common.base.handler.ViewLifecycleOwner

class TextInputDialog : DialogFragment(), ViewLifecycleOwner, ToastView   {

    /**
     * Receives the complete current text after every edit, not the changed part.
     */
    interface TextInputListener{
        fun onTextChanged2(text : String?)
    }

    private var listener : TextInputListener? = null
    /**
     * Returns this dialog so it can be chained with `withPhone` before showing.
     */
    fun withListener(listener : TextInputListener?) : TextInputDialog{
        this.listener = listener
        return this
    }
    /**
     * Read only once in `initView`. Setting it after the view is set up has no effect.
     */
    private var phone: String? = null
    fun withPhone(phone: String?) : TextInputDialog{
        this.phone = phone
        return this
    }



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The content view exists by now, so `requireView` in `initView` can find the input field.
        initView();

    }

    fun initView(){
        phone?.let {
            // The text watcher is added further down, after this call. So the prefilled text is
            // not reported to the listener.
            requireView().findViewById<ClearEditText>(R.id.fb_ed_phone)!!.setText(it)
        }
        requireView().findViewById<ClearEditText>(R.id.fb_ed_phone)!!.requestFocus();
        // The `tv_comment` view only closes the dialog. It does not send the text anywhere.
        requireView().findViewById<TextView>(R.id.tv_comment)!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                this@TextInputDialog.dismiss()

            }

        })

        requireView().findViewById<ClearEditText>(R.id.fb_ed_phone)!!.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // A cleared field gives an empty string here, and that is still passed to the
                // listener.
                val s = editable.toString()
                listener?.onTextChanged2(s)
            }
        })

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        //键盘弹出模式
        dialog.window!!.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
        return dialog
    }




    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //去除标题栏
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_input, container,false)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removes runnables still queued through this owner, so none run after the dialog is gone.
        clearCallbacks()
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        //定制dialog 布局
        val dialog = dialog
        // Replaces the default window background so only the inflated layout is drawn.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = dialog.window!!.attributes
        params.gravity = Gravity.BOTTOM
        // Higher values make the area behind the dialog darker.
        params.dimAmount = 0.6f //调节灰度,值越大,越暗
        params.width = ViewGroup.LayoutParams.MATCH_PARENT //宽度撑满
        // The attributes must be assigned back to the window before the changes apply.
        dialog.window!!.attributes = params //让参数生效
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



    override fun showObjectToast(obj: Any?) {
        // Passes this dialog as the owner, so the helper can tie the toast to it.
        ToastHelper.showObjectToast(this, obj)
    }

    override fun showTextToast(text: CharSequence?) {
        ToastHelper.showTextToast(this, text)
    }

    override fun postWithDelay(r: Runnable?, delayMillis: Long): Boolean {
        // Each handler method gives the helper this dialog, so callbacks are tracked per owner and
        // `clearCallbacks` can remove them.
        return ViewLifecycleHelper.postWithDelay(this, r, delayMillis)
    }

    override fun clearCallbacks() {
        return ViewLifecycleHelper.clearCallbacks(this)
    }

    override fun getHandler(): Handler {
        return ViewLifecycleHelper.getHandler(this)
    }

    override fun removeCallbacks(r: Runnable?){
        return ViewLifecycleHelper.removeCallbacks(this, r)
    }

    override fun post(r: Runnable?): Boolean {
        return ViewLifecycleHelper.post(this, r)
    }

    override fun postDelayed(r: Runnable?, delayMillis: Long): Boolean {
        return ViewLifecycleHelper.postDelayed(this, r, delayMillis)
    }

    override fun showResToast(id: Int) {
        return ToastHelper.showResToast(this, id)
    }

}
