package com.wellenia.mask.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 按消息类型共享的 LiveData 总线; Message 这一路就是各 ViewModel 的 defUI.msgEvent。
 * 新的观察者只收到订阅之后发出的消息, 不会重复收到之前的旧消息。
 */
class LiveBus private constructor() {

    private val bus = HashMap<Class<*>, MutableLiveData<*>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(type: Class<T>): MutableLiveData<T> =
        bus.getOrPut(type) { EventLiveData<T>() } as MutableLiveData<T>

    private class EventLiveData<T> : MutableLiveData<T>() {
        private var version = 0

        override fun setValue(value: T) {
            version++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            val subscribed = version
            super.observe(owner) { value ->
                if (version > subscribed) {
                    observer.onChanged(value)
                }
            }
        }
    }

    companion object {
        @get:JvmName("instance")
        val instance: LiveBus = LiveBus()

        fun getInstance(): LiveBus = instance
    }
}
