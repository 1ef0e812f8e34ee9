/*
 * Overlays a hint panel with an icon and a text on this FrameLayout's content, creating the panel
 * on the first show() and only toggling its visibility afterwards. setIcon and setHint need show()
 * to have run at least once, because they use views found while the panel is created.
 */
package com.calrolix.library.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calrolix.library.R

/**
 * 提示布局：把加载中、空数据、错误等提示盖在内容之上，提示以窗口背景铺满本布局
 */
class HintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    //提示布局，第一次显示时才创建
    private var mainLayout: ViewGroup? = null
    /**
     * Assigned only in show(), so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var imageView: ImageView
    private lateinit var textView: TextView

    /**
     * 显示
     */
    fun show() {
        if (mainLayout == null) {
            val layout = LayoutInflater.from(context)
                .inflate(R.layout.calrolix_hint_layout, this, false) as ViewGroup
            imageView = layout.findViewById<ImageView>(R.id.calrolixHintIcon)!!
            textView = layout.findViewById<TextView>(R.id.calrolixHintText)!!
            addView(layout)
            mainLayout = layout
        }
        mainLayout!!.visibility = View.VISIBLE
        // Kept as the top child, so it covers content added after it was created.
        mainLayout!!.bringToFront()
    }

    /**
     * 隐藏
     */
    fun hide() {
        // INVISIBLE keeps the panel in the layout but stops drawing it, and isShow() then reports
        // false; before the first show() this does nothing.
        mainLayout?.visibility = View.INVISIBLE
    }

    /**
     * 是否显示了
     */
    fun isShow(): Boolean = mainLayout?.visibility == View.VISIBLE

    /**
     * 设置提示图标
     */
    fun setIcon(@DrawableRes id: Int) {
        imageView.setImageResource(id)
    }

    /**
     * 设置提示文字
     */
    fun setHint(@StringRes id: Int) {
        textView.setText(id)
    }

    /**
     * 设置重试监听，null 时提示不响应点击
     */
    fun setOnRetryListener(listener: OnClickListener?) {
        // The layout stays clickable either way, so taps never reach the content underneath.
        mainLayout?.setOnClickListener(listener)
    }
}
