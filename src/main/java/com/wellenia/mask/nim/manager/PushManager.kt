/*
 * A thin wrapper over the NIM mix-push service for switching third-party push on or off, hiding
 * push details and reading the push no-disturb config.
 */
package com.wellenia.mask.nim.manager

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.mixpush.MixPushService
import com.netease.nimlib.sdk.settings.model.NoDisturbConfig

object PushManager {
    private val pushService = NIMClient.getService(MixPushService::class.java)

    //     设置是否启动第三方推送
    fun setPushEnable(enable: Boolean, callback: RequestCallback<Void>) {
        pushService.enable(enable).setCallback(callback)
    }

    fun isPushEnable() = pushService.isEnable


    /**
     * Always passes true, so this object offers no way to turn detail hiding back off.
     */
    fun setPushShowNoDetail() {
        pushService.setPushShowNoDetail(true)
    }

    fun isPushNoDisturbConfigExist() = pushService.isPushNoDisturbConfigExist

    fun getPushNoDisturbConfig(): NoDisturbConfig {
        return pushService.pushNoDisturbConfig
    }
}
