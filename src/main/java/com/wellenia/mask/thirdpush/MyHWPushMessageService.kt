package com.wellenia.mask.thirdpush

import android.content.Context
import android.net.Uri
import android.os.Bundle

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.huawei.hms.push.RemoteMessage
import com.netease.nimlib.sdk.mixpush.HWPushMessageService
import com.wellenia.mask.utils.BrandUtil

/**
 * 华为离线推送服务
 */
class MyHWPushMessageService : HWPushMessageService() {

    companion object {
        /**
         * Sets the launcher icon badge count. It does nothing on non-Huawei devices, because only
         * the Huawei launcher's badge provider is called.
         */
        fun updateBadge(context: Context, number: Int) { // icon上的数字
            if (!BrandUtil.isBrandHuawei()) return
            LogUtils.e("huawei badge = $number")

            // The provider call can throw on launchers that lack it. Failures are only logged, so
            // the badge simply stays unchanged.
            try {
                val b = Bundle()
                b.putString("package", AppUtils.getAppPackageName())
                // 启动页地址
                b.putString("class", "com.wellenia.mask.ui.MainActivity")
                b.putInt("badgenumber", number)
                context.contentResolver
                    .call(
                        Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                        "change_badge",
                        null,
                        b
                    )
            } catch (e: Exception) {
                LogUtils.e("huawei badge exception: ${e.localizedMessage}")
            }
        }
    }

    /**
     * 收到透传消息
     *
     * @param message RemoteMessage对象，包含消息内容、发送方等信息。
     */
    override fun onMessageReceived(message: RemoteMessage?) {
        // Pass-through messages are only logged here and trigger nothing else.
        LogUtils.e("onMessageReceived message=$message")
    }

    /**
     * 如果开发者调用 Push SDK 的接口发送消息，则在消息上报成功后，agent 会调用该接口，返回消息的完整 Id，
     * 包括应用的 Appid｜token｜(collapse_key)｜msgid。
     * @param msgId 消息 Id。
     */
    override fun onMessageSent(msgId: String?) {
        LogUtils.e("onMessageSent msgId=$msgId")
    }

    /**
     * 调用 PUSH SDK 的接口向 Push 发送请求消息时出现错误时触发该回调，
     * 包括网络错误等 SDK 可以检测到的错误，但是不包括服务器返回的错误。
     *
     * @param msgId 消息 Id。
     * @param exception {@link HmsMessaging.SendException} 对象。
     */
    override fun onSendError(msgId: String?, exception: Exception?) {
        LogUtils.e("onMessageSent msgId=$msgId")
    }

    /**
     * 当有 Push Token 更新时触发。
     * 如果设备刷机或初次申请 Push Token 成功，SDK 会通过该接口返回新的 Push Token，
     * 该接口保证获取到 Push Token，所以建议在该接口发送 Push Token 给应用服务器。
     * 但如果因为没有网络，或者 EMUI 版本过低等情况导致失败，
     * 需要应用在有网络的时候调用 {@link HmsMessaging#getToken()} 接口去获取 Push Token
     *
     * @param token 更新的 Push Token。
     */
    override fun onNewToken(token: String?) {
        LogUtils.e("onNewToken token=$token")
    }
}
