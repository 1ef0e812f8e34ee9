package com.wellenia.mask.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.calrolix.library.utils.SPUtils
import com.wellenia.mask.api.Api
import com.wellenia.mask.bean.OperateResultBean
import com.wellenia.mask.bean.request.MyPublishedRequestBean
import com.wellenia.mask.bean.response.CheckCanChatBean
import com.wellenia.mask.bean.response.ContributePlotBean
import com.wellenia.mask.bean.response.InteractiveMessageBean
import com.wellenia.mask.bean.response.PageListBean
import com.wellenia.mask.bean.response.VisitorBean
import com.wellenia.mask.bean.response.WhisperListBean
import com.wellenia.mask.network.ErrorBean
import com.wellenia.mask.repository.GlobalRepository
import com.wellenia.mask.utils.decrypt
import com.wellenia.mask.utils.encrypt

/**
 * Success goes to a per-request LiveData and failure to the shared errorResponse, carrying the
 * server code, message and raw result.
 */
class MineViewModel(private val api: Api, repo: GlobalRepository) : MaskBaseViewModel(api, repo) {

    private val _visitorListResponse = MutableLiveData<PageListBean<VisitorBean>>()
    val visitorListResponse: LiveData<PageListBean<VisitorBean>> get() = _visitorListResponse
    fun getVisitorList(pageNumber: Int) {
        launch {
            val result = api.visitorList(pageNumber)
            if (result.isSuccess) {
                _visitorListResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    private val _checkCanChatResponse = MutableLiveData<CheckCanChatBean>()
    val checkCanChatResponse: LiveData<CheckCanChatBean> get() = _checkCanChatResponse
    fun checkCanChat(receiver: String, position: Int) {
        launch {
            val result = api.checkCanChat(receiver)
            if (result.isSuccess) {
                // The caller's list position is written onto the returned bean, so the observer
                // can tell which row triggered the check.
                val dataBean = result.result.apply {
                    this.position = position
                }
                // The bean is posted before the flag is cached. The cache key is the account and
                // the receiver joined by an underscore, and any canChat value other than 1 is
                // stored as false.
                _checkCanChatResponse.postValue(dataBean)

                // Cache whether the current account may chat with this receiver
                SPUtils.put("${getMyAccount()}_$receiver", dataBean.canChat == 1)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    private val _myPublishedPlotListResponse = MutableLiveData<PageListBean<ContributePlotBean>>()
    val myPublishedPlotListResponse: LiveData<PageListBean<ContributePlotBean>> get() = _myPublishedPlotListResponse
    fun getMyPublishedPlotList(pageNum: Int) {
        launch {
            // Only pageNum changes between calls; the other arguments are fixed for the user's own
            // published plots.
            val result =
                api.contributePlotList(1, 0, pageNum, isMine = 1)
            if (result.isSuccess) {
                _myPublishedPlotListResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    val myPublishedWhisperListResponse = MutableLiveData<WhisperListBean>()
    fun getMyPublishedWhisperList(pageNum: Int) {
        launch {
            // Request and response bodies are exchanged as encrypted JSON
            val json = GsonUtils.toJson(MyPublishedRequestBean(pageNum))
            // The request body is serialised to JSON first and then encrypted. The response must
            // be decrypted before Gson can parse it.
            val encrypt = json.encrypt()

            val result =
                api.whisperList(encrypt)
            if (result.isSuccess) {
                val resultData = result.result.decrypt()
                val bean = GsonUtils.fromJson(resultData, WhisperListBean::class.java)
                myPublishedWhisperListResponse.postValue(bean)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    val deleteWhisperResponse = MutableLiveData<OperateResultBean>()
    fun deleteWhisper(position: Int, id: Long) {
        launch {
            val result =
                api.deleteWhisper(id)
            if (result.isSuccess) {
                // Only the row position and the server message are posted, so the observer removes
                // the row locally instead of reloading the list.
                deleteWhisperResponse.postValue(OperateResultBean(position, result.message))
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    val deleteContributePlotResponse = MutableLiveData<OperateResultBean>()
    fun deleteContributePlot(position: Int, id: Long) {
        launch {
            val result =
                api.deleteContributePlot(id)
            if (result.isSuccess) {
                deleteContributePlotResponse.postValue(OperateResultBean(position, result.message))
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    val interactiveMessageListResponse = MutableLiveData<PageListBean<InteractiveMessageBean>>()
    fun fetchInteractiveMessageList(pageNumber: Int) {
        launch {
            // The page number is passed through unchanged; the caller tracks which page comes
            // next.
            val result = api.interactiveMessageList(pageNumber)
            if (result.isSuccess) {
                interactiveMessageListResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

}
