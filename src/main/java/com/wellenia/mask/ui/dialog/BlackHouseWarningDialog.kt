/*
 * Shows a centered warning dialog, not cancelable, that lists strings in a RecyclerView with
 * dividers. It has three exits. "Close forever" stores true under a per-account key in SPUtils.
 * "Close" stores the current time in milliseconds under another per-account key. "View more"
 * dismisses and notifies the listener. Both keys are prefixed with the account string stored under
 * "account", so each account gets its own pair of keys.
 */
package com.wellenia.mask.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.calrolix.library.base.BaseDialog
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.utils.SPUtils
import com.wellenia.mask.R
import com.wellenia.mask.ui.dialog.adapter.BlackHouseAdapter
import com.wellenia.mask.ui.dialog.callback.OnActionMoreClickListener
import com.wellenia.mask.ui.widget.LinearDecoration

class BlackHouseWarningDialog {
    class Builder(context: Context?) : BaseDialog.Builder<Builder>(context) {

        private val adapter by lazy { BlackHouseAdapter() }
        /**
         * The account is read lazily, the first time onClick builds a key, not when the dialog is
         * created.
         */
        private val myAccount by lazy { SPUtils.getString("account") }

        private val tvViewMore: AppCompatTextView
        private var onActionClickListener: OnActionMoreClickListener? = null

        init {
            setContentView(R.layout.dialog_black_house_warning)
            setAnimStyle(ANIM_IOS)
            setGravity(Gravity.CENTER)
            // With cancel disabled, back presses do not close the dialog, so only the three
            // buttons dismiss it.
            setCancelable(false)

            tvViewMore = findViewById(R.id.tvViewMore)
            val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)

            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(LinearDecoration(context, 1))

            // Routes these two ids to the onClick override below; "view more" has its own handler
            // instead.
            setOnClickListener(R.id.tvCloseForever, R.id.tvClose)

            tvViewMore.clickNoRepeat {
                dismiss()

                onActionClickListener?.onViewMoreClick()
            }
        }

        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.tvCloseForever -> {
                    // For an account "abc", the key becomes "abc_black_close_forever".
                    SPUtils.put("${myAccount}_black_close_forever", true)
                    dismiss()
                }
                R.id.tvClose -> {
                    // This stores the moment of dismissal as epoch milliseconds, under a key such
                    // as "abc_black_time".
                    SPUtils.put("${myAccount}_black_time", TimeUtils.getNowMills())
                    dismiss()
                }
            }
        }

        fun initData(list: MutableList<String>): Builder {
            adapter.setList(list)
            // "View more" shows only when the list has more than three entries: 4 items make it
            // visible, while 3 or fewer hide it.
            tvViewMore.visibility = if (list.size > 3) View.VISIBLE else View.GONE
            return this
        }

        fun setOnActionClickListener(listener: OnActionMoreClickListener): Builder {
            onActionClickListener = listener
            return this
        }
    }
}
