/*
 * Handles Xiaomi push callbacks through the NetEase mixpush receiver base. A notification tap
 * opens MainActivity carrying the message's ext value. A register result keeps the registration id
 * only when the register command succeeds. The other callbacks only log or defer to the base
 * class.
 */
package com.wellenia.mask.thirdpush

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.blankj.utilcode.util.LogUtils
import com.netease.nimlib.sdk.mixpush.MiPushMessageReceiver
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.wellenia.mask.MyApplication
import com.wellenia.mask.ui.MainActivity

/**
 * 小米离线推送服务
 */
class XiaomiMsgReceiver : MiPushMessageReceiver() {

    /**
     * Only set from a successful register result, and only read for logging.
     */
    private var mRegId: String? = null//设备唯一注册ID

    /**
     * 接收服务器发送的透传消息
     * @param context 上下文
     * @param message 消息实体类
     */
    override fun onReceivePassThroughMessage(context: Context?, message: MiPushMessage?) {
        LogUtils.e("onReceivePassThroughMessage is called. ")
    }

    /**
     * 接收服务器发送的通知消息
     * @param context 上下文
     * @param message 消息实体类
     */
    override fun onNotificationMessageArrived(context: Context?, message: MiPushMessage?) {
        LogUtils.e("onNotificationMessageArrived is called.")
    }

    /**
     * 用户点击通知后触发
     * @param context 上下文
     * @param message 消息实体类
     */
    override fun onNotificationMessageClicked(context: Context, message: MiPushMessage) {
        LogUtils.e("onNotificationMessageClicked miPushMessage: $message")

        // The also block copies the ext value into ext as text, while isEmpty checks the raw
        // value, so a missing or empty ext ends the method without opening any screen.
        var ext = ""
        val extra = message.extra
        if (TextUtils.isEmpty(extra["ext"].also { ext = it.toString() })) {
            LogUtils.e("onNotificationMessageClicked: no extra data found")
            return
        }

        // MainActivity receives the tapped message's ext under the key "ext";
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context rather than from an activity.
        val launchIntent = Intent(MyApplication.instance, MainActivity::class.java)
        launchIntent.putExtra("ext", ext)
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        MyApplication.instance.startActivity(launchIntent)
    }

    /**
     * 同AppCommandName中的命令一一对应
     * @param context 上下文
     * @param message 消息实体类
     */
    override fun onCommandResult(context: Context?, message: MiPushCommandMessage?) {
        super.onCommandResult(context, message)
    }

    /**
     * 用于接收客户端向服务器发送注册命令后的响应结果。
     * @param context 上下文
     * @param message 消息实体类
     */
    override fun onReceiveRegisterResult(context: Context, message: MiPushCommandMessage) {
        LogUtils.e("onReceiveRegisterResult message: $message")

        // 获取消息携带的命令的具体类型（AppCommandName 中的命令）
        val command = message.command
        // 获取消息携带的命令的具体类型所对应的具体参数（AppCommandArguments 中的参数）
        val commandArguments = message.commandArguments
        // 获取命令参数
        val cmdArg1 = if (commandArguments != null && commandArguments.size > 0) commandArguments[0] else null

        LogUtils.e("cmd: $command | arg: $cmdArg1 | result: ${message.resultCode} | reason: ${message.reason}")
        // Other commands are logged but leave mRegId unchanged, and a failed register (nonzero
        // result code) also keeps any earlier value.
        if ("register" == command) {
            // 结果码 0 表示注册成功
            if (message.resultCode == 0L) {
                mRegId = cmdArg1
            }
        }
        LogUtils.e("regId: $mRegId")
    }
}
