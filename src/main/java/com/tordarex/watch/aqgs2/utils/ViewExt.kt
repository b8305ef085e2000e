@file:JvmName("ViewExtKt")

package com.tordarex.watch.aqgs2.utils

import android.os.SystemClock
import android.view.View

/**
 * Click listener that ignores repeated taps: after a click, further clicks within interval
 * milliseconds are dropped (so a double tap opens a screen once).
 */
fun View.singleClick(listener: View.OnClickListener, interval: Long = 500L) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= interval) {
            lastClick = now
            listener.onClick(view)
        }
    }
}
