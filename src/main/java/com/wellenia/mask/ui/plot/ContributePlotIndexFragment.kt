/*
 * Shows a list of user-contributed scripts whose source depends on the type argument: type 3 loads
 * a paged list that a popup can filter to all or currently playing, and any other type loads the
 * recommendation list once. The first lazy load, pull-to-refresh and load-more all go through
 * requestData, which asks PlotViewModel for data. The LiveData observers set up in observe fill
 * the adapter, advance currentPage and show the empty or complete state. isOnline and currentPage
 * are shared by the popup, the request and the observers. Like toggles are patched into the
 * matching adapter item in place instead of reloading the list.
 */
package com.wellenia.mask.ui.plot

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.calrolix.library.utils.Param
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
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskLazyBaseFragment
import com.wellenia.mask.bean.ContributePlotPraiseResultBean
import com.wellenia.mask.constants.AppModuleEnum
import com.wellenia.mask.databinding.FragmentContributePlotIndexBinding
import com.wellenia.mask.ui.plot.adapter.ContributePlotAdapter
import com.wellenia.mask.viewmodel.PlotViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 用户投稿的剧本列表（剧社、推荐用这个）
 */
class ContributePlotIndexFragment() :
    MaskLazyBaseFragment<FragmentContributePlotIndexBinding>(),
    StatusAction,
    OnItemClickListener,
    OnRefreshLoadMoreListener,
    OnItemChildClickListener {

    // A page restored by the system gets no constructor arguments, so they are kept in arguments
    constructor(type: Int) : this() {
        // Type 3 selects the paged, filterable list; any other value selects the recommendation
        // list.
        arguments = bundleOf("type" to type)
    }

    @Param
    private var type = 0


    /**
     * NONE skips locking, so the first access must happen on the main thread, as it does from init
     * and the click handlers.
     */
    private val viewModel: PlotViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<PlotViewModel>()
    }

    /**
     * 投稿剧本列表Adapter
     */
    private val adapter by lazy { ContributePlotAdapter() }

    /**
     * 筛选Popup
     */
    private var conditionPopup: QMUIPopup? = null

    /**
     * 是否是在线状态
     *
     * 0:全部 1：正在玩
     */
    private var isOnline = 0

    /**
     * 当前剧本页数
     */
    private var currentPage = 1

    /**
     * The sheet shows only the first entry, so any tap on a sheet item opens the report dialog.
     */
    private val handleList = arrayListOf("举报")

    override fun getLayoutId(): Int {
        return R.layout.fragment_contribute_plot_index
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The filter label is shown only for type 3, because only that request sends isOnline.
        binding.tvScreen.isVisible = type == 3
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this)
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        // Taps on these child views go to onItemChildClick, and taps anywhere else on the row go
        // to onItemClick.
        adapter.addChildClickViewIds(
            R.id.ivPortrait,
            R.id.tvNickname,
            R.id.ivGender,
            R.id.ivVip,
            R.id.ivMore,
            R.id.tvPraise,
            R.id.tvChat
        )
        adapter.setOnItemChildClickListener(this) //设置子View点击事件监听
        adapter.setOnItemClickListener(this) //设置item点击事件监听
        binding.recyclerView.adapter = adapter

        observe()
        onClick()
    }

    override fun lazyInit() {
        requestData()
    }

    private fun observe() {
        // "plotOnline" only stores the filter value; it takes effect on the next request and label
        // update.
        viewModel.defUI.msgEvent.observe(this, { event ->
            when (event.msg) {
                "plotOnline" -> {
                    isOnline = event.arg1
                }
                "modifyPlotLike" -> {
                    val bean = event.obj as ContributePlotPraiseResultBean
                    // The bounds check and the plotId match keep a stale position, for example one
                    // from before a refresh, from changing the wrong item.
                    if (adapter.data.size > bean.position) {
                        val plotBean = adapter.data[bean.position]
                        if (plotBean.id == bean.plotId) {
                            plotBean.isLike = bean.isLike
                            // The count is adjusted locally instead of being reloaded: with
                            // likeNum 5, a change to isLike 1 gives 6 and a change to 0 gives 4.
                            plotBean.likeNum =
                                if (plotBean.isLike == 1) plotBean.likeNum + 1 else plotBean.likeNum - 1
                            // The payload 100 makes this a payload bind in the adapter rather than
                            // a plain full rebind of the row.
                            adapter.notifyItemChanged(bean.position, 100)
                        }
                    }
                }
            }
        })
        // Errors also clear the loading state and stop the refresh or load-more spinner, so the
        // list does not stay stuck.
        viewModel.errorResponse.observe(this, {
            handleErrorResponse(it)
            showComplete()
            binding.smartRefreshLayout.smartDismiss()
        })

        viewModel.contributePlotListResponse.observe(this, {
            binding.smartRefreshLayout.smartDismiss()
            binding.tvScreen.text =
                if (isOnline == 0) "全部" else "正在玩"
            // The page number comes from the response; for example current 2 of pages 5 becomes 3
            // for the next load-more, while current 5 of 5 stays at 5 and turns load-more off.
            currentPage = it.current
            if (currentPage == 1) {
                if (it.records.isEmpty()) {
                    showEmpty()
                } else {
                    showComplete()
                }
                // Page 1 replaces the whole list and passes the head dress list and whether the
                // playing filter is on.
                adapter.setList(
                    it.records,
                    viewModel.repo.headDressList.value,
                    isOnline == 1
                )
            } else {
                showComplete()
                adapter.addData(it.records)
            }
            if (currentPage < it.pages) {
                currentPage++
            } else {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        })

        // The recommendation list arrives as a single page, so it replaces the list and turns
        // load-more off right away.
        viewModel.contributePlotRecommendListResponse.observe(this, { plotList ->
            if (plotList.isEmpty()) {
                showEmpty()
            } else {
                showComplete()
            }
            adapter.setList(plotList, viewModel.repo.headDressList.value, false)
            binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
        })

        viewModel.praisePlotResponse.observe(this, {
            // getOrNull, together with the id check, ignores results whose row has since moved or
            // gone.
            val plotBean = adapter.data.getOrNull(it.position)
            if (plotBean == null || plotBean.id != it.plotId) return@observe
            plotBean.isLike = it.isLike
            plotBean.likeNum =
                if (it.isLike == 1) plotBean.likeNum + 1 else plotBean.likeNum - 1
            adapter.notifyItemChanged(it.position, 100)
        })

    }

    private fun onClick() {
        binding.tvScreen.clickNoRepeat {
            showScreenPopup()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.data[position]
        val bundle = Bundle()
        // The position goes along with the id so that a later like change can be matched back to
        // this row.
        bundle.putLong("id", item.id)
        bundle.putInt("position", position)
        navigateWithLogin(
            R.id.action_mainFragment_to_contributePlotDetailFragment,
            bundle
        )
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.data[position]
        when (view.id) {
            R.id.ivGender, R.id.ivPortrait, R.id.tvNickname, R.id.tvChat -> {
                val bundle = Bundle()
                bundle.putString("memberId", item.memberId)
                // The module tag and the script id go with the member id to the member home page.
                bundle.putString("module", AppModuleEnum.SQUARE.value)
                bundle.putString("plotSquareId", item.id.toString())

                navigateWithLogin(
                    R.id.action_mainFragment_to_memberHomePageFragment,
                    bundle
                )
            }
            R.id.ivVip -> {
                navigateVipCenter()
            }
            R.id.tvPraise -> {
                // Sends the opposite of the current state: isLike 1 sends 0, and any other value
                // sends 1.
                viewModel.praisePlot(position, item.id, if (item.isLike != 1) 1 else 0)
            }
            R.id.ivMore -> {
                showHandleBottomSheet()
            }
        }
    }

    //筛选的弹窗
    private fun showScreenPopup() {
        // The order of this list matters, because the tapped position is stored directly as
        // isOnline (0 is all, 1 is playing).
        val list = arrayListOf("全部", "正在玩")
        val adapter = ArrayAdapter(
            mContext,
            R.layout.item_pop_plot_community_screen, list
        )
        conditionPopup = QMUIPopups.listPopup(
            mContext,
            dp2px(120f),
            dp2px(88f),
            adapter,
            AdapterView.OnItemClickListener { parent, view, position, id ->
                conditionPopup?.dismiss()
                this.isOnline = position
                binding.recyclerView.smoothScrollToPosition(0)
                // autoRefresh calls onRefresh, which resets the page and requests data again with
                // the new filter; the label changes when that response arrives.
                binding.smartRefreshLayout.autoRefresh()
            }
        )
            .animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER)
            .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
            .shadow(true)
            .dimAmount(0.6f)
            .offsetX(dp2px(38f))
            .arrow(true)
            .skinManager(QMUISkinManager.defaultInstance(mContext))
            .show(binding.tvScreen)
    }


    /**
     * 底部弹出菜单
     */
    private fun showHandleBottomSheet() {
        QMUIBottomSheet.BottomListSheetBuilder(context).setGravityCenter(true).setSkinManager(
            QMUISkinManager.defaultInstance(context)
        ).setAddCancelBtn(true).setAllowDrag(false).setNeedRightMark(false)
            .setOnSheetItemClickListener(object :
                QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
                override fun onClick(
                    dialog: QMUIBottomSheet?,
                    itemView: View?,
                    position: Int,
                    tag: String?
                ) {
                    dialog?.dismiss()
                    showTempReportDialog()
                }
            }).addItem(handleList[0]).build().show()

    }

    /**
     * The loading state is shown before every request, load-more included.
     */
    private fun requestData() {
        showLoading()
        if (type == 3) {
            viewModel.getContributePlotList(isOnline, currentPage)
        } else {
            viewModel.getContributePlotRecommendList()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Going back to page 1 makes the list observer replace the list instead of appending to
        // it.
        currentPage = 1
        requestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // currentPage was already moved to the next page by the list observer, so it is not
        // changed here.
        requestData()
    }

    override fun getHintLayout(): HintLayout = binding.hintLayout

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Paints the status bar in the main background colour after the base setup has run.
        ImmersionBar.with(this).statusBarColor(R.color.bg_color_main).init()
    }
}
