/*
 * Confirm callback carrying a selected plot category and gender, either of which may be null.
 */
package com.wellenia.mask.ui.dialog.callback

import com.wellenia.mask.bean.GenderBean
import com.wellenia.mask.bean.response.PlotCategoryBean

interface OnPlotScreenActionClickListener {
    fun onConfirmClick(categoryBean: PlotCategoryBean?, genderBean: GenderBean?)
}
