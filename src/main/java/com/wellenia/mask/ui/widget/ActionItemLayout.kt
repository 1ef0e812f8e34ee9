/*
 * Builds a settings row in code as a horizontal LinearLayout with four children: a left icon, a
 * left title that takes the spare width, a right title and a right icon. The constructor reads
 * four framework attributes from XML and routes them through the same setters that callers use
 * later, so an icon resource of 0 hides its ImageView. Padding and minimum height get defaults
 * only when the XML leaves them at zero.
 */
package com.wellenia.mask.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/**
 * 设置项: 左图标 + 左标题 + 右标题 + 右图标(箭头/开关)
 * Layout attributes: android:icon (left icon), android:title (left title),
 * android:summary (right title), android:src (right icon).
 */
class ActionItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val ivLeftIcon = AppCompatImageView(context)
    private val tvLeftTitle = AppCompatTextView(context)
    private val tvRightTitle = AppCompatTextView(context)
    private val ivRightIcon = AppCompatImageView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The 15 dp side padding applies only when both sides are 0, so XML that sets either side
        // keeps its own values. When the default does apply, any top or bottom padding is reset to
        // 0.
        if (paddingLeft == 0 && paddingRight == 0) {
            val padding = dp(15)
            setPadding(padding, 0, padding, 0)
        }
        // Gives a 50 dp height floor when the XML sets none; on a density-2 screen that is 100 px.
        if (minimumHeight == 0) {
            minimumHeight = dp(50)
        }

        tvLeftTitle.setTextColor(Color.parseColor("#333333"))
        tvLeftTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        tvRightTitle.setTextColor(Color.parseColor("#999999"))
        tvRightTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

        addView(ivLeftIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            rightMargin = dp(10)
        })
        // Zero width with weight 1 makes the left title take all the space the three wrap-content
        // children leave, which pushes the right title and icon to the end.
        addView(tvLeftTitle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(tvRightTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(ivRightIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            leftMargin = dp(5)
        })

        // The indices read below follow this array's order: 0 is icon, 1 is src, 2 is title and 3
        // is summary.
        val array = context.obtainStyledAttributes(
            attrs,
            intArrayOf(android.R.attr.icon, android.R.attr.src, android.R.attr.title, android.R.attr.summary)
        )
        // A missing attribute gives 0 or null, which hides the matching icon or clears the title.
        setLeftIcon(array.getResourceId(0, 0))
        setRightIcon(array.getResourceId(1, 0))
        setLeftTitle(array.getText(2))
        setRightTitle(array.getText(3))
        // The TypedArray must be recycled once its values have been read.
        array.recycle()
    }

    private fun setLeftIcon(resId: Int) {
        ivLeftIcon.setImageResource(resId)
        // Resource id 0 means no icon. The view is then removed from layout entirely, so no empty
        // slot or margin remains.
        ivLeftIcon.visibility = if (resId == 0) GONE else VISIBLE
    }

    fun setLeftTitle(title: CharSequence?) {
        tvLeftTitle.text = title
    }

    fun setRightTitle(title: CharSequence?) {
        tvRightTitle.text = title
    }

    /**
     * Callers also assign the right title as the rightTitle property.
     */
    var rightTitle: CharSequence?
        @JvmName("rightTitleProperty") get() = tvRightTitle.text
        /**
         * Renamed on the JVM because the property's default accessors would have the same
         * signatures as setRightTitle and a generated getter. Both paths write the same TextView.
         */
        @JvmName("rightTitlePropertySet") set(value) {
            tvRightTitle.text = value
        }

    fun setRightTitleColor(color: Int) {
        tvRightTitle.setTextColor(color)
    }

    /**
     * Callers read the right icon both as getRightIcon() and as the rightIcon property.
     */
    fun getRightIcon(): AppCompatImageView = ivRightIcon

    /**
     * Returns the same view as getRightIcon(); its JVM getter is renamed so that it does not clash
     * with that function.
     */
    val rightIcon: AppCompatImageView
        @JvmName("rightIconProperty") get() = ivRightIcon

    /**
     * As with setLeftIcon, passing 0 hides the icon.
     */
    fun setRightIcon(resId: Int) {
        ivRightIcon.setImageResource(resId)
        ivRightIcon.visibility = if (resId == 0) GONE else VISIBLE
    }

    /**
     * Converts dp to pixels and truncates: 15 dp at density 2.75 is 41.25, which becomes 41 px.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
