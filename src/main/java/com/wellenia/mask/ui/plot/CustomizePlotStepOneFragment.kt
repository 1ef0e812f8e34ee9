package com.wellenia.mask.ui.plot

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.KeyboardUtils
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.loadUrl
import com.calrolix.library.common.setNoRepeatClick
import com.calrolix.library.common.toast
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.bean.response.PlotCategoryBean
import com.wellenia.mask.databinding.FragmentCustomizePlotStepOneBinding
import com.wellenia.mask.ui.dialog.CustomizePlotVipDialog
import com.wellenia.mask.utils.DinkUtil
import com.wellenia.mask.utils.GlideEngine
import com.wellenia.mask.utils.urlHD
import com.wellenia.mask.viewmodel.PlotViewModel
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlin.LazyThreadSafetyMode
import kotlin.ranges.random
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CustomizePlotStepOneFragment : MaskBaseFragment<FragmentCustomizePlotStepOneBinding>() {

    private val viewModel: PlotViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel()
    }

    var coverCompressPath = ""

    override fun getLayoutId(): Int? {
        return R.layout.fragment_customize_plot_step_one
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // Picks one entry at random from the configured cover list, or from the two built-in URLs
        // when the config or its tips are absent; the result is the default cover until the user
        // uploads their own.
        coverCompressPath = (viewModel.repo.appConfigBean.value?.tips?.customizePlotCover
                ?: arrayListOf(
                        "https://cdn.example/maskcover/1.png",
                        "https://cdn.example/maskcover/2.png"
                )).let { it[it.indices.random()] }
        binding.ivCover.loadUrl(mContext, coverCompressPath.urlHD(), 40)

        binding.etPlotContent.addTextChangedListener(object : TextWatcher {

            // The state lives in the anonymous watcher: temp holds the text from the latest
            // onTextChanged, and the selection fields are refreshed on each afterTextChanged call.
            var temp: CharSequence? = ""
            var selectionStart: Int = 0
            var selectionEnd: Int = 0
            val maxNum = 300

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                temp = s
            }

            // The counter always shows the current length. Example: typing a 301st character at
            // the end gives selectionStart = selectionEnd = 301, so delete(300, 301) removes it,
            // the text is reset to 300 characters and the cursor is placed at 300.
            override fun afterTextChanged(s: Editable?) {
                binding.tvWordsCount.text = "${s?.length}/$maxNum"
                selectionStart = binding.etPlotContent.selectionStart
                selectionEnd = binding.etPlotContent.selectionEnd

                if ((temp?.length ?: 0) > maxNum) {
                    toast("不能超过$maxNum 个字")
                    s?.delete(selectionStart - 1, selectionEnd)
                    // setText fires this watcher again, but the text is then back at the limit, so
                    // the nested pass only updates the counter.
                    binding.etPlotContent.setText(s)
                    binding.etPlotContent.setSelection(maxNum)
                }
            }
        })

        // The callback receives the soft keyboard height; when it is positive, the view scrolls
        // down by the content field's height plus 200 pixels so the field stays visible above the
        // keyboard. onDestroy unregisters this listener.
        KeyboardUtils.registerSoftInputChangedListener(mActivity) {
            if (it > 0) {
                binding.nestedScrollView.smoothScrollBy(0, binding.etPlotContent.height + 200)
            }
        }

        // Observers are attached before the category request starts, so the category response
        // triggers initLabelData through the observer in observe().
        observe()
        onClick()

        // Categories are fetched only when the repository has none cached; otherwise the tags are
        // built at once from the cached list.
        if (viewModel.repo.plotCategoryList.value.isNullOrEmpty()) {
            viewModel.getPlotCategoryList()
        } else {
            initLabelData()
        }

        // The VIP dialog is built and shown every time init runs.
        CustomizePlotVipDialog.Builder(mContext)
                .show()
    }

    private fun initLabelData() {
        // Categories with id 0 are dropped, so tag positions index into this filtered list rather
        // than the full one; the next-step handler repeats the same filter to map positions back
        // to ids.
        val filterPlotList = viewModel.repo.plotCategoryList.value?.filter {
            it.id != 0L
        }

        binding.flowLayoutLabel.adapter = object : TagAdapter<PlotCategoryBean>(filterPlotList) {
            override fun getView(parent: FlowLayout?, position: Int, bean: PlotCategoryBean): View {
                val inflater = LayoutInflater.from(context)
                // Each tag is inflated without attaching it to the flow layout, because the
                // TagAdapter adds the returned view itself.
                val tv = inflater.inflate(R.layout.item_flow_join_plot_condition, binding.flowLayoutLabel, false) as TextView
                tv.text = bean.name
                return tv
            }
        }
    }

    private fun observe() {
        viewModel.defUI.msgEvent.observe(this, Observer {
            // Only the "createPot" message is handled, by returning to the previous screen; any
            // other message is ignored here.
            when (it.msg) {
                "createPot" -> {
                    navigateBack()
                }
            }
        })
        viewModel.plotCategoryListResponse.observe(this) { initLabelData() }
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }

        // The cover image and the modify-cover icon both open the same image picker.
        setNoRepeatClick(binding.ivCover, binding.ivModifyCover) {
            chooseImage()
        }

        // Checks run in a fixed order (cover, category, title, content), and the first failure
        // shows a toast and stops the click.
        binding.tvActionBarNextStep.clickNoRepeat {
            if (TextUtils.isEmpty(coverCompressPath)) {
                toast("请上传剧情封面")
                return@clickNoRepeat
            }

            // The category stays 1 when the repository holds no category list, and in that case no
            // tag selection is required.
            var categoryId = 1L
            viewModel.repo.plotCategoryList.value?.let {
                if (binding.flowLayoutLabel.selectedList.size < 1) {
                    toast("请选择剧情类型")
                    return@clickNoRepeat
                }
                // If several tags are selected, the id of the last index iterated wins. The tag
                // indexes count in the list without id 0, as initLabelData built it.
                binding.flowLayoutLabel.selectedList.forEach { index ->
                    categoryId = it.filter { bean -> bean.id != 0L }[index].id
                }
            }
            // Title and content are trimmed, so input that is only whitespace counts as empty.
            val plotTitle = binding.etPlotTitle.text.toString().trim()
            if (TextUtils.isEmpty(plotTitle)) {
                toast("请填写剧情标题")
                return@clickNoRepeat
            }
            val plotContent = binding.etPlotContent.text.toString().trim()
            if (TextUtils.isEmpty(plotContent)) {
                toast("请填写剧情内容")
                return@clickNoRepeat
            }

            hideSoftInput()
            // All values travel as strings, including the category id, which the next step has to
            // parse back.
            navigateWithLogin(R.id.action_customizePlotStepOneFragment_to_customizePlotStepTwoFragment, Bundle().apply {
                putString("coverCompressPath", coverCompressPath)
                putString("plotTitle", plotTitle)
                putString("plotContent", plotContent)
                putString("categoryId", categoryId.toString())
            })
        }
    }

    private fun chooseImage() {
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .isCompress(true) // 是否压缩
                .minimumCompressSize(300)// 小于300kb的图片不压缩
                .compressQuality(90)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>) {
                        //上传图片
                        val filePath = DinkUtil.getFilePath(result[0])
                        showLoadingDialog()
                        // The object key is built from the "mask/" prefix and the local file path,
                        // and the same key is appended to the public URL after upload.
                        val objectName = DinkUtil.getOssObjectKey("mask/", filePath)
                        mOss.asyncPutObject(PutObjectRequest("example-bucket", objectName, filePath),
                                object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                                    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                                        hideLoadingDialog()
                                        // The cover URL is replaced only after a successful
                                        // upload. Loading the image is posted to the UI thread
                                        // because the OSS callback is not guaranteed to run there.
                                        coverCompressPath = ossUrl("https://cdn.example/") + objectName
                                        mActivity.runOnUiThread {
                                            binding.ivCover.loadUrl(mContext, coverCompressPath, 40)
                                        }
                                    }

                                    // On failure the errors are only printed and the loading
                                    // dialog is closed, so coverCompressPath keeps its previous
                                    // value (the random default or an earlier upload).
                                    override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                                        clientException?.printStackTrace()
                                        serviceException?.printStackTrace()
                                        hideLoadingDialog()
                                    }
                                })
                    }

                    override fun onCancel() {

                    }
                })
    }

    /**
     * The tip dialog is created on first use and then reused, so repeated uploads show and dismiss
     * the same instance.
     */
    private var loadingDialog: QMUITipDialog? = null
    fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create()
        }
        loadingDialog?.show()
    }

    fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Colours the status bar with the main background colour after the base setup runs.
        ImmersionBar.with(this).statusBarColor(R.color.bg_color_main).init()
    }

    override fun onDestroy() {
        // Removes the keyboard listener registered in init, before the base class tears down the
        // fragment.
        KeyboardUtils.unregisterSoftInputChangedListener(mActivity.window)
        super.onDestroy()
    }
}
