/*
 * Wraps the couple-related calls of the injected Api and hands their outcomes to the UI as
 * LiveData. Each public method runs its request inside BaseViewModel's launch, then checks
 * isSuccess() on the response. On success it posts to a stream of its own. On failure every method
 * posts to the one errorResponse inherited from BaseViewModel. coupleSignIn and convertValue also
 * call coupleInfo() after a success, so observers of coupleInfoResponse get refreshed data without
 * asking for it.
 */
package com.wellenia.mask.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.wellenia.mask.api.Api
import com.wellenia.mask.bean.request.CoupleBindingRequest
import com.wellenia.mask.bean.request.CoupleWallRequest
import com.wellenia.mask.bean.response.CoupleMemberBean
import com.wellenia.mask.bean.response.CoupleWallBean
import com.wellenia.mask.network.BaseViewModel
import com.wellenia.mask.network.ErrorBean
import com.wellenia.mask.repository.GlobalRepository

class CoupleViewModel(
    val api: Api,
    repo: GlobalRepository
) : BaseViewModel(repo) {

    /**
     * Each result is held in a private MutableLiveData and exposed through a read-only LiveData
     * getter, so only this class can post values.
     */
    private val _coupleInfoResponse = MutableLiveData<CoupleMemberBean>()
    val coupleInfoResponse: LiveData<CoupleMemberBean>
        get() = _coupleInfoResponse

    fun coupleInfo() {
        launch {
            val response = api.coupleInfo()
            if (response.isSuccess()) {
                // postValue may be called off the main thread; if several values are posted before
                // the main thread delivers them, observers see only the last one.
                _coupleInfoResponse.postValue(response.result)
            } else {
                // All methods share this error stream, so an observer can tell which call failed
                // only from the code and message inside the ErrorBean.
                errorResponse.postValue(ErrorBean(response.code, response.message, response.result))
            }
        }
    }

    private val _coupleWallListResponse = MutableLiveData<List<CoupleWallBean>>()
    val coupleWallListResponse: LiveData<List<CoupleWallBean>>
        get() = _coupleWallListResponse

    /**
     * type is wrapped in CoupleWallRequest unchanged; no range check is made here.
     */
    fun coupleWallList(type: Int) {
        launch {
            val request = CoupleWallRequest(type)
            val response = api.coupleWallList(request)
            if (response.isSuccess()) {
                _coupleWallListResponse.postValue(response.result)
            } else {
                errorResponse.postValue(ErrorBean(response.code, response.message, response.result))
            }
        }
    }

    private val _bindingCoupleResponse = MutableLiveData<String>()
    val bindingCoupleResponse: LiveData<String>
        get() = _bindingCoupleResponse

    /**
     * The code is sent exactly as given; an empty or blank string is not rejected here.
     */
    fun bindingCouple(code: String) {
        launch {
            val request = CoupleBindingRequest(code)
            val response = api.coupleBinding(request)
            if (response.isSuccess()) {
                // Success here posts the response message, not its result, so observers receive
                // the server's text.
                _bindingCoupleResponse.postValue(response.message)
            } else {
                errorResponse.postValue(ErrorBean(response.code, response.message, response.result))
            }
        }
    }

    private val _unbindingCoupleResponse = MutableLiveData<String>()
    val unbindingCoupleResponse: LiveData<String>
        get() = _unbindingCoupleResponse

    fun unbindingCouple() {
        launch {
            val response = api.coupleUnBinding()
            if (response.isSuccess()) {
                _unbindingCoupleResponse.postValue(response.message)
            } else {
                errorResponse.postValue(ErrorBean(response.code, response.message, response.result))
            }
        }
    }

    private val _generateCoupleCodeResponse = MutableLiveData<String>()
    val generateCoupleCodeResponse: LiveData<String>
        get() = _generateCoupleCodeResponse

    fun generateCoupleCode() {
        launch {
            val response = api.coupleGenerateCode()
            if (response.isSuccess()) {
                // Unlike binding and unbinding, this posts response.result, which is the value
                // observers read from generateCoupleCodeResponse.
                _generateCoupleCodeResponse.postValue(response.result)
            } else {
                errorResponse.postValue(ErrorBean(response.code, response.message, response.result))
            }
        }
    }

    private val _showOnWallResponse = MutableLiveData<String>()
    val showOnWallResponse: LiveData<String>
        get() = _showOnWallResponse

    fun showOnWall() {
        launch {
            val response = api.coupleShowOnWall()
            if (response.isSuccess()) {
                _showOnWallResponse.postValue(response.message)
            } else {
                errorResponse.postValue(ErrorBean(response.code, response.message, response.result))
            }
        }
    }

    private val _coupleSignInResponse = MutableLiveData<String>()
    val coupleSignInResponse: LiveData<String>
        get() = _coupleSignInResponse

    fun coupleSignIn() {
        launch {
            val response = api.coupleSignIn()
            if (response.isSuccess()) {
                // coupleInfo() is not a suspend call, so this block does not wait for the
                // refreshed info before posting the sign-in message.
                coupleInfo()
                _coupleSignInResponse.postValue(response.message)
            } else {
                errorResponse.postValue(ErrorBean(response.code, response.message, response.result))
            }
        }
    }

    private val _convertValueResponse = MutableLiveData<String>()
    val convertValueResponse: LiveData<String>
        get() = _convertValueResponse

    fun convertValue() {
        launch {
            val response = api.coupleConvertValue()
            if (response.isSuccess()) {
                // The info is refreshed the same way as after sign-in, and again the message is
                // posted without waiting for that refresh.
                coupleInfo()
                _convertValueResponse.postValue(response.message)
            } else {
                errorResponse.postValue(ErrorBean(response.code, response.message, response.result))
            }
        }
    }
}
