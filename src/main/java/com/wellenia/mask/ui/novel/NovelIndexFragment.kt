/*
 * Shows a refreshable list of novel books loaded through StoryViewModel. init wires the refresh
 * layout, adapter, click listener and LiveData observers, then shows the loading state and
 * requests the list; pull-to-refresh calls the same request. Each result or error stops the
 * refresh animation and switches the hint layout to empty or content. Tapping a book passes it as
 * a Parcelable to the novel main screen through login-gated navigation.
 */
package com.wellenia.mask.ui.novel

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.widget.HintLayout
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.bean.response.NovelBookBean
import com.wellenia.mask.databinding.FragmentNovelIndexBinding
import com.wellenia.mask.ui.novel.adapter.NovelAdapter
import com.wellenia.mask.ui.widget.LinearDecoration
import com.wellenia.mask.viewmodel.StoryViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class NovelIndexFragment : MaskBaseFragment<FragmentNovelIndexBinding>(), StatusAction,
    OnItemClickListener, OnRefreshListener {

    private val viewModel: StoryViewModel by viewModel()
    private val adapter by lazy { NovelAdapter() }

    override fun getLayoutId(): Int? {
        return R.layout.fragment_novel_index
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        binding.smartRefreshLayout.setOnRefreshListener(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(LinearDecoration(context, 1))
        adapter.setOnItemClickListener(this)
        observe()
        onClick()
        showLoading()
        requestData()
    }

    private fun observe() {
        // An error still ends the refresh and shows the content state, so whatever list the
        // adapter already holds stays on screen.
        viewModel.errorResponse.observe(this, Observer {
            binding.smartRefreshLayout.smartDismiss()
            handleErrorResponse(it)
            showComplete()
        })
        viewModel.novelBookListResponse.observe(this, Observer { list ->
            binding.smartRefreshLayout.smartDismiss()
            // An empty list shows the empty hint, yet the adapter is still set below so stale rows
            // are cleared.
            if (list.isEmpty()) {
                showEmpty()
            } else {
                showComplete()
            }
            // The list is replaced, not appended, so each load must return the full set of books.
            adapter.setList(list)
        })
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // This reads from the adapter parameter, which shadows the field of the same name, and
        // casts its item to NovelBookBean.
        val novelBook = adapter.data[position] as NovelBookBean
        val bundle = Bundle()
        bundle.putParcelable("novelBook", novelBook)
        // The book travels under the key "novelBook" in the bundle handed to navigateWithLogin.
        navigateWithLogin(R.id.action_novelIndexFragment_to_novelMainFragment, bundle)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestData()
    }

    private fun requestData() {
        viewModel.getNovelBookList()
    }

    override fun getHintLayout(): HintLayout? {
        return binding.hintLayout
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .statusBarColor(R.color.bg_color_main)
            .init()
    }
}
