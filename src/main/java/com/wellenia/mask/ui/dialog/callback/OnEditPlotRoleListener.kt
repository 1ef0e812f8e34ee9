/*
 * Callback confirming a role edit with the new nickname and an integer gender code.
 */
package com.wellenia.mask.ui.dialog.callback

interface OnEditPlotRoleListener {
    fun onConfirm(nickname: String, gender: Int) //确认修改角色
}
