/*
 * Shows a three-column grid of games loaded through GameViewModel, with pull-to-refresh, an empty
 * or content state, and navigation to a game screen on tap. init sets up the refresh listener, the
 * grid and the click listener, and registers the observers. It then shows an optional tips dialog
 * and requests the list. Both the first load and each refresh go through requestData, and the two
 * LiveData observers stop the refresh animation and switch the hint layout.
 */
package com.wellenia.mask.ui.game

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.dp2px
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.common.toast
import com.calrolix.library.widget.HintLayout
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentGameMainBinding
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.game.adapter.GameAdapter
import com.wellenia.mask.ui.game.enums.GameEnum
import com.wellenia.mask.viewmodel.GameViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class GameMainFragment : MaskBaseFragment<FragmentGameMainBinding>(), StatusAction,
    OnItemClickListener, OnRefreshListener {

    override fun getLayoutId() = R.layout.fragment_game_main

    private val viewModel: GameViewModel by viewModel()

    private val adapter by lazy { GameAdapter() }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        binding.smartRefreshLayout.setOnRefreshListener(this)

        binding.recyclerView.layoutManager = GridLayoutManager(mContext, 3)
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, dp2px(20f), false))
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(this)

        // Observers are attached before the first request is issued at the end of init.
        observe()
        onClick()

        // The dialog shows only when the config is already loaded and has non-empty tips; a null
        // config skips it.
        val enterGameTips = viewModel.repo.appConfigBean.value?.game?.enterGameTips
        if (!enterGameTips.isNullOrEmpty()) {
            CustomDialog.Builder(mContext)
                .initData(content = enterGameTips)
                .initCancelAction(null)
                .show()
        }

        requestData()
    }

    private fun observe() {
        // On error the empty state is shown, but the adapter is not cleared, so rows from an
        // earlier load stay in the list.
        viewModel.errorResponse.observe(this, Observer {
            binding.smartRefreshLayout.smartDismiss()

            handleErrorResponse(it)

            showEmpty()
        })

        viewModel.gameListResponse.observe(this, Observer {
            binding.smartRefreshLayout.smartDismiss()

            // setList runs in both branches, so an empty response also clears any earlier rows.
            if (it.isEmpty()) {
                showEmpty()
            } else {
                showComplete()
            }

            adapter.setList(it)
        })
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the fragment's own GameAdapter rather than the adapter parameter.
        val itemBean = this.adapter.data[position]
        // Each row's mmGameEnum is compared with the enum's values. Any value other than these two
        // only shows a toast and does not navigate.
        if (itemBean.mmGameEnum == GameEnum.TOUCH_POINT.value) {
            navigate(R.id.action_gameMainFragment_to_gameNearTenFragment)
        } else if (itemBean.mmGameEnum == GameEnum.CLICK_CLICK.value) {
            navigate(R.id.action_gameMainFragment_to_gameDotFragment)
        } else {
            "不支持的游戏类型".toast()
        }
    }

    /**
     * A refresh reuses requestData, and whichever observer fires next dismisses the refresh
     * indicator.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestData()
    }

    private fun requestData() {
        viewModel.gameList()
    }

    /**
     * Supplies the HintLayout that StatusAction's showEmpty and showComplete act on.
     */
    override fun getHintLayout(): HintLayout = binding.hintLayout

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Makes the status bar transparent and offsets the action bar below it.
        ImmersionBar.with(this)
            .titleBar(binding.actionBar)
            .titleBarMarginTop(R.id.actionBar)
            .transparentStatusBar()
            .init()
    }
}
