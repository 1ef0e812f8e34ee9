/*
 * Lets the user link with a partner, either by generating a couple code or by entering one. The
 * click handlers show a shared loading dialog and call CoupleViewModel. Observers on its LiveData
 * hide that dialog and show each result: a generated code opens CoupleCodeDialog, and a binding
 * result shows a toast, goes back, and posts a message. init wires the clicks and the observers
 * once for the view.
 */
package com.wellenia.mask.ui.couple

import android.os.Bundle

import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.load
import com.calrolix.library.common.toast
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentCoupleBuildBinding
import com.wellenia.mask.event.Message
import com.wellenia.mask.ui.couple.dialog.CoupleCodeDialog
import com.wellenia.mask.ui.couple.dialog.InputCoupleCodeDialog
import com.wellenia.mask.utils.urlHD
import com.wellenia.mask.viewmodel.CoupleViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class BuildCoupleFragment : MaskBaseFragment<FragmentCoupleBuildBinding>() {

    /**
     * 模型
     */
    private val viewModel: CoupleViewModel by viewModel()

    /**
     * 等待框
     */
    private var loadingDialog: QMUITipDialog? = null

    override fun getLayoutId(): Int? = R.layout.fragment_couple_build

    override fun init(savedInstanceState: Bundle?) {
        onClick()
        observe()
    }

    private fun observe() {
        // Errors also dismiss the dialog, so a failed request does not leave the spinner showing.
        viewModel.errorResponse.observe(this){
            handleErrorResponse(it)
            hideLoadingDialog()
        }

        // A null user is skipped, and the avatar keeps its current image.
        viewModel.repo.userBean.observe(this) {
            it?.let {
                binding.ivMyAvatar.load(it.photoHeadLink.urlHD())
            }
        }

        viewModel.generateCoupleCodeResponse.observe(this){
            hideLoadingDialog()
            CoupleCodeDialog.Builder(mContext).initData(it).show()
        }

        // The message (code 0, "bindingCouple") is posted through defUI.msgEvent for whichever
        // screens observe it.
        viewModel.bindingCoupleResponse.observe(this){
            hideLoadingDialog()
            toast(it)
            navigateBack()
            viewModel.defUI.msgEvent.postValue(Message(0, "bindingCouple"))
        }
    }

    private fun onClick(){
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
        binding.tvActionBarCoupleWall.clickNoRepeat {
            navigate(R.id.action_buildCoupleFragment_to_coupleRankingMainFragment)
        }
        binding.tvWriteCoupleCode.clickNoRepeat {
            InputCoupleCodeDialog.Builder(mContext).setListener(object : InputCoupleCodeDialog.OnConfirmClickListener{
                // The entered code is sent as is, and the reply arrives in bindingCoupleResponse.
                override fun onConfirm(code: String) {
                    showLoadingDialog()
                    viewModel.bindingCouple(code)
                }
            }).show()
        }
        // The reply arrives in generateCoupleCodeResponse.
        binding.tvCreateCoupleCode.clickNoRepeat {
            showLoadingDialog()
            viewModel.generateCoupleCode()
        }
    }

    /**
     * 显示等待框
     */
    private fun showLoadingDialog() {
        // The dialog is built on first use and reused after that.
        if (loadingDialog == null) {
            loadingDialog = QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create()
        }
        loadingDialog?.show()
    }

    /**
     * 隐藏等待框
     */
    private fun hideLoadingDialog(){
        // Does nothing if the dialog was never created.
        loadingDialog?.dismiss()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()

        // Because the status bar is transparent, titleBarMarginTop moves actionBar down below it.
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .transparentStatusBar()
            .init()
    }
}
