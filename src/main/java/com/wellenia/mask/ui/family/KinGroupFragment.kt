/*
 * Shows the user's kin-group chat teams in a pull-to-refresh list, with a hint layout for loading
 * and empty states. On init it wires refresh and item-click listeners, observes view-model
 * messages, shows loading and fetches teams; every refresh repeats that fetch. The fetch asks
 * TeamManager for all teams, keeps those whose extServer JSON has group_type "kin", and switches
 * the hint layout between content and empty. Tapping a row sends the team id as "contactId" to the
 * kin-group chat screen through a login-checked navigation.
 */
package com.wellenia.mask.ui.family

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.widget.HintLayout
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.team.model.Team
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.bean.response.TeamExtServerBean
import com.wellenia.mask.databinding.FragmentKinGroupBinding
import com.wellenia.mask.nim.callback.TeamListCallback
import com.wellenia.mask.nim.manager.TeamManager
import com.wellenia.mask.ui.family.adapter.KinGroupAdapter
import com.wellenia.mask.viewmodel.KinGroupViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *  描述:我的亲友团
 */
class KinGroupFragment : MaskBaseFragment<FragmentKinGroupBinding>(),
    StatusAction,
    OnRefreshListener, OnItemClickListener {

    private val viewModel by viewModel<KinGroupViewModel>()

    /**
     * Created on first use in init, so the same adapter instance serves every later refresh.
     */
    private val adapter: KinGroupAdapter by lazy {
        KinGroupAdapter()
    }

    override fun getLayoutId(): Int? {
        return R.layout.fragment_kin_group
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        binding.smartRefreshLayout.setOnRefreshListener(this)
        adapter.setOnItemClickListener(this)
        binding.recyclerView.adapter = adapter
        observe()
        onClick()
        // The loading state covers the list until a TeamManager callback replaces it with content
        // or empty.
        showLoading()
        fetchKinGroupData()
    }

    private fun observe() {
        // autoRefresh triggers onRefresh, so creating, joining or exiting a group refetches the
        // whole list.
        viewModel.defUI.msgEvent.observe(this, Observer {
            when (it.msg) {
                "createKinGroup", "joinKinGroup", "exitGroup" -> {
                    binding.smartRefreshLayout.autoRefresh()
                }
            }
        })
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
        binding.ivActionBarQuery.clickNoRepeat {
            navigate(R.id.action_kinGroupFragment_to_searchKinGroupFragment)
        }
        binding.ivActionBarAdd.clickNoRepeat {
            navigate(R.id.action_kinGroupFragment_to_createKinGroupFragment)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The parameter named adapter shadows the field, so this.adapter is needed to read the
        // typed KinGroupAdapter data.
        val team = this.adapter.data[position]
        val args = Bundle().apply {
            putString("contactId", team.id)
        }
        navigateWithLogin(
            R.id.action_kinGroupFragment_to_kinGroupChatFragment,
            args
        )
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fetchKinGroupData()
    }

    private fun fetchKinGroupData() {
        TeamManager.queryTeamList(object : TeamListCallback {
            override fun onSuccess(result: List<Team>) {
                // The refresh header is dismissed on success and on error, whatever the result.
                binding.smartRefreshLayout.smartDismiss()
                if (result.isNotEmpty()) {
                    //将家人群数据过滤出来
                    val filterList = result.filter { item ->
                        if (!TextUtils.isEmpty(item.extServer) && GsonUtils.fromJson(
                                item.extServer,
                                TeamExtServerBean::class.java
                            )?.group_type != null
                        ) {
                            // Reached only when the first parse yielded a non-null group_type; for
                            // example {"group_type":"kin"} is kept, {"group_type":"school"} is
                            // dropped, and a team with empty extServer never gets here.
                            GsonUtils.fromJson(
                                item.extServer,
                                TeamExtServerBean::class.java
                            ).group_type == "kin"
                        } else {
                            false
                        }

                    }
                    if (filterList.isNotEmpty()) {
                        showComplete()
                    } else {
                        showEmpty()
                    }
                    // setList replaces all rows, so teams the user has left disappear after a
                    // refresh.
                    adapter.setList(filterList)
                } else {
                    showEmpty()
                    adapter.setList(null)
                }
            }

            override fun onError() {
                binding.smartRefreshLayout.smartDismiss()
                // The adapter's current rows are left as they were; only the hint layout changes.
                showEmpty()
            }
        })
    }

    /**
     * StatusAction draws showLoading, showEmpty and showComplete into this layout.
     */
    override fun getHintLayout(): HintLayout {
        return binding.hintLayout
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).run {
            // Offsets the action bar by the status-bar height so it sits below the status bar.
            titleBarMarginTop(R.id.actionBar)
            statusBarColor(R.color.bg_color_main)
            init()
        }
    }
}
