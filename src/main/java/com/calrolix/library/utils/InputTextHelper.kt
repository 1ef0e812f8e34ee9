/*
 * Registers one shared watcher on every text view and re-checks them all after each edit, setting
 * the main view's enabled state from the result. The check also runs once at construction, so the
 * initial state matches any text already present.
 */
package com.calrolix.library.utils

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

/**
 * 输入框监听：所有输入框都有内容时主 View 才可用
 */
class InputTextHelper private constructor(private val main: View, private val views: List<TextView>) :
    TextWatcher {

    companion object {
        fun with(activity: Activity?): Builder = Builder()
    }

    init {
        for (view in views) {
            view.addTextChangedListener(this)
        }
        notifyChanged()
    }

    /**
     * 按输入框的内容刷新主 View 的可用状态
     */
    fun notifyChanged() {
        // With no text views, all() is true and the main view stays enabled.
        main.isEnabled = views.all { it.text.isNotEmpty() }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        notifyChanged()
    }

    class Builder {
        private val views = ArrayList<TextView>()
        /**
         * build() throws UninitializedPropertyAccessException if setMain was never called.
         */
        private lateinit var main: View

        fun addView(view: TextView): Builder = apply { views.add(view) }

        fun setMain(view: View): Builder = apply { main = view }

        fun build(): InputTextHelper = InputTextHelper(main, views)
    }
}
