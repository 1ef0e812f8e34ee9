/*
 * Builds the option set handed to the IM SDK at start-up. getSDKOptions first runs the status-bar
 * step. That step creates a notification config, stores it in DemoCache, merges part of it into
 * the saved user preferences, and then sets it on the options. Next, SDK storage is pointed at a
 * nim folder under the app cache directory, and the message, read-receipt and start-up flags are
 * set. Last, the vendor push settings from buildMixPushConfig are attached. Each call returns a
 * new options object, but it also rewrites the stored preferences and the cached config.
 */
package com.wellenia.mask.nim

import android.content.Context
import android.graphics.Color
import android.os.Environment
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.netease.nimlib.sdk.NotificationFoldStyle
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.StatusBarNotificationConfig
import com.netease.nimlib.sdk.mixpush.MixPushConfig
import com.wellenia.mask.MyApplication
import com.wellenia.mask.R
import com.wellenia.mask.ui.MainActivity
import java.io.File
import java.io.IOException

object NimSDKOptionConfig {

    fun getSDKOptions(context: Context): SDKOptions {
        val options = SDKOptions()

        // 如果将新消息通知提醒托管给SDK完成，需要添加以下配置。否则无需设置。
        initStatusBarNotificationConfig(options)
        // For example, a cache directory of /storage/emulated/0/Android/data/app/cache gives a
        // storage root ending in /cache/nim.
        options.sdkStorageRootPath = getAppCacheDir(context) + "/nim" // 配置保存图片，文件，log等数据的目录

        // 自动下载附件缩略图
        options.preloadAttach = true

        // 是否开启已读回执
        options.sessionReadAck = true

        options.animatedImageThumbnailEnabled = true // 如果需要对gif和apng做缩略图处理，需要显式的设置此处为true

        // 是否启动异步加载SDK
        options.asyncInitSDK = true
        // 不使用精简IM模式
        options.reducedIM = false

        // True only in debug builds, so release builds skip the manifest check.
        options.checkManifestConfig = AppUtils.isAppDebug()    //验证AndroidManifest.xml文件中配置的值是否正确，不正确将有日志提示

        // 开启群组消息已读功能
        options.enableTeamMsgAck = true

        // 撤回的消息计入未读数
        options.shouldConsiderRevokedMessageUnreadCount = true

        // 第三方推送配置
        options.mixPushConfig = buildMixPushConfig()

        // 登录时携带的自定义字段
        options.loginCustomTag = "登录自定义字段"

        // 不使用XLog
        options.useXLog = false

        // 开启会话置顶通知
        options.notifyStickTopSession = true

        // 禁止后台唤醒
        options.disableAwake = true

        return options
    }

    /**
     * 配置APP保存图片/语音/文件/log等数据的目录
     * 这里示例用SD卡的应用扩展存储目录
     */
    fun getAppCacheDir(context: Context): String {
        // externalCacheDir is null when shared storage is unavailable. canonicalPath can throw;
        // the catch then leaves rootDir null.
        var storageRootPath = context.externalCacheDir // SD卡应用缓存目录
        var rootDir: String? = null
        try {
            if (storageRootPath != null) {
                rootDir = storageRootPath.canonicalPath
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // isEmpty is also true for null, so either failure falls back to the external storage root
        // plus a package name. That name comes from DemoCache's context, not from the context
        // passed in.
        if (TextUtils.isEmpty(rootDir)) {
            rootDir =
                Environment.getExternalStorageDirectory().toString() + "/" + DemoCache.getContext().packageName
        }

        // rootDir is non-null here because the fallback branch always assigns a string.
        return rootDir!!
    }

    /**
     * 第三方推送配置
     */
    private fun buildMixPushConfig(): MixPushConfig {
        val config = MixPushConfig()
        // 小米推送
        config.xmAppId = "YOUR_XIAOMI_APP_ID"
        config.xmAppKey = "YOUR_XIAOMI_APP_KEY"
        config.xmCertificateName = "xiaomi"
        // 华为推送
        config.hwAppId = "YOUR_HUAWEI_APP_ID"
        config.hwCertificateName = "huawei"
        // vivo 推送
        config.vivoCertificateName = "vivo"
        // oppo推送
        config.oppoAppId = "YOUR_OPPO_APP_ID"
        config.oppoAppKey = "YOUR_OPPO_APP_KEY"
        config.oppoAppSercet = "YOUR_OPPO_APP_SECRET"
        config.oppoCertificateName = "oppo"
        return config
    }

    // 状态栏配置
    private fun initStatusBarNotificationConfig(options: SDKOptions) {
        val config = loadStatusBarNotificationConfig()
        // 保存一下
        var userPreferenceConfig = UserPreferences.getStatusConfig()
        // When preferences are already saved, only the entrance, folded flag, fold style and color
        // are refreshed from the new config. Other saved fields keep the user's values.
        if (userPreferenceConfig == null) {
            userPreferenceConfig = config
        } else {
            userPreferenceConfig.notificationEntrance = config.notificationEntrance
            userPreferenceConfig.notificationFolded = config.notificationFolded
            userPreferenceConfig.notificationFoldStyle = config.notificationFoldStyle
            userPreferenceConfig.notificationColor = config.notificationColor
        }
        UserPreferences.setStatusConfig(userPreferenceConfig)
        // The SDK receives the freshly built config, not the merged preference object.
        options.statusBarNotificationConfig = config
    }

    private fun loadStatusBarNotificationConfig(): StatusBarNotificationConfig {
        val config = StatusBarNotificationConfig()
        config.notificationEntrance = MainActivity::class.java // 点击通知需要跳转到的界面
        config.notificationSmallIconId = R.mipmap.ic_launcher
        // 通知栏颜色
        config.notificationColor = MyApplication.instance.resources.getColor(R.color.text_color_main)
        // 通知铃声的uri字符串
        config.notificationSound = "android.resource://com.netease.nim.demo/raw/msg"
        // 通知合并模式
        config.notificationFoldStyle = NotificationFoldStyle.ALL

        // 消息通知是否震动
        config.vibrate = false

        // 勿扰时段内是否显示通知

        config.downTimeEnableNotification = false

        // 通知隐藏消息具体内容

        config.hideContent = true

        // 通知标题只显示应用名

        config.titleOnlyShowAppName = true

        // 呼吸灯配置

        config.ledARGB = Color.GREEN
        // On for 1000 ms and off for 1500 ms gives a 2.5 second blink cycle.
        config.ledOnMs = 1000
        config.ledOffMs = 1500
        // 桌面角标
        config.showBadge = true
        // The config is cached before it is returned, so each getSDKOptions call replaces the
        // cached config.
        DemoCache.setNotificationConfig(config)
        return config
    }
}
