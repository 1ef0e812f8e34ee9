/*
 * Lets the user pick a nickname colour from a two-column grid, preview it on their own nickname,
 * and save it. init sets up the grid, then registers the click handlers and the LiveData
 * observers. The user observer refills the preview and the palette each time the user record
 * changes. Tapping a swatch only recolours the preview. Save sends the selected colour string to
 * the view model and shows a loading dialog; on the result it toasts and navigates back, while
 * errors close the dialog and the refresh spinner.
 */
package com.wellenia.mask.ui.mine

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.dp2px
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.common.toast
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentNicknameColorBinding
import com.wellenia.mask.ui.mine.adapter.NicknameColorAdapter
import com.wellenia.mask.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 修改昵称颜色
 *
 */
class NicknameColorFragment : MaskBaseFragment<FragmentNicknameColorBinding>(),
    NicknameColorAdapter.OnColorClickListener {

    private val viewModel: MainViewModel by viewModel()
    private var loadingDialog: QMUITipDialog? = null
    /**
     * Created lazily on first access in init, so one instance is both attached to the grid and
     * given the click listener.
     */
    private val adapter: NicknameColorAdapter by lazy {
        NicknameColorAdapter()
    }

    override fun getLayoutId(): Int = R.layout.fragment_nickname_color
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The span count of 2 here has to match the GridLayoutManager's two columns below.
        val decoration = GridSpacingItemDecoration(2, dp2px(30F), false)
        with(binding.recyclerView) {
            layoutManager = GridLayoutManager(mContext, 2)
            addItemDecoration(decoration)
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            adapter = this@NicknameColorFragment.adapter
        }
        adapter.setOnColorClickListener(this)
        onClick()
        observe()
    }

    private fun observe() {
        // Each observer is bound to this fragment's lifecycle, so callbacks stop once it is
        // destroyed.
        viewModel.errorResponse.observe(this, {
            handleErrorResponse(it)
            hideLoadingDialog()
            binding.smartRefreshLayout.smartDismiss()
        })
        viewModel.repo.userBean.observe(this, {
            if (null != it) {
                binding.tvPreviewNickname.text = it.nickname
                // With no saved colour, the default follows VIP level first and gender only for
                // non-VIPs. For example, vipLevel 2 gives the SVIP colour whatever the gender, and
                // vipLevel 0 with gender 1 gives the male colour. Any other non-VIP gender gets
                // the female colour.
                if (TextUtils.isEmpty(it.nicknameColor)) {
                    val res = when {
                        it.vipLevel == 1 -> R.color.vip_common_color
                        it.vipLevel == 2 -> R.color.svip_common_color
                        it.gender == 1 -> R.color.vip_none_male_color
                        else -> R.color.vip_none_female_color
                    }
                    binding.tvPreviewNickname.setTextColor(ContextCompat.getColor(mContext, res))
                } else {
                    val colorInt = Color.parseColor(it.nicknameColor)
                    binding.tvPreviewNickname.setTextColor(colorInt)
                }
                // female VIPs get their own palette, everyone else the SVIP one
                val list = if (it.gender == 2 && it.vipLevel == 1) {
                    // The palette comes from the current app config value, so if the config has
                    // not loaded yet, null is passed on.
                    viewModel.repo.appConfigBean.value?.tips?.vipFemaleNicknameColor
                } else {
                    viewModel.repo.appConfigBean.value?.tips?.svipNicknameColor
                }
                // The nickname goes in with the colours, and every user update replaces the whole
                // list.
                adapter.setList(list, it.nickname)
            }
        })
        viewModel.modifyNicknameColorResponse.observe(this, {
            hideLoadingDialog()
            toast(it)
            navigateBackDelay()
        })
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
        binding.btnActionBarSave.clickNoRepeat {
            // -1 means nothing is selected; otherwise the selected colour string itself is sent.
            if (adapter.selectedPosition == -1) {
                toast("请选择颜色")
            } else {
                showLoadingDialog()
                viewModel.modifyNicknameColor(adapter.data[adapter.selectedPosition])
            }
        }
    }

    /**
     * Uses the adapter's selectedPosition rather than the clicked position, so the preview follows
     * whatever the adapter reports as selected.
     */
    override fun onItemColorClick(view: View, position: Int) {
        if (adapter.selectedPosition == -1) {
            toast("请选择颜色")
        } else {
            val colorInt = Color.parseColor(adapter.data[adapter.selectedPosition])
            binding.tvPreviewNickname.setTextColor(colorInt)
        }
    }

    private fun showLoadingDialog() {
        // The dialog is built once and then reused for later saves.
        if (null == loadingDialog) {
            loadingDialog = QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create()
        }
        loadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun onPause() {
        // Dismissing here keeps the dialog from staying up while the screen is paused.
        hideLoadingDialog()
        super.onPause()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Places the view with id actionBar below the status bar and tints the status bar with the
        // main background colour.
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .statusBarColor(R.color.bg_color_main)
            .init()
    }
}
