/*
 * Lists the teams the stored account created, lets the user create a new one, and returns a chosen
 * team to the previous screen. init attaches the adapter, starts loading, wires clicks and
 * observes the view model. Creating a team goes from a name dialog to a terms dialog to
 * viewModel.createGroup; on success a "createGroup" message is posted and the list reloads.
 * Picking a team queries its members. If it has others besides the creator, the user is asked to
 * remove the Normal ones first. Then a "selectedGroup" message carrying the Team is posted and the
 * fragment navigates back.
 */
package com.wellenia.mask.ui.recruit

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.blankj.utilcode.util.KeyboardUtils
import com.calrolix.library.action.StatusAction
import com.calrolix.library.base.BaseDialog
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.toast
import com.calrolix.library.dialog.UIDialog
import com.calrolix.library.utils.SPUtils
import com.calrolix.library.widget.HintLayout
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentMyCreatedGroupBinding
import com.wellenia.mask.event.Message
import com.wellenia.mask.network.ErrorBean
import com.wellenia.mask.nim.callback.MemberListCallback
import com.wellenia.mask.nim.callback.RemoveMembersCallback
import com.wellenia.mask.nim.callback.TeamListCallback
import com.wellenia.mask.nim.manager.TeamManager
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.ui.recruit.adapter.MyCreatedGroupAdapter
import com.wellenia.mask.viewmodel.PlotViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 我创建的剧组
 */
class MyCreatedGroupFragment : MaskBaseFragment<FragmentMyCreatedGroupBinding>(), StatusAction, OnItemClickListener {

    /**
     * Supplies createGroup, the error and creation responses, and defUI.msgEvent, which carries
     * messages to other screens.
     */
    private val viewModel: PlotViewModel by viewModel()

    /**
     * Created on first access, which happens in init when the animation and click listener are
     * set.
     */
    private val adapter: MyCreatedGroupAdapter by lazy {
        MyCreatedGroupAdapter()
    }

    override fun getLayoutId() = R.layout.fragment_my_created_group

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        adapter.setOnItemClickListener(this)
        // The adapter is attached before initData, so the list callback fills the adapter that is
        // on screen.
        binding.recyclerView.adapter = adapter

