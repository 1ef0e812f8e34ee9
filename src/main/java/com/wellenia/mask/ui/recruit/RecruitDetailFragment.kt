/*
 * Shows one recruitment's details and lets the viewer join one of its roles, report its author or
 * block them. init sets up the role list and click handlers, attaches the LiveData observers,
 * shows the loading dialog and requests the detail for recruitId. The detail observer fills the
 * header and stores recruitBean, which every later click handler reads, so those handlers expect
 * the detail to have arrived first. Tapping a role either sends the owner to the invite screen or,
 * for anyone else, runs a gender check and then a chain of dialogs (confirm, then password,
 * location or image) that ends in joinPlot. The join-result observer then either uploads the
 * chosen image to the recruitment's team room or leaves the page.
 */
package com.wellenia.mask.ui.recruit

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.loadUrl
import com.calrolix.library.common.toast
import com.calrolix.library.utils.Param
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.bean.response.PlotMemberBean
import com.wellenia.mask.bean.response.RecruitBean
import com.wellenia.mask.databinding.FragmentRecruitDetailBinding
import com.wellenia.mask.event.Message
import com.wellenia.mask.network.MaskStatusCode
import com.wellenia.mask.nim.callback.SendMessageCallback
import com.wellenia.mask.nim.manager.ChatManager
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.JoinPlotRequireDialog
import com.wellenia.mask.ui.dialog.JoinPlotWithImageDialog
import com.wellenia.mask.ui.dialog.JoinPlotWithPwdDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.ui.dialog.callback.OnJoinPlotWithImageListener
import com.wellenia.mask.ui.recruit.adapter.RoleAdapter
import com.wellenia.mask.ui.widget.LinearDecoration
import com.wellenia.mask.utils.urlHD
import com.wellenia.mask.viewmodel.PlotViewModel
import java.io.BufferedWriter
import java.io.IOException
import java.io.OutputStreamWriter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *@描述 招募详情
 */
