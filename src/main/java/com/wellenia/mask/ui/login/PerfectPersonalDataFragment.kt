/*
 * Lets a signed-in user set a nickname and open the portrait editor. The nickname field is tied to
 * the complete button through InputTextHelper. A tap trims the text and rejects it if empty.
 * Otherwise it hides the keyboard, shows a loading dialog and asks MainViewModel to modify the
 * nickname. The view model's LiveData close the loop: a nickname response dismisses the dialog,
 * toasts the result and navigates back, while an error response is handled and also dismisses it.
 * Every pause posts an "interestingPlot" message on the shared UI event channel.
 */
package com.wellenia.mask.ui.login

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.loadUrl
import com.calrolix.library.common.toast
import com.calrolix.library.utils.InputTextHelper
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentPerfectPersonalDataBinding
import com.wellenia.mask.event.Message
import com.wellenia.mask.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 完善资料
 */
class PerfectPersonalDataFragment : MaskBaseFragment<FragmentPerfectPersonalDataBinding>() {

    private val viewModel: MainViewModel by viewModel()

    /**
     * Holds the trimmed nickname from the last tap on the complete button, and only that button
     * writes it.
     */
    private var nickname = ""

    /**
     * Built on first show and reused afterwards, so each submit shows the same dialog instance.
     */
    private var loadingDialog: QMUITipDialog? = null

    override fun getLayoutId() = R.layout.fragment_perfect_personal_data

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        InputTextHelper.with(activity)
            .addView(binding!!.etNickname)
            .setMain(binding!!.btnComplete).build()

        observe()
        onClick()

    }

    private fun observe() {
        //异常
        viewModel.errorResponse.observe(this, Observer { errorBean ->
            handleErrorResponse(errorBean)
            // The failure path must dismiss the loader too, or the dialog stays up after a failed
            // request.
            hideLoadingDialog()
        })
        //用户
        viewModel.repo.userBean.observe(this, Observer {
            // Reloads the portrait each time the repository's user changes. A null user passes a
            // null link.
            binding!!.ivPortrait.loadUrl(mContext, it?.photoHeadLink)
        })
        //修改昵称返回数据
        viewModel.modifyNicknameResponse.observe(this, Observer {
            hideLoadingDialog()
            it.toast()
            // Success closes this screen. The skip button reaches the same place without sending
            // anything.
            navigateBack()
        })
    }

    private fun onClick() {
        binding!!.tvActionBarSkip.clickNoRepeat {
            navigateBack()
        }

        binding!!.ivPortrait.clickNoRepeat {
            navigateWithLogin(R.id.action_perfectPersonalDataFragment_to_updatePortraitFragment)
        }

        binding!!.btnComplete.clickNoRepeat {
            nickname = binding!!.etNickname.text.toString().trim()
            // Trimming first means input of only spaces, such as "   ", becomes "" and is rejected
            // here without a request.
            if (TextUtils.isEmpty(nickname)) {
                "请输入昵称".toast()
                return@clickNoRepeat
            }
            //否则关闭软键盘
            //如果有软键盘就关闭
            hideSoftInput()
            //显示加载框
            showLoadingDialog()
            //修改昵称
            viewModel.modifyNickname(nickname)

        }

    }

    override fun onPause() {
        super.onPause()
        // Posted on every pause: after saving, after skipping, and when leaving for the portrait
        // screen.
        viewModel.defUI.msgEvent.postValue(Message(0, "interestingPlot"))
    }

    //显示加载框
    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create()
        }
        // Runs on each valid submit. Only the response or error observers dismiss it.
        loadingDialog?.show()
    }

    //隐藏加载框
    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarColor(R.color.bg_color_6)
            .init()
    }

}
