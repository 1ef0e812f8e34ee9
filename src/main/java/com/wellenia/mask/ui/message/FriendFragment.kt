/*
 * Shows the user's friend list in a pull-to-refresh list that is loaded from lazyInit and reloaded
 * on each pull. Both paths call requestData, which shows a loading dialog and asks
 * MessageViewModel for the list. The LiveData observers registered in init then stop the refresh,
 * hide the dialog and either fill the adapter or show the empty-state hint. Tapping a row opens a
 * P2P chat with that member. Tapping its ivMore view opens a popup whose entry leads to a confirm
 * dialog that deletes the friend through FriendManager and drops the row locally.
 */
package com.wellenia.mask.ui.message

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.LinearLayoutCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.dp2px
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.widget.HintLayout
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskLazyBaseFragment
import com.wellenia.mask.bean.response.BaseMemberBean
import com.wellenia.mask.databinding.FragmentFriendBinding
import com.wellenia.mask.network.ErrorBean
import com.wellenia.mask.nim.manager.FriendManager
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.ui.message.adapter.FriendAdapter
import com.wellenia.mask.ui.widget.LinearDecoration
import com.wellenia.mask.viewmodel.MessageViewModel
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.LazyThreadSafetyMode

/**
 * 好友列表
 */
class FriendFragment : MaskLazyBaseFragment<FragmentFriendBinding>(),
    StatusAction,
    OnItemClickListener, OnRefreshListener, OnItemChildClickListener {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first read must happen on one thread; every
     * read here comes from UI callbacks.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<MessageViewModel>() }

    private val adapter by lazy { FriendAdapter() }

    private var loadingDialog: QMUITipDialog? = null

    /**
     * There is only one entry, so the popup's click lambda treats any click as delete and ignores
     * the clicked position.
     */
    private val conditionList = arrayListOf("删除")
    private var conditionPopup: QMUIPopup? = null

    override fun getLayoutId(): Int? {
        return R.layout.fragment_friend
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        binding.smartRefreshLayout.setOnRefreshListener(this)
        // 列表
        adapter.run {
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
            setOnItemClickListener(this@FriendFragment)
            addChildClickViewIds(R.id.ivMore)
            setOnItemChildClickListener(this@FriendFragment)
        }
        binding.recyclerView.adapter = adapter
        val decoration = LinearDecoration(mContext, LinearLayoutCompat.VERTICAL)
        binding.recyclerView.addItemDecoration(decoration)
        // 数据监听回调
        observe()
        // 监听事件
        onClick()
    }

    /**
     * 数据监听回调
     */
    private fun observe() {
        // An error clears every loading state (refresh header, loading dialog, hint layout) so the
        // screen is not left spinning, while rows already in the adapter stay.
        viewModel.errorResponse.observe(this, object : Observer<ErrorBean> {
            override fun onChanged(response: ErrorBean) {
                handleErrorResponse(response)
                binding.smartRefreshLayout.smartDismiss()
                hideLoadingDialog()
                showComplete()
            }

        })
        viewModel.myFriendListResponse.observe(this, object : Observer<List<BaseMemberBean>> {
            override fun onChanged(list: List<BaseMemberBean>?) {
                binding.smartRefreshLayout.smartDismiss()
                hideLoadingDialog()
                // This covers both null and empty: an empty response shows the no-friend hint, and
                // setList below still runs, so old rows are cleared too.
                if (list.isNullOrEmpty()) {
                    showLayout(R.drawable.icon_hint_no_data, R.string.no_friend, null)
                } else {
                    showComplete()
                }
                // Passes whatever headDressList holds at the moment the list arrives, which can be
                // null if it has not loaded yet.
                adapter.setList(list, viewModel.repo.headDressList.value)
            }

        })
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Indexes the FriendAdapter's own data rather than the generic adapter parameter, so the
        // position matches the shown list.
        val friendBean = this.adapter.data[position]
        navigateP2PChatFragment(friendBean.id)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The bean is captured now, so the confirm dialog later deletes the row that was tapped
        // rather than a position that may have shifted.
        val friendBean = this.adapter.data[position]
        // 操作选项列表
        val conditionListAdapter = ArrayAdapter(mContext, R.layout.item_pop_delete, conditionList)
        // A new popup is built on each click and kept in the field so its own click lambda can
        // dismiss it before the confirm dialog opens.
        conditionPopup = QMUIPopups.listPopup(
            mContext, dp2px(120f), dp2px(150f), conditionListAdapter
        ) { dialog, itemView, position, id ->
            conditionPopup?.dismiss()
            showDeleteFriendConfirmDialog(friendBean)
        }.animStyle(3).preferredDirection(0)
            .shadow(true).dimAmount(0.6f).arrow(true)
            .skinManager(QMUISkinManager.defaultInstance(mContext)).show(view)
    }

    private fun showDeleteFriendConfirmDialog(friend : BaseMemberBean) {
        CustomDialog.Builder(mContext).initData("确定解除好友关系")
            .initConfirmAction("解除").setOnActionClickListener(object :
                OnActionClickListener {
                override fun onConfirmClick() {
                    // 解除好友关系
                    FriendManager.deleteFriend(friend.id)
                    // The row is removed right after the delete call without waiting for a result;
                    // removing the last row shows the same hint as an empty response.
                    adapter.remove(friend)
                    if (adapter.data.isEmpty()) {
                        showLayout(R.drawable.icon_hint_no_data, R.string.no_friend, null)
                    }
                }

            }).show()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestData()
    }

    override fun lazyInit() {
        requestData()
    }

    /**
     * 请求数据
     */
    private fun requestData() {
        // Shown on pull-to-refresh as well as on first load; whichever observer fires next
        // dismisses it.
        showLoadingDialog()

        viewModel.getMyFriendList()
    }

    override fun getHintLayout(): HintLayout {
        return binding.hintLayout
    }

    private fun showLoadingDialog() {
        // The dialog is built once and reused by later requests.
        if (loadingDialog == null) {
            loadingDialog =
                QMUITipDialog.Builder(mContext).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .create()
        }
        loadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        val immersionBar = ImmersionBar.with(this)
        // Gives actionBar a top margin the height of the status bar; the settings only take effect
        // when init() is called last.
        immersionBar.titleBarMarginTop(R.id.actionBar)
        immersionBar.statusBarColor(R.color.bg_color_main)
        immersionBar.init()
    }

}
