/*
 * Shows the signed-in user's profile from the repository's userBean live data and lets the
 * nickname be edited in a dialog, while the portrait and nickname-color rows open other screens.
 * Setup registers the observers first and the click handlers second. A confirmed nickname shows a
 * loading dialog and calls viewModel.modifyNickname. Either the success observer or the error
 * observer hides that dialog again. The loading dialog is created once and reused for the life of
 * this fragment.
 */
package com.wellenia.mask.ui.mine

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.calrolix.library.base.BaseDialog.OnClickListener
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.loadUrl
import com.calrolix.library.common.toast
import com.calrolix.library.dialog.UIDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentEditDataBinding
import com.wellenia.mask.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 编辑资料.
 */
class EditDataFragment : MaskBaseFragment<FragmentEditDataBinding>() {

    /**
     * Supplied by Koin, so the fragment looks up its MainViewModel instance there instead of
     * building one.
     */
    private val viewModel: MainViewModel by viewModel()

    //加载框
    private var loadingDialog: QMUITipDialog? = null

    override fun getLayoutId(): Int? {
        return R.layout.fragment_edit_data
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        observe()
        onClick()
    }

    private fun observe() {
        // The dialog is hidden here as well as on success, so a failed modifyNickname call does
        // not leave the spinner on screen.
        viewModel.errorResponse.observe(this, {
            handleErrorResponse(it)
            hideLoadingDialog()
        })

        // Runs again on every userBean change, and a null value leaves every field as it was.
        viewModel.repo.userBean.observe(this, { userBean ->

            userBean?.let {
                binding.ivPortrait.loadUrl(mContext, it.photoHeadLink)
                binding.tvNickname.text = it.nickname
                binding.tvMobile.text = it.mobile
                // Only gender 1 gives 男, and any other value, including 0, gives 女.
                binding.tvGender.text = if (it.gender == 1) {
                    "男"
                } else {
                    "女"
                }
                binding.tvNicknameColor.text = it.nickname
                // An empty or null nicknameColor falls back to a resource color. For example,
                // vipLevel 2 picks svip_common_color, while vipLevel 0 with gender 2 picks
                // vip_none_female_color.
                if (TextUtils.isEmpty(it.nicknameColor)) {
                    //设置默认颜色
                    val colorResId = when (it.vipLevel) {
                        1 -> {
                            R.color.vip_common_color
                        }
                        2 -> {
                            R.color.svip_common_color
                        }
                        else -> {
                            if (it.gender == 1) R.color.vip_none_male_color else R.color.vip_none_female_color
                        }
                    }
                    binding.tvNicknameColor.setTextColor(ContextCompat.getColor(mContext, colorResId))
                } else {
                    //设置会员自定义颜色
                    val color = Color.parseColor(it.nicknameColor)
                    binding.tvNicknameColor.setTextColor(color)
                }
            }

        })

        // The response value itself is shown as the toast text.
        viewModel.modifyNicknameResponse.observe(this, {
            hideLoadingDialog()
            toast(it)
        })

    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }

        binding.layoutPortrait.clickNoRepeat {
            navigate(R.id.action_editDataFragment_to_updatePortraitFragment)
        }

        binding.layoutNickname.clickNoRepeat {
            // If no user has been loaded yet, the tap does nothing.
            val userBean = viewModel.repo.userBean.value
            userBean?.let {
                showModifyNicknameDialog(userBean.nickname)
            }
        }

        binding.layoutMobile.clickNoRepeat {
            // The mobile and gender rows are not editable here, so a tap only plays the shake
            // animation.
            it.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake_anim))
        }

        binding.layoutGender.clickNoRepeat {
            it.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake_anim))
        }

        binding.layoutNicknameColor.clickNoRepeat {
            navigate(R.id.action_editDataFragment_to_nicknameColorFragment)
        }
    }

    /**
     * 修改昵称.
     */
    private fun showModifyNicknameDialog(nickname: String) {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.layout_dialog_modify_nickname, null)
        val etContent = rootView.findViewById<AppCompatEditText>(R.id.etContent)
        // The cursor goes to the end so new typing is added after the current nickname.
        if (!TextUtils.isEmpty(nickname)) {
            etContent.setText(nickname)
            etContent.setSelection(nickname.length)
        }

        UIDialog.Builder(context)
            .setCustomView(rootView)
            .setTitle("修改昵称")
            .setOnClickListener(
                R.id.tv_ui_cancel,
                OnClickListener<View?> { dialog, _ -> dialog?.dismiss() })
            .setOnClickListener(R.id.tv_ui_confirm, OnClickListener { dialog, _ ->
                val content = etContent.text.toString().trim()
                // Input is trimmed first, so "   " counts as empty. The dialog then stays open and
                // a prompt is shown.
                if (TextUtils.isEmpty(content)) {
                    toast("请输入昵称")
                    return@OnClickListener
                }
                // The edit dialog is closed before the spinner appears, so the two are never
                // stacked.
                dialog?.dismiss()
                showLoadingDialog()
                viewModel.modifyNickname(content)
            })
            .setCanceledOnTouchOutside(false)
            .show()

        // The 300 ms delay gives the dialog time to show before the soft keyboard is asked for on
        // etContent.
        postDelayed({ KeyboardUtils.showSoftInput(etContent) }, 300)
    }

    /**
     * 显示加载框.
     */
    private fun showLoadingDialog() {
        // The dialog is built only on first use, and later calls show the same instance again.
        if (loadingDialog == null) {
            loadingDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create()
        }
        loadingDialog?.show()
    }

    /**
     * 隐藏加载框.
     */
    private fun hideLoadingDialog() {
        // This does nothing if no dialog was ever created, for example when an error arrives
        // before any save.
        loadingDialog?.dismiss()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .run {
                // ImmersionBar adds the status bar height as top margin on the actionBar view, so
                // the title is not drawn under the status bar.
                titleBarMarginTop(R.id.actionBar)
                statusBarColor(R.color.bg_color_main)
                init()
            }
    }


}
