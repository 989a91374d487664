package app.util

import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewOutlineProvider

/** Small view styling: fill colours that keep a view's rounded shape, and rounded clipping. */
object ViewHelper {

    val instance: ViewHelper
        get() = this

    /**
     * Fills [view] with [color] ("#RRGGBB" or "#AARRGGBB"). A shaped background (the shape views'
     * rounded rectangle) keeps its corners and stroke; any other background is replaced.
     */
    fun setBackgroundColor(view: View, color: String) {
        val value = Color.parseColor(color)
        val background = view.background
        if (background is GradientDrawable) {
            background.mutate()
            background.setColor(value)
        } else {
            view.setBackgroundColor(value)
        }
    }

    /** Same as [setBackgroundColor]. */
    fun setColor(view: View, color: String) = setBackgroundColor(view, color)

    /** Clips [view] and its content to a rectangle with corners of [radius] pixels. */
    fun setRadius(view: View, radius: Int) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setRoundRect(0, 0, v.width, v.height, radius.toFloat())
            }
        }
        view.clipToOutline = true
        view.invalidateOutline()
    }
}
