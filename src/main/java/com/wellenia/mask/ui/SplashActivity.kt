/*
 * Launch gate that first checks the stored "isAgreePolicy" flag. When it is already true, it goes
 * straight to agreeExplain. Otherwise it shows ExplainDialog, whose refuse action closes every
 * activity. The dialog's agree action saves the flag, calls SDKUtil.init and continues the same
 * way, and its two link actions open BrowserActivity with a "url" extra. agreeExplain starts
 * StatService, opens MainActivity or LoginMainActivity depending on CacheUtil.isLogin, then
 * finishes the splash.
 */
package com.wellenia.mask.ui

import android.os.Bundle
import com.baidu.mobstat.StatService
import com.blankj.utilcode.util.ActivityUtils
import com.calrolix.library.base.BaseDialog
import com.calrolix.library.utils.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseActivity
import com.wellenia.mask.ui.dialog.ExplainDialog
import com.wellenia.mask.ui.dialog.callback.OnExplainListener
import com.wellenia.mask.ui.login.LoginMainActivity
import com.wellenia.mask.utils.CacheUtil
import com.wellenia.mask.utils.SDKUtil

class SplashActivity : MaskBaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun init(savedInstanceState: Bundle?) {
        initData()
    }

    private fun initData() {
        // Comparing with true counts anything other than a stored true as not agreed.
        val isAgreePolicy: Boolean = SPUtils.getBoolean("isAgreePolicy") == true
        if (isAgreePolicy) {
            agreeExplain()
        } else {
            val explainDialog: ExplainDialog.Builder = ExplainDialog.Builder(this).setListener(object :
                OnExplainListener {
                override fun onRefuse(dialog: BaseDialog) {
                    ActivityUtils.finishAllActivities()
                }

                override fun onAgree(dialog: BaseDialog) {
                    // Saving the flag means later launches skip the dialog and also skip this
                    // SDKUtil.init call.
                    SPUtils.put("isAgreePolicy", true)
                    SDKUtil.init()
                    agreeExplain()
                }

                override fun onYSZCClick(dialog: BaseDialog) {
                    val bundle: Bundle = Bundle()
                    bundle.putString("url", "https://www.maker.example/mask/yszc_juqingkong.html")
                    // Opens the page on top of the splash; the dialog is not dismissed, so the
                    // user returns to it.
                    ActivityUtils.startActivity(bundle, BrowserActivity::class.java)
                }

                override fun onYHXYClick(dialog: BaseDialog) {
                    val bundle: Bundle = Bundle()
                    bundle.putString("url", "https://www.maker.example/mask/yhxy_juqingkong.html")
                    ActivityUtils.startActivity(bundle, BrowserActivity::class.java)
                }
            })
            explainDialog.show()
        }
    }

    private fun agreeExplain() {
        //Baidu开启
        StatService.start(this)
        //判断是否登录
        if (CacheUtil.isLogin()) {
            ActivityUtils.startActivity(MainActivity::class.java)
        } else {
            ActivityUtils.startActivity(LoginMainActivity::class.java)
        }
        // Finishing removes the splash from the back stack, so back from the next screen does not
        // return here.
        finish()
    }

    override fun initImmersionBar() {
        val immersionBar: ImmersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.init()
    }
}
