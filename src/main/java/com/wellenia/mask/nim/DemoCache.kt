/*
 * Process-wide holder for the context, account and status-bar notification settings used by the
 * messaging code, with @JvmStatic setters for Java callers.
 */
package com.wellenia.mask.nim

import android.content.Context
import com.netease.nimlib.sdk.StatusBarNotificationConfig

/**
 * 云信相关的全局缓存
 */
object DemoCache {

    private lateinit var context: Context

    var account: String? = null
        private set

    var notificationConfig: StatusBarNotificationConfig? = null
        private set

    @JvmStatic
    fun setContext(context: Context) {
        // Stores only the application context, so an Activity passed in is not retained.
        // getContext throws if it is called before this.
        this.context = context.applicationContext
    }

    @JvmStatic
    fun getContext(): Context = context

    @JvmStatic
    fun setAccount(account: String?) {
        this.account = account
    }

    @JvmStatic
    fun setNotificationConfig(config: StatusBarNotificationConfig) {
        notificationConfig = config
    }
}
