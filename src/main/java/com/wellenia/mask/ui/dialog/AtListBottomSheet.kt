/*
 * Shows a bottom sheet listing NetEase IM team members for a mention. Tapping a row closes the
 * sheet and reports that member's account to the listener. initData hands the member list and the
 * creator string to AtListAdapter, which renders them. The sheet itself implements the adapter's
 * item click callback. The close icon, the back key and touches outside all dismiss the sheet
 * without any callback.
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
import com.netease.nimlib.sdk.team.model.TeamMember
import com.wellenia.mask.R
import com.wellenia.mask.ui.dialog.adapter.AtListAdapter
import com.wellenia.mask.ui.dialog.callback.OnAtMemberClickListener

class AtListBottomSheet {
    class Builder(context: Context?) : BaseDialog.Builder<Builder>(context),
        OnItemClickListener {

        /**
         * The adapter is created lazily on first access, which happens in init when it is attached
         * to the RecyclerView.
         */
        private val adapter by lazy { AtListAdapter() }

        private lateinit var ivClose: AppCompatImageView
        private lateinit var recyclerView: RecyclerView
        private var listener: OnAtMemberClickListener? = null

        init {
            setContentView(R.layout.bottom_sheet_at_list)
            setAnimStyle(ANIM_BOTTOM)
            setCancelable(true)
            setCanceledOnTouchOutside(true)

            ivClose = findViewById(R.id.ivClose)
            recyclerView = findViewById(R.id.recyclerView)

            recyclerView.adapter = adapter
            adapter.setOnItemClickListener(this)

            ivClose.clickNoRepeat {
                dismiss()
            }
        }

        /**
         * setList on a BaseQuickAdapter replaces the previous data, so calling initData again
         * shows only the new list.
         */
        fun initData(list: List<TeamMember>, creator: String): Builder {
            adapter.setCreator(creator)
            adapter.setList(list)
            return this
        }

        /**
         * The member is read from the sheet's own adapter field, not from the callback parameter.
         * Position indexes its data directly, so position 2 reports the third member's account.
         * The sheet is dismissed before the listener fires.
         */
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            dismiss()

            listener?.onAtClick(this.adapter.data[position].account)
        }

        fun setOnActionClickListener(listener: OnAtMemberClickListener): Builder {
            this.listener = listener
            return this
        }
    }
}
