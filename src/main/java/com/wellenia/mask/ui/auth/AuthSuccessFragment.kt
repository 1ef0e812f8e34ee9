/*
 * Success screen shown after location authorization. Both the back icon and the back button finish
 * the hosting activity instead of returning to the auth screen, and the status bar takes the main
 * background color.
 */
package com.wellenia.mask.ui.auth

import android.os.Bundle
import com.calrolix.library.common.setNoRepeatClick
import com.gyf.immersionbar.ImmersionBar
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentAuthSuccessBinding

class AuthSuccessFragment : MaskBaseFragment<FragmentAuthSuccessBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_auth_success

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        onClick()
    }

    private fun onClick() {
        // Sharing one no-repeat click handler keeps both controls doing the same thing.
        arrayOf(
            binding.ivActionBarBack,
            binding.btnBack
        ).setNoRepeatClick {
            mActivity.finish()
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        val immersionBar: ImmersionBar = ImmersionBar.with(this)
        immersionBar.titleBarMarginTop(R.id.actionBar)
        immersionBar.statusBarColor(R.color.bg_color_main)
        immersionBar.init()
    }
}
