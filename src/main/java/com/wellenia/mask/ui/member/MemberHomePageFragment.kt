/*
 * Shows another member's profile page and its chat actions. On init it registers observers on the
 * shared MainViewModel, wires click handlers, then requests the profile behind a loading dialog.
 * The profile response fills the portrait, an optional headdress overlay placed from a JSON
 * config, the nickname colour and the gender and VIP icons, and stores memberInfo. Later VIP and
 * chat taps and the can-chat response all read memberInfo, so the handlers started by taps check
 * it is initialized first. One loading dialog is created lazily and reused by the profile request
 * and the anonymous message send.
 */
package com.wellenia.mask.ui.member

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.dp2px
import com.calrolix.library.common.loadHeadDress
import com.calrolix.library.common.loadUrl
import com.calrolix.library.common.toast
import com.calrolix.library.utils.Param
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.bean.response.BaseMemberBean
import com.wellenia.mask.bean.response.DressConfigBean
import com.wellenia.mask.constants.BuildConfigEnum
import com.wellenia.mask.databinding.FragmentMemberHomePageBinding
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.utils.copy
import com.wellenia.mask.utils.urlHD
import com.wellenia.mask.viewmodel.MainViewModel
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MemberHomePageFragment : MaskBaseFragment<FragmentMemberHomePageBinding>() {

    @Param
    private lateinit var memberId: String
    @Param
    private lateinit var module: String
    @Param
    private lateinit var plotSquareId: String

    /**
     * Created on first use with no locking, which relies on only one thread touching it.
     */
    internal val viewModel: MainViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<MainViewModel>() }

    /**
     * Set only by the profile response observer; every reader either runs after that observer or
     * checks isInitialized.
     */
    private lateinit var memberInfo: BaseMemberBean
    private var loadingDialog: QMUITipDialog? = null

    override fun getLayoutId(): Int? {
        return R.layout.fragment_member_home_page
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // Observers are registered before requestData, so whichever response comes back dismisses
        // the dialog that requestData shows.
        observe()
        onClick()
        requestData()
    }

    private fun observe() {
        viewModel.run {
            // Errors also dismiss the dialog, so a failed profile load or message send does not
            // leave the spinner on screen.
            errorResponse.observe(this@MemberHomePageFragment, {
                handleErrorResponse(it)
                hideLoadingDialog()
            })

            memberHomePageResponse.observe(this@MemberHomePageFragment, {
                hideLoadingDialog()
                memberInfo = it
                binding.run {
                    ivPortrait.loadUrl(mContext, it.photoHeadLink.urlHD())
                    // The headdress is matched by id in the repository's list; if the list is not
                    // loaded or has no match, the overlay is left untouched.
                    val headDress = repo.headDressList.value?.firstOrNull { headDress ->
                        headDress.id == it.headdress
                    }
                    if (headDress != null) {
                        val config =
                            GsonUtils.fromJson(headDress.androidConfig(), DressConfigBean::class.java)
                        val maskWidth = 80f
                        // The overlay width scales the 80dp mask width, so a config width of 1.2
                        // gives 96dp, converted to pixels.
                        val maskWidthPx = (maskWidth * config.width()).dp2px()

                        val lp = FrameLayout.LayoutParams(
                            maskWidthPx,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                        // offsets are relative to half the mask width, image offsets to the full width
                        val leftMargin =
                            40 * config.leftOffset() + maskWidth * config.imgWOffset()
                        val topMargin =
                            40 * config.topOffset() + maskWidth * config.imgHOffset()
                        // For example, leftOffset 0.5 with imgWOffset 0.1 gives 20 + 8 = 28dp of
                        // left margin.
                        lp.setMargins(leftMargin.dp2px(), topMargin.dp2px(), 0, 0)
                        ivHeadDress.layoutParams = lp
                        ivHeadDress.loadHeadDress(
                            mContext,
                            headDress.image,
                            maskWidthPx
                        )
                    }

                    tvNickname.text = it.showNickname
                    // With no custom colour, vipLevel 1 and 2 get their VIP colours, and any other
                    // level falls back to a colour by gender, where only gender 1 counts as male.
                    if (TextUtils.isEmpty(it.nicknameColor)) {
                        tvNickname.setTextColor(
                            ContextCompat.getColor(
                                mContext, when (it.vipLevel) {
                                    1 -> R.color.vip_common_color
                                    2 -> R.color.svip_common_color
                                    else -> {
                                        if (it.gender == 1)
                                            R.color.vip_none_male_color
                                        else R.color.vip_none_female_color
                                    }
                                }
                            )
                        )
                    } else {
                        // nicknameColor must be a string Color.parseColor accepts, such as
                        // #RRGGBB, or it throws IllegalArgumentException.
                        tvNickname.setTextColor(Color.parseColor(it.nicknameColor))
                    }

                    // Any gender value other than 1 shows the female icon.
                    ivGender.setImageResource(if (it.gender == 1) R.drawable.icon_gender_male else R.drawable.icon_gender_female)

                    ivVip.setImageResource(
                        when (it.vipLevel) {
                            1 -> R.drawable.icon_vip_common
                            2 -> R.drawable.icon_vip_supreme
                            else -> R.drawable.icon_common_user
                        }
                    )
                    // Both chat buttons are disabled when the profile belongs to the signed-in
                    // account.
                    btnChat.isEnabled = memberInfo.id != getMyAccount()
                    btnAnonymityChat.isEnabled = memberInfo.id != getMyAccount()
                }
            })

            // This response is triggered only by btnChat's server check, which runs after
            // memberInfo is set. canChat 1 opens the chat directly, and any other value sends the
            // user to apply for a chat with module and plotSquareId.
            checkCanChatResponse.observe(this@MemberHomePageFragment, {
                if (it.canChat == 1) {
                    navigateP2PChatFragment(memberInfo.id)
                } else {
                    navigateApplyForChatFragment(
                        module,
                        memberInfo.showNickname,
                        memberInfo.id,
                        plotSquareId
                    )
                }
            })

            sendAdoreMessageResponse.observe(this@MemberHomePageFragment, {
                hideLoadingDialog()
                toast(it)
            })
        }
    }

    private fun onClick() {
        binding.run {
            ivActionBarBack.clickNoRepeat { navigateBack() }
            ivVip.clickNoRepeat {
                if (this@MemberHomePageFragment::memberInfo.isInitialized) {
                    // vipLevel 1 passes 0 and every other level, including none, passes 1.
                    navigateVipCenter(if (memberInfo.vipLevel == 1) 0 else 1)
                }
            }
            // This action uses memberId, not memberInfo, so it works before the profile loads. A
            // null or empty tip sends the message at once; otherwise the message is sent only
            // after the dialog is confirmed.
            btnAnonymityChat.clickNoRepeat {
                val tip = viewModel.repo.appConfigBean.value?.tips?.anonymityChatTip
                if (TextUtils.isEmpty(tip)) {
                    sendAdoreMessage()
                } else {
                    CustomDialog.Builder(mContext)
                        .initData(content = tip)
                        .initConfirmAction("立即表白")
                        .setOnActionClickListener(object :
                            OnActionClickListener {
                            override fun onConfirmClick() {
                                sendAdoreMessage()
                            }
                        })
                        .show()
                }
            }
            btnChat.clickNoRepeat {
                if (!this@MemberHomePageFragment::memberInfo.isInitialized) return@clickNoRepeat
                // If the local check passes, the chat's source module is recorded and the chat
                // opens with no request; otherwise the server decides through
                // checkCanChatResponse.
                if (checkLocalCanChat(memberInfo.id)) {
                    updateChatFrom(memberInfo.id, module)
                    navigateP2PChatFragment(memberInfo.id)
                } else {
                    viewModel.checkCanChat(memberInfo.id, 0)
                }
            }

            // Tapping the nickname copies memberId only when BuildConfigEnum.CHAT has this one
            // value.
            if ("huawei" == BuildConfigEnum.CHAT.value) {
                tvNickname.clickNoRepeat { copy(memberId) }
            }
        }
    }

    private fun requestData() {
        showLoadingDialog()
        viewModel.visitMemberHomePage(memberId)
    }

    internal fun sendAdoreMessage() {
        showLoadingDialog()
        viewModel.sendAdoreMessage(memberId)
    }

    private fun showLoadingDialog() {
        // The dialog is built on the first show and reused, so a repeated show does not stack
        // dialogs.
        if (loadingDialog == null) {
            loadingDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create()
        }
        loadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    /**
     * The status bar is made transparent, and actionBar gets a top margin so it is not drawn
     * beneath it.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).run {
            titleBarMarginTop(R.id.actionBar)
            transparentStatusBar()
            init()
        }
    }
}
