/*
 * Collects a nickname and a gender for a plot role and hands both to an OnEditPlotRoleListener.
 * Tapping the male or female icon sets selectedGender and swaps both icons. The confirm button
 * validates the input and calls the listener before dismissing. The overridden dismiss hides the
 * soft keyboard on every close path.
 */
package com.wellenia.mask.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.KeyboardUtils
import com.calrolix.library.base.BaseDialog
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.toast
import com.wellenia.mask.R
import com.wellenia.mask.ui.dialog.callback.OnEditPlotRoleListener

class EditPlotRoleDialog {
  class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
    private lateinit var ivClose: AppCompatImageView
    private lateinit var etNickname: AppCompatEditText
    private lateinit var ivMale: AppCompatImageView
    private lateinit var ivFemale: AppCompatImageView
    private lateinit var btnConfirm: AppCompatButton

    private var onListener: OnEditPlotRoleListener? = null

    /**
     * Stays -1 until an icon is tapped, which blocks confirm; after that it is only ever 1 or 2.
     */
    private var selectedGender = -1 //1 男 2 女

    init {
      setContentView(R.layout.dialog_edit_plot_role)
      setAnimStyle(BaseDialog.ANIM_IOS)
      setGravity(Gravity.CENTER)

      ivClose = findViewById(R.id.ivClose)
      etNickname = findViewById(R.id.etNickname)
      ivMale = findViewById(R.id.ivMale)
      ivFemale = findViewById(R.id.ivFemale)
      btnConfirm = findViewById(R.id.btnConfirm)

      ivClose.clickNoRepeat { dismiss() }

      ivMale.clickNoRepeat {
        selectedGender = 1
        // The "_2" drawable marks the chosen icon and the "_1" drawable the other one.
        ivMale.setImageResource(R.drawable.icon_edit_role_male_2)
        ivFemale.setImageResource(R.drawable.icon_edit_role_female_1)
      }

      ivFemale.clickNoRepeat {
        selectedGender = 2
        ivMale.setImageResource(R.drawable.icon_edit_role_male_1)
        ivFemale.setImageResource(R.drawable.icon_edit_role_female_2)
      }

      // Opens the keyboard on the nickname field 100 ms after the builder sets up the dialog, not
      // at once.
      postDelayed({
        KeyboardUtils.showSoftInput(etNickname)
      }, 100)

      btnConfirm.clickNoRepeat {
        // Trimmed, so input of only spaces counts as empty; the nickname is checked before the
        // gender, so each tap shows at most one toast.
        val nickname = etNickname.text.toString().trim()
        if (TextUtils.isEmpty(nickname)) {
          toast("请输入昵称")
          return@clickNoRepeat
        }
        if (selectedGender == -1) {
          toast("请输入性别")
          return@clickNoRepeat
        }

        onListener?.onConfirm(nickname, selectedGender)
        dismiss()
      }
    }

    override fun dismiss() {
      KeyboardUtils.hideSoftInput(activity)
      super.dismiss()
    }

    fun setListener(listener: OnEditPlotRoleListener): Builder {
      onListener = listener
      return this
    }
  }
}
