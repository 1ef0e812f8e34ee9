/*
 * Shows a centered dialog with a single three-column gender grid and a confirm button that reports
 * the chosen gender. initData marks as selected the entry whose id matches a given gender.
 * setOnActionClickListener registers the nested OnPlotScreenActionClickListener, which receives
 * only a GenderBean. Confirming dismisses the dialog and then passes the adapter's selected bean
 * to that listener, while the close icon only dismisses.
 */
package com.wellenia.mask.ui.dialog

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.library.base.BaseDialog
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.dp2px
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.wellenia.mask.R
import com.wellenia.mask.bean.GenderBean
import com.wellenia.mask.ui.dialog.adapter.PlotScreenGenderAdapter

class PlotScreenDialog {

    class Builder(context: Context?) : BaseDialog.Builder<Builder>(context) {

        private val genderAdapter by lazy { PlotScreenGenderAdapter() }

        private var ivClose: AppCompatImageView
        private var btnConfirm: AppCompatButton
        private var rvGender: RecyclerView

        private var onListener: OnPlotScreenActionClickListener? = null

        init {
            setContentView(R.layout.dialog_plot_screen)

            // 设置 Dialog 显示动画
            setAnimStyle(BaseDialog.ANIM_IOS)
            setGravity(Gravity.CENTER)

            // uv绑定
            ivClose = findViewById(R.id.ivClose)
            rvGender = findViewById(R.id.recyclerViewGender)
            btnConfirm = findViewById(R.id.btnConfirm)

            // 设置条目之间间距
            (rvGender.itemAnimator as DefaultItemAnimator).setSupportsChangeAnimations(false)
            // Three columns hold the three gender entries in one row, spaced 20 dp apart.
            rvGender.addItemDecoration(GridSpacingItemDecoration(3, 20f.dp2px(), false))

            // 设置适配器
            rvGender.adapter = genderAdapter

            // 设置数据
            genderAdapter.setList(
                arrayListOf(
                    GenderBean(1, "男生"),
                    GenderBean(2, "女生"),
                    GenderBean(0, "不限")
                )
            )

            // 取消按钮
            ivClose.clickNoRepeat {
                dismiss()
            }

            // 确定按钮
            btnConfirm.clickNoRepeat {
                dismiss()

                // The selection is read after dismiss, which leaves the adapter's selectedPosition
                // in place; that position has to be a valid index into the three entries.
                if (onListener != null) {
                    val position = genderAdapter.selectedPosition
                    val genderBean = genderAdapter.data[position]
                    onListener?.onConfirmClick(genderBean)
                }
            }
        }

        /**
         * Here ids are not in position order, because the list is 1, 2, 0: gender 0 selects index
         * 2 and gender 1 selects index 0. If no id matches, the selection stays as the adapter had
         * it.
         */
        fun initData(gender: Int): Builder {
            var index = 0
            for (item in genderAdapter.data) {
                if (gender == item.id) {
                    genderAdapter.selectedPosition = index
                    break
                }

                index++
            }

            return this
        }

        fun setOnActionClickListener(listener: OnPlotScreenActionClickListener): Builder {
            this.onListener = listener
            return this
        }

    }

    /**
     * This interface is declared inside PlotScreenDialog and is separate from the two-argument
     * listener the bottom sheet uses. Its single callback runs after the dialog has been
     * dismissed.
     */
    interface OnPlotScreenActionClickListener {

        /**
         * 点击确定按钮
         */
        fun onConfirmClick(genderBean: GenderBean)

    }

}
