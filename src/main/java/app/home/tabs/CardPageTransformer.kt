/*
 * Gives ViewPager2 pages a card-stack look: each page is shifted 40 units per position step along
 * the pager's axis, mirrored in right-to-left layout, and scaled down linearly with distance,
 * clamped at one page away.
 */
package app.home.tabs

import android.annotation.SuppressLint
import android.view.View
import androidx.viewpager2.widget.ViewPager2

class CardPageTransformer(viewpae2: ViewPager2) : ViewPager2.PageTransformer {

    val viewPager: ViewPager2
    /**
     * The scale the linear formula reaches at position ±1 (1 - 1/15), so farther pages match their
     * neighbours.
     */
    val minScale = 0.93333334f
    val edgeTranslation = 3.6f

    init {
        this.viewPager = viewpae2
    }

    override fun transformPage(page: View, position: Float) {
        val offset = 40f * position
        val shiftX = if (viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) (if (isRtl()) -offset else offset) else 0f
        // In a vertical pager shiftX is 0, so the branches below still overwrite translationX with
        // only their small offset.
        if (viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            page.setTranslationX(if (isRtl()) -offset else offset)
        } else {
            page.setTranslationY(offset)
        }

        if (position <= -1) {
            page.setScaleX(minScale)
            page.setScaleY(minScale)
            page.setTranslationX(shiftX + edgeTranslation)
        } else if (position <= 0) {
            // At position -0.5 in a left-to-right horizontal pager: scale ≈ 0.967, translationX =
            // -20 + 0.47 ≈ -19.5.
            val scale = 1 + position / 15f
            page.setScaleX(scale)
            page.setScaleY(scale)
            page.setTranslationX(shiftX - position * minScale)
        } else if (position <= 1) {
            val scale = 1 - position / 15f
            page.setScaleX(scale)
            page.setScaleY(scale)
            page.setTranslationX(shiftX - position * minScale)
        } else {
            page.setScaleX(minScale)
            page.setScaleY(minScale)
            page.setTranslationX(shiftX + edgeTranslation)
        }
    }

    @SuppressLint("WrongConstant")
    fun isRtl(): Boolean {
        return viewPager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
    }
}
