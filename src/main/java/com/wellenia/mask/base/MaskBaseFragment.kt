/*
 * Base for the app's data-binding fragments. It turns failed requests into moves to the login,
 * VIP, recharge or auth screens, and wraps navigation, dialogs and the soft keyboard. It also
 * keeps per-account chat state in SPUtils. myAccount is read from storage on every access, so
 * every key built from it follows the current login. The VIP and recharge screens get their
 * parameters from SPUtils keys written just before the start; fragment destinations and the
 * browser get them in a Bundle.
 */
package com.wellenia.mask.base

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.databinding.ViewDataBinding
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.calrolix.library.base.BaseFragment
import com.calrolix.library.common.toast
import com.calrolix.library.utils.SPUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.VersionBean
import com.wellenia.mask.network.ErrorBean
import com.wellenia.mask.network.MaskStatusCode
import com.wellenia.mask.nim.UserPreferences
import com.wellenia.mask.nim.callback.RecentContactsCallback
import com.wellenia.mask.nim.manager.ConversationManager
import com.wellenia.mask.nim.manager.PushManager
import com.wellenia.mask.ui.BrowserActivity
import com.wellenia.mask.ui.auth.AuthActivity
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.UpdateAppDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.ui.dialog.callback.OnButtonListener
import com.wellenia.mask.ui.login.LoginMainActivity
import com.wellenia.mask.ui.mine.RechargeCenterActivity
import com.wellenia.mask.ui.mine.VipCenterActivity
import com.wellenia.mask.utils.ApkDownloadManager
import com.wellenia.mask.utils.CacheUtil
import com.calrolix.library.base.BaseDialog

abstract class MaskBaseFragment<BD : ViewDataBinding> : BaseFragment<BD>() {

    /**
     * 当前登录的账号
     */
    val myAccount: String
        /**
         * The getter is renamed on the JVM because getMyAccount() below would otherwise have the
         * same JVM signature. The value is re-read from SPUtils on each access, so it changes as
         * soon as the stored account does.
         */
        @JvmName("myAccountValue") get() = SPUtils.getString("account")

    fun getMyAccount(): String = myAccount

    /**
     * 阿里云 OSS 上传; 地址可由系统属性 mask.ossEndpoint 指定
     */
    val mOss: OSSClient by lazy {
        // Built on the first access of mOss and then reused. It takes the application context
        // rather than the fragment's context. The endpoint comes from the mask.ossEndpoint system
        // property when that is set.
        OSSClient(
            mContext.applicationContext,
            System.getProperty("mask.ossEndpoint", "http://oss.example/"),
            OSSPlainTextAKSKCredentialProvider("OSS_ACCESS_KEY_ID_PLACEHOLDER", "OSS_ACCESS_KEY_SECRET_PLACEHOLDER")
        )
    }

    /**
     * 上传后文件的访问地址; 可由系统属性 mask.ossUrl 指定, 默认 [default]
     */
    fun ossUrl(default: String): String = System.getProperty("mask.ossUrl", default)

