package com.tordarex.watch.aqgs2.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

object ViewUtils {

    /**
     * Clips the view to a rounded rectangle with corners of radius pixels (a circle for a square
     * view when radius is at least half its side).
     */
    fun setClipViewCornerRadius(view: View?, radius: Int) {
        if (view == null) return
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setRoundRect(0, 0, v.width, v.height, radius.toFloat())
            }
        }
        view.clipToOutline = true
    }
}
