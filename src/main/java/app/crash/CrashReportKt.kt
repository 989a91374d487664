/*
 * Copies the signed-in user's id and profile fields into Bugly crash reports, and initCrashReport
 * runs both steps. With no user nothing is set, and with no user id only the id step is skipped.
 * Profile values are passed in as stored.
 */
package app.crash

import android.content.Context
import com.tencent.bugly.crashreport.CrashReport
import app.helper.UserVOHelper

fun Context.initCrashReport(){
    setCrashUserId()
    setCrashUserData()
}


fun setCrashUserId(){
    val userVO = UserVOHelper.getInstance().userVO
    userVO?.let{
        val userId = userVO.user_id
        userId?.let{
            CrashReport.setUserId(userId)
        }
    }
}

fun Context.setCrashUserData(){
    val userVO = UserVOHelper.getInstance().userVO
    userVO?.let{
        CrashReport.putUserData(this,"username",userVO.username)
        CrashReport.putUserData(this,"phone",userVO.phone)
        CrashReport.putUserData(this,"wechat_id",userVO.wechat_id)
        CrashReport.putUserData(this,"register_time",userVO.register_time)
    }
}
