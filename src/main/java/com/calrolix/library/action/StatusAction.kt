/*
 * Drives a HintLayout through loading, empty, error and custom states, each of which shows the
 * layout with an icon, a text and an optional retry click. Every method does nothing when
 * getHintLayout() returns null.
 */
package com.calrolix.library.action

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calrolix.library.R
import com.calrolix.library.widget.HintLayout

/**
 * 状态布局意图：加载中、完成、空数据、错误
 */
interface StatusAction {

    /**
     * 获取提示布局
     */
    fun getHintLayout(): HintLayout?

    /**
     * 显示加载中
     */
    fun showLoading() {
        showLayout(R.drawable.img_loading, R.string.calrolix_hint_loading, null)
    }

    /**
     * 显示加载完成
     */
    fun showComplete() {
        // Before the hint layout has ever been shown, isShow() is false and nothing happens.
        val layout = getHintLayout() ?: return
        if (layout.isShow()) {
            layout.hide()
        }
    }

    /**
     * 显示空提示
     */
    fun showEmpty() {
        showLayout(R.drawable.calrolix_ic_hint_empty, R.string.calrolix_hint_empty, null)
    }

    /**
     * 显示错误提示，点击提示重试
     */
    fun showError(listener: View.OnClickListener?) {
        showLayout(R.drawable.img_error, R.string.calrolix_hint_error, listener)
    }

    /**
     * 显示自定义提示
     */
    fun showLayout(@DrawableRes drawableId: Int, @StringRes stringId: Int, listener: View.OnClickListener?) {
        val layout = getHintLayout() ?: return
        // show() must come first, because it creates the icon and text views that the next two
        // calls use.
        layout.show()
        layout.setIcon(drawableId)
        layout.setHint(stringId)
        layout.setOnRetryListener(listener)
    }
}
