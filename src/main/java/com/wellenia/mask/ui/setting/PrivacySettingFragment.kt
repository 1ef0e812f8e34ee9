/*
 * Shows and toggles the chat vibration setting. The switch icon follows repo.userBean and is on
 * only when isShock is 1. A tap asks ChatViewModel.modifyIsShock for the opposite value, and the
 * result message or error comes back through observers. initImmersionBar places the action bar
 * below the status bar and colors the status bar.
 */
package com.wellenia.mask.ui.setting

import android.os.Bundle
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.toast
import com.gyf.immersionbar.ImmersionBar
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentPrivacySettingBinding
import com.wellenia.mask.viewmodel.ChatViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Describe: 隐私设置页
 *
 */
class PrivacySettingFragment : MaskBaseFragment<FragmentPrivacySettingBinding>() {

    private val viewModel by viewModel<ChatViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_privacy_setting
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // The click handler never sets the icon directly, so it changes only when userBean emits a
        // user with a new isShock.
        viewModel.repo.userBean.observe(this) {
            binding.itemChatShock.setRightIcon(
                if (it?.isShock == 1) {
                    R.drawable.icon_switch_on_blue
                } else {
                    R.drawable.icon_switch_off
                }
            )
        }

        onClick()
        observe()
    }

    private fun observe() {
        viewModel.apply {
            // 错误返回
            errorResponse.observe(this@PrivacySettingFragment) {
                handleErrorResponse(it)
            }

            // 修改聊天震动结果提示
            modifyIsShockResponse.observe(this@PrivacySettingFragment) {
                // The cast throws ClassCastException if the emitted value is not a String.
                toast(it as String)
            }

        }
    }


    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }

        // 聊天震动开关
        binding.itemChatShock.clickNoRepeat {
            // An isShock of 0 sends 1, and any other value sends 0. With no user loaded the value
            // is null, so the icon shows off but the tap still sends 0.
            viewModel.modifyIsShock(if (viewModel.repo.userBean.value?.isShock == 0) 1 else 0)
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).apply {
            titleBarMarginTop(R.id.actionBar)
            statusBarColor(R.color.bg_color_main)
            init()
        }
    }
}
