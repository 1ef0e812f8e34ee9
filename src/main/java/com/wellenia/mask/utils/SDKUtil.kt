/*
 * Starts the app's third-party SDKs from one entry point: statistics, the instant-messaging client
 * and crash reporting. init runs them in a fixed order. The messaging client and the crash
 * reporter both read the account saved in SPUtils, so a stored login is reused at startup.
 */
package com.wellenia.mask.utils

import android.text.TextUtils

import com.baidu.mobstat.StatService
import com.calrolix.library.utils.SPUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.util.NIMUtil
import com.tencent.bugly.crashreport.CrashReport
import com.wellenia.mask.MyApplication
import com.wellenia.mask.constants.BuildConfigEnum
import com.wellenia.mask.nim.DemoCache
import com.wellenia.mask.nim.NimSDKOptionConfig
import com.wellenia.mask.nim.extension.CustomAttachParser

object SDKUtil {

    /**
     * init
     */
    fun init() {
        /* 百度广告统计 */
        initBaiduAd()
        /* 云信 */
        initNIM()
        /* bugly */
        if ("huawei" != BuildConfigEnum.DEV.value) {
            // Crash reporting is skipped when the DEV build value is "huawei".
            initBugly()
        }

    }

    /**
     * bugly统计
     */
    private fun initBugly() {
        // The third argument turns off the reporter's debug mode.
        CrashReport.initCrashReport(
            MyApplication.instance, "BUGLY_APP_ID_PLACEHOLDER", false
        )
        // Runs after initialisation so that crashes are tagged with the stored account.
        initBuglyInfo()
    }

    /**
     * bugly 记录账号
     */
    fun initBuglyInfo() {
        val account = SPUtils.getString("account")
        // With no saved account, no user id is set.
        if (!TextUtils.isEmpty(account)) {
            CrashReport.setUserId(account)
        }
    }

    /**
     * 百度统计
     */
    private fun initBaiduAd() {
        StatService.init(MyApplication.instance, "BAIDU_STAT_APP_KEY_PLACEHOLDER", "huawei")
    }

    /**
     * 云信
     */
    private fun initNIM() {
        // Options are built before init because NIMClient.init takes them along with the login
        // info.
        val options = NimSDKOptionConfig.getSDKOptions(MyApplication.instance)
        // SDK初始化（启动后台服务，若已经存在用户登录信息， SDK 将完成自动登录）
        NIMClient.init(MyApplication.instance, getLoginInfo(), options)
        // The attachment parser is registered only in the main process; init itself runs in every
        // process.
        if (NIMUtil.isMainProcess(MyApplication.instance)) {
            // 注册自定义消息附件解析器
            NIMClient.getService(MsgService::class.java)
                .registerCustomAttachmentParser(CustomAttachParser())
        }
    }

    /**
     * Returns null unless both account and userSig are stored. Null means the client starts with
     * no automatic login.
     */
    private fun getLoginInfo(): LoginInfo? {
        val account = SPUtils.getString("account")
        val token = SPUtils.getString("userSig")

        return if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            // A side effect: the cached account is set only when a full login pair exists.
            DemoCache.setAccount(account)
            LoginInfo(account, token)
        } else {
            null
        }
    }

}
