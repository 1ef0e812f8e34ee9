/*
 * Subscribes an observer to incoming NIM system messages. register defaults to true, and passing
 * false with the same observer removes it.
 */
package com.wellenia.mask.nim.manager

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.SystemMessageObserver
import com.netease.nimlib.sdk.msg.model.SystemMessage

object SystemMsgManager {

    private val systemMessageObserver = NIMClient.getService(SystemMessageObserver::class.java)

    fun observeReceiveSystemMessage(observer: Observer<SystemMessage>, register: Boolean = true) {
        systemMessageObserver.observeReceiveSystemMsg(observer, register)
    }
}
