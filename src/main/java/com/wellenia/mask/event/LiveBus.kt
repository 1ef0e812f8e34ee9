/*
 * Keeps one LiveData per message class, created on first request and held by the singleton for the
 * life of the process. EventLiveData counts every setValue. Each observe call records that count
 * and wraps the caller's observer in one registered with observeForever. A lifecycle observer on
 * the owner then replays held values at ON_START and unregisters the wrapper at ON_DESTROY.
 */
package com.wellenia.mask.event

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 按消息类型共享的 LiveData 总线; Message 这一路就是各 ViewModel 的 defUI.msgEvent。
 * 新的观察者只收到订阅之后发出的消息, 不会重复收到之前的旧消息。
 * 页面在返回栈中时发出的消息先存下, 回到前台时按顺序交给它, 一条也不丢。
 */
class LiveBus private constructor() {

    /**
     * Keyed by message class. Entries are never removed.
     */
    private val bus = HashMap<Class<*>, MutableLiveData<*>>()

    /**
     * Synchronized so that concurrent first requests for the same class end up sharing a single
     * EventLiveData.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(type: Class<T>): MutableLiveData<T> =
        bus.getOrPut(type) { EventLiveData<T>() } as MutableLiveData<T>

    private class EventLiveData<T> : MutableLiveData<T>() {
        private var version = 0

        private val mainHandler = Handler(Looper.getMainLooper())

        override fun setValue(value: T) {
            // The counter rises before super.setValue dispatches, so every observer sees a version
            // above the count it recorded when it subscribed.
            version++
            super.setValue(value)
        }

        /** 每条消息各自发到主线程, 连续发出的几条不会只剩最后一条 */
        override fun postValue(value: T) {
            mainHandler.post { setValue(value) }
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            // Example: after three messages, version is 3. This subscriber skips the current value
            // that observeForever replays at once, and takes the fourth message.
            val subscribed = version
            val pending = ArrayList<T>()
            val forever = Observer<T> { value ->
                if (version <= subscribed) return@Observer
                // The test is STARTED, so a paused but still visible owner gets values directly,
                // and only a stopped owner has them queued.
                if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) observer.onChanged(value) else pending.add(value)
            }
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START) {
                    // The list is copied and cleared first, so it is not changed while it is being
                    // walked.
                    val values = pending.toList()
                    pending.clear()
                    values.forEach { observer.onChanged(it) }
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    // Ends delivery to this subscriber when its owner is destroyed. Any values
                    // still queued are dropped with the wrapper.
                    removeObserver(forever)
                }
            })
            // Registered forever so values keep arriving while the owner is stopped. The
            // ON_DESTROY branch above is the only place that ends this subscription.
            observeForever(forever)
        }
    }

    companion object {
        @get:JvmName("instance")
        val instance: LiveBus = LiveBus()

        fun getInstance(): LiveBus = instance
    }
}
