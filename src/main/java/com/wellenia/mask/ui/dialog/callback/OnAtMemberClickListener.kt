/*
 * Single callback receiving the account string of the clicked @-mentioned member.
 */
package com.wellenia.mask.ui.dialog.callback

interface OnAtMemberClickListener {
    fun onAtClick(account: String) //@成员点击
}
