/*
 * Builds a centered update-notice dialog that neither the back key nor an outside tap can close.
 * The init block inflates the layout, binds the views and wires both click handlers, so initData
 * must run afterwards to fill in the text and the force flag. The close handler reads isForce when
 * it is tapped, not when it is wired. The update button only passes the dialog to the
 * OnButtonListener from setListener, and this builder does not dismiss the dialog on that path.
 */
package com.wellenia.mask.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.ActivityUtils
import com.calrolix.library.base.BaseDialog
import com.calrolix.library.common.clickNoRepeat
import com.wellenia.mask.R
import com.wellenia.mask.ui.dialog.callback.OnButtonListener

class UpdateAppDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        /**
         * Stays false until initData sets it, so by default the close icon only dismisses the
         * dialog.
         */
        private var isForce = false
        /**
         * Stays null until setListener is called, and until then tapping update does nothing.
         */
        private var onListener: OnButtonListener? = null

        private lateinit var ivClose: AppCompatImageView
        private lateinit var tvTitle: AppCompatTextView
        private lateinit var tvContent: AppCompatTextView
        private lateinit var btnUpdate: AppCompatButton

        init {
            setContentView(R.layout.dialog_update_app)
            setAnimStyle(BaseDialog.ANIM_IOS)
            setGravity(Gravity.CENTER)
            // 点外面不能消失
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            ivClose = findViewById(R.id.ivClose)
            // The title id comes from the library's R class, so the layout must use that shared
            // id.
            tvTitle = findViewById(com.calrolix.library.R.id.tvTitle)
            tvContent = findViewById(R.id.tvContent)
            btnUpdate = findViewById(R.id.btnUpdate)

            ivClose.clickNoRepeat {
                dismiss()
                // 如果是强制升级，直接杀死app
                if (isForce) {
                    ActivityUtils.finishAllActivities()
                }
            }
            btnUpdate.clickNoRepeat {
                onListener?.onUpdateClick(dialog)
            }
        }

        fun initData(title: String, desc: String, isForce: Boolean, btnText: String? = null): Builder {
            this.isForce = isForce
            tvTitle.text = title
            // Turns a literal backslash followed by n into a real line break, so text such as
            // "a\nb" sent with the backslash escaped shows as two lines.
            tvContent.text = desc.replace("\\n", "\n")
            // INVISIBLE keeps the icon's space in the layout, so the title does not shift when a
            // forced update hides it.
            ivClose.visibility = if (isForce) View.INVISIBLE else View.VISIBLE
            // A null btnText falls back to the built-in label.
            btnUpdate.text = btnText ?: "立即升级"
            return this
        }

        fun setListener(listener: OnButtonListener): Builder {
            onListener = listener
            return this
        }
    }

}