    /**
     * Looked up from mContext on first use and cached for later calls.
     */
    val locationManager: LocationManager by lazy {
        mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Both overrides are empty, so a subclass that does not override them gets no setup from these
     * hooks.
     */
    override fun init(savedInstanceState: Bundle?) {}

    override fun initImmersionBar() {}

    /**
     * 统一处理请求失败: 登录失效回到登录页, 需要VIP去VIP中心, 金币不足去充值, 需要位置认证去认证, 其余提示
     */
    fun handleErrorResponse(errorBean: ErrorBean) {
        when (errorBean.code) {
            // Matching is by numeric code only. The three login-related codes share this branch,
            // which shows the server message before navigateLogin clears the session. The VIP code
            // drops the message, the coin code forwards it as the recharge tip, and any code not
            // listed falls to a plain toast.
            MaskStatusCode.AUTH_ERROR.code, MaskStatusCode.USER_NOT_LOGIN.code, MaskStatusCode.TOKEN_ERROR.code -> {
                toast(errorBean.message)
                navigateLogin()
            }
            MaskStatusCode.VIP_AUTH_ERROR.code -> navigateVipCenter()
            MaskStatusCode.LACK_OF_COINS.code -> navigateRechargeCenter(errorBean.message)
            MaskStatusCode.NEED_LOCATION_AUTH.code -> showOpenAuthDialog(errorBean.message)
            else -> toast(errorBean.message)
        }
    }

    fun navigate(id: Int, bundle: Bundle? = null) {
        // A null bundle passes no arguments to the destination.
        nav().navigate(id, bundle)
    }

    /**
     * 未登录时先去登录
     */
    fun navigateWithLogin(id: Int, bundle: Bundle? = null) {
        // If not logged in, the requested id is dropped: nothing keeps it for after login, and
        // navigateLogin also logs out and finishes every activity.
        if (CacheUtil.isLogin()) {
            navigate(id, bundle)
        } else {
            navigateLogin()
        }
    }

    fun navigateBack() {
        nav().navigateUp()
    }

    fun navigateBackDelay() {
        // Navigates up after 500 ms through postDelayed rather than at once.
        postDelayed({ navigateBack() }, 500)
    }

    /**
     * 退出登录并回到登录页
     */
    fun navigateLogin() {
        // Order matters: the session is cleared, then all activities are finished, and only then
        // is the login activity started, so the new login screen is not finished along with the
        // rest.
        CacheUtil.logout()
        ActivityUtils.finishAllActivities()
        ActivityUtils.startActivity(LoginMainActivity::class.java)
    }

    fun navigateVipCenter(tab: Int = 0) {
        // The tab goes through SPUtils, not Intent extras. It is written before the start, so the
        // new screen can read this call's value; the default is tab 0.
        SPUtils.put("vipTabPosition", tab)
        ActivityUtils.startActivity(VipCenterActivity::class.java)
    }

    fun navigateRechargeCenter(tip: String? = null) {
        // A null tip is stored as an empty string, so a message left by an earlier call is always
        // overwritten.
        SPUtils.put("rechargeTipMessage", tip.orEmpty())
        ActivityUtils.startActivity(RechargeCenterActivity::class.java)
    }

    fun navigateP2PChatFragment(contactId: String) {
        navigate(R.id.p2PChatFragment, Bundle().apply { putString("contactId", contactId) })
    }

    fun navigateApplyForChatFragment(module: String, memberNickname: String?, memberId: String, plotSquareId: String? = null) {
        navigate(R.id.applyForChatFragment, Bundle().apply {
            putString("module", module)
            putString("nickname", memberNickname)
            putString("targetMemberId", memberId)
            // Only plotSquareId is turned from null into an empty string; a null nickname is
            // stored as null.
            putString("plotSquareId", plotSquareId.orEmpty())
        })
    }

    fun navigateAuth() {
        ActivityUtils.startActivity(AuthActivity::class.java)
    }

    /**
     * 位置服务未开启时引导去系统设置
     */
    fun navigateLocationSettingDialog() {
        CustomDialog.Builder(mContext)
            .initData(content = "请先开启位置服务")
            .initConfirmAction("去开启")
            .setOnActionClickListener(object : OnActionClickListener {
                override fun onConfirmClick() {
                    // Confirming opens the system location-source settings; no cancel action is
                    // configured here.
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            })
            .show()
    }

    fun navigateTargetPage(url: String) {
        // The url goes to BrowserActivity in a Bundle under "url", started through ActivityUtils
        // rather than the fragment's navigation graph.
        ActivityUtils.startActivity(Bundle().apply { putString("url", url) }, BrowserActivity::class.java)
    }

    /**
     * 举报: 选择原因后提示已收到
     */
    fun showReportDialog() {
        val reasons = arrayOf("色情低俗", "政治敏感", "广告引流", "辱骂攻击", "其他")
        val builder = QMUIBottomSheet.BottomListSheetBuilder(mContext)
        reasons.forEach { builder.addItem(it) }
        // The handler does not read the item position. It dismisses the sheet, then shows the same
        // toast whichever reason was picked.
        builder.setOnSheetItemClickListener { dialog, _, _, _ ->
            dialog.dismiss()
            toast("举报成功，我们会尽快处理")
        }.build().show()
    }

    fun showTempReportDialog() {
        // Delegates directly, so both entry points show the same sheet.
        showReportDialog()
    }

    fun showOpenAuthDialog(message: String) {
        // Called from handleErrorResponse with the server message as the dialog text; confirming
        // opens AuthActivity.
        CustomDialog.Builder(mContext)
            .initData(content = message)
            .initConfirmAction("去认证")
            .setOnActionClickListener(object : OnActionClickListener {
                override fun onConfirmClick() {
                    navigateAuth()
                }
            })
            .show()
    }

    fun showSuccessTipDialog(message: String) {
        CustomDialog.Builder(mContext)
            .initData(content = message)
            .initCancelAction("")
            .show()
    }

    fun showUpdateDialog(versionBean: VersionBean, force: Boolean) {
        UpdateAppDialog.Builder(mContext)
            .initData("发现新版本 ${versionBean.version}", versionBean.desc, force)
            .setListener(object : OnButtonListener {
                override fun onUpdateClick(dialog: BaseDialog) {
                    // With force true, the dialog stays open after Update is tapped while the
                    // download starts. With force false, it is dismissed first, then
                    // ApkDownloadManager downloads from versionBean.downloadUrl.
                    if (!force) {
                        dialog.dismiss()
                    }
                    ApkDownloadManager(mContext, versionBean.downloadUrl).download()
                }
            })
            .show()
    }

    /**
     * 登录后按用户设置打开通知
     */
    fun initNotificationConfig() {
        // The saved notification toggle is applied first, then push is set to show no message
        // detail.
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle())
        PushManager.setPushShowNoDetail()
    }

    /**
     * 最近会话: 全部 / 单聊 / 群聊, 以及各自的未读数
     */
    fun requestConversationData(callback: ConversationResultCallback) {
        ConversationManager.queryRecentContacts(object : RecentContactsCallback {
            override fun onSuccess(result: List<RecentContact>?) {
                // A null result becomes an empty list, so every list callback gets an empty list
                // and every count is 0.
                val all = result.orEmpty()
                val p2p = all.filter { it.sessionType == SessionTypeEnum.P2P }
                val group = all.filter { it.sessionType == SessionTypeEnum.Team }
                // The six callbacks always fire in this order: all, P2P and group lists, then the
                // total, P2P and group unread counts.
                callback.onAllResult(all)
                callback.onP2PResult(p2p)
                callback.onGroupResult(group)
                // Sessions of any other type count only in the total. Example: a P2P chat with 2
                // unread, a Team with 3 and another type with 1 give a total of 6, P2P 2 and group
                // 3.
                callback.onTotalUnreadCount(all.sumOf { it.unreadCount })
                callback.onP2PUnreadCount(p2p.sumOf { it.unreadCount })
                callback.onGroupUnreadCount(group.sumOf { it.unreadCount })
            }
        })
    }

    /**
     * 本地记录的是否已可与对方聊天
     */
    fun checkLocalCanChat(contactId: String): Boolean = SPUtils.getBoolean("${myAccount}_$contactId") == true

    fun updateChatFrom(contactId: String, module: String) {
        // Keys join the prefix, account and contact: account "a1" with contact "b2" gives
        // "chatFrom_a1_b2", separate from the "a1_b2" flag that checkLocalCanChat reads.
        SPUtils.put("chatFrom_${myAccount}_$contactId", module)
    }

    /**
     * Reads the key updateChatFrom writes for the current account, so a change of login reads a
     * different entry.
     */
    fun getChatFrom(contactId: String): String = SPUtils.getString("chatFrom_${myAccount}_$contactId")

    fun showSoftInput(view: View) {
        KeyboardUtils.showSoftInput(view)
    }

    fun showSoftInputDelay(view: View) {
        // Shows the keyboard for the view after 200 ms instead of at once.
        postDelayed({ KeyboardUtils.showSoftInput(view) }, 200)
    }

    fun hideSoftInput() {
        // Hides the keyboard for the whole mActivity rather than for one view.
        KeyboardUtils.hideSoftInput(mActivity)
    }
}
