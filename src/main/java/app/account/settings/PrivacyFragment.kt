/*
 * A settings screen where three switches control whether comments, footprints and likes are
 * private. Each switch is first set from the cached user record. A click sends the switch's new
 * state to the server as a GET request of a matching type. `onSucceed` and `onFail` tell the three
 * requests apart by type. On success the new value is written to the user record and saved; on
 * failure the switch is flipped back. Each switch has one flag holding the state it asked for, and
 * both callbacks read that flag.
 */
package app.account.settings

import android.view.View
import app.databinding.PrivacyCompetenceBinding
import app.helper.UserVOHelper
import app.home.article.BaseBindingFragment
import com.elveria.sheshu.R
import com.elveria.sheshu.http.module.database.UserVO
import com.elveria.sheshu.http.request.personal.UserCommentPermissionApi
import com.elveria.sheshu.http.request.personal.UserLikePermissionApi
import com.elveria.sheshu.http.request.personal.UserPlacePermissionApi
import com.elveria.sheshu.http.response.personal.PrivacyPermissionReponse
import com.hjq.http.config.IRequestApi

class PrivacyFragment: BaseBindingFragment<PrivacyCompetenceBinding>() {
    /**
     * The cached profile, read in `initView`. When it is null, the permission setters in
     * `onSucceed` are skipped.
     */
    var userVo: UserVO? = null
    override fun getLayoutId(): Int {
       return  R.layout.privacy_competence
    }

    /**
     * Each flag holds the state its switch showed at its last click. It is overwritten by each new
     * click, so the callbacks act on the most recent request.
     */
    var commentChecked:Boolean = false
    var footprintChecked :Boolean = false
    var likeChecked:Boolean = false

    /**
     * Each failure shows a toast and sets the switch to the opposite of its flag. This assumes the
     * click has already moved the switch to the flag's value, so the opposite is the state before
     * the click.
     */
    override fun onFail(e: Exception?, httpRequest: IRequestApi?) {
        super.onFail(e, httpRequest)
        if (httpRequest is UserCommentPermissionApi){
            showTextToast("评论权限操作失败")
            binding.commentSwitch.setChecked(!commentChecked)
        }

        if (httpRequest is UserPlacePermissionApi){
            showTextToast("足迹权限操作失败")
            binding.footprintSwitch.setChecked(!footprintChecked)
        }

        if (httpRequest is UserLikePermissionApi){
            showTextToast("赞权限操作失败")
            binding.likeSwitch.setChecked(!likeChecked)
        }
    }

    override fun isImmersionEnabled(): Boolean {
        // Inverts the base class's answer.
        return !super.isImmersionEnabled()
    }

    override fun onSucceed(o: Any?, httpRequest: IRequestApi?) {
        super.onSucceed(o, httpRequest)

        if (httpRequest is UserCommentPermissionApi){

            // Converts the requested state into the stored permission string, so the cached record
            // matches what the server accepted.
            userVo?.setComment_permission(
                    permissionValue(
                            commentChecked
                    )
            )
            // Persists the record so that the next `initView` shows the new state.
            UserVOHelper.getInstance().saveUser(userVo)
            binding.commentSwitch.setChecked(commentChecked)

        }

        if (httpRequest is UserPlacePermissionApi){
            userVo?.setPlace_permission(
                    permissionValue(
                            footprintChecked
                    )
            )
            UserVOHelper.getInstance().saveUser(userVo)
            binding.footprintSwitch.setChecked(footprintChecked)

        }

        if (httpRequest is UserLikePermissionApi){
            userVo?.setLike_permission(
                    permissionValue(
                            likeChecked
                    )
            )
            UserVOHelper.getInstance().saveUser(userVo)
            binding.likeSwitch.setChecked(likeChecked)
        }
    }

    /**
     * Maps true to the private key's value and false to the public key's value. Footprint and like
     * use the same `UserCommentPermissionApi` keys as comment.
     */
    fun permissionValue(permissioin:Boolean):String{
        return if (permissioin){
            UserCommentPermissionApi.PermissionKey.privateKey.value
        }else{
            UserCommentPermissionApi.PermissionKey.publickey.value
        }

    }



    override fun initView() {
        // The switches follow the same rule: checked means private. A stored value other than the
        // private key, or a null user, leaves a switch unchecked.
        userVo = UserVOHelper.getInstance()
            .getUser()
        binding.likeSwitch.setChecked(
            UserCommentPermissionApi.PermissionKey.privateKey.value == userVo?.getLike_permission()
        )
        binding.commentSwitch.setChecked(
            UserCommentPermissionApi.PermissionKey.privateKey.value == userVo?.getComment_permission()
        )
        binding.footprintSwitch.setChecked(
            UserCommentPermissionApi.PermissionKey.privateKey.value == userVo?.getPlace_permission()
        )

        binding.footprintSwitch.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Reads the switch after the click, that is, the state being requested.
                footprintChecked = binding.footprintSwitch.isChecked
                val placePermissionApi = UserPlacePermissionApi(
                        permissionValue(
                                footprintChecked
                        )
                )
                // The result comes back through `onSucceed` or `onFail`, where it is matched by
                // the `UserPlacePermissionApi` type.
                requestGet(
                        placePermissionApi,
                        PrivacyPermissionReponse::class.java
                )
            }

        })

        binding.commentSwitch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                commentChecked = binding.commentSwitch.isChecked


                val commentPermissionApi = UserCommentPermissionApi(
                        permissionValue(
                                commentChecked
                        )
                )
                requestGet(
                        commentPermissionApi,
                        PrivacyPermissionReponse::class.java
                )
            }

        })

        binding.likeSwitch.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                likeChecked = binding.likeSwitch.isChecked
                val userLikePermissionApi = UserLikePermissionApi(
                        permissionValue(
                                likeChecked
                        )
                )
                requestGet(
                        userLikePermissionApi,
                        PrivacyPermissionReponse::class.java
                )
            }

        })


    }

    /**
     * Nothing to load here, because all state comes from the cached user in `initView`.
     */
    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
