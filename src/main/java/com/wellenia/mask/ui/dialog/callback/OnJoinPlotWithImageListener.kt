/*
 * Single callback confirming with the file path of a compressed image.
 */
package com.wellenia.mask.ui.dialog.callback

interface OnJoinPlotWithImageListener {
    fun onConfirm(imageCompressPath: String)
}
