/*
 * Sets up the process at start: it stores the singleton, hands DemoCache the context and starts
 * Koin with appModule. Only when the saved "isAgreePolicy" flag is true does it initialise the
 * SDKs, and push and notification setup run only in the main process. It then registers a
 * lifecycle callback that counts started activities to detect foreground and background changes.
 * That callback turns NIM notifications off in the foreground and restores the user's preference
 * in the background.
 */
package com.wellenia.mask

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import com.baidu.mobstat.StatService
import com.blankj.utilcode.util.LogUtils
import com.calrolix.library.BaseApplication
import com.calrolix.library.action.HandlerAction
import com.calrolix.library.utils.SPUtils
import com.heytap.msp.push.HeytapPushManager
import com.huawei.hms.support.common.ActivityMgr
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.util.NIMUtil
import com.wellenia.mask.nim.DemoCache
import com.wellenia.mask.nim.UserPreferences
import com.wellenia.mask.nim.manager.PushManager
import com.wellenia.mask.utils.SDKUtil

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MyApplication : BaseApplication(), HandlerAction {

    /**
     * Counts activities that have started but not yet stopped; a move from 0 to 1 marks entering
     * the foreground, and a move from 1 to 0 marks entering the background.
     */
    inner class StatisticActivityLifecycleCallback : Application.ActivityLifecycleCallbacks {
        private var foregroundActivities = 0
        private var isChangingConfiguration = false
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {
            // After a rotation, stop then start gives a count of 1, 0, then 1 again, but the flag
            // set in onActivityStopped makes this start skip the foreground branch.
            if (++foregroundActivities == 1 && !isChangingConfiguration) {
                LogUtils.i("application enter foreground")
                removeCallbacks()
                if (SPUtils.getBoolean("isAgreePolicy")!!) {
                    NIMClient.toggleNotification(false)
                }
            }
            isChangingConfiguration = false
        }

        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {
            if (--foregroundActivities == 0 && !activity.isChangingConfigurations) {
                LogUtils.i("application enter background")
                if (SPUtils.getBoolean("isAgreePolicy")!!) {
                    NIMClient.toggleNotification(UserPreferences.getNotificationToggle())
                }
            }
            // Remembered so that the restart after a configuration change is not reported as
            // entering the foreground; onActivityStarted clears it again.
            isChangingConfiguration = activity.isChangingConfigurations
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        /**
         * Assigned first in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: MyApplication
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        DemoCache.setContext(this)
        startKoin {
            androidContext(instance)
            modules(listOf(appModule))
        }
        // Comparing with true treats a missing flag as no consent, so no SDK starts until the
        // policy is agreed.
        if (SPUtils.getBoolean("isAgreePolicy") == true) {
            SDKUtil.init()
            // 以下逻辑只在主进程初始化时执行
            if (NIMUtil.isMainProcess(this)) {
                ActivityMgr.INST.init(this)
                //heytap push
                HeytapPushManager.init(this, true)
                NIMClient.toggleNotification(UserPreferences.getNotificationToggle())
                PushManager.setPushShowNoDetail()
            }
            StatService.autoTrace(this)
        }
        // Registered even without consent; the callbacks check the flag themselves before calling
        // NIM.
        registerActivityLifecycleCallbacks(StatisticActivityLifecycleCallback())
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
    }
}
