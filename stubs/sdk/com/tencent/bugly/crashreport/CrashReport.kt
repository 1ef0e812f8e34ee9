// Stand-in for Tencent Bugly's crash-report SDK: the real one installs a process-killing crash
// handler and uploads to its own servers, which would end the Robolectric host JVM. Records only.
package com.tencent.bugly.crashreport

import android.content.Context

object CrashReport {

    var appId: String? = null
        private set

    var userId: String? = null
        private set

    @JvmStatic
    fun initCrashReport(context: Context, appId: String, isDebug: Boolean) {
        this.appId = appId
    }

    @JvmStatic
    fun setUserId(userId: String) {
        this.userId = userId
    }
}
