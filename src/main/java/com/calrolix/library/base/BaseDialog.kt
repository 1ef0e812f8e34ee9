/*
 * Wraps AppCompatDialog in a fluent Builder whose setters act on the dialog at once, so settings
 * can be chained in any order. Clicks go either to the Builder itself, as a View.OnClickListener,
 * or to per-view listeners that also receive the dialog. Views are looked up in the content view,
 * so setContentView must run before findViewById or any id-based setOnClickListener.
 */
package com.calrolix.library.base

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import com.calrolix.library.R
import com.calrolix.library.action.ActivityAction
import com.calrolix.library.action.HandlerAction

/**
 * 对话框基类，由 Builder 构建；Builder 创建时就建好对话框，所以同一个 Builder 可以反复 show
 */
class BaseDialog(context: Context, @StyleRes themeResId: Int = R.style.CalrolixDialogTheme) :
    AppCompatDialog(context, themeResId) {

    companion object {
        //缩放动画
        val ANIM_IOS = android.R.style.Animation_Dialog
        //底部弹出动画
        val ANIM_BOTTOM = android.R.style.Animation_InputMethod
    }

    /**
     * 点击监听器，回传对话框和被点击的 View
     */
    fun interface OnClickListener<V : View?> {
        fun onClick(dialog: BaseDialog, view: V)
    }

    /**
     * B is only the type the setters return; subclasses pass their own Builder (or another one
     * they never chain on).
     */
    @Suppress("UNCHECKED_CAST")
    open class Builder<B>(context: Context?) : ActivityAction, HandlerAction, View.OnClickListener {

        companion object {
            /**
             * Same values as the dialog's constants, also reachable through the Builder class.
             */
            val ANIM_IOS = BaseDialog.ANIM_IOS
            val ANIM_BOTTOM = BaseDialog.ANIM_BOTTOM
        }

        /**
         * A null context throws NullPointerException here, so a Builder never exists without one.
         */
        override val context: Context = context!!

        //对话框
        val dialog: BaseDialog = BaseDialog(this.context)

        //布局
        private var contentView: View? = null

        /**
         * Property form of getActivity() for callers that write activity.
         */
        val activity: Activity?
            @JvmName("activityProperty") get() = getActivity()

        /**
         * 设置布局
         */
        fun setContentView(@LayoutRes id: Int): B =
            setContentView(LayoutInflater.from(dialog.context).inflate(id, FrameLayout(dialog.context), false))

        /**
         * The layout-id overload inflates against a throwaway FrameLayout without attaching, so
         * the root's layout_ attributes are kept, and then ends here.
         */
        fun setContentView(view: View): B {
            // Kept for findViewById, which throws if no content view was set.
            contentView = view
            dialog.setContentView(view)
            // Unchecked cast: B is erased, so a B that does not match the runtime class fails only
            // where the caller uses the result.
            return this as B
        }

        /**
         * 设置动画，已经封装好几种样式，具体可见 ANIM_* 常量
         */
        fun setAnimStyle(@StyleRes id: Int): B {
            // With no window, the setting is skipped and the Builder is still returned.
            dialog.window?.setWindowAnimations(id)
            return this as B
        }

        /**
         * 设置重心位置
         */
        fun setGravity(gravity: Int): B {
            dialog.window?.setGravity(gravity)
            return this as B
        }

        /**
         * 是否可以取消
         */
        fun setCancelable(cancelable: Boolean): B {
            dialog.setCancelable(cancelable)
            return this as B
        }

        /**
         * 点击外部是否可以取消
         */
        fun setCanceledOnTouchOutside(cancel: Boolean): B {
            dialog.setCanceledOnTouchOutside(cancel)
            return this as B
        }

        /**
         * 根据 id 查找 View
         */
        fun <V : View> findViewById(@IdRes id: Int): V = contentView!!.findViewById<V>(id)!!

        /**
         * 设置点击事件，回调到 onClick
         */
        fun setOnClickListener(vararg views: View) {
            for (view in views) {
                // Every view routes to the Builder's own onClick, which subclasses override to
                // tell the views apart.
                view.setOnClickListener(this)
            }
        }

        fun setOnClickListener(@IdRes vararg ids: Int) {
            for (id in ids) {
                // Each id must exist in the content view, or findViewById throws.
                findViewById<View>(id).setOnClickListener(this)
            }
        }

        /**
         * 给布局里的 View 设置带对话框的点击监听
         */
        fun setOnClickListener(@IdRes id: Int, listener: OnClickListener<in View>): B {
            // Wraps the listener so it receives this Builder's dialog together with the clicked
            // view.
            findViewById<View>(id).setOnClickListener { listener.onClick(dialog, it) }
            return this as B
        }

        /**
         * 点击事件，子类按需重写
         */
        override fun onClick(v: View?) {}

        /**
         * 获取字符串
         */
        fun getString(@StringRes id: Int): String = context.getString(id)

        /**
         * 显示
         */
        open fun show() {
            dialog.show()
        }

        /**
         * 销毁
         */
        open fun dismiss() {
            dialog.dismiss()
        }
    }
}
