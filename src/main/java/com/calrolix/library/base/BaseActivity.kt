/*
 * Base activity that sets the subclass's layout, if it gives one, and then calls init, so setup
 * runs once the content view exists. It serves the intent extras as the BundleAction bundle and
 * recreates itself on each configuration change it receives.
 */
package com.calrolix.library.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calrolix.library.action.ActivityAction
import com.calrolix.library.action.BundleAction
import com.calrolix.library.action.HandlerAction

abstract class BaseActivity: AppCompatActivity(), HandlerAction, BundleAction, ActivityAction {

    override val context: Context
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //如果复写 getLayoutId 逻辑那么布局文件就一定要存在, 因为 inflate 过程中会判断传入的 id 是否存在
        val layoutId = getLayoutId()
        // With a null id no content view is set here, so init runs without one.
        if(layoutId != null){
            setContentView(layoutId)
        }
        init(savedInstanceState)
    }

    /**
     * 初始化,此时布局视图已加载完成
     * @param savedInstanceState
     */
    abstract fun init(savedInstanceState: Bundle?)

    abstract fun getLayoutId(): Int?

    /**
     * 传递参数
     * @return: android.os.Bundle?
     */
    override fun getBundle(): Bundle? = intent.extras

    /**
     * 配置改变重新创建Activity
     * @param newConfig
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilding loads resources for the new configuration; state not kept through
        // onSaveInstanceState is lost.
        recreate()
    }

    /**
     * 判断是否为夜间模式
     * @return: kotlin.Boolean
     */
    protected fun isNightMode(): Boolean {
        val configuration = context.resources.configuration
        // The infix and binds tighter than ==, so uiMode 0x21 masked with 0x30 gives 0x20, which
        // is UI_MODE_NIGHT_YES.
        return configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }
}
