package app.util

import android.content.Context

/** Screen measures of the device a screen is shown on. */
object ScreenUtils {

    /** The width of the screen in pixels (0 without a context). */
    @JvmStatic
    fun getScreenWidth(context: Context?): Int = context?.resources?.displayMetrics?.widthPixels ?: 0
}
