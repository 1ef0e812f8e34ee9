/*
 * Builds a bottom sheet that lists preset phrases in a RecyclerView and reports user actions to an
 * optional OnCommonWordsClickListener. Tapping a phrase closes the sheet and passes that phrase to
 * onSendWords. Tapping the refresh icon only calls onRefresh, and the caller is expected to push a
 * new list back through initData. With no listener set, taps still close the sheet but nothing is
 * reported.
 */
package com.wellenia.mask.ui.dialog

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calrolix.library.base.BaseDialog
import com.calrolix.library.common.clickNoRepeat
import com.wellenia.mask.R
import com.wellenia.mask.ui.dialog.adapter.CommonWordsAdapter
import com.wellenia.mask.ui.dialog.callback.OnCommonWordsClickListener

class CommonWordsBottomSheet {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context),
        OnItemClickListener {

        /**
         * Although the adapter is lazy, init reads it, so it is always created while the builder
         * is being constructed.
         */
        private val adapter: CommonWordsAdapter by lazy {
            CommonWordsAdapter()
        }

        private var listener: OnCommonWordsClickListener? = null

        private var ivRefresh: AppCompatImageView

        private var recyclerView: RecyclerView

        init {
            setContentView(R.layout.bottom_sheet_common_words)
            setAnimStyle(BaseDialog.ANIM_BOTTOM)
            setCancelable(true)
            setCanceledOnTouchOutside(true)

            // Both views are looked up only after setContentView, because the lookups rely on that
            // layout being in place.
            ivRefresh = findViewById(R.id.ivRefresh)
            recyclerView = findViewById(R.id.recyclerView)

            recyclerView.adapter = adapter
            adapter.setOnItemClickListener(this)

            ivRefresh.clickNoRepeat {
                listener?.onRefresh()
            }
        }

        /**
         * Replaces the whole displayed list. It can be called again after onRefresh to swap in new
         * phrases on a sheet that is already showing.
         */
        fun initData(list: List<String>?) = apply {
            adapter.setList(list)
        }

        /**
         * The adapter parameter hides the field of the same name, so the phrase is read through
         * this.adapter.data at the tapped position. The sheet is dismissed before the listener
         * receives the phrase.
         */
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            dismiss()
            listener?.onSendWords(this.adapter.data[position])
        }

        fun setOnActionClickListener(listener: OnCommonWordsClickListener) = apply {
            this.listener = listener
        }

    }
}
