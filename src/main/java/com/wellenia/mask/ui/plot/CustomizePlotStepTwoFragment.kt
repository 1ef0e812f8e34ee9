/*
 * Second step of creating a custom plot, where the user builds a list of roles and then submits
 * them. The cover path, title, content and category come in as @Param fields and are read only at
 * submit time. Roles are added through an edit dialog opened from the cover image and removed
 * through a confirm dialog on each row. The code keeps plotRoleList and the adapter in step
 * itself. Submitting disables the button and shows a loading dialog, and both response observers
 * undo this.
 */
package com.wellenia.mask.ui.plot

import android.os.Bundle
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.toast
import com.calrolix.library.utils.Param
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.bean.request.PlotRoleBean
import com.wellenia.mask.databinding.FragmentCustomizePlotStepTwoBinding
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.EditPlotRoleDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.ui.dialog.callback.OnEditPlotRoleListener
import com.wellenia.mask.ui.plot.adapter.CustomizePlotRoleAdapter
import com.wellenia.mask.viewmodel.PlotViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 创建自定义剧情第二步 添加角色
 */
class CustomizePlotStepTwoFragment : MaskBaseFragment<FragmentCustomizePlotStepTwoBinding>(),
    OnItemChildClickListener {

    @Param
    private lateinit var coverCompressPath: String

    @Param
    private lateinit var plotTitle: String

    @Param
    private lateinit var plotContent: String

    /**
     * Kept as text and parsed with toLong on submit, so a non-numeric value throws there.
     */
    @Param
    private lateinit var categoryId: String

    private var loadingDialog: QMUITipDialog? = null

    private val viewModel by viewModel<PlotViewModel>()

    /**
     * 角色集合
     */
    var plotRoleList = ArrayList<PlotRoleBean>()

    /**
     * Lazy, so it is created on first use in init.
     */
    private val roleAdapter by lazy { CustomizePlotRoleAdapter() }

    override fun getLayoutId(): Int = R.layout.fragment_customize_plot_step_two

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The remove icon must be registered as a child click id, or onItemChildClick never fires
        // for it.
        roleAdapter.addChildClickViewIds(R.id.ivRemove)
        roleAdapter.setOnItemChildClickListener(this)
        binding.recyclerView.adapter = roleAdapter
        onClick()
        observe()
    }

    private fun observe() {
        // Re-enables submit on error so the user can try again.
        viewModel.errorResponse.observe(this) {
            binding.tvActionBarSubmit.isEnabled = true
            handleErrorResponse(it)
            hideLoadingDialog()
        }
        viewModel.createCustomPlotResponse.observe(this) {
            binding.tvActionBarSubmit.isEnabled = true
            hideLoadingDialog()
            toast(it)
            navigateBack()
        }
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
        binding.ivCover.clickNoRepeat {
            //添加角色
            EditPlotRoleDialog.Builder(mContext)
                .setListener(object : OnEditPlotRoleListener {
                    override fun onConfirm(nickname: String, gender: Int) {
                        // The new role goes at the end of the list, and the adapter is refreshed
                        // from the whole list.
                        plotRoleList.add(PlotRoleBean(gender, nickname))
                        roleAdapter.setList(plotRoleList)
                    }

                }).show()
        }
        binding.tvActionBarSubmit.clickNoRepeat {
            //提交
            if (plotRoleList.isEmpty()) {
                toast("角色不能为空")
                return@clickNoRepeat
            }
            // Disabled until a response arrives so a second tap cannot start another create
            // request.
            binding.tvActionBarSubmit.isEnabled = false
            showLoadingDialog()
            viewModel.createCustomPlot(
                coverCompressPath,
                plotTitle,
                plotContent,
                categoryId.toLong(),
                plotRoleList
            )
        }
    }

    /**
     * Position is captured when the dialog opens. If the list has shrunk before confirm, the size
     * check skips removal (for example, size 1 with position 1).
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.ivRemove) {
            CustomDialog.Builder(mContext)
                .initData("是否移除该角色")
                .setOnActionClickListener(object : OnActionClickListener {
                    override fun onConfirmClick() {
                        if (plotRoleList.size > position) {
                            plotRoleList.removeAt(position)
                            // Removes the same index from both the list and the adapter so they
                            // stay aligned.
                            roleAdapter.removeAt(position)
                        }
                    }

                }).show()
        }
    }

    private fun showLoadingDialog() {
        // Built once, then reused for later submits.
        if (loadingDialog == null) {
            loadingDialog = QMUITipDialog.Builder(context).setIconType(
                QMUITipDialog.Builder.ICON_TYPE_LOADING
            ).create()
        }
        loadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Pushes the action bar below the status bar, whose colour is set to the main background.
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .statusBarColor(R.color.bg_color_main)
            .init()
    }
}
