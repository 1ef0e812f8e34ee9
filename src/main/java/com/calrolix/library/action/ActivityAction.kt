/*
 * Lets an implementer that exposes a Context find the Activity behind it by unwrapping
 * ContextWrapper layers one at a time.
 */
package com.calrolix.library.action

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Activity 相关意图
 */
interface ActivityAction {

    val context: Context

    /**
     * 获取 Activity 对象，context 不是 Activity 时沿 ContextWrapper 向上查找，找不到为 null
     */
    fun getActivity(): Activity? {
        var context: Context? = context
        while (context != null) {
            if (context is Activity) {
                return context
            }
            // A context that is neither an Activity nor a ContextWrapper becomes null and ends the
            // walk.
            context = (context as? ContextWrapper)?.baseContext
        }
        return null
    }
}
