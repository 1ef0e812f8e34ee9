/*
 * Counts seconds on a java.util.Timer and reports a count of 1, 2, 3 to the callback on the
 * timer's background thread; cancel stops it.
 */
package com.wellenia.mask.utils

import java.util.Timer
import java.util.TimerTask

/**
 * 秒计时器
 */
class SecondsTimer(private val delay: Long = 0, private val period: Long = 1_000) {

    private var timer = Timer()

    private var running: Boolean = false

    /**
     * onSecondsTick: 秒计时
     */
    fun start(onSecondsTick: (seconds: Long) -> Unit) {
        if (!running) {
            running = true
        }

        timer.schedule(object : TimerTask() {
            // Each start gets its own counter, so the first tick reports 1.
            private var seconds = 0L

            override fun run() {
                onSecondsTick.invoke(++seconds)
            }
        }, delay, period)
    }

    fun cancel() {
        if (!running) return

        running = false
        timer.cancel()
        // A cancelled Timer cannot be scheduled again, so a fresh one is created for the next
        // start.
        timer = Timer()
    }
}
