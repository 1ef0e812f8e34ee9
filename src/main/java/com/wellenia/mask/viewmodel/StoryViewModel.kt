/*
 * Fetches story data: the novel book list, a paged catalogue for one book, one story's detail, a
 * paged visitor list for a detective id, and whether chat with a receiver is allowed. Every method
 * starts a coroutine through the inherited launch. On success it posts the response's result to
 * that request's own LiveData; on failure it posts an ErrorBean to the shared errorResponse. Each
 * post replaces the previous value, so results from earlier pages or earlier ids are not kept.
 * checkCanChat also modifies the returned bean and writes its answer to SPUtils.
 */
package com.wellenia.mask.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calrolix.library.utils.SPUtils
import com.wellenia.mask.api.Api
import com.wellenia.mask.bean.response.CheckCanChatBean
import com.wellenia.mask.bean.response.NovelBookBean
import com.wellenia.mask.bean.response.PageListBean
import com.wellenia.mask.bean.response.StoryBean
import com.wellenia.mask.bean.response.StoryVisitorBean
import com.wellenia.mask.network.BaseViewModel
import com.wellenia.mask.network.ErrorBean
import com.wellenia.mask.repository.GlobalRepository

class StoryViewModel(private val api: Api, repo: GlobalRepository) : BaseViewModel(repo) {

    /**
     * 小说开始/小说列表
     */
    private val _novelBookListResponse = MutableLiveData<List<NovelBookBean>>()
    val novelBookListResponse: LiveData<List<NovelBookBean>>
        get() = _novelBookListResponse

    fun getNovelBookList() {
        launch {
            val result = api.novelBookList()
            if (result.isSuccess) {
                _novelBookListResponse.postValue(result.result)
            } else {
                errorResponse.postValue(
                    ErrorBean(
                        result.code, result.message, result.result
                    )
                )
            }
        }
    }

    /**
     * 小说目录
     */
    private val _novelCatalogueListResponse = MutableLiveData<PageListBean<StoryBean>>()
    val novelCatalogueListResponse: LiveData<PageListBean<StoryBean>>
        get() = _novelCatalogueListResponse

    /**
     * pageNumber is passed straight to the API. Each new page overwrites
     * novelCatalogueListResponse, so an observer that needs every page must append them itself.
     */
    fun getNovelCatalogueList(bookId: Long, pageNumber: Int) {
        launch {
            val result = api.novelCatalogueList(bookId, pageNumber)
            if (result.isSuccess) {
                _novelCatalogueListResponse.postValue(result.result)
            } else {
                errorResponse.postValue(
                    ErrorBean(
                        result.code, result.message, result.result
                    )
                )
            }
        }
    }

    /**
     * 剧情详情
     */
    private val _storyDetailResponse = MutableLiveData<StoryBean>()
    val storyDetailResponse: LiveData<StoryBean>
        get() = _storyDetailResponse

    fun getStoryDetail(id: Long) {
        launch {
            val result = api.storyDetail(id)
            if (result.isSuccess) {
                _storyDetailResponse.postValue(result.result)
            } else {
                errorResponse.postValue(
                    ErrorBean(
                        result.code, result.message, result.result
                    )
                )
            }
        }
    }

    /**
     * 角色列表
     */
    private val _storyVisitorListResponse = MutableLiveData<PageListBean<StoryVisitorBean>>()
    val storyVisitorListResponse: LiveData<PageListBean<StoryVisitorBean>>
        get() = _storyVisitorListResponse

    /**
     * The visitor list follows the same paging rule as the catalogue: one page at a time, with
     * each page replacing the one before.
     */
    fun getStoryVisitorList(detectiveId: Long, pageNumber: Int) {
        launch {
            val result = api.storyVisitorList(detectiveId, pageNumber)
            if (result.isSuccess) {
                _storyVisitorListResponse.postValue(result.result)
            } else {
                errorResponse.postValue(
                    ErrorBean(
                        result.code, result.message, result.result
                    )
                )
            }
        }
    }

    /**
     * 检查是否可以聊天
     */
    private val _checkCanChatResponse = MutableLiveData<CheckCanChatBean>()
    val checkCanChatResponse: LiveData<CheckCanChatBean>
        get() = _checkCanChatResponse

    /**
     * position is not sent to the server. It is only attached to the returned bean.
     */
    fun checkCanChat(receiver: String, position: Int) {
        launch {
            val result = api.checkCanChat(receiver)
            if (result.isSuccess) {
                // The bean is changed in place before it is posted, so observers receive the
                // caller's position together with the server's fields.
                result.result.position = position
                _checkCanChatResponse.postValue(result.result)
                // The chat permission is cached under the key made from myAccount, an underscore
                // and receiver. For example, myAccount "a1" and receiver "b2" give the key
                // "a1_b2". The stored value is true only when canChat equals 1; any other value,
                // such as 0 or 2, stores false.
                SPUtils.put("$myAccount" + "_" + receiver, result.result.canChat == 1)
            } else {
                errorResponse.postValue(
                    ErrorBean(
                        result.code, result.message, result.result
                    )
                )
            }
        }
    }
}
