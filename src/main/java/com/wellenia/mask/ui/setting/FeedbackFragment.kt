/*
 * Lets the user write feedback text, attach up to three images picked from the gallery, and submit
 * them. init wires the grid list to ImageChooseAdapter, restores a saved selection and links the
 * text field to the submit button, then registers click handlers and LiveData observers. On
 * submit, the text goes straight to MainViewModel when no image is chosen. Otherwise each image is
 * uploaded to object storage first, and the feedback is sent with the uploaded keys. The loading
 * dialog shown on submit is closed by the view model's feedback or error response, or by an upload
 * failure.
 */
package com.wellenia.mask.ui.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.dp2px
import com.calrolix.library.common.toast
import com.calrolix.library.utils.InputTextHelper
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentFeedbackBinding
import com.wellenia.mask.ui.common.adapter.ImageChooseAdapter
import com.wellenia.mask.utils.DinkUtil
import com.wellenia.mask.utils.FullyGridLayoutManager
import com.wellenia.mask.utils.GlideEngine
import com.wellenia.mask.viewmodel.MainViewModel
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FeedbackFragment : MaskBaseFragment<FragmentFeedbackBinding>(),
    ImageChooseAdapter.OnPictureClickListener {

    /**
     * The view model is created on first access without locking, so it should only be read from
     * the main thread, as observe and the submit handler do.
     */
    val viewModel: MainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MainViewModel>()
    }

    val imageAdapter: ImageChooseAdapter by lazy { ImageChooseAdapter() }
    /**
     * This one limit sets both the adapter's slot count and the picker's maximum, so the list
     * holds at most three images.
     */
    private val maxSelectPhotoNum = 3
    private var loadingDialog: QMUITipDialog? = null

    override fun getLayoutId(): Int? {
        return R.layout.fragment_feedback
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The three columns match the span count given to the spacing decoration below; changing
        // one without the other misaligns the gaps.
        val fullyGridLayoutManager = FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = fullyGridLayoutManager
        val space = dp2px(8F)
        val spaceDecoration = GridSpacingItemDecoration(3, space, false)
        binding.recyclerView.addItemDecoration(spaceDecoration)
        // Restores images chosen before the fragment was recreated, stored under "selectorList";
        // on a first start the bundle is null and the adapter stays empty.
        savedInstanceState?.getParcelableArrayList<LocalMedia>("selectorList")?.let {
            imageAdapter.setList(it)
        }
        imageAdapter.setSelectMax(maxSelectPhotoNum)
        binding.recyclerView.adapter = imageAdapter
        imageAdapter.setOnPictureClickListener(this)

        // Whitespace-only input is still caught by the trim check in the submit handler.
        InputTextHelper.with(activity)
            .addView(binding.etContent)
            .setMain(binding.btnSubmit)
            .build()

        onClick()

        observe()
    }

    private fun observe() {
        // Any error from the view model closes the loading dialog, so a failed submit does not
        // leave it spinning.
        viewModel.errorResponse.observe(this, {
            handleErrorResponse(it)
            hideLoadingDialog()
        })
        viewModel.feedbackResponse.observe(this, {
            hideLoadingDialog()
            toast(it)

            // The 300 ms delay lets the toast appear before the fragment navigates back.
            postDelayed({ navigateBack() }, 300)
        })
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat { navigateBack() }
        //提交
        binding.btnSubmit.clickNoRepeat {
            // Trimming makes text of only spaces count as empty, so "  " becomes "" and the tap
            // stops with a toast before any upload starts.
            val trim = binding.etContent.text.toString().trim()
            if (TextUtils.isEmpty(trim)) {
                toast("请输入反馈内容")
                return@clickNoRepeat
            }

            showLoadingDialog()
            // Each tap gets a fresh list, so callbacks from one submission only add keys to that
            // submission's list.
            val imageKeyList = arrayListOf<String>()
            if (imageAdapter.list.isEmpty()) {
                viewModel.feedback(trim)
            } else {
                // Each selected image is uploaded on its own; with three images, three requests
                // start at once and can finish in any order.
                imageAdapter.list.forEach { it ->
                    val filePath = DinkUtil.getFilePath(it)
                    // The object key comes from the local path under the "mask/" prefix, and the
                    // same key is later joined to the base URL sent with the feedback.
                    val ossKey = DinkUtil.getOssObjectKey("mask/", filePath)
                    mOss.asyncPutObject(
                        PutObjectRequest("dingke-yiban", ossKey, filePath),
                        object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                            override fun onSuccess(
                                request: PutObjectRequest,
                                result: PutObjectResult
                            ) {
                                // Keys arrive in upload-completion order, not selection order.
                                // Feedback is sent only when every selected image has succeeded;
                                // if one fails, the count never reaches the list size and this tap
                                // sends nothing. Uploads answer on their own threads, so the keys
                                // are counted on the main thread, and the last one sends once.
                                post {
                                    imageKeyList.add(ossKey)
                                    // submit once every selected image has been uploaded
                                    if (imageKeyList.size == imageAdapter.list.size) {
                                        viewModel.feedback(
                                            trim,
                                            imageKeyList.map { ossUrl("https://cdn.example/") + it })
                                    }
                                }
                            }

                            override fun onFailure(
                                request: PutObjectRequest,
                                clientException: ClientException?,
                                serviceException: ServiceException?
                            ) {
                                // Only the dialog is closed; keys already counted stay in this
                                // tap's list, and no feedback is sent for this tap.
                                clientException?.printStackTrace()
                                serviceException?.printStackTrace()
                                hideLoadingDialog()
                            }
                        })
                }
            }

        }
    }

    override fun onItemPictureClick(view: View, position: Int) {
        // Preview opens at the tapped position within the current selection; an empty list opens
        // nothing.
        val selectList = imageAdapter.list
        if (selectList.isNotEmpty()) {
            PictureSelector.create(mActivity)
                .themeStyle(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, selectList)
        }
    }

    override fun onAddPictureClick() {
        PictureSelector.create(mActivity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .isCompress(true)
            .minimumCompressSize(300)
            .compressQuality(90)
            .selectionMode(PictureConfig.MULTIPLE)
            .maxSelectNum(maxSelectPhotoNum)
            .selectionData(imageAdapter.list)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    imageAdapter.setList(result)
                }

                // Cancelling leaves the current selection unchanged.
                override fun onCancel() {
                }
            })
    }

    override fun onDeletePictureClick(position: Int) {
        imageAdapter.removeAt(position)
    }

    fun showLoadingDialog() {
        // The dialog is built once and reused, so repeated submits show the same instance.
        if (loadingDialog == null) {
            loadingDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create()
        }
        loadingDialog?.show()
    }

    fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Places the action bar below the status bar and tints the status bar with the main
        // background colour.
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .statusBarColor(R.color.bg_color_main)
            .init()
    }

}
