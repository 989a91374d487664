/*
 * Routes a tapped push notification: it parses the notification's extras JSON into JPushVO and, by
 * type, opens a screen through WidgetEventFactory. Comment and like pushes open item code 1 with
 * the article id. System pushes whose title starts with # open item code 4 with the rest of the
 * title.
 */
package app.push

import android.content.Context
import android.content.Intent
import cn.jpush.android.api.NotificationMessage
import com.elveria.sheshu.http.module.push.JPushVO
import app.widget.event.WidgetEventFactory
import com.blankj.utilcode.util.StringUtils
import app.util.JsonUtils
import com.hjq.http.EasyLog

/**
 * Returns null on every path. Unknown types, a null parse result or an empty title open nothing.
 */
fun Context?.buildNotificationIntent(message : NotificationMessage) : Intent? {
    val extra = message.notificationExtras
    EasyLog.print("extra:" + extra)
    val jsonVo = JsonUtils.parseObject(extra, JPushVO::class.java)

    val type = jsonVo?.type

    when(type){
        JPushVO.JPushVOType.comment.name,JPushVO.JPushVOType.like.name->{
            val codeNum = 1
            // jsonVo!! holds here, because a matched type means jsonVo was non-null.
            WidgetEventFactory.Builder(this).withItemCodeNumber(codeNum).putBundleValue("articleid",jsonVo!!.to.article_id).open()
        }

        JPushVO.JPushVOType.system.name->{
            val title = message.notificationTitle
            if(title!=null && title!!.length>0){
                val firstChar = title!!.substring(0,1)
                // titles starting with "#" open the activity list for that name
                if(StringUtils.equals(firstChar,"#")){

                    val codeNum = 4
                    val name = title!!.substring(1,title.length)
                    WidgetEventFactory.Builder(this).withItemCodeNumber(codeNum).putBundleValue("name",name).open()
                }
            }
         }
    }

    return null
}
