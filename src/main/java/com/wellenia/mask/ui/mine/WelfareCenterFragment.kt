/*
 * Shows the welfare center, whose sign-in row reflects the user's isSignIn flag and sends a
 * sign-in request when tapped. The row is redrawn by observing the repository's userBean. The
 * success and failure responses of signIn both lead to the recharge center.
 */
package com.wellenia.mask.ui.mine

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.calrolix.library.common.clickNoRepeat
import com.gyf.immersionbar.ImmersionBar
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentWelfareCenterBinding
import com.wellenia.mask.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @describe: 福利中心
 */
class WelfareCenterFragment : MaskBaseFragment<FragmentWelfareCenterBinding>() {

    private val viewModel: MainViewModel by viewModel()

    override fun getLayoutId() = R.layout.fragment_welfare_center

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        observe()
        onClick()
    }

    private fun observe() {
        viewModel.errorResponse.observe(this) {
            handleErrorResponse(it)
        }
        viewModel.repo.userBean.observe(this) {
            // A null user leaves the row as laid out.
            if (it == null) return@observe
            // isSignIn 0 shows the sign-in prompt in text_color_a; any other value shows the
            // signed-in text in text_color_sub.
            binding.itemSignIn.setRightTitle(if (it.isSignIn == 0) "签到" else "已签到")
            binding.itemSignIn.setRightTitleColor(
                ContextCompat.getColor(
                    mContext,
                    if (it.isSignIn == 0) R.color.text_color_a else R.color.text_color_sub
                )
            )
        }
        // Failure and success both call navigateRechargeCenter, each passing the value it emitted.
        viewModel.signInErrorResponse.observe(this) {
            navigateRechargeCenter(it)
        }
        viewModel.signInResponse.observe(this) {
            navigateRechargeCenter(it)
        }
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
        binding.itemSignIn.clickNoRepeat {
            // Only sends the request; the row's label changes solely through the userBean
            // observer.
            viewModel.signIn()
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .statusBarColor(R.color.bg_color_main)
            .init()
    }
}