class RecruitDetailFragment : MaskBaseFragment<FragmentRecruitDetailBinding>(),
    OnItemChildClickListener {

    /**
     * Parsed with toLong() in init, so a value that is not a whole number throws
     * NumberFormatException before any request is made.
     */
    @Param
    private lateinit var recruitId: String

    private val viewModel: PlotViewModel by viewModel()

    /**
     * Stays -1 unless an argument supplies it; it is carried in the "RecruitNotExist" message
     * posted when the recruitment is gone.
     */
    @Param
    var homePosition = -1

    private val adapter by lazy { RoleAdapter() }

    /**
     * Created on first use in showLoadingDialog. The detail load and the join request share this
     * one instance.
     */
    private var loadingDialog: QMUITipDialog? = null

    /**
     * Assigned only by the detail observer. Reading it earlier, for example tapping the VIP icon
     * before the response arrives, throws UninitializedPropertyAccessException.
     */
    lateinit var recruitBean: RecruitBean

    /**
     * Holds the compressed image path from the image dialog until the join response triggers
     * sendImageMessage.
     */
    var joinPlotImage = ""

    override fun getLayoutId(): Int? {
        return R.layout.fragment_recruit_detail
    }

    /**
     * Observers are attached before the detail request is issued. The loading dialog shown here is
     * dismissed by either the detail observer or the error observer.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        adapter.addChildClickViewIds(R.id.btnPlayRole)
        adapter.setOnItemChildClickListener(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(LinearDecoration(mContext, RecyclerView.VERTICAL))
        onClick()
        observe()
        showLoadingDialog()
        viewModel.getRecruitDetail(recruitId.toLong())
    }

    private fun observe() {
        viewModel.errorResponse.observe(this, Observer {
            hideLoadingDialog()
            // A missing recruitment gets a confirm-only dialog that reports back and closes the
            // page. Every other error code goes to the shared handler.
            if (it.code == MaskStatusCode.PLOT_NOT_EXIST.code) {
                CustomDialog.Builder(mContext)
                    .initData(content = it.message)
                    .initCancelAction(null)
                    .setOnActionClickListener(object : OnActionClickListener {
                        override fun onConfirmClick() {
                            viewModel.defUI.msgEvent.postValue(
                                Message(
                                    0,
                                    "RecruitNotExist",
                                    homePosition
                                )
                            )
                            navigateBack()
                        }
                    })
                    .show()
            } else {
                handleErrorResponse(it)
            }
        })

        // Besides filling the views, this stores recruitBean, which enables every click handler
        // that depends on the loaded detail.
        viewModel.recruitDetailResponse.observe(this, Observer {
            hideLoadingDialog()
            recruitBean = it
            // The owner gets no report/block menu. The owner also sees the real nickname, while
            // everyone else sees showNickname.
            binding.ivActionBarMore.visibility = if (it.memberId == myAccount) View.INVISIBLE else View.VISIBLE
            binding.tvNickname.text =
                if (myAccount == it.memberId) it.baseMmMemberInfoVO.nickname else it.baseMmMemberInfoVO.showNickname
            // Colour priority: an explicit nicknameColor wins. Otherwise vipLevel 1 and 2 get
            // member colours, and any other level falls back to gender, where 1 is male and
            // anything else is female. Example: vipLevel 0 with gender 2 gives
            // vip_none_female_color.
            if (TextUtils.isEmpty(it.baseMmMemberInfoVO.nicknameColor)) {
                when (it.baseMmMemberInfoVO.vipLevel) {
                    1 -> {
                        //普通会员
                        binding.tvNickname.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.vip_common_color
                            )
                        )
                    }
                    2 -> {
                        //超级会员
                        binding.tvNickname.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.svip_common_color
                            )
                        )
                    }
                    else -> {
                        //非会员
                        if (it.baseMmMemberInfoVO.gender == 1) {
                            binding.tvNickname.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.vip_none_male_color
                                )
                            )
                        } else {
                            binding.tvNickname.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.vip_none_female_color
                                )
                            )
                        }
                    }
                }
            } else {
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException on text it cannot parse.
                val intColor = Color.parseColor(it.baseMmMemberInfoVO.nicknameColor)
                binding.tvNickname.setTextColor(intColor)
            }
            // Gender 1 maps to the male icon and 2 to the female icon; any other value passes
            // resource id 0.
            binding.ivGender.setImageResource(
                when (it.baseMmMemberInfoVO.gender) {
                    1 -> {
                        R.drawable.icon_gender_male
                    }
                    2 -> {
                        R.drawable.icon_gender_female
                    }
                    else -> {
                        0
                    }
                }
            )
            binding.ivVip.setImageResource(
                when (it.baseMmMemberInfoVO.vipLevel) {
                    1 -> {
                        R.drawable.icon_vip_common
                    }
                    2 -> {
                        //超级会员
                        R.drawable.icon_vip_supreme
                    }
                    else -> {
                        R.drawable.icon_common_user
                    }
                }
            )
            binding.ivCover.loadUrl(mContext, it.cover.urlHD(), 20)
            binding.tvTitle.text = if (TextUtils.isEmpty(it.title)) "" else it.title
            // Counts roles: 3 or more members show "多人剧本", and 0, 1 or 2 members show "2人剧本".
            binding.tvPersonCount.text =
                if (it.mmPlotMemberList.size > 2) "多人剧本" else "2人剧本"
            binding.tvContent.text = it.introduction
            // Shown only when isCustom is 0; tapping it opens recommentPlotId's plot detail.
            binding.ivAlsoPlay.visibility =
                if (it.isCustom == 0) View.VISIBLE else View.INVISIBLE
            // The second argument tells the adapter whether the viewer owns this recruitment.
            adapter.setList(it.mmPlotMemberList, it.memberId == myAccount)
        })

        // Touching inputPwdDialogBuilder here creates it if the password dialog was never opened.
        // After the toast, an image join uploads the image first, and only that path leaves the
        // page later from its send callbacks.
        viewModel.joinPlotResponse.observe(this, Observer {
            inputPwdDialogBuilder.dismiss()
            hideLoadingDialog()
            it.msg.toast()
            if (it.needImage) {
                sendImageMessage()
            } else {
                navigateBack()
            }
        })

        // A successful block toasts the returned text and leaves, because the blocked user's
        // recruitment should no longer be shown.
        viewModel.shieldResponse.observe(this, Observer {
            it.toast()
            navigateBack()
        })
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
        binding.ivVip.clickNoRepeat {
            //跳转会员页
            navigateVipCenter(if (recruitBean.baseMmMemberInfoVO.vipLevel != 1) 1 else 0)
        }
        binding.ivActionBarMore.clickNoRepeat {
            showHandleBottomSheet()
        }
        binding.ivAlsoPlay.clickNoRepeat {
            val bundle = Bundle()
            // The id is converted to a string because the plot detail screen reads "plotId" as a
            // string argument.
            bundle.putString("plotId", recruitBean.recommentPlotId.toString())
            navigate(
                R.id.action_recruitDetailFragment_to_plotDetailFragment,
                bundle
            )
        }
    }

    /**
     * Reads the compressed image, Base64-encodes it and runs the text through urlDecode. It writes
     * the result to the private file "data", then sends that file as a file message to the
     * recruitment's team room. MODE_PRIVATE replaces any earlier "data" file, so each join
     * overwrites the previous upload's contents.
     */
    private fun sendImageMessage() {
        val file = FileUtils.getFileByPath(joinPlotImage)
        val byteArray = file.readBytes()
        val base64Str = EncodeUtils.base64Encode2String(byteArray)
        val encodedBase64 = EncodeUtils.urlDecode(base64Str)
        try {
            val fos = BufferedWriter(
                OutputStreamWriter(
                    mContext.openFileOutput("data", Context.MODE_PRIVATE)
                )
            )
            fos.use {
                it.write(encodedBase64)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // If the write fails, nothing is sent and the page stays open; the loading dialog was
            // already hidden by the observer.
            return
        }
        try {
            // Same location openFileOutput wrote to, namely the app's filesDir plus "data".
            val file = FileUtils.getFileByPath(mContext.filesDir.toString() + "/data")
            val message = MessageBuilder.createFileMessage(
                recruitBean.roomId,
                SessionTypeEnum.Team,
                file,
                file.name
            )
            // Both callbacks leave the page, so the user is not held here by a failed send.
            ChatManager.sendImageMessage(message, object : SendMessageCallback {
                override fun onSuccess() {
                    navigateBack()
                }

                override fun onFailed() {
                    //即使消息发送失败也退出该页面
                    navigateBack()
                }
            })
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Item order matters: the sheet listener treats position 0 as report and any other position as
     * block.
     */
    private val handleList: ArrayList<String> = arrayListOf("举报", "屏蔽")

    private fun showHandleBottomSheet() {
        QMUIBottomSheet.BottomListSheetBuilder(mContext, false)
            .setSkinManager(QMUISkinManager.defaultInstance(mContext))
            .setGravityCenter(true)
            .setAddCancelBtn(true)
            .setAllowDrag(false)
            .setOnSheetItemClickListener { dialog, _, position, _ ->
                dialog.dismiss()
                // Reporting passes the author's memberId through a login-guarded navigation.
                // Blocking first asks for confirmation and only then calls shield.
                if (position == 0) {
                    val bundle = Bundle()
                    bundle.putString("memberId", recruitBean.memberId)
                    navigateWithLogin(
                        R.id.action_recruitDetailFragment_to_reportMemberFragment,
                        bundle
                    )
                } else {
                    CustomDialog.Builder(mContext)
                        .initData("屏蔽", "屏蔽后将看不到该用户发布的招募")
                        .setOnActionClickListener(object : OnActionClickListener {
                            override fun onConfirmClick() {
                                viewModel.shield(recruitBean.memberId)
                            }
                        })
                        .show()
                }
            }
            .addItem(handleList[0])
            .addItem(handleList[1])
            .build()
            .show()
    }

    /**
     * Reads from the fragment's own RoleAdapter, since the parameter is typed with wildcards and
     * yields no PlotMemberBean.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val plotMemberBean = this.adapter.data[position]
        if (view.id == R.id.btnPlayRole) {
            // Owners never join their own roles; they are sent to invite someone for that role's
            // gender and plot instead.
            if (recruitBean.memberId == myAccount) { // 自己发布的招募
                val bundle = Bundle()
                bundle.putInt("gender", plotMemberBean.gender)
                bundle.putString("plotId", plotMemberBean.plotId.toString())
                navigateWithLogin(
                    R.id.action_recruitDetailFragment_to_inviteIndexFragment,
                    bundle
                )
            } else { // 别人发布的招募
                // A role with gender 0 is open to anyone. Otherwise the user's gender must match,
                // and a missing user gives null, which never matches. Example: role gender 2 and
                // user gender 1 shows the dialog and stops.
                if (plotMemberBean.gender != 0) {
                    val roleGender = plotMemberBean.gender
                    val userGender = viewModel.repo.userBean.value?.gender
                    if (roleGender != userGender) {
                        CustomDialog.Builder(mContext)
                            .initData(content = "您的性别与招募的角色性别不同")
                            .initCancelAction(null)
                            .show()
                        return
                    }
                }
                showEnterConfirmDialog(plotMemberBean)
            }
        }
    }

    private fun showEnterConfirmDialog(bean: PlotMemberBean) {
        // Nothing is shown if the fragment is no longer attached to an activity.
        activity?.runOnUiThread {
            val str =
                if (TextUtils.isEmpty(recruitBean.joinCondition)) "确认作为角色 ${bean.nickname} 进入剧组？" else recruitBean.joinCondition
            JoinPlotRequireDialog.Builder(mContext)
                .initData(str)
                .setOnActionClickListener(object : JoinPlotRequireDialog.OnActionClickListener {
                    override fun onConfirm() {
                        // The password branch skips the location and image checks entirely. An
                        // empty password is sent as null.
                        if (recruitBean.needPassword == 1) { //需要输入密码
                            inputPwdDialogBuilder
                                .setListener(object : JoinPlotWithPwdDialog.OnJoinPlotWithPwdListener {
                                    override fun onConfirm(password: String) {
                                        joinPlot(
                                            bean,
                                            needImage = false,
                                            password = if (TextUtils.isEmpty(password)) null else password
                                        )
                                    }
                                })
                                .show()
                        } else {
                            if (recruitBean.authCondition == 1) { //需要位置授权
                                val userBean = viewModel.repo.userBean.value
                                // If userBean is null, the safe call yields null, equals("0") is
                                // false, and the join continues without the authorisation dialog.
                                if (userBean?.locationAuth.equals("0")) { //未授权
                                    showOpenAuthDialog(MaskStatusCode.NEED_LOCATION_AUTH.msg)
                                    return
                                }
                            }
                            if (recruitBean.needImage == 1) { //需要发送图片
                                JoinPlotWithImageDialog.Builder(mContext)
                                    .setListener(object : OnJoinPlotWithImageListener {
                                        override fun onConfirm(imageCompressPath: String) {
                                            joinPlotImage = imageCompressPath
                                            // The path is saved before joining because the upload
                                            // happens only after the join response reports
                                            // needImage.
                                            joinPlot(bean, needImage = true)
                                        }
                                    })
                                    .show()
                            } else {
                                joinPlot(bean, needImage = false)
                            }
                        }
                    }
                })
                .show()
        }
    }

    /**
     * The loading dialog shown here is dismissed by either the join observer or the error
     * observer.
     */
    fun joinPlot(bean: PlotMemberBean, needImage: Boolean, password: String? = null) {
        showLoadingDialog()
        viewModel.joinPlot(bean.plotId, bean.token, needImage, password)
    }

    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create()
        }
        loadingDialog?.show()
    }

    fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    /**
     * A single builder is reused so the join observer can dismiss the same password dialog that
     * was shown.
     */
    private val inputPwdDialogBuilder by lazy {
        JoinPlotWithPwdDialog.Builder(mContext)
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard, which may be open for the password dialog, whenever the fragment
        // pauses.
        hideSoftInput()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // The status bar is made transparent, and actionBar gets a top margin so it is not drawn
        // under the status bar.
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .transparentStatusBar()
            .init()
    }
}
