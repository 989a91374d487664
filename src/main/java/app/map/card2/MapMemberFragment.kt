/*
 * Shows a map's member list as a paged list screen and lets the viewer manage the members or join
 * the map. initView reads the map JSON and a mode flag from the fragment arguments. parseList pins
 * the author as a built first row on page one and drops the author's own row from the server
 * results. Row buttons open confirmation widgets whose callbacks send PUT requests. Removal,
 * transfer and join results come back through onSucceed, keyed on the request class; the approval
 * toggle reports to PermissionToggleCallback instead.
 */
package app.map.card2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.elveria.sheshu.R
import com.elveria.sheshu.app.AppActivity
import com.elveria.sheshu.http.model.HttpData
import com.elveria.sheshu.http.module.map.MapMyListVo
import com.elveria.sheshu.http.module.map.MemberInfoItemVo
import com.elveria.sheshu.http.module.map.MemberInfoVo
import com.elveria.sheshu.http.module.map.enums.Joinstate
import com.elveria.sheshu.http.module.map.enums.ShareImgState
import com.elveria.sheshu.http.module.share.ShareVO
import com.elveria.sheshu.http.request.map.ChangeMapToPerApi
import com.elveria.sheshu.http.request.map.JoinMapApi
import com.elveria.sheshu.http.request.map.MapMembersApi
import com.elveria.sheshu.http.request.map.MapMembersRemoveApi
import com.elveria.sheshu.http.request.map.PermissionChangeApi
import com.elveria.sheshu.http.request.share.ShareMapApi
import com.elveria.sheshu.http.response.map.JoinMapResponse
import com.elveria.sheshu.http.response.map.ShareMapReponse
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import app.databinding.MapMemberActivityBinding
import app.home.article.BaseRecyclerFragment
import app.map.select.adapter.MemberAdapter
import app.core.common.http.request.ApiRequest
import app.helper.UserVOHelper
import app.common.ApiConfig
import app.home.city.event.LoginChangeEvent
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import org.greenrobot.eventbus.EventBus
import com.hjq.http.request.PutRequest
import com.hjq.http.listener.ApiCallback
import app.share.provider.ShareItemProvider
import app.share.provider.ShareManager
import app.share.provider.ShareType
import app.util.JsonUtils
import app.widget.event.SimpleCallback
import app.widget.event.addSimpleEventPosNagCallback
import app.widget.event.WidgetEventFactory

/**
 * 地图成员列表
 * */
class MapMemberFragment : BaseRecyclerFragment() {
    /**
     * Parsed from the "vo" argument in initView and null before that, so every !! on it below
     * depends on initView having run first.
     */
    private var mapInfo: MapMyListVo? = null
    private var binding: MapMemberActivityBinding? = null
    /**
     * Public so that PermissionToggleCallback can push the new approval flag into it; it is
     * assigned in createAdapter.
     */
    var memberAdapter: MemberAdapter? = null
    /**
     * Mode taken from the "map_transfer" argument; when it is 1, the remove button transfers
     * ownership instead of removing the member.
     */
    private var type: Int = 0

    override fun getDataClass(): Class<out HttpData<*>> {
        return MemberInfoVo::class.java
    }

    override fun createRequest(): ApiRequest {
        return MapMembersApi(mapInfo!!.map_id)
    }

    /**
     * Builds one page of rows. For example, server rows [author, A, B] on page 1 give [authorRow,
     * A, B], and [C] on page 2 gives [C]. The author row is added only on page 1, but the author's
     * server row is skipped on every page.
     */
    override fun parseList(result: Any): List<*>? {
        val data = result as MemberInfoVo
        val datas: MutableList<Any?> = ArrayList()
        // A bare item that holds only the author's user_info; it stands for the author at the top
        // of the list.
        val vo = MemberInfoItemVo()
        vo.user_info = mapInfo?.getAuthor_user_info()
        if (page == 1) datas.add(vo)
        var i = 0
        // A null member list counts as zero rows, so page 1 then holds only the author row and
        // later pages hold nothing.
        val intValue = data.data?.size ?: 0
        while (i < intValue) {
            // 创建者已在首位，列表中跳过
            if (!vo.user_info?.user_id.equals(data.data!!.get(i)?.getUser_info()?.user_id)) {
                datas.add(data.data!!.get(i))
            }
            i++
        }
        // The adapter's total is the count the server reports, not the size of the list built
        // here.
        memberAdapter?.memberTotal = data.total
        return datas
    }

