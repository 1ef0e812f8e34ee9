/*
 * Shows the kin group rule text, which it reads from the app config held by the repository of
 * GameViewModel, and lets the user go back. init fills the text view and then wires the back
 * button, and initImmersionBar places the action bar below the status bar.
 */
package com.wellenia.mask.ui.family

import android.os.Bundle
import com.calrolix.library.common.clickNoRepeat
import com.gyf.immersionbar.ImmersionBar
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentKinGroupRuleBinding
import com.wellenia.mask.viewmodel.GameViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class KinGroupRuleFragment : MaskBaseFragment<FragmentKinGroupRuleBinding>() {

    override fun getLayoutId(): Int? = R.layout.fragment_kin_group_rule

    private val viewModel: GameViewModel by viewModel()

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // If the config, its tips or the rule is null, the text view is given null and shows no
        // text.
        binding.tvRule.text = viewModel.repo.appConfigBean.value?.tips?.kinGroupRule

        onClick()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .statusBarColor(R.color.bg_color_main)
            .init()
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
    }
}
