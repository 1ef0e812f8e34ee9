/*
 * Reads the notification toggle from SPUtils on every call, but keeps the status-bar config in
 * memory only, so the config does not outlive the process.
 */
package com.wellenia.mask.nim

import com.calrolix.library.utils.SPUtils
import com.netease.nimlib.sdk.StatusBarNotificationConfig

/**
 * 用户的通知设置
 */
object UserPreferences {

    private const val KEY_NOTIFICATION_TOGGLE = "notification_toggle"

    /**
     * Null until setStatusConfig is called.
     */
    private var statusConfig: StatusBarNotificationConfig? = null

    /**
     * 退到后台时是否显示通知栏提醒
     */
    fun getNotificationToggle(): Boolean = SPUtils.getBoolean(KEY_NOTIFICATION_TOGGLE) == true

    fun getStatusConfig(): StatusBarNotificationConfig? = statusConfig

    fun setStatusConfig(config: StatusBarNotificationConfig) {
        statusConfig = config
    }
}
