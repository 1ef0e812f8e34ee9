/*
 * Shows one novel's details, a paged chapter catalogue in a side drawer and the selected chapter's
 * HTML text. init wires the refresh layout, list adapter and LiveData observers, then requests
 * catalogue page 1. The first non-empty page 1 that arrives picks its first chapter and loads that
 * chapter's content. currentPage and currentChapterId are shared by the catalogue observer, the
 * refresh and load-more callbacks and the click handlers. A loading dialog opens before each
 * chapter request and closes when either the chapter observer or the error observer fires.
 */
package com.wellenia.mask.ui.novel

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.loadUrl
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.utils.Param
import com.calrolix.library.utils.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.bean.response.NovelBookBean
import com.wellenia.mask.databinding.FragmentNovelMainBinding
import com.wellenia.mask.ui.novel.adapter.NovelCatalogueAdapter
import com.wellenia.mask.ui.widget.LinearDecoration
import com.wellenia.mask.viewmodel.StoryViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class NovelMainFragment : MaskBaseFragment<FragmentNovelMainBinding>(), OnItemClickListener,
    OnRefreshLoadMoreListener {

    @Param
    private lateinit var novelBook: NovelBookBean
    private var loadingDialog: QMUITipDialog? = null
    private val viewModel: StoryViewModel by viewModel()
    private val adapter by lazy { NovelCatalogueAdapter() }
    /**
     * Holds the next page to request. After each response it becomes the server's current page,
     * plus one if more pages remain: current=2 with pages=5 gives 3.
     */
    private var currentPage = 1
    /**
     * 0L means no chapter has been chosen yet. The catalogue observer checks this so it selects
     * the first chapter automatically only once.
     */
    private var currentChapterId = 0L
    override fun getLayoutId() = R.layout.fragment_novel_main

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        binding.smartRefreshLayoutCatalogue.setOnRefreshLoadMoreListener(this@NovelMainFragment)
        binding.recyclerView.adapter = adapter
        val mLinearDecoration = LinearDecoration(mContext, RecyclerView.VERTICAL)
        binding.recyclerView.addItemDecoration(mLinearDecoration)
        adapter.setOnItemClickListener(this)

        // Observers are registered before the first catalogue request is sent.
        observe()
        onClick()

        //显示小说详情
        binding.ivNovelCover.loadUrl(mContext, novelBook.cover, 10)
        binding.tvNovelTitle.text = novelBook.title
        binding.tvNovelAuthor.text = "来源：${novelBook.source}   作者：${novelBook.author}"
        binding.tvTotalChapter.text = novelBook.totalPage
        //获取小说目录，默认显示第一页
        requestCatalogueData()

        //是否显示目录新手指引
        if (SPUtils.getBoolean("shownCatalogueGuide") == false) {
            binding.ivSideslip.visibility = View.VISIBLE
            val anim = AnimationUtils.loadAnimation(mContext, R.anim.shake_anim)
            binding.ivSideslip.startAnimation(anim)
            postDelayed({
                binding.ivSideslip.visibility = View.INVISIBLE
            }, 800L)
            SPUtils.put("shownCatalogueGuide", true)
        }
    }

    /**
     * 观察网络返回的数据
     */
    private fun observe() {
        viewModel.errorResponse.observe(this) {
            binding.smartRefreshLayoutCatalogue.smartDismiss()
            handleErrorResponse(it)
            hideLoadingDialog()
        }
        viewModel.novelCatalogueListResponse.observe(this) {
            binding.smartRefreshLayoutCatalogue.smartDismiss()
            currentPage = it.current
            // Page 1 with records replaces the list. Any other page is appended, and so is an
            // empty page 1, which leaves the current list unchanged.
            if (currentPage == 1 && it.records.isNotEmpty()) {
                adapter.setList(it.records)
                // A pull-to-refresh also returns page 1, but this check keeps the reader's chosen
                // chapter instead of jumping back to the first.
                if (currentChapterId == 0L) {
                    currentChapterId = it.records[0].id
                    requestArticleData()
                }
            } else {
                adapter.addData(it.records)
            }

            // If this was the last page, the footer switches to no-more-data, so later load-more
            // gestures are not triggered.
            if (currentPage < it.pages) {
                currentPage++
            } else {
                binding.smartRefreshLayoutCatalogue.finishLoadMoreWithNoMoreData()
            }
        }
        viewModel.storyDetailResponse.observe(this) {
            hideLoadingDialog()
            // Scrolls back to the top so a newly chosen chapter starts at its beginning.
            binding.scrollView.fullScroll(View.FOCUS_UP)
            binding.tvTitle.text = it.title
            binding.tvViewCount.text = "来源：${it.source}   阅读：${it.viewNum}"

            // Both replacements are case-sensitive. Images are capped at the screen width, and
            // inline pure-black text is recoloured to near-white in night mode or dark grey
            // otherwise.
            val content = it.content.replace(
                "<img",
                "<img style=\"max-width:100%;height:auto\"",
                false
            ).replace(
                "color: rgb(0, 0, 0)",
                if (isNightMode()) "color: rgb(254, 254, 254)" else "color: rgb(51, 51, 51)",
                false
            )

            // The content is passed to %s as an argument, so percent signs inside the chapter text
            // are not read as format codes. The viewport meta tag and the body colours follow the
            // same night-mode check.
            binding.browserViewContent.loadDataWithBaseURL(
                null,
                String.format(
                    if (isNightMode())
                        "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"></head><body style=\"color: rgb(254, 254, 254);background-color:rgb(48, 48, 48)\">%s</body></html>"
                    else
                        "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"></head><body style=\"background-color:rgb(255, 255, 255)\">%s</body></html>",
                    content
                ),
                "text/html",
                "utf-8",
                null
            )
        }
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat { navigateBack() }
        binding.ivActionBarView.clickNoRepeat {
            val bundle = Bundle().apply {
                // The target screen receives the chapter currently being read under the key "id".
                putLong("id", currentChapterId)
            }
            navigate(R.id.action_novelMainFragment_to_storyVisitorFragment, bundle)
        }
        binding.ivOpenDrawer.clickNoRepeat { binding.drawerLayout.open() }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Uses the fragment's adapter field, because the parameter has the same name and a
        // wildcard type.
        currentChapterId = this@NovelMainFragment.adapter.data[position].id
        requestArticleData()
        binding.drawerLayout.close()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes the observer replace the list rather than append to it.
        currentPage = 1
        requestCatalogueData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        requestCatalogueData()
    }

    private fun requestCatalogueData() {
        viewModel.getNovelCatalogueList(novelBook.id, currentPage)
    }

    private fun requestArticleData() {
        showLoadingDialog()
        viewModel.getStoryDetail(currentChapterId)
    }

    /**
     * The dialog is built once and reused for every later chapter request.
     */
    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create()
        }
        loadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).apply {
            // Moves the action bar down by the status bar height so the two do not overlap.
            titleBarMarginTop(R.id.actionBar)
            statusBarColor(R.color.bg_color_5)
        }.init()
    }
}
