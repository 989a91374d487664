/*
 * Declares a callback that receives a possibly null WidgetEvent.
 */
package app.feed.action

import com.elveria.sheshu.function.homepage.base.WidgetEvent

interface WidgetEventListener {
    fun onWidgetEvent(event: WidgetEvent?)
}
