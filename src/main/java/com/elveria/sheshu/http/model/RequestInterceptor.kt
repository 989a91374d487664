package com.elveria.sheshu.http.model

import android.app.Application
import android.webkit.WebSettings

import com.elveria.sheshu.http.module.city.CityVO

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.Utils
import d.d.a.c.h1
import d.m.d.i.c
import d.m.d.i.i
import app.core.city.CityManager2
import app.core.session.UserSession

class RequestInterceptor: i {
    override fun interceptArguments(api: c, params: d.m.d.m.e, headers: d.m.d.m.c) {
        headers.apply {
            val cookId = UserSession.getCookieId()
            e("x-cookie-id", cookId)
            e("x-ua-device", "android")
            d.d.a.c.d.C()?.let { e("x-c-version", it) }

            // Any failure while reading the default user agent is only logged, so the remaining
            // headers are still sent.
            try {
                val application: Application = Utils.getApp()
                val userAgent = WebSettings.getDefaultUserAgent(application.applicationContext)
                if (!h1.g(userAgent)) {
                    f("User-Agent")
                    e("User-Agent", userAgent)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            // The user id is sent as a lower-case MD5 hex string
            var userId = UserSession.getUserId()
            // Without a user id, no x-u-pid header is added.
            userId?.apply {
                userId = EncryptUtils.encryptMD5ToString(userId).lowercase()
                e("x-u-pid", userId)
            }

            val cityVOList: List<CityVO>? = CityManager2.getInstance().getCityList()
            cityVOList?.apply {
                // Only the first city is sent; a null or empty list adds no x-city-id header.
                val cityVO = cityVOList.firstOrNull()
                cityVO?.let { e("x-city-id", "${it.id}") }
            }
        }
    }
}
