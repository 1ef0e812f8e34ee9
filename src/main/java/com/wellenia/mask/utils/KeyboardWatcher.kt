/*
 * Detects the soft keyboard from global layout passes of the activity's decor view. setListener
 * registers this object with the view tree. Each layout pass compares the root height with the
 * bottom of the visible frame, and the listener is called only when isOpened flips between open
 * and closed.
 */
package com.wellenia.mask.utils

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * 监听软键盘的弹出和收起: 根布局可见区域比屏幕矮出一截时视为键盘弹出
 */
class KeyboardWatcher private constructor(private val activity: Activity?) :
    ViewTreeObserver.OnGlobalLayoutListener {

    private var listener: SoftKeyboardStateListener? = null
    private var isOpened = false

    fun setListener(listener: SoftKeyboardStateListener): KeyboardWatcher {
        this.listener = listener
        // With a null activity nothing is registered, so no callbacks arrive.
        activity?.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
        return this
    }

    override fun onGlobalLayout() {
        val decorView = activity?.window?.decorView ?: return
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)
        val heightDiff = decorView.rootView.height - rect.bottom
        // The threshold is a quarter of the root height. On a 2400 px root, opening needs more
        // than 600 px hidden, and a 900 px keyboard reports 900. A difference of exactly 600
        // changes nothing in either state.
        if (!isOpened && heightDiff > decorView.rootView.height / 4) {
            isOpened = true
            listener?.onSoftKeyboardOpened(heightDiff)
        } else if (isOpened && heightDiff < decorView.rootView.height / 4) {
            isOpened = false
            listener?.onSoftKeyboardClosed()
        }
    }

    interface SoftKeyboardStateListener {
        fun onSoftKeyboardOpened(keyboardHeightInPx: Int)
        fun onSoftKeyboardClosed()
    }

    companion object {
        fun with(activity: Activity?): KeyboardWatcher = KeyboardWatcher(activity)
    }
}
