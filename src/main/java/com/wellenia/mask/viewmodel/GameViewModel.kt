/*
 * Backs the game screens by loading ranking lists, game lists and best scores, recording new
 * scores, liking ranking entries and checking whether the user may chat with a player. Each public
 * method runs one Api call inside the inherited launch block. On success it posts the result to
 * that method's LiveData. On failure every method posts an ErrorBean to the inherited
 * errorResponse, which all of them share.
 */
package com.wellenia.mask.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.calrolix.library.utils.SPUtils
import com.wellenia.mask.api.Api
import com.wellenia.mask.bean.PraiseResultBean
import com.wellenia.mask.bean.request.RecordScoreRequest
import com.wellenia.mask.bean.response.CheckCanChatBean
import com.wellenia.mask.bean.response.GameBean
import com.wellenia.mask.bean.response.GameRankingBean
import com.wellenia.mask.bean.response.RecordScoreBean
import com.wellenia.mask.network.ErrorBean
import com.wellenia.mask.repository.GlobalRepository

class GameViewModel(val api: Api, repo: GlobalRepository) : MaskBaseViewModel(api, repo) {

    /**
     * bubbleRankList, nearTenRankList and nearDotRankList all post to this one LiveData, so the
     * observer sees only the list whose call finished last and cannot tell which ranking it was.
     */
    private val _rankListResponse = MutableLiveData<List<GameRankingBean>>()
    val rankListResponse: LiveData<List<GameRankingBean>> get() = _rankListResponse

    fun bubbleRankList() {
        launch {
            val result = api.gameBubbleRankList()
            if (result.isSuccess) {
                _rankListResponse.postValue(result.result)
            } else {
                // The ErrorBean carries the server code, the message and any result payload, so
                // the observer can react to the specific failure.
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    fun nearTenRankList() {
        launch {
            val result = api.gameNearTenRankList()
            if (result.isSuccess) {
                _rankListResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    fun nearDotRankList() {
        launch {
            val result = api.gameDotRankList()
            if (result.isSuccess) {
                _rankListResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    private val _recordScoreResponse = MutableLiveData<RecordScoreBean>()
    val recordScoreResponse: LiveData<RecordScoreBean> get() = _recordScoreResponse

    fun recordScore(score: Double, game: String) {
        launch {
            val result = api.gameRecordScore(RecordScoreRequest(score, game))
            if (result.isSuccess) {
                // Writes the score the caller sent over the score field of the returned bean, so
                // observers see the submitted value next to the server's other fields.
                val body = result.result.apply {
                    this.score = score
                }
                _recordScoreResponse.postValue(body)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    private val _fetchMaxScoreResponse = MutableLiveData<String>()
    val fetchMaxScoreResponse: LiveData<String> get() = _fetchMaxScoreResponse
    /**
     * With no argument, the best score for "CLICK_CLICK" is fetched; the value is passed on as the
     * String the Api returns.
     */
    fun fetchMaxScore(mmGameEnum: String = "CLICK_CLICK") {
        launch {
            val result = api.gameMaxScore(mmGameEnum)
            if (result.isSuccess) {
                _fetchMaxScoreResponse.postValue(result.result)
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
                // Stamps the caller's position onto the bean so the observer can update the
                // matching list row.
                val canChatBean = result.result.apply {
                    this.position = position
                }
                _checkCanChatResponse.postValue(canChatBean)
                // Caches the chat permission per account and receiver: if myAccount is 7 and
                // receiver is 42, the key is "7_42". Only canChat == 1 stores true; any other
                // value stores false.
                SPUtils.put("${myAccount}_$receiver", canChatBean.canChat == 1)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    /**
     * Exposed as MutableLiveData, so unlike the other results, code outside this class can also
     * set it.
     */
    val nearTenRankLikeResponse = MutableLiveData<PraiseResultBean>()
    fun nearTenRankLike(position: Int, rankId: Long) {
        launch {
            val result = api.gameNearTenRankLike(rankId)
            if (result.isSuccess) {
                // Posts the row position with a fixed 1 rather than anything taken from the
                // result.
                nearTenRankLikeResponse.postValue(PraiseResultBean(position, 1))
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    private val _gameListResponse = MutableLiveData<List<GameBean>>()
    val gameListResponse: LiveData<List<GameBean>> get() = _gameListResponse

    /**
     * Loads the list of games with the same pattern: the list on success, an ErrorBean on
     * errorResponse on failure.
     */
    fun gameList() {
        launch {
            val result = api.gameList()
            if (result.isSuccess) {
                _gameListResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }
}
