/*
 * Shows the account security screen. The account row displays the mobile number from the
 * repository's userBean LiveData. The password and cancellation rows open their screens through
 * navigateWithLogin. The status bar is tinted with the main background colour.
 */
package com.wellenia.mask.ui.setting

import android.os.Bundle
import com.calrolix.library.common.clickNoRepeat
import com.gyf.immersionbar.ImmersionBar
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentAccountSafeBinding
import com.wellenia.mask.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountSafeFragment : MaskBaseFragment<FragmentAccountSafeBinding>() {
    private val viewModel by viewModel<MainViewModel>()

    override fun getLayoutId(): Int = R.layout.fragment_account_safe

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // The observer runs again on every userBean change. A null bean passes null as the right
        // title.
        viewModel.repo.userBean.observe(this){
            binding.itemAccount.setRightTitle(it?.mobile)
        }

        onClick()
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat { navigateBack() }
        binding.itemModifyPassword.clickNoRepeat {
            navigateWithLogin(R.id.action_accountSafeFragment_to_modifyPwdByCodeFragment)
        }
        binding.itemAccountCancel.clickNoRepeat {
            navigateWithLogin(R.id.action_accountSafeFragment_to_accountCancelFragment)
        }
    }

    /**
     * titleBarMarginTop pushes the view with id actionBar below the status bar, and the settings
     * in apply take effect only when init() is called.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).apply {
            titleBarMarginTop(R.id.actionBar)
            statusBarColor(R.color.bg_color_main)
        }.init()
    }

}
