/*
 * Collects a phone number for account binding and requests a verification code in two network
 * steps. Tapping the get-code button requests a nonce. onSucceed then branches on the result type.
 * A GetNonceBean triggers a code request that carries its nonce key. A GetCodeResponse shows a
 * toast and opens CodeActivity with the trimmed number, the value 1, and the unionid and name
 * extras from the launching intent. A text watcher restyles the button and toggles whether it can
 * be clicked, based on the input length.
 */
package com.elveria.sheshu.function.login.ui

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.main.core.databinding.BindPhoneActivityBinding
import com.elveria.sheshu.R
import com.elveria.sheshu.app.AppActivity
import com.elveria.sheshu.http.request.login.GetCodeApi
import com.elveria.sheshu.http.request.login.GetNonceApi
import com.elveria.sheshu.http.response.login.GetCodeResponse
import com.elveria.sheshu.http.response.login.GetNonceBean
import com.hjq.widget.view.ClearEditText
import com.hjq.http.config.IRequestApi

/**
 * Describe: 绑定手机号
 */
class BindPhoneActivity : AppActivity<BindPhoneActivityBinding>() {
    companion object {
        /**
         * The intent adds no extras, so when the screen is opened this way, the unionid and name
         * read in onSucceed are null.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    BindPhoneActivity::class.java
                )
            )
        }
    }

    /**
     * The number is sent untrimmed here, while CodeActivity receives the trimmed text. Surrounding
     * spaces therefore reach this request but not the next screen.
     */
    private fun requestCode(nonceKey: String) {
        val GetCodeApi = GetCodeApi()
            .setPhone(findViewById<ClearEditText>(R.id.et_binding_phone)?.text?.toString())
            .setNonce_key(nonceKey)
        requestPost(GetCodeApi, GetCodeResponse::class.java)
    }


    private fun requestNonce() {
        // The GetNonceBean result comes back through onSucceed, which chains the code request.
        requestDelete(GetNonceApi(), GetNonceBean::class.java)
    }

    /**
     * The two checks are independent ifs, but a result has one type, so each call takes at most
     * one branch.
     */
    override fun onSucceed(result: Any?, req: IRequestApi?) {

        if (result is GetNonceBean) {
            val nonce_key = result.nonce_key
            requestCode(nonce_key)
        }
        if (result is GetCodeResponse) {
            showResToast(R.string.common_code_send_hint)
            CodeActivity.startForBinding(
                this,
                findViewById<ClearEditText>(R.id.et_binding_phone)!!.text
                    ?.trim()
                    ?.toString(),
                1,
                intent.getStringExtra("unionid"),
                intent.getStringExtra("name")
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.bindphone_activity
    }

    override fun initView() {
        // setOnClickListener also makes the view clickable, so the button works before anything is
        // typed. Only the watcher below turns that off.
        findViewById<TextView>(R.id.tv_get_code)!!.setOnClickListener { requestNonce() }
        findViewById<ClearEditText>(R.id.et_binding_phone)!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Runs after every edit and counts characters only. For example, 13800000000 has 11
            // characters and enables the button, while 10 or 12 characters disable it.
            override fun afterTextChanged(s: Editable) {
                // Enable the button only for an 11-digit phone number
                if (11 == s.length && s.isNotEmpty()) {
                    findViewById<TextView>(R.id.tv_get_code)!!.setTextColor(
                        resources.getColor(
                            R.color.white
                        )
                    )
                    findViewById<TextView>(R.id.tv_get_code)!!.setBackgroundResource(R.drawable.bg_round_black_radius24)
                    // With isClickable false, taps no longer reach the listener, so requestNonce
                    // cannot run until the length is 11 again.
                    findViewById<TextView>(R.id.tv_get_code)!!.isClickable = true
                } else {
                    findViewById<TextView>(R.id.tv_get_code)!!.setTextColor(
                        resources.getColor(
                            R.color.black45
                        )
                    )
                    findViewById<TextView>(R.id.tv_get_code)!!.setBackgroundResource(R.drawable.bg_round_grey_f2_radius24)
                    findViewById<TextView>(R.id.tv_get_code)!!.isClickable = false
                }
            }
        })
    }

    /**
     * Nothing loads on start; the only network activity begins from the button.
     */
    override fun initData() {

    }
}
