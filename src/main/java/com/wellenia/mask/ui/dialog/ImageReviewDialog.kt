/*
 * Shows a bitmap in a zoomable view inside a centered dialog that closes on a touch outside or on
 * the close icon. initData loads the bitmap and keeps the chat message it came from, and callers
 * read that message back through getIMMessage.
 */
package com.wellenia.mask.ui.dialog

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import androidx.appcompat.widget.AppCompatImageView
import com.calrolix.library.base.BaseDialog
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.loadImage
import com.calrolix.library.widget.ZoomImageView
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.wellenia.mask.R

class ImageReviewDialog {
  class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
    private lateinit var ivClose: AppCompatImageView
    private lateinit var imageView: ZoomImageView

    //图片消息
    private var message: IMMessage? = null

    init {
      setContentView(R.layout.dialog_image_review)
      setAnimStyle(BaseDialog.ANIM_IOS)
      setGravity(Gravity.CENTER)
      setCancelable(true)
      setCanceledOnTouchOutside(true)

      ivClose = findViewById(R.id.ivClose)
      imageView = findViewById(R.id.imageView)

      ivClose.clickNoRepeat { dismiss() }
    }

    /**
     * Returns the builder so the call can be chained before the dialog is shown.
     */
    fun initData(bitmap: Bitmap, message: IMMessage): Builder {
      this.message = message

      loadImage(imageView, this@Builder.context, bitmap)
      return this
    }

    /**
     * Null until initData has been called.
     */
    fun getIMMessage(): IMMessage? = message
  }
}