    /**
     * The adapter learns whether the current user is the author and whether joining needs
     * approval; approval defaults to true when permission is null. Its starting data is the
     * member_info list carried in the map JSON, and setMode passes on the transfer mode.
     */
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        memberAdapter =
            MemberAdapter(
                mapInfo!!.member_info.data,
                if (mapInfo!!.author_user_info.user_id == UserVOHelper.getInstance().currUserVO.user_id) true else false,
                mapInfo!!.permission?.isIs_need_agree ?: true
            ).setMode(type)
        return memberAdapter!!
    }

    private var itemChildClickViewListener: OnItemChildClickListener =
        OnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ps_sb_watermark) {
                WidgetEventFactory.Builder(attachActivity)
                    .withItemCodeNumber(15)
                    .putBundleValue("index", mapInfo!!.permission!!.isIs_need_agree)
                    .putBundleValue("is_member_agree", mapInfo!!.permission!!.isIs_need_agree)
                    .addSimpleEventPosNagCallback(object :
                        SimpleCallback {
                        override fun onCompleted(context: Context?, view: View) {
                            // Asks for the negation of the current flag; mapInfo itself is flipped
                            // only in PermissionToggleCallback after the server accepts, so a
                            // failed request leaves the local state unchanged.
                            val api = PermissionChangeApi(
                                map_id = mapInfo!!.map_id,
                                is_member_agree = !mapInfo!!.permission!!.isIs_need_agree
                            )
                            (EasyHttp.put(this@MapMemberFragment).api(api) as PutRequest).request(
                                PermissionToggleCallback(
                                    mapInfo!!, this@MapMemberFragment, adapter
                                )
                            )
                        }
                    })
                    .open()
            }
            if (view.id == R.id.bt_remove) {
                // The widget receives the member id, the mode and the whole row as JSON; the
                // request is sent only from its completion callback.
                WidgetEventFactory.Builder(attachActivity)
                    .withItemCodeNumber(13)
                    .putBundleValue("id", (adapter.data[position] as MemberInfoItemVo).user_info!!.user_id)
                    .putBundleValue("map_transfer", type)
                    .putBundleValue("vo", JsonUtils.toJson(adapter.data[position]))
                    .addSimpleEventPosNagCallback(object : SimpleCallback {
                        override fun onCompleted(context: Context?, view: View) {
                            // 转让模式: the button hands the group over to this member
                            if (type == 1) {
                                // Transfer and removal both report to this fragment's onSucceed,
                                // which tells them apart by the request class.
                                val api = ChangeMapToPerApi(mapInfo!!.map_id, (adapter.data[position] as MemberInfoItemVo).user_info!!.user_id)
                                (EasyHttp.put(this@MapMemberFragment).api(api) as PutRequest).request(this@MapMemberFragment)
                                return
                            }
                            val removeApi = MapMembersRemoveApi(
                                map_id = mapInfo!!.map_id,
                                remove_user_id = (adapter.data[position] as MemberInfoItemVo).user_info!!.user_id
                            )
                            (EasyHttp.put(this@MapMemberFragment).api(removeApi) as PutRequest).request(this@MapMemberFragment)
                        }
                    })
                    .open()
            }

        }
    /**
     * Creates an invite on the server first, because the share link needs its invite_id; on
     * success it opens the share sheet with the map title, introduction and cover image.
     */
    fun shareMapInvite(vo: MapMyListVo) {
        val api = ShareMapApi(map_id = vo.map_id)
        (EasyHttp.put(this@MapMemberFragment).api(api) as PutRequest).request(object : ApiCallback<ShareMapReponse?> {
            override fun onSucceed(reponse: ShareMapReponse?) {
                ShareManager.getInstance().share(
                    attachActivity as AppActivity?,
                    ShareVO().apply {
                        title = "邀请您加入 " + vo.title
                        id = vo.map_id
                        map_id = vo.map_id
                        desc = vo.introduction
                        vo.img_info?.let { imgUrl = it.url }
                        // The link is formatted from the map id, the invite id, the current
                        // username and the share host.
                        shareUrl =
                            getString(R.string.share_qcode1, vo.mapId, reponse!!.invite_id, UserVOHelper.getInstance().currUserVO.username,ApiConfig.getShareHost())
                    },
                    type = ShareType.map, ShareItemProvider(context).getShareItems(),
                    object : ShareManager.ShareCallback {
                        // This share option opens a separate widget that carries the invitation
                        // tip, the map JSON, the same invite id and the map title.
                        override fun onShare() {
                            WidgetEventFactory.Builder(attachActivity).withItemCodeNumber(19)
                                .putBundleValue("index", ShareImgState.share_invitation.tip)
                                .putBundleValue("vo", JsonUtils.toJson(vo))
                                .putBundleValue("id", reponse!!.invite_id).putBundleValue("name", vo.title)
                                .open()
                        }

                        override fun onComplete() {
                        }

                        override fun onError() {
                        }

                        override fun onCancel() {
                        }
                    })
            }

            override fun onFail(e: Exception?) {
                showErrorDialog(e)
            }

        })
    }

    /**
     * Common success handler for every request sent with this fragment as its listener; super runs
     * first, then each branch matches one request class.
     */
    override fun onSucceed(result: Any?, req: IRequestApi?) {
        super.onSucceed(result, req)
        if (req is MapMembersRemoveApi) {
            showResToast(R.string.map_card_tab_remove_success)
            // The row of the member this request removed, whatever was removed meanwhile.
            val pos = adapter.data.indexOfFirst { (it as MemberInfoItemVo).user_info?.user_id == req.remove_user_id }
            if (pos >= 0) adapter.removeAt(pos)
        }
        if (req is JoinMapApi) {
            showResToast(R.string.map_card_request_join_success)
            // The button now shows the pending-review text and gets an empty listener, so it
            // cannot send a second join request.
            binding!!.btTop.text = getString(R.string.map_card_request_jauditing)
            binding!!.btTop.setOnClickListener { }
            // Reloads this list from page one.
            reloadFromStart()
            // the group lists and the group's card reload, as after a join on the card
            EventBus.getDefault().post(LoginChangeEvent())
        }
        if (req is ChangeMapToPerApi) {
            showResToast(R.string.map_transfer_succeed)
            // After a transfer, the local IM conversation with the id "group_" plus the map id is
            // deleted; both of its outcomes are ignored.
            V2TIMManager.getConversationManager()
                .deleteConversation("group_" + mapInfo?.getMap_id(), object : V2TIMCallback {
                    override fun onSuccess() {
                    }

                    override fun onError(code: Int, desc: String?) {
                    }
                })
        }

    }

    override fun initView() {
        // The arguments are read before super.initView, because createRequest and createAdapter
        // dereference mapInfo and read type.
        mapInfo = JsonUtils.fromJson(getString("vo"), MapMyListVo::class.java)
        type = getInt("map_transfer")
        super.initView()
        // Only these two child views are routed to itemChildClickViewListener.
        adapter.addChildClickViewIds(R.id.bt_remove, R.id.ps_sb_watermark)
        adapter.setOnItemChildClickListener(itemChildClickViewListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        binding!!.setMapMyListVo(mapInfo)
        // The author or a member who has joined gets an invite button; anyone else gets a join
        // button.
        if (mapInfo!!.author_user_info.user_id == UserVOHelper.getInstance().currUserVO.user_id || Joinstate.joined.name == mapInfo!!.join_state) {
            //邀请成员
            binding!!.btTop.text = getString(R.string.map_card_tab_invite_friends)
            binding!!.btTop.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (mapInfo != null) {
                            shareMapInvite(mapInfo!!)
                        }
                    }
                })
        } else {
            binding!!.btTop.text = getString(R.string.map_card_request_join)
            binding!!.btTop.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val api = JoinMapApi(mapInfo!!.map_id)
                        // Its success is handled in the JoinMapApi branch of onSucceed.
                        requestPost(api, JoinMapResponse::class.java)
                    }
                }
            )
        }
    }

    override fun isImmersionEnabled(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.map_member_activity
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
