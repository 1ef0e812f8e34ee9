/*
 * Shows the user's level screen: a header with avatar, nickname, gender, level, experience and the
 * gap to the next level, an HTML rule description, and a list of upgrade tasks. init wires the
 * pull-to-refresh listener and the task adapter, loads the rule text, registers the observers and
 * then sends the first upgradeTask request. Responses from the view model fill the header and
 * replace the list, and errors stop the refresh spinner. Tapping a task's complete button either
 * navigates by the task's target name or signs in, and a sign-in response triggers a fresh task
 * request.
 */
package com.wellenia.mask.ui.mine

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.calrolix.library.common.load
import com.calrolix.library.common.toast
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.smartDismiss
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.bean.response.UpgradeTaskBean
import com.wellenia.mask.databinding.FragmentLevelCenterBinding
import com.wellenia.mask.ui.mine.adapter.UpgradeTaskAdapter
import com.wellenia.mask.utils.urlHD
import com.wellenia.mask.viewmodel.MainViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel

import kotlin.LazyThreadSafetyMode

/**
 * 等级页
 */
class LevelCenterFragment :
    MaskBaseFragment<FragmentLevelCenterBinding>(),
    OnRefreshListener,
    OnItemChildClickListener {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so this relies on being first touched from a single
     * thread.
     */
    private val viewModel: MainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel()
    }
    private val adapter: UpgradeTaskAdapter by lazy {
        UpgradeTaskAdapter()
    }

    override fun getLayoutId(): Int? = R.layout.fragment_level_center

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        binding.smartRefreshLayout.setOnRefreshListener(this)
        binding.recyclerView.adapter = adapter
        // Without registering tvComplete here, taps on that button never reach onItemChildClick.
        adapter.addChildClickViewIds(R.id.tvComplete)
        adapter.setOnItemChildClickListener(this)

        // Falls back to an empty body when the config or its tips are not loaded yet; it is read
        // only once, so later config updates are not shown.
        var ruleDescription = viewModel.repo.appConfigBean.value?.tips?.levelRuleDescription ?: ""
        // Wraps the snippet in a page whose viewport meta fits it to the device width with zooming
        // off, on a white background.
        binding.browserViewRuleDescription.loadDataWithBaseURL(
            null,
            String.format(
                "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"></head>" +
                        "<body style=\"background-color:rgb(255, 255, 255)\">%s</body></html>", ruleDescription
            ),
            "text/html",
            "utf-8",
            null
        )

        // Observers are attached before the first request is sent.
        onClick()
        observe()
        requestData()
    }

    private fun observe() {
        // On failure the spinner is stopped and the error goes to the base class handler.
        viewModel.errorResponse.observe(this, Observer {
            binding.smartRefreshLayout.smartDismiss()
            handleErrorResponse(it)
            hideLoadingDialog()
        })
        viewModel.repo.userBean.observe(this, Observer {
            if (it != null) {
                binding.ivAvatar.load(it.photoHeadLink.urlHD())
                binding.tvNickname.text = it.nickname
                // Gender 1 and 2 pick icons; any other value passes 0, so no drawable is set.
                binding.ivGender.setImageResource(
                    when (it.gender) {
                        1 -> R.drawable.icon_gender_male
                        2 -> R.drawable.icon_gender_female
                        else -> 0
                    }
                )
            }
        })
        // Each response replaces the whole task list; the same level text feeds both the tag and
        // the main label.
        viewModel.upgradeTaskResponse.observe(this, Observer {
            binding.smartRefreshLayout.smartDismiss()
            binding.tvTagLevel.text = it.myLevel
            binding.tvLevel.text = it.myLevel
            binding.tvCurrentExp.text = it.myExp
            binding.tvUpgrade.text = it.upgradeDiffer
            adapter.setList(it.taskList)
        })
        // Reloads the tasks so their state reflects the sign-in, then shows the response as a
        // toast.
        viewModel.signInResponse.observe(this, Observer {
            requestData()
            it.toast()
        })
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            this.navigateBack()
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The parameter shadows the field, so the list is read through this.adapter.
        val element: UpgradeTaskBean = this.adapter.data[position]
        when (view.id) {
            R.id.tvComplete -> {
                // -1 means "do not navigate": only the three page targets overwrite it. For
                // example, target "SignInFragment" calls signIn, leaves -1 and skips navigate.
                var actionId = -1
                when (element.target) {
                    "HomeFragment" -> {
                        actionId = R.id.action_levelCenterFragment_to_mainFragment
                    }
                    "KinGroupFragment" -> {

                        actionId = R.id.action_levelCenterFragment_to_kinGroupFragment
                    }
                    "PlotMainFragment" -> {
                        actionId = R.id.action_levelCenterFragment_to_plotMainFragment
                    }
                    "SignInFragment" -> {
                        viewModel.signIn()
                    }
                    else -> {
                        "暂不支持该页面的跳转".toast()
                    }
                }
                if (actionId != -1) navigate(actionId)
            }
        }
    }

    /**
     * The spinner this starts is stopped by either the task or the error observer.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestData()
    }

    private fun requestData() {
        viewModel.upgradeTask()
    }


    /**
     * Built on first show and reused after that.
     */
    private var loadingDialog: QMUITipDialog? = null

    private fun showLoadingDialog() {
        if (loadingDialog == null)
            loadingDialog = QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create()
        loadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()

        // Keeps the status bar transparent while pushing the action bar below it.
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .transparentStatusBar()
            .init()
    }
}
