/*
 * Cancel and confirm button callbacks; both default to no-ops, so implementers override either.
 */
package com.wellenia.mask.ui.dialog.callback

interface OnActionClickListener {
    fun onCancelClick() {}
    fun onConfirmClick() {}
}
