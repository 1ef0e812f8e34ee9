/*
 * Shows one couple-wall ranking list, picked by an integer ranking type, with pull-to-refresh and
 * loading and empty hints. The type is used both for the view model request and for the adapter.
 * init wires the refresh listener, adapter and child-click ids and registers both observers; only
 * then does lazyInit show loading and send the first request, so every response finds an observer.
 * Each response, success or error, calls smartDismiss on the refresh layout and settles the hint
 * layout. Tapping either partner's avatar or nickname opens that member's home page.
 */
package com.wellenia.mask.ui.couple

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.calrolix.library.utils.Param
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.widget.HintLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskLazyBaseFragment
import com.wellenia.mask.constants.AppModuleEnum
import com.wellenia.mask.databinding.FragmentCoupleRankingBinding
import com.wellenia.mask.ui.couple.adapter.CoupleWallAdapter
import com.wellenia.mask.viewmodel.CoupleViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CoupleRankingFragment() :
    MaskLazyBaseFragment<FragmentCoupleRankingBinding>(), StatusAction, OnRefreshListener,
    OnItemChildClickListener {

    // A page restored by the system gets no constructor arguments, so they are kept in arguments
    constructor(rankingType: Int) : this() {
        arguments = bundleOf("rankingType" to rankingType)
    }

    /**
     * Read by the lazy adapter on its first access and by every requestData call.
     */
    @Param
    private var rankingType = 0

    private val viewModel by viewModel<CoupleViewModel>()

    /**
     * Because of lazy, the adapter takes the value rankingType has when init first touches it, not
     * the value at construction.
     */
    private val adapter by lazy { CoupleWallAdapter(rankingType) }

    override fun getLayoutId() = R.layout.fragment_couple_ranking

    override fun init(savedInstanceState: Bundle?) {
        binding.smartRefreshLayout.setOnRefreshListener(this)
        binding.recyclerView.adapter = adapter
        // Only these four views are routed to onItemChildClick.
        adapter.addChildClickViewIds(R.id.ivTomAvatar,R.id.tvTomNickname,R.id.ivJerryAvatar,R.id.tvJerryNickname)
        adapter.setOnItemChildClickListener(this)

        onClick()
        observe()
    }

    private fun observe() {
        // On failure the hint layout is set back to complete, so a failed first load does not
        // leave the loading view on screen.
        viewModel.errorResponse.observe(this){
            binding.smartRefreshLayout.smartDismiss()
            handleErrorResponse(it)
            showComplete()
        }
        viewModel.coupleWallListResponse.observe(this){
            binding.smartRefreshLayout.smartDismiss()
            // An empty list shows the empty hint; the list is still passed to setList below in
            // both cases.
            if (it.isEmpty()){
                showEmpty()
            } else {
                showComplete()
            }
            // headDressList.value can be null if that LiveData has not emitted yet.
            adapter.setList(it,viewModel.repo.headDressList.value)
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Reads the row from this fragment's own adapter at the clicked position, rather than
        // using the adapter parameter.
        val bean = this.adapter.data[position]
        when(view.id){
            R.id.ivTomAvatar,
            R.id.tvTomNickname -> {
                val bundle = Bundle()
                // memberId is null when the sender info is absent.
                bundle.putString("memberId", bean.senderBaseMemberInfo?.id)
                bundle.putString("module", AppModuleEnum.STORY_CP_WALL.value)
                bundle.putString("plotSquareId", "")
                navigateWithLogin(
                    R.id.action_coupleRankingMainFragment_to_memberHomePageFragment,
                    bundle
                )
            }
            R.id.ivJerryAvatar,
            R.id.tvJerryNickname -> {
                val bundle = Bundle()
                bundle.putString("memberId", bean.receiverBaseMemberInfo?.id)
                bundle.putString("module", AppModuleEnum.STORY_CP_WALL.value)
                bundle.putString("plotSquareId", "")
                navigateWithLogin(
                    R.id.action_coupleRankingMainFragment_to_memberHomePageFragment,
                    bundle
                )
            }
        }
    }

    override fun lazyInit() {
        // Only the first load shows the loading hint; pull-to-refresh calls requestData without
        // it.
        showLoading()
        requestData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestData()
    }

    private fun requestData(){
        viewModel.coupleWallList(rankingType)
    }

    override fun getHintLayout(): HintLayout {
        return binding.hintLayout
    }

    private fun onClick() { }
}
