/*
 * Sends chat-related requests through Api inside launch blocks and publishes each outcome,
 * covering blacklisting, the chat permission check, paid chat, common phrases, @-mentions, the
 * vibration setting and chat records. Each call posts its success value to a private
 * MutableLiveData that is exposed as read-only LiveData. Failures go to getErrorResponse() as an
 * ErrorBean built from the result's code, message and result, except in chatRecord. Some successes
 * also update shared state: SPUtils preferences and the repository's chatCommonWordsList and
 * userBean. Because postValue is used, observers receive values later on the main thread, and
 * several quick posts may reach them as only the latest.
 */
package com.wellenia.mask.viewmodel

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.calrolix.library.utils.SPUtils
import com.wellenia.mask.api.Api
import com.wellenia.mask.bean.SpendCoinChatResultBean
import com.wellenia.mask.bean.request.BlackRequest
import com.wellenia.mask.bean.request.ChatRecordRequest
import com.wellenia.mask.bean.request.SendAtMessageRequest
import com.wellenia.mask.bean.request.SpendCoinChatRequest
import com.wellenia.mask.bean.response.CheckCanChatBean
import com.wellenia.mask.constants.AppModuleEnum
import com.wellenia.mask.network.BaseViewModel
import com.wellenia.mask.network.ErrorBean
import com.wellenia.mask.repository.GlobalRepository

class ChatViewModel(
    private val api: Api,
    repo: GlobalRepository
) : BaseViewModel(repo) {
    /**
     * Both addBlacklist overloads post the server message to this one LiveData, so an observer
     * cannot tell which overload succeeded.
     */
    private val _addBlacklistResponse = MutableLiveData<String>()
    val addBlacklistResponse: LiveData<String> = _addBlacklistResponse

    /**
     * 拉黑成员
     * @param targetMemberId 被拉黑成员id
     */
    fun addBlacklist(targetMemberId: String) {
        launch {
            val result = api.addBlacklist(targetMemberId)
            if (result.isSuccess()) {
                _addBlacklistResponse.postValue(result.message)
            } else {
                getErrorResponse().postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    /**
     * 拉黑成员
     * @param targetMemberId 被拉黑成员id
     */
    fun addBlacklist(targetMemberId: String, roomId: String) {
        launch {
            // This room-scoped variant wraps both ids in a BlackRequest and uses the request-body
            // form of api.addBlacklist instead of the bare id.
            val blackRequest = BlackRequest(targetMemberId, roomId)
            val result = api.addBlacklist(blackRequest)
            if (result.isSuccess()) {
                _addBlacklistResponse.postValue(result.message)
            } else {
                getErrorResponse().postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    private val _checkCanChatResponse = MutableLiveData<CheckCanChatBean>()
    val checkCanChatResponse: LiveData<CheckCanChatBean> = _checkCanChatResponse
    /**
     * The action is not sent to the server. It is only copied onto the returned bean so the
     * observer knows which UI action triggered the check.
     */
    fun checkCanChat(receiver: String,action: String) {
        launch {
            val result = api.checkCanChat(receiver)
            if (result.isSuccess()) {
                result.result.apply {
                    // The server's bean is changed in place before it is posted, so observers
                    // always see the action. After posting, the next line caches the answer under
                    // "<myAccount>_<receiver>". For example, account a1 and receiver b2 give the
                    // key "a1_b2", which stores true only when canChat equals 1.
                    this.action = action
                    _checkCanChatResponse.postValue(this)
                    //记录是否可聊天
                    SPUtils.put("${getMyAccount()}_$receiver", canChat == 1)
                }
            } else {
                getErrorResponse().postValue(
                    ErrorBean(
                        result.code,
                        result.message,
                        result.result
                    )
                )

            }
        }
    }

    /**
     * 扣费聊天
     */
    private val _spendCoinChatResponse = MutableLiveData<SpendCoinChatResultBean>()
    val spendCoinChatResponse: LiveData<SpendCoinChatResultBean> = _spendCoinChatResponse
    fun spendCoinChat(action: String, receiver: String,module:String) {
        launch {
            // The module is a non-null String, so only an empty value falls back here. For
            // example, "" becomes AppModuleEnum.STORY.value, while any non-empty module is sent
            // unchanged.
            val chatModule = if (TextUtils.isEmpty(module)){
                AppModuleEnum.STORY.value
            }else{
                module
            }
            val request = SpendCoinChatRequest(receiver, chatModule)
            val result = api.spendCoinChat(request)
            if (result.isSuccess()) {
                // As in checkCanChat, the caller's action is echoed back together with the server
                // message so the observer can resume that action.
                _spendCoinChatResponse.postValue(SpendCoinChatResultBean(action,result.message))
            } else {
                getErrorResponse().postValue(
                    ErrorBean(
                        result.code,
                        result.message,
                        result.result
                    )
                )
            }
        }
    }

    /**
     * 常用聊天语
     */
    private val _commonWordsResponse = MutableLiveData<List<String>>()
    val commonWordsResponse: LiveData<List<String>> = _commonWordsResponse
    fun getCommonWords() {
        launch {
            val result = api.chatCommonWords()
            // On success the repository's shared list is updated before this screen's own
            // LiveData, so other observers of the repository get the same words.
            if (result.isSuccess()) {
                repo.chatCommonWordsList.postValue(result.result)
                _commonWordsResponse.postValue(result.result)
            } else {
                getErrorResponse().postValue(
                    ErrorBean(
                        result.code,
                        result.message,
                        result.result
                    )
                )
            }
        }
    }
    /**
     * @成员
     */
    private val _sendAtMessageResponse = MutableLiveData<String>()
    val sendAtMessageResponse: LiveData<String> = _sendAtMessageResponse

    /**
     * Notifies the receiver in the given room; on success only the server message is published.
     */
    fun sendAtMessage(receiver:String,roomId: String){
        launch {
            val requestBean = SendAtMessageRequest(receiver, roomId)
            val result = api.sendAtMessage(requestBean)
            if (result.isSuccess()){
                _sendAtMessageResponse.postValue(result.message)
            }else{
                getErrorResponse().postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }
    /**
     * 切换震动
     */
    private val _modifyIsShockResponse = MutableLiveData<String>()
    val modifyIsShockResponse: LiveData<String> = _modifyIsShockResponse
    fun modifyIsShock(isShock:Int){
        launch {
            val result = api.modifyIsShock(isShock)
            if (result.isSuccess()){
                _modifyIsShockResponse.postValue(result.message)
                // The user is only touched when the server accepted the change and the stored
                // isShock differs. The same object is changed in place and then reposted so
                // observers of repo.userBean refresh.
                val user = repo.userBean.value
                if (user != null) {
                    val userIsShock = user.isShock
                    if (userIsShock != isShock) {
                        user.isShock = isShock
                        // The mute flag is the inverse of isShock: 0 stores true, while 1 or any
                        // other value stores false.
                        SPUtils.put("groupAtMute",isShock == 0)
                        repo.userBean.postValue(user)
                    }
                }
            }else{
                getErrorResponse().postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }
    /**
     * 聊天记录
     */
    private val _chatRecordResponse = MutableLiveData<String>()
    val chatRecordResponse: LiveData<String> = _chatRecordResponse
    fun chatRecord(memberId:String,chatModule:String){
        launch {
            val chatRecordRequest = ChatRecordRequest(memberId, chatModule)
            val result = api.chatRecord(chatRecordRequest)
            // Unlike the other calls, a failed chat record request posts nothing, so no error
            // reaches observers.
            if (result.isSuccess()){
                _chatRecordResponse.postValue(result.message)
            }
        }
    }
}
