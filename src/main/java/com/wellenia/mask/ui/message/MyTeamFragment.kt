/*
 * Shows a pull-to-refresh list of the user's teams from TeamManager and opens the group chat for a
 * tapped team. init wires the refresh listener, item clicks, adapter and back button, then shows
 * the loading state and sends the first query. Each later refresh sends the same query again. The
 * callback stops the refresh animation, keeps only teams whose extServer JSON has no group_type or
 * has group_type "plot", switches the hint layout between the complete and empty states, and puts
 * the kept teams in the adapter.
 */
package com.wellenia.mask.ui.message

import android.os.Bundle
import android.text.TextUtils
import android.view.View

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
import com.wellenia.mask.databinding.FragmentMyTeamBinding
import com.wellenia.mask.nim.callback.TeamListCallback
import com.wellenia.mask.nim.manager.TeamManager
import com.wellenia.mask.ui.message.adapter.MyTeamAdapter

class MyTeamFragment : MaskBaseFragment<FragmentMyTeamBinding>(), StatusAction, OnRefreshListener,
    OnItemClickListener {

    /**
     * The same adapter instance is used by init, by the item click handler and by the query
     * callback.
     */
    private val adapter: MyTeamAdapter by lazy {
        MyTeamAdapter()
    }

    override fun getLayoutId(): Int? = R.layout.fragment_my_team

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        binding.smartRefreshLayout.setOnRefreshListener(this)
        adapter.setOnItemClickListener(this)
        binding.recyclerView.adapter = adapter
        onClick()
        showLoading()
        requestMyCreatedGroupList()
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the filtered list from the last successful query, not the raw team
        // list.
        val groupInfo = this.adapter.data[position]

        val bundle = Bundle()
        // The team id is passed under the "contactId" key to the group chat destination.
        bundle.putString("contactId", groupInfo.id)
        navigateWithLogin(R.id.action_myTeamFragment_to_groupChatFragment, bundle)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestMyCreatedGroupList()
    }

    private fun requestMyCreatedGroupList() {
        TeamManager.queryTeamList(object : TeamListCallback {
            override fun onSuccess(result: List<Team>) {
                binding.smartRefreshLayout.smartDismiss()
                if (result.isNotEmpty()) {
                    // keep teams without a group type and plot teams
                    val list = result.filter { bean ->
                        if (!TextUtils.isEmpty(bean.extServer)) {
                            // For example, a team whose extServer has group_type "plot" is kept,
                            // one with any other group_type is dropped, and one with empty
                            // extServer is kept.
                            val teamExtServerBean = GsonUtils.fromJson(
                                bean.extServer,
                                TeamExtServerBean::class.java
                            )
                            // If the first parse gives null, the check is true at once and the
                            // second parse is skipped.
                            teamExtServerBean?.group_type == null || GsonUtils.fromJson(
                                bean.extServer,
                                TeamExtServerBean::class.java
                            ).group_type == "plot"
                        } else {
                            true
                        }
                    }
                    // A non-empty result can still filter down to nothing, and that also shows the
                    // empty state.
                    if (list.isNotEmpty()) {
                        showComplete()
                    } else {
                        showEmpty()
                    }
                    adapter.setList(list)
                } else {
                    showEmpty()
                    // Passing null clears any rows left from an earlier query.
                    adapter.setList(null)
                }
            }

            override fun onError() {
                binding.smartRefreshLayout.smartDismiss()
                // On error the adapter keeps its earlier rows and only the status changes to
                // empty.
                showEmpty()
            }
        })
    }

    override fun getHintLayout(): HintLayout {
        // The loading, complete and empty states from StatusAction are drawn in this layout from
        // the binding.
        return binding.hintLayout
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).run {
            // This adds a top margin to the action bar so it sits below the status bar.
            titleBarMarginTop(R.id.actionBar)
            statusBarColor(R.color.bg_color_main)
            init()
        }
    }
}
