/*
 * Lets the user pick a new portrait, either from a server-provided list of preset heads shown in a
 * grid or from the device gallery, and then saves it. The preset list arrives through the view
 * model's commonHeadListResponse into the adapter. Tapping a preset or picking a gallery image
 * overwrites the shared photoHeadLink/photoCompressPath pair, and each choice clears the other
 * field. Save either sends a preset link straight to uploadHeadLink, or first puts the local file
 * to OSS and then sends the resulting link. Results and errors come back through LiveData
 * observers, which close the refresh spinner and the loading dialog.
 */
package com.wellenia.mask.ui.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.dp2px
import com.calrolix.library.common.loadUrl
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.common.toast
import com.calrolix.library.widget.HintLayout
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentUpdatePortraitBinding
import com.wellenia.mask.ui.mine.adapter.PortraitAdapter
import com.wellenia.mask.utils.DinkUtil
import com.wellenia.mask.utils.FullyGridLayoutManager
import com.wellenia.mask.utils.GlideEngine
import com.wellenia.mask.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The fragment is its own refresh and item-click listener, and StatusAction drives the loading,
 * empty and complete states through getHintLayout.
 */
class UpdatePortraitFragment : MaskBaseFragment<FragmentUpdatePortraitBinding>(), StatusAction, OnRefreshListener,
    OnItemClickListener {

    private val viewModel: MainViewModel by viewModel()

    private val adapter: PortraitAdapter by lazy { PortraitAdapter() }

    private var loadingDialog: QMUITipDialog? = null

    /**
     * A non-empty link means a preset or an already uploaded URL, and Save checks it before
     * photoCompressPath.
     */
    private var photoHeadLink = ""  //头像链接
    /**
     * Non-empty only after a gallery pick, and marks a local file that must go through uploadOSS
     * first.
     */
    private var photoCompressPath = ""  //头像本地路径

    override fun getLayoutId(): Int? = R.layout.fragment_update_portrait

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        binding.smartRefreshLayout.setOnRefreshListener(this)
        binding.recyclerView.layoutManager = FullyGridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false)
        val divider =
            GridSpacingItemDecoration(4, dp2px(8f), false)
        binding.recyclerView.addItemDecoration(divider)
        binding.recyclerView.adapter = adapter

        adapter.setOnItemClickListener(this)

        observe()
        onClick()

        // The hint layout stays in its loading state until the list or error observer calls
        // showEmpty or showComplete.
        showLoading()
        requestData()

        // Shows the current avatar from the cached user bean, and leaves the image untouched when
        // no bean is cached.
        viewModel.repo.userBean.value?.let {
            binding.ivPortrait.loadUrl(mContext, it.photoHeadLink)
        }
    }

    private fun observe() {
        viewModel.apply {
            errorResponse.observe(this@UpdatePortraitFragment) {
                handleErrorResponse(it)

                smartDismiss(binding.smartRefreshLayout)
                hideLoadingDialog()
                showComplete()
                // Re-enabled only on failures, so Save stays disabled after a successful upload while the
                // screen navigates back.
                binding.tvActionBarSave.isEnabled = true
            }

            commonHeadListResponse.observe(this@UpdatePortraitFragment) {
                smartDismiss(binding.smartRefreshLayout)

                // setList still runs on an empty list, so items from an earlier load are cleared.
                if (it.isEmpty()) showEmpty() else showComplete()

                adapter.setList(it)
            }

            uploadHeadLinkResponse.observe(this@UpdatePortraitFragment) {
                hideLoadingDialog()
                toast(it)

                // Save is not re-enabled on this path, so it cannot fire again before the screen
                // closes.
                navigateBackDelay()
            }
        }
    }

    private fun onClick() {
        binding.apply {
            ivActionBarBack.clickNoRepeat {
                navigateBack()
            }

            ivPortrait.clickNoRepeat {  //选取头像
                chooseImage()
            }

            tvActionBarSave.clickNoRepeat {
                // Both fields are empty only when nothing has been chosen since the screen opened.
                if (TextUtils.isEmpty(photoHeadLink) && TextUtils.isEmpty(photoCompressPath)) {
                    toast("请选择一个头像")
                    return@clickNoRepeat
                }

                // Disabled before any request starts so a second tap cannot start a parallel
                // upload, and it is re-enabled only by the error observer or an OSS failure.
                binding.tvActionBarSave.isEnabled = false

                showLoadingDialog()

                // After a successful OSS upload photoHeadLink is already set, so a later Save
                // takes this branch and skips the file upload.
                if (!TextUtils.isEmpty(photoHeadLink))
                    uploadPortrait(0)
                else
                    uploadOSS()
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // this.adapter is needed because the parameter named adapter shadows the field.
        photoHeadLink = this.adapter.data[position].image
        photoCompressPath = ""

        binding.ivPortrait.loadUrl(mContext, photoHeadLink)
    }

    private fun requestData() {
        viewModel.getCommonHeadList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestData()
    }

    //选取图片
    private fun chooseImage() {
        // Single-image selection with compression at quality 90.
        PictureSelector.create(mActivity).openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .isCompress(true)
            .minimumCompressSize(300) // 小于300kb的图片不压缩
            .compressQuality(90)
            .selectionMode(PictureConfig.SINGLE).forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    photoHeadLink = ""

                    // Single selection mode, so only the first entry is read.
                    photoCompressPath = DinkUtil.getFilePath(result[0])

                    binding.ivPortrait.loadUrl(mContext, photoCompressPath)
                }

                override fun onCancel() {}
            })
    }

    /**
     * 上传图片
     * */
    private fun uploadOSS() {
        //阿里云OSS对象标识
        val key = DinkUtil.getOssObjectKey("maskhead/", photoCompressPath)

        val put = PutObjectRequest("example-bucket", key, photoCompressPath)

        //异步上传服务器
        mOss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                // The public link is the base from ossUrl plus the same object key used for the
                // put, and flag 1 marks a custom upload.
                photoHeadLink = ossUrl("https://cloud.example/") + key
                uploadPortrait(1)
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientException: ClientException?,
                serviceException: ServiceException?
            ) {
                clientException?.printStackTrace()
                serviceException?.printStackTrace()

                // The dialog is closed and the Save button re-enabled on the main thread.
                view?.post {
                    hideLoadingDialog()
                    binding.tvActionBarSave.isEnabled = true
                    toast("上传失败，请重试")
                }
            }
        })
    }

    //上传头像
    private fun uploadPortrait(isCustom: Int) {
        // isCustom is 0 for a preset head and 1 for an image uploaded to OSS.
        viewModel.uploadHeadLink(photoHeadLink, isCustom)
    }

    private fun showLoadingDialog() {
        // Created once on first use and reused for later saves.
        if (loadingDialog == null) loadingDialog =
            QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create()
        loadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        // Does nothing when the dialog was never created.
        loadingDialog?.dismiss()
    }

    /**
     * StatusAction shows its loading, empty and complete states in this layout.
     */
    override fun getHintLayout(): HintLayout = binding.hintLayout

    override fun initImmersionBar() {
        super.initImmersionBar()

        // Pushes the action bar below the status bar and tints the status bar with the main
        // background color.
        ImmersionBar.with(this).titleBarMarginTop(R.id.actionBar).statusBarColor(R.color.bg_color_main).init()
    }

}
