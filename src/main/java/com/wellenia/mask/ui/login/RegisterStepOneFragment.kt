/*
 * Lets a new user choose a gender as the first registration step. Tapping either the icon or the
 * label for a gender records its code (1 male, 2 female). The same tap swaps both icons and both
 * check marks, and enables the register button that init disabled. Register opens a dialog that
 * names the choice and warns that it cannot be changed later. Only its confirm action passes the
 * code on to step two. The cancel action has no handler here.
 */
package com.wellenia.mask.ui.login

import android.os.Bundle
import android.view.View
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.setNoRepeatClick
import com.calrolix.library.common.toast
import com.gyf.immersionbar.ImmersionBar
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentRegisterStepOneBinding
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener

class RegisterStepOneFragment : MaskBaseFragment<FragmentRegisterStepOneBinding>() {

    //性别 1男 2女
    var gender: Int = 0

    override fun getLayoutId() = R.layout.fragment_register_step_one

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // Stays disabled until a gender handler runs, so it cannot be pressed while gender is
        // still 0.
        binding!!.btnRegister.isEnabled = false

        onClick()
    }

    private fun onClick() {
        binding!!.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }

        // The icon and label share one handler. Each handler sets both genders' images and marks,
        // so exactly one gender shows as selected.
        setNoRepeatClick(binding!!.ivFemale, binding!!.tvFemale) {
            gender = 2
            binding!!.ivFemale.setImageResource(R.drawable.img_female_selected)
            binding!!.ivMale.setImageResource(R.drawable.img_male_unselected)
            binding!!.btnRegister.isEnabled = true
            binding!!.ivFemaleChecked.visibility = View.VISIBLE
            binding!!.ivMaleChecked.visibility = View.INVISIBLE
        }

        setNoRepeatClick(binding!!.ivMale, binding!!.tvMale) {
            gender = 1
            binding!!.ivMale.setImageResource(R.drawable.img_male_selected)
            binding!!.ivFemale.setImageResource(R.drawable.img_female_unselected)
            binding!!.btnRegister.isEnabled = true
            binding!!.ivMaleChecked.visibility = View.VISIBLE
            binding!!.ivFemaleChecked.visibility = View.INVISIBLE
        }

        binding!!.btnRegister.clickNoRepeat {

            if (gender == 0) {
                "请选择性别".toast()
                return@clickNoRepeat
            }

            // Builds the dialog title from the code: gender 1 gives "您当前选择了男性", and gender 2 gives
            // "您当前选择了女性".
            CustomDialog.Builder(context)
                .initData(
                    "您当前选择了" + if (gender == 1) "男性" else "女性",
                    "性别选择后将无法修改，请确认性别选择正确"
                )
                .initCancelAction("修改")
                .initConfirmAction("确认")
                .setOnActionClickListener(object : OnActionClickListener {
                    override fun onConfirmClick() {
                        val bundle = Bundle()
                        // Puts the code, 1 or 2, under the key "gender" in the arguments for the
                        // step-two destination.
                        bundle.putInt("gender", gender)
                        navigate(
                            R.id.action_registerStepOneFragment_to_registerStepTwoFragment,
                            bundle
                        )
                    }
                })
                .show()
        }

    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .statusBarColor(R.color.bg_color_main)
            .init()
    }

}
