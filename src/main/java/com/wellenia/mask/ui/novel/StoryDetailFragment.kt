/*
 * Shows the detail of one story, chosen by id. init wires pull-to-refresh and the two action-bar
 * buttons, subscribes to the view model, shows the loading hint and asks for the detail. Both the
 * first load and each pull-to-refresh call getStoryDetail with the same id. The detail observer
 * closes the refresh header, then either shows the empty hint or fills the title, the source and
 * view-count line and the HTML content. The error observer also closes the header and leaves the
 * complete state.
 */
package com.wellenia.mask.ui.novel

import android.os.Bundle
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.utils.Param
import com.calrolix.library.widget.HintLayout
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentStoryDetailBinding
import com.wellenia.mask.viewmodel.StoryViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class StoryDetailFragment : MaskBaseFragment<FragmentStoryDetailBinding>(), StatusAction, OnRefreshListener {

    @Param
    private var id = 0L

    private val viewModel: StoryViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.fragment_story_detail
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        binding.smartRefreshLayout.setOnRefreshListener(this)

        onClick()

        observe()

        showLoading()
        requestData()
    }

    private fun observe(){

        // A failed request must still end the refresh animation and clear the loading hint,
        // otherwise the first-load spinner would stay up.
        viewModel.errorResponse.observe(this, {
            handleErrorResponse(it)
            binding.smartRefreshLayout.smartDismiss()
            showComplete()
        })

        viewModel.storyDetailResponse.observe(this, {
            binding.smartRefreshLayout.smartDismiss()
            // A null detail means there is nothing to show, so the empty hint replaces the content
            // instead of filling the views.
            if (it == null) {
                showEmpty()
            } else {
                showComplete()
                binding.tvTitle.text = it.title
                binding.tvViewCount.text = "来源：${it.source}   阅读：${it.viewNum}"
                // Scale embedded images down to the view width
                val content = it.content.replace("<img", "<img style=\"max-width:100%;height:auto\"", false)
                // The restyle above is case-sensitive, so only lowercase "<img" tags get the width
                // rule; the result is wrapped in a page with a device-width, non-zoomable viewport
                // and white body, loaded as UTF-8 HTML with a null base URL.
                binding.browserViewContent.loadDataWithBaseURL(
                    null,
                    String.format(
                        "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"></head><body style=\"background-color:rgb(255, 255, 255)\">%s</body></html>",
                        content
                    ),
                    "text/html",
                    "utf-8",
                    null
                )
            }
        })
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
        binding.ivActionBarView.clickNoRepeat {
            val bundle = Bundle()
            // The target screen reads the story under the key "id", so the key must match what it
            // expects.
            bundle.putLong("id", id)
            navigateWithLogin(R.id.action_storyDetailFragment_to_storyVisitorFragment, bundle)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh reloads the same id without showing the loading hint again; the observers close
        // the refresh header when the answer arrives.
        requestData()
    }

    private fun requestData() {
        viewModel.getStoryDetail(id)
    }

    override fun getHintLayout(): HintLayout {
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
