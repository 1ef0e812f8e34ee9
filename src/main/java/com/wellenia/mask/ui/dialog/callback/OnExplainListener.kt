/*
 * Four callbacks, each handed the BaseDialog, for the two document links and for refusing or
 * agreeing.
 */
package com.wellenia.mask.ui.dialog.callback

import com.calrolix.library.base.BaseDialog

interface OnExplainListener {

    //隐私保护指引
    fun onYSZCClick(dialog: BaseDialog)

    //用户协议
    fun onYHXYClick(dialog: BaseDialog)

    //拒绝
    fun onRefuse(dialog: BaseDialog)

    //同意
    fun onAgree(dialog: BaseDialog)
}
