/*
 * Single callback for an update-button click, handed the BaseDialog it came from.
 */
package com.wellenia.mask.ui.dialog.callback

import com.calrolix.library.base.BaseDialog

interface OnButtonListener {
    fun onUpdateClick(dialog: BaseDialog)
}