        initData()
        onClick()
        observe()
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // The loading state stays until the team list callback calls showComplete or showEmpty.
        showLoading()
        requestMyCreatedGroupList()
    }

    private fun observe() {
        // Any error reported by the view model also clears the loading state.
        viewModel.errorResponse.observe(this, {
            handleErrorResponse(it)
            showComplete()
        })
        viewModel.createGroupResponse.observe(this, {
            //创建剧组成功后发送通知并刷新列表
            viewModel.defUI.msgEvent.postValue(Message(code = 0, msg = "createGroup"))
            toast(it)
            // The list is reloaded so the new team appears if its creator equals the stored
            // account.
            requestMyCreatedGroupList()
        })
    }

    /**
     * 我创建的剧组列表
     */
    private fun requestMyCreatedGroupList() {
        TeamManager.queryTeamList(object : TeamListCallback {
            override fun onSuccess(result: List<Team>) {
                if (result.isNotEmpty()){
                    val account = SPUtils.getString("account")
                    // For example, 3 teams with one created by the stored account leaves a list of
                    // 1 and shows content. With none, the empty state shows and the adapter gets
                    // an empty list.
                    val filterList = result.filter { it.creator == account }
                    if (filterList.isNotEmpty()){
                        showComplete()
                    }else{
                        showEmpty()
                    }
                    adapter.setList(filterList)
                }else{
                    showEmpty()
                    adapter.setList(null)
                }
            }

            // On failure the adapter keeps its previous items while the empty state is shown.
            override fun onError() {
                showEmpty()
            }
        })
    }

    private fun onClick() {
        //返回
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }

        //新建剧组
        binding.tvCreate.clickNoRepeat {
            showCreateGroupDialog()
        }
    }

    /**
     * 选择某个创建的群组
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes adapter.data, which holds the filtered list from
        // requestMyCreatedGroupList.
        val item = this.adapter.data[position]
        val teamId = item.id
        TeamManager.queryMemberList(teamId, object : MemberListCallback {
            override fun onSuccess(result: List<TeamMember>) {
                if (result.isNotEmpty()){
                    // More than one member means someone besides the creator is present. For
                    // members [creator, A, B] with A and B of type Normal, [A, B] goes to the
                    // dialog. A lone member selects the team at once.
                    if (result.size > 1){
                        //需要群成员除了群主不能有其他成员才可选择
                        val filterList = result.filter { it.type == TeamMemberType.Normal }
                        showExplainDialog(item, filterList)
                    }else{
                        finishAndPostMessage(item)
                    }
                }else{
                    // An empty member list only shows a toast; nothing is selected.
                    toast("该群没有群主")
                }
            }
        })
    }

    private fun showExplainDialog(item: Team, teamMembers: List<TeamMember>){
        CustomDialog.Builder(context)
            .initData("说明", "需要招募成员的剧组，本身不能有其他成员，是否移除？")
            .initConfirmAction("移除")
            .setOnActionClickListener(object : OnActionClickListener {
                override fun onConfirmClick() {
                    // Members are removed only on confirm; otherwise the team is not selected.
                    removeGroupMember(item, teamMembers)
                }
            })
            .show()
    }

    private fun removeGroupMember(item: Team, teamMembers: List<TeamMember>){
        // The removal call takes account IDs, not TeamMember objects.
        val removeList = teamMembers.map { it.account }
        TeamManager.removeMembers(item.id, removeList, object : RemoveMembersCallback {
            override fun onSuccess() {
                // Selection and navigation happen only after removal reports success.
                finishAndPostMessage(item)
            }
        })
    }

    private fun finishAndPostMessage(item: Team){
        // The Team travels as obj so the receiving screen gets the whole team, not just its id.
        viewModel.defUI.msgEvent.postValue(Message(code = 0, msg = "selectedGroup", obj = item))
        navigateBack()
    }

    /**
     * 新建剧组弹窗
     */
    private fun showCreateGroupDialog() {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_create_group, null)
        val etContent = view.findViewById<AppCompatEditText>(R.id.etContent)
        UIDialog.Builder(context)
            .setCustomView(view)
            .setTitle("剧组名称")
            .setOnClickListener(R.id.tv_ui_cancel) { dialog: BaseDialog, _: View ->
                dialog.dismiss()
            }
            .setOnClickListener(R.id.tv_ui_confirm, object : BaseDialog.OnClickListener<View> {
                override fun onClick(dialog: BaseDialog, view: View) {
                    // A name of only spaces trims to empty and is rejected, and the dialog stays
                    // open.
                    val groupName = etContent.text.toString().trim()
                    if (TextUtils.isEmpty(groupName)) {
                        toast("剧组名称不能为空且长度不能大于15个字符")
                    } else {
                        // The name dialog closes before the terms dialog opens, so only one is
                        // shown at a time.
                        dialog.dismiss()
                        showCreateGroupTipDialog(groupName)
                    }
                }
            })
            .setCanceledOnTouchOutside(false)
            .show()
        // The keyboard request waits 300 ms after show() so the dialog's input field is on screen
        // first.
        postDelayed({
            KeyboardUtils.showSoftInput(etContent)
        }, 300)
    }

    private fun showCreateGroupTipDialog(groupName: String) {
        CustomDialog.Builder(context)
            .initData("创建剧组须知", getString(R.string.mask_create_group_tips_content))
            .initCancelAction("不同意")
            .initConfirmAction("已阅并同意")
            .setOnActionClickListener(object : OnActionClickListener {
                override fun onConfirmClick() {
                    // Creation starts only after the terms are accepted; the result comes back
                    // through createGroupResponse or errorResponse.
                    requestCreateGroup(groupName)
                }
            })
            .show()
    }

    /**
     * 创建剧组
     */
    private fun requestCreateGroup(groupName:String){
        viewModel.createGroup(groupName)
    }

    override fun getHintLayout(): HintLayout {
        // showLoading, showEmpty and showComplete draw their states in this layout.
        return binding.hintLayout
    }
}
