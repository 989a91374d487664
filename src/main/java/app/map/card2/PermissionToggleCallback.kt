/*
 * Applies a successful change of the join-approval setting on the client side. It flips the map's
 * need-agree flag, passes the flag to the fragment's adapter, redraws row 0 and posts a
 * LoginChangeEvent with login set to false.
 */
package app.map.card2

import com.elveria.sheshu.http.module.map.MapMyListVo
import com.elveria.sheshu.http.response.SendMsgResponse
import com.chad.library.adapter.base.BaseQuickAdapter
import app.home.city.event.LoginChangeEvent
import com.hjq.http.listener.ApiCallback
import org.greenrobot.eventbus.EventBus

/**
 * 切换成员加入是否需要审核后的回调
 * */
class PermissionToggleCallback(
    private val mapVo: MapMyListVo,
    private val fragment: MapMemberFragment,
    private val adapter: BaseQuickAdapter<*, *>
) : ApiCallback<SendMsgResponse?> {
    override fun onSucceed(result: SendMsgResponse?) {
        // The response body is not read; the flag is negated from its current value, which gives
        // the value the request sent.
        mapVo.permission.setIs_need_agree(!mapVo.permission.isIs_need_agree)
        fragment.memberAdapter!!.setNeedAgree(mapVo.permission.isIs_need_agree)
        // Row 0 is the author row that parseList places first.
        adapter.notifyItemChanged(0)
        val event = LoginChangeEvent()
        event.setLogin(false)
        EventBus.getDefault().post(event)
    }

    override fun onFail(e: Exception) {

    }

}
