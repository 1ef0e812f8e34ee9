/*
 * Posts work to one shared main-thread Handler, tagging each task with the implementer as its
 * token so each implementer can cancel only its own tasks.
 */
package com.calrolix.library.action

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * 主线程 Handler 意图；每个实现者用自己作为消息令牌，removeCallbacks() 只移除自己发出的任务
 */
interface HandlerAction {

    companion object {
        private var handler: Handler? = null

        // 跟随当前的主线程 Looper (Robolectric 每个测试会换一个)
        val HANDLER: Handler
            get() = handler?.takeIf { it.looper == Looper.getMainLooper() }
                ?: Handler(Looper.getMainLooper()).also { handler = it }
    }

    /**
     * 在主线程执行
     */
    fun post(runnable: Runnable): Boolean = postDelayed(runnable, 0)

    /**
     * 延迟一段时间后在主线程执行
     */
    fun postDelayed(runnable: Runnable, delayMillis: Long): Boolean =
        HANDLER.postAtTime(runnable, this, SystemClock.uptimeMillis() + delayMillis)

    /**
     * 移除自己发出的全部任务
     */
    fun removeCallbacks() {
        // Matches this object as the token passed to postAtTime, so it also cancels tasks sent
        // through post(), which posts with a delay of 0.
        HANDLER.removeCallbacksAndMessages(this)
    }
}
