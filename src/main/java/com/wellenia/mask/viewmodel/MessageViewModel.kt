package com.wellenia.mask.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.wellenia.mask.api.Api
import com.wellenia.mask.bean.response.BaseMemberBean
import com.wellenia.mask.bean.response.NoticeUnreadCountBean
import com.wellenia.mask.network.ErrorBean
import com.wellenia.mask.repository.GlobalRepository

/**
 * Each request posts success to its own LiveData and sends any failure to the shared
 * errorResponse, so observers of one list never see another call's error shape.
 */
class MessageViewModel (private val api: Api, repo: GlobalRepository) : MaskBaseViewModel(api, repo) {

    private val _myFriendListResponse = MutableLiveData<List<BaseMemberBean>>()
    val myFriendListResponse: LiveData<List<BaseMemberBean>> get() = _myFriendListResponse
    fun getMyFriendList() {
        launch {
            val result = api.myFriendList()
            if (result.isSuccess) {
                // postValue can be called from any thread, but values posted in quick succession
                // may merge and deliver only the last one.
                _myFriendListResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    private val _noticeUnreadCountResponse = MutableLiveData<NoticeUnreadCountBean>()
    val noticeUnreadCountResponse: LiveData<NoticeUnreadCountBean> get() = _noticeUnreadCountResponse
    fun getNoticeUnreadCount() {
        launch {
            val result = api.noticeUnreadCount()
            if (result.isSuccess) {
                _noticeUnreadCountResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

}
