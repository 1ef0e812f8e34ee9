/*
 * Handles vivo push callbacks: a notification tap stores its ext parameter in a shared companion
 * field, which getParams hands out once; the registration id is only logged.
 */
package com.wellenia.mask.thirdpush

import android.content.Context

import com.blankj.utilcode.util.LogUtils
import com.netease.nimlib.sdk.mixpush.VivoPushMessageReceiver
import com.vivo.push.model.UPSNotificationMessage

/**
 * vivo推送服务
 */
class MyVivoPushMessageReceiver : VivoPushMessageReceiver() {

    companion object {
        var sExt = ""
        /**
         * Returns the stored ext and resets it to empty, so a second call gets empty until the
         * next tap.
         */
        fun getParams() = sExt.also { sExt = "" }
    }

    /**
     * 通过VIVO通告栏消息，打开app，app因为某些原因在执行MainActivity前finish掉，该方法将不会被调用
     *
     * @param upsNotificationMessage 返回VIVO通告栏消息的实体对象，包含消息的参数
     */
    override fun onNotificationMessageClicked(
        context: Context,
        upsNotificationMessage: UPSNotificationMessage
    ) {
        LogUtils.i("onNotificationMessageClicked upsNotificationMessage $upsNotificationMessage")
        val params = upsNotificationMessage.params
        // A missing ext key stores the text "null".
        sExt = params["ext"].toString()
    }

    /**
     * 通过VIVO接口获取regid时调用返回regid
     *
     * @param regId 获取到的regid
     */
    override fun onReceiveRegId(context: Context, regId: String) {
        LogUtils.e("onReceiveRegId = $regId")
    }
}
