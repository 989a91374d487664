/*
 * Adds shared headers to requests passed through this interceptor: a cookie id, the device name,
 * the app version, the WebView's default user agent, a hashed user id and a city id. The method
 * reads session and city state held elsewhere. It sets most of these headers only when their
 * source value is present.
 */
package com.elveria.sheshu.http.model

import android.app.Application
import android.webkit.WebSettings

import com.elveria.sheshu.http.module.city.CityVO

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestInterceptor
import com.hjq.http.model.HttpHeaders
import com.hjq.http.model.HttpParams
import app.manager.CityManager2
import app.session.UserSession

class RequestInterceptor: IRequestInterceptor {
    override fun interceptArguments(api: IRequestApi, params: HttpParams, headers: HttpHeaders) {
        headers.apply {
            val cookId = UserSession.getCookieId()
            put("x-cookie-id", cookId)
            put("x-ua-device", "android")
            // The version header is left out when the version name is null.
            AppUtils.getAppVersionName()?.let { put("x-c-version", it) }

            // Reading the default user agent can throw. The exception is printed and the request
            // keeps whatever User-Agent it already had.
            try {
                val application: Application = Utils.getApp()
                val userAgent = WebSettings.getDefaultUserAgent(application.applicationContext)
                if (!StringUtils.isEmpty(userAgent)) {
                    remove("User-Agent")
                    put("User-Agent", userAgent)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            // The user id is sent as a lower-case MD5 hex string
            var userId = UserSession.getUserId()
            userId?.apply {
                userId = EncryptUtils.encryptMD5ToString(userId).lowercase()
                put("x-u-pid", userId)
            }

            val cityVOList: List<CityVO>? = CityManager2.getInstance().getCityList()
            cityVOList?.apply {
                // Only the first city is sent. A null or empty list leaves x-city-id unset.
                val cityVO = cityVOList.firstOrNull()
                cityVO?.let { put("x-city-id", "${it.id}") }
            }
        }
    }
}
