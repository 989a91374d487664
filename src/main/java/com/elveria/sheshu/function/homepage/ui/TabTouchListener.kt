package com.elveria.sheshu.function.homepage.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Touch listener of the home screen's tab strip. It consumes nothing, so a touch still selects
 * the tab.
 */
object TabTouchListener : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = false
}
