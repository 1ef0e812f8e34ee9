/*
 * Screen for creating a kin group from a name and an introduction. init wires the input helper,
 * live character counters and click handlers, then subscribes to the view model. Submit validates
 * both fields, shows a loading dialog and calls createKinGroup. The error observer and the success
 * observer both hide that dialog; success also toasts the returned message and navigates back
 * after a delay. Leaving while either field holds non-blank text asks for confirmation first.
 */
package com.wellenia.mask.ui.family

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.toast
import com.calrolix.library.utils.InputTextHelper
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentKinGroupCreateBinding
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.viewmodel.KinGroupViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateKinGroupFragment : MaskBaseFragment<FragmentKinGroupCreateBinding>() {

    private val viewModel: KinGroupViewModel by viewModel()

    /**
     * Created on the first submit and reused after that; until then it is null, so hiding it does
     * nothing.
     */
    private var loadingDialog: QMUITipDialog? = null

    override fun getLayoutId(): Int = R.layout.fragment_kin_group_create

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        InputTextHelper.with(activity)
            .addView(binding.etName)
            .addView(binding.etIntroduction)
            .setMain(binding.btnActionBarSubmit)
            .build()

        showSoftInputDelay(binding.etName)

        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the raw length, which includes leading or trailing spaces that submit
                // trims away.
                binding.tvNameCount.text = s?.length.toString()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {

            }
        })

        binding.etIntroduction.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.tvIntroductionCount.text = s?.length.toString()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {

            }
        })

        onClick()
        observe()
    }

    private fun observe() {
        // Errors must also dismiss the loading dialog, or it would stay on screen after a failed
        // request.
        viewModel.errorResponse.observe(this, Observer {
            handleErrorResponse(it)

            hideLoadingDialog()
        })

        viewModel.createKinGroupResponse.observe(this, Observer {
            hideLoadingDialog()

            // The emitted value is passed straight to toast, so it is shown to the user as the
            // result message.
            toast(it)

            navigateBackDelay()
        })
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            hideSoftInput()

            // Text made only of whitespace counts as empty, so fields holding just spaces exit
            // without the prompt.
            if (binding.etName.text.toString().trim().isEmpty() && binding.etIntroduction.text.toString().trim().isEmpty()) {
                navigateBack()
            } else {
                CustomDialog.Builder(mContext)
                    .initData(content = "还未提交，确定退出？")
                    .setOnActionClickListener(object : OnActionClickListener {
                        override fun onConfirmClick() {
                            navigateBack()
                        }
                    }).show()
            }
        }

        binding.btnActionBarSubmit.clickNoRepeat {
            // The name is checked before the introduction, so with both blank only the name prompt
            // appears; both values are trimmed before they are sent.
            val name = binding.etName.text.toString().trim()
            if (name.isEmpty()) {
                toast("请输入名称")
                return@clickNoRepeat
            }

            val introduction = binding.etIntroduction.text.toString().trim()
            if (introduction.isEmpty()) {
                toast("请输入介绍")
                return@clickNoRepeat
            }

            // Shown before the request so that whichever observer fires on the response can
            // dismiss it.
            showLoadingDialog()
            viewModel.createKinGroup(name, introduction)
        }
    }

    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog =
                QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .create()
        }

        loadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()

        // Pushes the action bar below the status bar and tints the status bar with the main
        // background color.
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .statusBarColor(R.color.bg_color_main)
            .init()
    }
}
