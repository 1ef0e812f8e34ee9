/*
 * Sets up process-wide state at app start: it stores the application in a static field, then
 * initializes MMKV storage, toasts, and the default header and footer that every
 * SmartRefreshLayout uses.
 */
package com.calrolix.library

import androidx.multidex.MultiDexApplication
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV

open class BaseApplication : MultiDexApplication()  {

    companion object {
        /**
         * Set in onCreate, so reading it before then throws UninitializedPropertyAccessException.
         */
        lateinit var instance: BaseApplication
    }

    override fun onCreate() {
        super.onCreate()
        //全局context
        instance = this
        //初始化mmkv
        MMKV.initialize(this)
        //初始化吐司
        ToastUtils.init(this)
        //初始化刷新控件
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> MaterialHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context).setDrawableSize(20F) }
    }
}
