/*
 * Lets the user write a message to one target member and send it through the view model's
 * spendCoinChat call. Tapping send validates the text, shows a loading dialog, may record a chat
 * statistic, and then sends the request. The observers close the dialog on either an error or a
 * success reply; on success they also show the returned message and navigate back after a delay. A
 * SharedPreferences flag keyed by account, target and today's date limits the statistic to one
 * chatRecord request per pair per day.
 */
package com.wellenia.mask.ui.message

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import cn.hutool.core.date.DateUtil
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.toast
import com.calrolix.library.utils.InputTextHelper
import com.calrolix.library.utils.Param
import com.calrolix.library.utils.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.constants.AppModuleEnum
import com.wellenia.mask.constants.BuildConfigEnum
import com.wellenia.mask.databinding.FragmentApplyForChatBinding
import com.wellenia.mask.viewmodel.MainViewModel
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 申请聊天页面
 */
class ApplyForChatFragment : MaskBaseFragment<FragmentApplyForChatBinding>() {

    /**
     * lateinit, so it must be injected before init runs; otherwise the send handler and the
     * preference key will throw.
     */
    @Param
    private lateinit var targetMemberId: String

    // 悄悄话页面不传 module, 只以 "squareId" 传广场id
    @Param
    private var module: String = AppModuleEnum.SQUARE.value

    @Param
    private var nickname: String? = null

    /**
     * Sent in preference to squareId whenever it is non-empty.
     */
    @Param
    private var plotSquareId: String = ""

    @Param
    private var squareId: String = ""

    private var loadingDialog: QMUITipDialog? = null

    /**
     * NONE skips synchronization because the view model is only reached from lifecycle and click
     * callbacks.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MainViewModel>()
    }

    override fun getLayoutId(): Int? =
        R.layout.fragment_apply_for_chat

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        binding.tvActionBarTitle.text = nickname

        InputTextHelper.with(activity)
            .addView(binding.etContent)
            .setMain(binding.btnSend).build();

        showSoftInput(binding.etContent)

        observe()

        onClick()
    }

    private fun observe() {
        // Hiding the dialog here keeps a failed send from leaving the spinner on screen.
        viewModel.errorResponse.observe(this, Observer {
            handleErrorResponse(it)
            hideLoadingDialog()
        })
        viewModel.spendCoinChatResponse.observe(this, Observer {
            hideLoadingDialog()
            toast(it)
            navigateBackDelay()
        })
        viewModel.chatRecordResponse.observe(this, Observer {
            // The key includes DateUtil.today(), so a new day gives a new key and the statistic is
            // sent again.
            SPUtils.put("chat_${myAccount}_${targetMemberId}_${DateUtil.today()}", true)
        })
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }

        binding.btnSend.clickNoRepeat {
            val content = binding.etContent.text.toString().trim()

            // The text is trimmed first, so input made only of spaces is rejected too.
            if (TextUtils.isEmpty(content)) {
                toast("请输入内容")
                return@clickNoRepeat
            }
            hideSoftInput()
            // The dialog is shown before the request, so either observer can dismiss it.
            showLoadingDialog()
            chatStatistic()
            // plotSquareId "p" sends "p"; "" with squareId "s" sends "s"; both "" send null.
            viewModel.spendCoinChat(targetMemberId, module, content,
                plotSquareId.ifEmpty { squareId }.ifEmpty { null })
        }
    }

    private fun showLoadingDialog() {
        // The dialog is built once and reused on later sends.
        if (loadingDialog == null) {
            loadingDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create()
        }
        loadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).run {
            titleBarMarginTop(R.id.actionBar)
            statusBarColor(R.color.bg_color_main)
            init()
        }
    }

    /**
     * 聊天统计
     */
    private fun chatStatistic(){
        // The record call is made only for the "huawei" value, and only when today's flag for this
        // pair reads false.
        if (BuildConfigEnum.CHAT.value == "huawei") {
            if (SPUtils.getBoolean("chat_${myAccount}_${targetMemberId}_${DateUtil.today()}") == false) {
                viewModel.chatRecord(targetMemberId, module)
            }
        }
    }

}
