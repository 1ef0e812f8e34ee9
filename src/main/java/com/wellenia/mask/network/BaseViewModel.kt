/*
 * Base for the app's ViewModels. It runs request code in viewModelScope and turns any exception
 * into an ErrorBean on errorResponse for the page to handle. launch goes through launchGo with
 * that default handler, and launchGo lets a caller pass its own. defUI reaches the shared Message
 * channel in LiveBus, and myAccount reads the stored account on every access.
 */
package com.wellenia.mask.network

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calrolix.library.utils.SPUtils
import com.wellenia.mask.event.LiveBus
import com.wellenia.mask.event.Message
import com.wellenia.mask.repository.GlobalRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class BaseViewModel(val repo: GlobalRepository) : ViewModel() {

    /**
     * 请求失败, 由页面统一处理
     */
    @get:JvmName("errorResponseData")
    val errorResponse = MutableLiveData<ErrorBean>()

    /**
     * Returns the same object as errorResponse, under a plain getter name for callers that expect
     * one.
     */
    fun getErrorResponse(): MutableLiveData<ErrorBean> = errorResponse

    val defUI: UIChange by lazy { UIChange() }

    /**
     * 当前登录的账号
     */
    val myAccount: String
        /**
         * No caching: every read goes to SPUtils, so a change to the stored account shows at once.
         */
        @JvmName("myAccountValue") get() = SPUtils.getString("account")

    fun getMyAccount(): String = myAccount

    /**
     * 请求中抛出的异常转为 ErrorBean 交给 errorResponse
     */
    fun launch(block: suspend CoroutineScope.() -> Unit) {
        // The ErrorBean copies code, errMsg and data from the ResponseThrowable produced by
        // ExceptionHandle.
        launchGo(block, { errorResponse.postValue(ErrorBean(it.code, it.errMsg, it.data)) })
    }

    fun launchGo(block: suspend CoroutineScope.() -> Unit, onError: (ResponseThrowable) -> Unit) {
        viewModelScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                // Whatever block throws, ExceptionHandle maps it to a ResponseThrowable, and the
                // coroutine then ends without rethrowing.
                onError(ExceptionHandle.handleException(e))
            }
        }
    }

    /**
     * 全应用共用一个消息通道: 一个页面的 ViewModel 发出的消息, 另一个页面的 ViewModel 也能收到
     */
    class UIChange {
        /**
         * This is a getter, not a stored field, so every read asks LiveBus, which returns its
         * single instance for Message.
         */
        val msgEvent: MutableLiveData<Message> get() = LiveBus.instance.with(Message::class.java)
    }
}
