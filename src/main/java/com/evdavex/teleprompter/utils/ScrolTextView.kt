/*
 * Drives the scroll with a Runnable that reposts itself about every 16 ms and adds distance from
 * the real time elapsed.
 */
package com.evdavex.teleprompter.utils

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that scrolls its own text upward at [speed] pixels a second once started, until
 * stop() is called or the last line has passed the top; then [onEnd] runs.
 */
class ScrolTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    var speed = 60f
    var onEnd: (() -> Unit)? = null
    var isScrolling = false
        private set
    private var offset = 0f
    private var last = 0L

    private val step = object : Runnable {
        override fun run() {
            val now = SystemClock.uptimeMillis()
            // Uses the actual gap since the last frame, so late frames don't slow the text: at 60
            // px/s a 20 ms gap adds 1.2 px. The float keeps the fractions that scrollTo's int
            // drops.
            offset += (now - last) * speed / 1000f
            last = now
            scrollTo(0, offset.toInt())
            // Before there is a layout, the height counts as 0 and the scroll ends at once. stop
            // runs before onEnd, so isScrolling is already false inside onEnd.
            if (offset >= (layout?.height ?: 0)) {
                stop()
                onEnd?.invoke()
            } else {
                postDelayed(this, 16)
            }
        }
    }

    fun start() {
        if (isScrolling) return
        isScrolling = true
        // Resumes where stop left off, but restarts from the top after a finished run.
        if (offset >= (layout?.height ?: 0)) offset = 0f
        // Resets the clock so time spent stopped isn't turned into distance.
        last = SystemClock.uptimeMillis()
        postDelayed(step, 16)
    }

    fun stop() {
        isScrolling = false
        removeCallbacks(step)
    }
}
