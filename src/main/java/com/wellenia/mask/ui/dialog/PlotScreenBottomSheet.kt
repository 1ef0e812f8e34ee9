/*
 * Builds a bottom sheet with two grid lists, a fixed gender list and a category list supplied by
 * the caller, so the user can pick one of each and confirm. initData fills the categories and
 * marks the entries that match a given category id and gender as selected, so it is meant to run
 * before the sheet is shown. Selection state lives in each adapter's selectedPosition. On confirm
 * the sheet closes, then passes the selected category and gender beans to the
 * OnPlotScreenActionClickListener from setOnActionClickListener. The close icon only dismisses.
 */
package com.wellenia.mask.ui.dialog

import android.content.Context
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
import com.wellenia.mask.bean.response.PlotCategoryBean
import com.wellenia.mask.ui.dialog.adapter.PlotScreenCategoryAdapter
import com.wellenia.mask.ui.dialog.adapter.PlotScreenGenderAdapter
import com.wellenia.mask.ui.dialog.callback.OnPlotScreenActionClickListener

class PlotScreenBottomSheet {

    class Builder(context: Context?) : BaseDialog.Builder<Builder>(context) {

        /**
         * Both adapters are lazy but are first touched in init, so they exist before initData
         * runs.
         */
        private val genderAdapter by lazy { PlotScreenGenderAdapter() }
        private val categoryAdapter by lazy { PlotScreenCategoryAdapter() }

        private var ivClose: AppCompatImageView
        private var btnConfirm: AppCompatButton
        private var rvGender: RecyclerView
        private var rvCategory: RecyclerView

        private var onActionClickListener: OnPlotScreenActionClickListener? = null

        init {
            setContentView(R.layout.bottom_sheet_plot_screen)

            setAnimStyle(BaseDialog.ANIM_BOTTOM)
            setCancelable(true)
            setCanceledOnTouchOutside(true)

            ivClose = findViewById(R.id.ivClose)
            btnConfirm = findViewById(R.id.btnConfirm)
            rvGender = findViewById(R.id.recyclerViewGender)
            rvCategory = findViewById(R.id.recyclerViewCategory)

            (rvGender.itemAnimator as DefaultItemAnimator).setSupportsChangeAnimations(false)
            // Turning off change animations stops the cross-fade RecyclerView plays when an item
            // is rebound, for example on a selection change. The grid uses four columns with 20 dp
            // gaps.
            rvGender.addItemDecoration(GridSpacingItemDecoration(4, 20f.dp2px(), false))

            rvGender.adapter = genderAdapter
            // The list is fixed at three entries with ids 0, 1 and 2 in that order, so each id
            // equals its position; initData matches its gender argument against these ids.
            genderAdapter.setList(
                arrayListOf(
                    GenderBean(0, "全部"),
                    GenderBean(1, "男生"),
                    GenderBean(2, "女生")
                )
            )

            (rvCategory.itemAnimator as DefaultItemAnimator).setSupportsChangeAnimations(false)
            rvCategory.addItemDecoration(GridSpacingItemDecoration(4, 20f.dp2px(), false))

            rvCategory.adapter = categoryAdapter

            // 取消按钮
            ivClose.clickNoRepeat {
                dismiss()
            }

            // 确定按钮
            btnConfirm.clickNoRepeat {
                dismiss()
                // Dismissing first does not clear the adapters, so the selections can still be
                // read after it. Without a listener, the tap only closes the sheet.
                if (onActionClickListener != null) {
                    val position = categoryAdapter.selectedPosition
                    // data is indexed directly with selectedPosition, so that position must lie
                    // within the category list.
                    val categoryBean = categoryAdapter.data[position]
                    val genderPos = genderAdapter.selectedPosition
                    val genderBean = genderAdapter.data[genderPos]
                    onActionClickListener?.onConfirmClick(categoryBean, genderBean)
                }
            }
        }

        fun initData(list: List<PlotCategoryBean>, defaultCategoryId: Long, gender: Int): Builder {
            // The category list is set before it is searched, so the match below runs against the
            // new items.
            categoryAdapter.setList(list)

            // A linear search finds the first item whose id equals defaultCategoryId. If nothing
            // matches, selectedPosition keeps the value the adapter already had. For example, ids
            // [5, 8, 9] with defaultCategoryId 8 select index 1.
            var index = 0
            for (item in categoryAdapter.data) {
                if (defaultCategoryId == item.id) {
                    categoryAdapter.selectedPosition = index
                    break
                }

                index++
            }

            // The same search runs over the fixed gender list: gender 2 selects index 2, and an
            // unknown gender such as 3 leaves the selection unchanged.
            index = 0
            for (item in genderAdapter.data) {
                if (gender == item.id) {
                    genderAdapter.selectedPosition = index
                    break
                }

                index++
            }

            return this
        }

        /**
         * Only one listener is kept, so a later call replaces the earlier one.
         */
        fun setOnActionClickListener(listener: OnPlotScreenActionClickListener): Builder {
            this.onActionClickListener = listener
            return this
        }

    }

}
