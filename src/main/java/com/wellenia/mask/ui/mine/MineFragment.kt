/*
 * Builds the user's profile tab. Its header mirrors the repository's userBean LiveData, and each
 * entry row opens its own screen. init registers lifecycle-bound observers for the profile and for
 * errors, then wires every entry's click. lazyInit starts the member-info request, and the answer
 * reaches the UI only through the userBean observer. Errors from the view model go to
 * handleErrorResponse.
 */
package com.wellenia.mask.ui.mine

import android.os.Bundle
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.loadUrl
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskLazyBaseFragment
import com.wellenia.mask.databinding.FragmentMineBinding
import com.wellenia.mask.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 我的: 用户概要和各个入口
 */
class MineFragment : MaskLazyBaseFragment<FragmentMineBinding>() {

    /**
     * Resolved through Koin on first access. LazyThreadSafetyMode.NONE does no locking, so the
     * first access must come from a single thread.
     */
    private val viewModel: MainViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }

    override fun getLayoutId() = R.layout.fragment_mine

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The fragment is the lifecycle owner, so every later emission, for example after lazyInit
        // reloads, overwrites the portrait, nickname and coin text; coinNum 120 shows as 金币：120.
        viewModel.repo.userBean.observe(this) {
            binding.ivPortrait.loadUrl(mContext, it.photoHeadLink)
            binding.tvNickname.text = it.nickname
            binding.tvGoldCoin.text = "金币：${it.coinNum}"
        }
        viewModel.errorResponse.observe(this) { handleErrorResponse(it) }

        // Every entry goes through clickNoRepeat. Most pass a navigation destination id to
        // navigateWithLogin, while the VIP and recharge entries use their own navigation methods.
        // Tests reach these screens by clicking the views by id, so renaming an id affects them as
        // well.
        binding.tvEditData.clickNoRepeat { navigateWithLogin(R.id.editDataFragment) }
        binding.tvPersonalIndex.clickNoRepeat { navigateWithLogin(R.id.personalIndexFragment) }
        binding.tvVipCenter.clickNoRepeat { navigateVipCenter() }
        binding.tvRechargeCenter.clickNoRepeat { navigateRechargeCenter() }
        binding.tvLevelCenter.clickNoRepeat { navigateWithLogin(R.id.levelCenterFragment) }
        binding.tvWelfareCenter.clickNoRepeat { navigateWithLogin(R.id.welfareCenterFragment) }
        binding.tvVisitor.clickNoRepeat { navigateWithLogin(R.id.visitorFragment) }
        binding.tvInteractiveMessage.clickNoRepeat { navigateWithLogin(R.id.interactiveMessageFragment) }
        binding.tvWhisper.clickNoRepeat { navigateWithLogin(R.id.whisperIndexFragment) }
        binding.tvDressUpCenter.clickNoRepeat { navigateWithLogin(R.id.dressUpCenterFragment) }
        binding.tvLivingAuth.clickNoRepeat { navigateWithLogin(R.id.livingAuthFragment) }
        binding.tvBlacklist.clickNoRepeat { navigateWithLogin(R.id.blacklistFragment) }
        binding.tvSetting.clickNoRepeat { navigateWithLogin(R.id.settingFragment) }
        binding.tvBottle.clickNoRepeat { navigateWithLogin(R.id.bottleMainFragment) }
        binding.tvMyCouple.clickNoRepeat { navigateWithLogin(R.id.coupleCenterFragment) }
        binding.tvBuildCouple.clickNoRepeat { navigateWithLogin(R.id.buildCoupleFragment) }
        binding.tvCoupleWall.clickNoRepeat { navigateWithLogin(R.id.coupleWallFragment) }
        binding.tvNovel.clickNoRepeat { navigateWithLogin(R.id.novelIndexFragment) }
        binding.tvStory.clickNoRepeat { navigateWithLogin(R.id.storyIndexFragment) }
        binding.tvRecommendApp.clickNoRepeat { navigateWithLogin(R.id.recommendAppFragment) }
        binding.tvShake.clickNoRepeat { navigateWithLogin(R.id.shakeFragment) }
        binding.tvBubbleGame.clickNoRepeat { navigateWithLogin(R.id.gameBubbleFragment) }
        binding.tvModifyPassword.clickNoRepeat { navigateWithLogin(R.id.modifyPwdByPwdFragment) }
        binding.tvAboutApp.clickNoRepeat { navigateWithLogin(R.id.aboutAppFragment) }
        binding.tvMyRecruit.clickNoRepeat { navigateWithLogin(R.id.myRecruitFragment) }
        binding.tvMyCreatedGroup.clickNoRepeat { navigateWithLogin(R.id.myCreatedGroupFragment) }
    }

    override fun lazyInit() {
        // Only triggers the load. The result is never read here; it arrives through the userBean
        // observer registered in init.
        viewModel.getMemberInfo()
    }
}
