/*
 * Entry page of the login flow. On init it blanks the stored token, pre-ticks the agreement
 * checkbox for huawei channel values, registers observers, wires the clicks, and then requests the
 * app config. Login and register go ahead only when the checkbox is ticked. Login goes to fast
 * login when the clipboard holds text that DinkUtil.checkUuidMobile accepts, and to the normal
 * login page otherwise. The "register" and "login" messages from the view model close
 * LoginMainActivity and open MainActivity, with register also asking it to open the
 * profile-completion page.
 */
package com.wellenia.mask.ui.login

import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.toast
import com.calrolix.library.utils.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.constants.BuildConfigEnum
import com.wellenia.mask.databinding.FragmentEntranceBinding
import com.wellenia.mask.ui.BrowserActivity
import com.wellenia.mask.ui.MainActivity
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.utils.DinkUtil
import com.wellenia.mask.viewmodel.MainViewModel
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 入口页
 */
class EntranceFragment : MaskBaseFragment<FragmentEntranceBinding>() {

    /**
     * Initialisation is unsynchronised; in the code shown it is used only from init and UI
     * callbacks.
     */
    private val viewModel: MainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel()
    }

    private var loginLoadingDialog: QMUITipDialog? = null

    override fun getLayoutId() = R.layout.fragment_entrance

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Each time this page initialises, any previously saved token is replaced with an empty
        // string.
        SPUtils.put("token", "")

        //华为渠道默认选中阅读协议
        if (BuildConfigEnum.YIBAN.value == "huawei" || BuildConfigEnum.CHAT.value == "huawei" || BuildConfigEnum.CHAT.value == "huawei") {
            binding.cbRead.isChecked = true
        }

        // The observers are attached before the config request is sent.
        observe()
        onClick()
        viewModel.getAppConfig()
    }

    private fun observe() {
        // "register"/"login" are posted while this page waits in the back stack (stopped), so the
        // observer follows the activity, which stays started under the login pages.
        viewModel.defUI.msgEvent.observe(mActivity, {
            when (it.msg) {
                "register" -> {
                    // The register path passes "openPage" = "perfectData" so MainActivity opens
                    // the profile-completion page.
                    ActivityUtils.finishActivity(LoginMainActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("openPage", "perfectData")
                    ActivityUtils.startActivity(bundle, MainActivity::class.java)
                }
                "login" -> {
                    ActivityUtils.finishActivity(LoginMainActivity::class.java)
                    ActivityUtils.startActivity(MainActivity::class.java)
                }
            }
        })

        viewModel.errorResponse.observe(this, {
            handleErrorResponse(it)
        })
    }

    private fun onClick() {
        //登陆页
        binding.btnLogin.clickNoRepeat {
            if (!binding.cbRead.isChecked) {
                // Confirming the dialog only ticks the box; the user must tap login again to go
                // on.
                CustomDialog.Builder(mContext)
                    .initData(content = "请勾选同意用户协议和隐私政策")
                    .setOnActionClickListener(object : OnActionClickListener {
                        override fun onConfirmClick() {
                            binding.cbRead.isChecked = true
                        }
                    })
                    .show()
                return@clickNoRepeat
            }
            // 剪贴板里是设备凭证(uuid + 手机号)时进入一键登录
            val uuid = ClipboardUtils.getText().toString()
            // When the clipboard text passes the check, it is passed unchanged as the "uuid"
            // argument to fast login, and the normal login page is skipped.
            if (DinkUtil.checkUuidMobile(uuid)) {
                navigate(R.id.fastLoginFragment, Bundle().apply { putString("uuid", uuid) })
                return@clickNoRepeat
            }
            navigate(R.id.action_entranceFragment_to_loginFragment)
        }
        //注册页
        binding.btnRegister.clickNoRepeat {
            // Register shows a toast rather than a dialog, and it does not tick the box.
            if (!binding.cbRead.isChecked) {
                toast("请勾选同意用户协议和隐私政策")
                return@clickNoRepeat
            }
            navigate(R.id.action_entranceFragment_to_registerStepOneFragment)
        }

        //用户协议
        binding.tvYonghuxieyi.clickNoRepeat {
            // The agreement and privacy pages open in BrowserActivity, with the page address in
            // the "url" extra.
            val bundle = Bundle()
            bundle.putString("url", "https://www.app-host.example/mask/yhxy.html")
            ActivityUtils.startActivity(bundle, BrowserActivity::class.java)
        }
        //隐私政策
        binding.tvYinsizhengce.clickNoRepeat {
            val bundle = Bundle()
            bundle.putString("url", "https://www.app-host.example/mask/yszc.html")
            ActivityUtils.startActivity(bundle, BrowserActivity::class.java)
        }
    }

    private fun showLoadingDialog() {
        // The dialog is built once and reused on later calls; hiding it does nothing before it
        // exists.
        if (loginLoadingDialog == null) {
            loginLoadingDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create()
        }
        loginLoadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        loginLoadingDialog?.dismiss()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).transparentStatusBar().init()
    }
}
