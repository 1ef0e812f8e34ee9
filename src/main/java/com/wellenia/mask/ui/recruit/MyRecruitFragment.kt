/*
 * Shows the user's own recruitment list in a pull-to-refresh RecyclerView, with a hint layout that
 * switches between loading, empty and complete states. init wires the adapter and refresh
 * listener, registers the LiveData observers, shows loading and makes the first request. Each
 * reload goes through requestData to PlotViewModel, and list, error, refresh and removal replies
 * come back through the observers, which update the adapter and the state view. Tapping an item
 * leads to refresh or delete actions, chosen by the item's isSuccess value.
 */
package com.wellenia.mask.ui.recruit

import android.os.Bundle
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.common.toast
import com.calrolix.library.widget.HintLayout
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentMyRecruitBinding
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.ui.recruit.adapter.MyRecruitAdapter
import com.wellenia.mask.viewmodel.PlotViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @desc: 我的招募
 */
class MyRecruitFragment : MaskBaseFragment<FragmentMyRecruitBinding>(), StatusAction,
    OnRefreshListener,
    OnItemClickListener {

    val viewModel: PlotViewModel by viewModel()
    private val adapter: MyRecruitAdapter by lazy { MyRecruitAdapter() }

    // BottomSheet列表
    private val handleList = arrayListOf("刷新", "删除")

    override fun getLayoutId() = R.layout.fragment_my_recruit

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        adapter.setOnItemClickListener(this)
        binding.apply {
            smartRefreshLayout.setOnRefreshListener(this@MyRecruitFragment)
            recyclerView.adapter = adapter
        }

        onClick()
        observe()
        // Loading stays visible until either the list observer or the error observer replaces it.
        showLoading()
        requestData()
    }

    private fun observe() {
        viewModel.defUI.msgEvent.observe(this, {
            // Only the "createRecruit" message triggers a reload; other messages are ignored.
            when (it.msg) {
                "createRecruit" -> requestData()
            }
        })

        viewModel.errorResponse.observe(this, {
            // Stopping the refresh animation and showing complete here keeps a failed request from
            // leaving the spinner or loading view up.
            handleErrorResponse(it)
            binding.smartRefreshLayout.smartDismiss()
            showComplete()
        })

        viewModel.myRecruitList.observe(this, {
            binding.smartRefreshLayout.smartDismiss()
            // setList still runs for an empty list, so rows left from an earlier load are cleared.
            if (it.isEmpty()) showEmpty()
            else showComplete()
            adapter.setList(it)
        })

        viewModel.refreshRecruitResponse.observe(this, {
            it.toast()
            // After a refresh reply, the whole list is requested again rather than patched.
            requestData()
        })

        viewModel.removeRecruit.observe(this, {
            it.message.toast()
            // The reply carries the position given to removeRecruit, so the row is dropped locally
            // without a reload. Removing the last row switches to the empty state.
            adapter.removeAt(it.position)
            if (adapter.data.isEmpty()) showEmpty()
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestData()
    }

    private fun requestData() {
        viewModel.getMyRecruitList()
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat { navigateBack() }

        binding.tvRelease.clickNoRepeat {
            navigate(R.id.action_myRecruitFragment_to_plotMainFragment)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter field is qualified because the parameter of the same name shadows it.
        val bean = this@MyRecruitFragment.adapter.data[position]
        // An isSuccess of 0 opens the refresh/delete sheet, while any other value goes straight to
        // a delete confirmation.
        if (bean.isSuccess == 0) {
            showHandleBottomSheet(position, bean.id)
        } else {
            CustomDialog.Builder(mContext)
                .initData("招募已经完成是否删除")
                .initConfirmAction("删除")
                .setOnActionClickListener(object : OnActionClickListener {
                    override fun onConfirmClick() {
                        removeRecruit(position, bean.id)
                    }
                })
                .show()
        }
    }

    private fun showHandleBottomSheet(position: Int, plotId: Long) {
        QMUIBottomSheet.BottomListSheetBuilder(mContext, false)
            .setSkinManager(QMUISkinManager.defaultInstance(mContext))
            .setGravityCenter(true)
            .setAddCancelBtn(true)
            .setAllowDrag(false)
            .setOnSheetItemClickListener { dialog, itemView, index, tag ->
                dialog.dismiss()
                // Index 0 is the first item added below, which is refresh. Every other index is
                // delete, which asks for confirmation first.
                if (index == 0) {
                    viewModel.refreshRecruit(plotId)
                } else {
                    CustomDialog.Builder(mContext)
                        .initData("招募还未完成是否删除")
                        .initConfirmAction("删除")
                        .setOnActionClickListener(object : OnActionClickListener {
                            override fun onConfirmClick() {
                                removeRecruit(position, plotId)
                            }
                        })
                        .show()
                }
            }
            .addItem(handleList[0]).addItem(handleList[1])
            .build()
            .show()
    }

    /**
     * The position travels through the view model so the removeRecruit observer knows which row to
     * drop.
     */
    fun removeRecruit(position: Int, plotId: Long) {
        viewModel.removeRecruit(position, plotId)
    }

    override fun getHintLayout(): HintLayout {
        // StatusAction draws its loading, empty and complete states into this layout.
        return binding.hintLayout
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .apply {
                // Pushes the action bar below the status bar so the two don't overlap.
                titleBarMarginTop(R.id.actionBar)
                statusBarColor(R.color.bg_color_main)
            }
            .init()
    }

}
