/*
 * Lets the user report the member named by memberId with a required reason from etContent and up
 * to three gallery images shown in a grid. On submit, a blank reason is rejected; otherwise a
 * loading dialog opens and each chosen image is uploaded to OSS, and once every upload has
 * returned a key, MainViewModel.reportMember gets the trimmed reason and the prefixed URLs. With
 * no images, the report goes out at once with a null list. observe() closes the dialog on either
 * response stream, and the grid adapter calls back here for preview, add and delete.
 */
package com.wellenia.mask.ui.common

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
import com.calrolix.library.utils.Param
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentReportMemberBinding
import com.wellenia.mask.ui.common.adapter.ImageChooseAdapter
import com.wellenia.mask.utils.DinkUtil
import com.wellenia.mask.utils.FullyGridLayoutManager
import com.wellenia.mask.utils.GlideEngine
import com.wellenia.mask.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @describe 举报用户
 */
class ReportMemberFragment : MaskBaseFragment<FragmentReportMemberBinding>(), ImageChooseAdapter.OnPictureClickListener {

    /**
     * Built on the first showLoadingDialog call and reused after that, so repeated submits share
     * one dialog.
     */
    private var loadingDialog: QMUITipDialog? = null

    @Param
    private lateinit var memberId: String

    private val viewModel: MainViewModel by viewModel()
    private val imageAdapter: ImageChooseAdapter by lazy { ImageChooseAdapter() }
    /**
     * The same limit of 3 goes to the adapter's selectMax and to the gallery's maxSelectNum, so
     * neither path can exceed it.
     */
    private val maxSelectPhotoNum: Int = 3

    override fun getLayoutId(): Int {
        return R.layout.fragment_report_member
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)


        // The three columns and 8dp spacing fit the three-image cap in a single row.
        val manager = FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, dp2px(8f), false))
        //还原数据
        if (savedInstanceState?.getParcelableArrayList<LocalMedia>("selectorList") != null) {
            // The null check above reads the same key, which is why the !! here cannot throw.
            imageAdapter.setList(savedInstanceState.getParcelableArrayList<LocalMedia>("selectorList")!!)
        }
        imageAdapter.selectMax = maxSelectPhotoNum
        binding.recyclerView.adapter = imageAdapter
        imageAdapter.setOnPictureClickListener(this)

        InputTextHelper.with(activity)
                .addView(binding.etContent)
                .setMain(binding.btnSubmit)
                .build()

        // initData has an empty body, so onClick and observe do all the wiring.
        initData()
        onClick()
        observe()

    }

    private fun observe() {
        // Hiding the dialog here too means a failed request does not leave the spinner showing.
        viewModel.errorResponse.observe(this, {
            handleErrorResponse(it)
            hideLoadingDialog()
        })
        // A success shows the response as a toast, then leaves the screen 300 ms later through
        // postDelayed.
        viewModel.reportMemberResponse.observe(this) {
            hideLoadingDialog()
            toast(it)
            postDelayed({
                navigateBack()
            }, 300)
        }
    }


    private fun onClick() {

        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }

        binding.btnSubmit.clickNoRepeat {
            // The raw text is only trimmed for this blank check; reportMember reads and trims it
            // again on its own.
            val content = binding.etContent.text.toString()
            if (TextUtils.isEmpty(content.trim())) {
                toast("请填写举报原因")
                return@clickNoRepeat
            }
            showLoadingDialog()
            // All upload callbacks share this list. It is only touched inside post, so every add
            // runs on the main thread.
            val urlList = ArrayList<String>()
            //如果图片选择了图片，则需要上传到oss
            if (imageAdapter.list.isNotEmpty()) {
                for (media in imageAdapter.list) {
                    val filePath = DinkUtil.getFilePath(media)
                    val objectKey = DinkUtil.getOssObjectKey("mask/", filePath)
                    // Each loop pass starts its own request, so all uploads are in flight at the
                    // same time rather than one after another.
                    val put = PutObjectRequest("example-bucket", objectKey, filePath)
                    mOss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                            // Uploads finish in any order and on their own threads, so keys are
                            // appended on the main thread in completion order, not grid order. The
                            // report is sent once, when every image has produced a key.
                            post {
                                urlList.add(objectKey)
                                // With 3 images, the report is sent on the third successful
                                // callback, when size reaches 3. This compares against the adapter
                                // list as it is at that moment.
                                if (urlList.size == imageAdapter.list.size) {
                                    //获取到所有的图片url，提交
                                    reportMember(urlList.map {
                                        ossUrl("https://cdn.example/") + it
                                    })
                                }
                            }
                        }

                        // A failed upload adds no key, so urlList never reaches the list size and
                        // the report is not sent. The other uploads keep running after the dialog
                        // closes.
                        override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                            clientException?.printStackTrace()
                            serviceException?.printStackTrace()
                            hideLoadingDialog()
                        }

                    })
                }
            } else {
                //提交
                reportMember()
            }
        }
    }

    /**
     * The no-image path calls this with the default null. The image path passes full URLs built
     * from the uploaded object keys.
     */
    fun reportMember(urlList: List<String>? = null) {
        val content = binding.etContent.text.toString()
        viewModel.reportMember(memberId, content.trim(), urlList)
    }

    override fun onItemPictureClick(view: View, position: Int) {
        // position is the grid index of the tapped image, and the preview pages through the whole
        // selected list.
        if (imageAdapter.list.isNotEmpty()) {
            PictureSelector.create(mActivity)
                    .themeStyle(R.style.picture_default_style)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(position, imageAdapter.list)
        }
    }

    override fun onAddPictureClick() {
        // selectionData hands over the current list so earlier picks stay checked. onResult then
        // replaces the adapter list as a whole rather than appending.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .minimumCompressSize(300)
                .compressQuality(90)
                .selectionMode(2)
                .maxSelectNum(maxSelectPhotoNum)
                .selectionData(imageAdapter.list)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>) {
                        imageAdapter.setList(result)
                    }

                    // Cancelling leaves the current selection untouched.
                    override fun onCancel() {}
                })
    }

    override fun onDeletePictureClick(position: Int) {
        // Only the tapped image is removed, so a later submit uploads one fewer file.
        imageAdapter.removeAt(position)
    }

    fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .create()
        }
        loadingDialog?.show()
    }

    fun hideLoadingDialog() {
        // The safe call makes hiding before any show a no-op.
        loadingDialog?.dismiss()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // The action bar keeps a top margin for the status bar, which takes the main background
        // colour.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.actionBar)
                .statusBarColor(R.color.bg_color_main)
                .init()
    }

    private fun initData() {

    }

}
