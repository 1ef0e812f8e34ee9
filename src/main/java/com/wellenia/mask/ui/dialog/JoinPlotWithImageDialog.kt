/*
 * Builds a centered dialog that asks the user to pick one image from the gallery and hands its
 * file path to a listener on upload. Tapping the image opens the picker. A picked result stores a
 * path in photoCompressPath and previews it in the same view, and the upload button reads that
 * field. Dismissal also hides the soft keyboard.
 */
package com.wellenia.mask.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.KeyboardUtils
import com.calrolix.library.base.BaseDialog
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.loadUrl
import com.calrolix.library.common.toast
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.wellenia.mask.R
import com.wellenia.mask.ui.dialog.callback.OnJoinPlotWithImageListener
import com.wellenia.mask.utils.DinkUtil
import com.wellenia.mask.utils.GlideEngine

class JoinPlotWithImageDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private var onListener: OnJoinPlotWithImageListener? = null
        private var ivClose: AppCompatImageView
        private var ivImage: AppCompatImageView
        private var btnUpload: AppCompatButton
        /**
         * Empty until an image is picked; the upload button refuses to confirm while it stays
         * empty.
         */
        private var photoCompressPath: String = ""

        init {
            setContentView(R.layout.dialog_join_plot_with_image)
            setAnimStyle(BaseDialog.ANIM_IOS)
            setGravity(Gravity.CENTER)
            ivClose = findViewById(R.id.ivClose)
            ivImage = findViewById(R.id.ivImage)
            btnUpload = findViewById(R.id.btnUpload)

            ivClose.clickNoRepeat {
                dismiss()
            }

            ivImage.clickNoRepeat {
                chooseImage()
            }

            btnUpload.clickNoRepeat {
                // Without a picked image a toast is shown and the dialog stays open.
                if (TextUtils.isEmpty(photoCompressPath)) {
                    toast("请上传图片")
                    return@clickNoRepeat
                }
                onListener?.onConfirm(photoCompressPath)
                dismiss()
            }
        }

        private fun chooseImage() {
            // Single selection mode means onResult reads only the first entry of the returned
            // list.
            PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .minimumCompressSize(300)
                .compressQuality(90)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: List<LocalMedia>) {
                        // DinkUtil turns the chosen media into the path that is both previewed
                        // here and later passed to onConfirm.
                        photoCompressPath = DinkUtil.getFilePath(result[0])
                        ivImage.loadUrl(context, photoCompressPath)
                    }

                    // Cancelling keeps any previously picked path.
                    override fun onCancel() {}
                })
        }

        /**
         * Hides the keyboard for the host activity before the base dismissal, for both the close
         * and upload paths.
         */
        override fun dismiss() {
            KeyboardUtils.hideSoftInput(activity)
            super.dismiss()
        }

        fun setListener(listener: OnJoinPlotWithImageListener): Builder {
            this.onListener = listener
            return this
        }
    }
}
