package com.elveria.sheshu.function.homepage.ui

import app.session.UserSession
import app.util.JsonUtils
import com.elveria.sheshu.http.response.city.CitysResponse
import com.hjq.http.listener.OnHttpListener
import timber.log.Timber

/**
 * Receives the cities of the place the home screen's location fix found. The reply is kept in the
 * session as JSON: the city screens compare it with the chosen city and offer to switch to the
 * located one (HomeNewFindFragment's "定位显示您在…" tip).
 */
class LocationCityCallback : OnHttpListener<CitysResponse> {

    override fun onSucceed(result: CitysResponse?) {
        if (result?.data == null) return
        UserSession.setCitiesJson(JsonUtils.toJson(result))
    }

    override fun onFail(e: Exception?) {
        Timber.e(e, "located city lookup failed")
    }
}
