/*
 * Shows the rule text for one game, with a back button. The game key chooses which rule from the
 * app config tips is displayed. init fills the text and then wires the back click.
 * initImmersionBar colors the status bar and offsets the action bar below it.
 */
package com.wellenia.mask.ui.game

import android.os.Bundle

import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.utils.Param
import com.gyf.immersionbar.ImmersionBar
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentGameRuleBinding
import com.wellenia.mask.viewmodel.GameViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class GameRuleFragment : MaskBaseFragment<FragmentGameRuleBinding>() {

    /**
     * Must be assigned before init runs, because reading an unassigned lateinit property throws.
     */
    @Param
    private lateinit var game: String

    private val viewModel by viewModel<GameViewModel>()

    override fun getLayoutId(): Int? {
        return R.layout.fragment_game_rule
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // Only "nearTen" selects that rule, and any other key falls back to the dot rule. The
        // config is read once here, so a missing config or tips leaves the text null.
        binding.tvRule.text = if (game == "nearTen") {
            viewModel.repo.appConfigBean.value?.tips?.gameNearTenRule
        } else {
            viewModel.repo.appConfigBean.value?.tips?.gameDotRule
        }

        onClick()
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat { navigateBack() }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()

        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .statusBarColor(R.color.bg_color_main)
            .init()
    }
}
