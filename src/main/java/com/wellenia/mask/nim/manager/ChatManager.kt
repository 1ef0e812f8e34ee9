/*
 * Sends, downloads, revokes and observes messages through the NIM SDK message services from a
 * singleton. Text, image and tip sends each attach a fresh CustomMessageConfig and a fixed push
 * text, then call sendMessage. They turn the SDK's RequestCallback into the caller's own callback
 * type. When a text or image send fails with a code, that code goes through sendMessageFailed,
 * which shows a toast and, for some codes, posts a Message on LiveBus.
 */
package com.wellenia.mask.nim.manager

import com.calrolix.library.common.toast
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification
import com.wellenia.mask.event.LiveBus
import com.wellenia.mask.event.Message
import com.wellenia.mask.nim.callback.DownloadCallback
import com.wellenia.mask.nim.callback.RevokeMessageCallback
import com.wellenia.mask.nim.callback.SendMessageCallback
import com.wellenia.mask.nim.callback.SendTipMessageCallback

object ChatManager {

    private val msgService = NIMClient.getService(MsgService::class.java)
    private val msgServiceObserve = NIMClient.getService(MsgServiceObserve::class.java)

    fun sendTextMessage(message: IMMessage, callback: SendMessageCallback) {
        // With enablePushNick off and a fixed pushContent, every outgoing text carries the same
        // push text, without the sender's nickname.
        val config = CustomMessageConfig().apply { enablePushNick = false  }
        message.config = config
        message.pushContent = "收到了一条新消息"
        msgService.sendMessage(message, false).setCallback(object : RequestCallback<Void> {
            override fun onSuccess(param: Void?) {
                callback.onSuccess()
            }

            // A failure code is first turned into a toast or bus event, then the caller's onFailed
            // runs. An exception skips that step and only reaches the callback.
            override fun onFailed(code: Int) {
                sendMessageFailed(code, message.sessionId)
                callback.onFailed()
            }

            override fun onException(exception: Throwable?) {
                callback.onFailed()
            }

        })
    }

    /**
     * Registers a listener for batches of incoming messages, or unregisters it when register is
     * false.
     */
    fun observeReceiveMessage(observer: Observer<List<IMMessage>>, register: Boolean = true) {
        msgServiceObserve.observeReceiveMessage(observer, register)
    }

    /**
     * The callback is optional here. With null, results are dropped, but failure codes still go
     * through sendMessageFailed.
     */
    fun sendImageMessage(message: IMMessage, callback: SendMessageCallback? = null) {
        // A null remoteExtension starts as an empty map. Otherwise its entries are copied into a
        // new mutable HashMap, so writing messageType overwrites any earlier value under that key.
        val map: MutableMap<String, Any> = HashMap(message.remoteExtension ?: emptyMap())
        // Image sends are tagged with messageType "1", next to any remote extension already set.
        map["messageType"] = "1"
        message.remoteExtension = map
        val config = CustomMessageConfig().apply { enablePushNick = false  }
        message.config = config
        message.pushContent = "收到了一条新消息"
        msgService.sendMessage(message, false).setCallback(object : RequestCallback<Void> {
            override fun onSuccess(param: Void?) {
                callback?.onSuccess()
            }

            override fun onFailed(code: Int) {
                sendMessageFailed(code, message.sessionId)
                callback?.onFailed()
            }

            override fun onException(exception: Throwable?) {
                callback?.onFailed()
            }

        })
    }

    fun updateIMMessage(message: IMMessage) {
        msgService.updateIMMessage(message)
    }

    fun downloadAttachment(message: IMMessage, callback: DownloadCallback) {
        msgService.downloadAttachment(message, false)
                .setCallback(object : RequestCallback<Void> {
                    override fun onSuccess(param: Void?) {
                        callback.onSuccess()
                    }

                    // A failure code shows a toast with the code before onError runs. An exception
                    // calls onError alone.
                    override fun onFailed(code: Int) {
                        "下载失败:$code".toast()
                        callback.onError()
                    }

                    override fun onException(exception: Throwable?) {
                        callback.onError()
                    }

                })
    }

    fun revokeMessage(message: IMMessage, callback: RevokeMessageCallback) {
        // Passes null for the two middle arguments and true as the last. Only success reaches the
        // callback, and code 508 is the only failure that shows a toast.
        msgService.revokeMessage(message, null, null, true )
            .setCallback(object : RequestCallback<Void> {
                override fun onSuccess(param: Void?) {
                    callback.onSuccess()
                }

                override fun onFailed(code: Int) {
                    if (code == 508) {
                        "时间过久，无法撤回".toast()
                    }
                }

                override fun onException(exception: Throwable?) {

                }

            })
    }

    fun sendTipMessage(message: IMMessage, callback: SendTipMessageCallback) {
        val config = CustomMessageConfig().apply {
            // Tip sends also turn off enableUnreadCount, unlike text and image sends. Only success
            // is passed to the callback.
            enableUnreadCount = false
            enablePushNick = false
        }
        message.config = config
        message.pushContent = "收到了一条新消息"
        msgService.sendMessage(message, false).setCallback(object : RequestCallback<Void> {
            override fun onSuccess(param: Void?) {
                callback.onSuccess()
            }

            override fun onFailed(code: Int) {

            }

            override fun onException(exception: Throwable?) {

            }

        })
    }

    fun observeRevokeMessage(observer: Observer<RevokeMsgNotification>, register: Boolean = true) {
        msgServiceObserve.observeRevokeMessage(observer, register)
    }

    // Maps send error codes to user-facing toasts and bus events
    private fun sendMessageFailed(code: Int, sessionId: String) {
        // For example, code 7101 posts a Message tagged beBlock with the session id, and 802 or
        // 804 posts kickFromTeam. Codes 422, 423 and 803 only show a toast. Any other code shows a
        // generic toast that includes the code.
        when (code) {
            422, 423 -> {
                "账号被禁用".toast()
            }
            7101 -> {
                LiveBus.getInstance().with(Message::class.java).postValue(Message(0, "beBlock", 0, 0, sessionId))
                "您已被对方拉黑".toast()
            }
            802, 804 -> {
                LiveBus.getInstance().with(Message::class.java).postValue(Message(0, "kickFromTeam", 0, 0, sessionId))
                "您不在该群".toast()
            }
            803 -> {
                "该群不存在".toast()
            }
            else -> "发送失败:$code".toast()
        }
    }

}
