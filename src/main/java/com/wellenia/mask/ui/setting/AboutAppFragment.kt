/*
 * Shows the About screen with a version label and a check-version row that calls
 * MainViewModel.checkVersion. Error responses from the same view model are observed with this
 * fragment as lifecycle owner and passed to handleErrorResponse.
 */
package com.wellenia.mask.ui.setting

import android.os.Bundle
import com.calrolix.library.common.clickNoRepeat
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentAboutAppBinding
import com.wellenia.mask.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 关于
 */
class AboutAppFragment : MaskBaseFragment<FragmentAboutAppBinding>() {

    private val viewModel by viewModel<MainViewModel>()

    override fun getLayoutId(): Int = R.layout.fragment_about_app

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The version text is a fixed literal, so it must be edited by hand with each release.
        binding.tvVersion.text = "v3.5.0"
        onClick()
        observe()
    }

    private fun observe() {
        viewModel.errorResponse.observe(this) { response ->
            handleErrorResponse(response)
        }
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat { navigateBack() }
        binding.itemCheckVersion.clickNoRepeat {
            viewModel.checkVersion()
        }
    }

}
