/*
 * Runs the account flows: sending SMS codes, password login and uuid-based fast login,
 * registration, password reset and password change. Each public action builds a request from its
 * arguments and calls the api inside launch. On success it posts either the result payload (login,
 * fastLogin, register) or only the server message (SMS, reset, modify) to that action's own
 * LiveData. On failure every action posts an ErrorBean to the errorResponse inherited from
 * BaseViewModel, so one observer handles errors for all flows.
 */
package com.wellenia.mask.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.wellenia.mask.api.Api
import com.wellenia.mask.bean.request.FastLoginRequest
import com.wellenia.mask.bean.request.LoginRequest
import com.wellenia.mask.bean.request.ModifyPwdRequest
import com.wellenia.mask.bean.request.RegisterRequest
import com.wellenia.mask.bean.request.ResetPwdRequest
import com.wellenia.mask.bean.response.LoginBean
import com.wellenia.mask.network.BaseViewModel
import com.wellenia.mask.network.ErrorBean
import com.wellenia.mask.repository.GlobalRepository

/**
 * repo is not stored here but handed to BaseViewModel, while api stays private to this class.
 */
class LoginViewModel(private val api: Api, repo: GlobalRepository) :
    BaseViewModel(repo) {

    /**
     * Shared by both SMS wrappers, so an observer gets the message but cannot tell whether it came
     * from a register or a reset-password send.
     */
    private val _sendSMSResponse = MutableLiveData<String>()
    val sendSMSResponse: LiveData<String>
        get() = _sendSMSResponse

    /**
     * verificationEnums is passed to api.sendSMS unchanged; the two public wrappers fix it to one
     * of two type strings.
     */
    private fun sendSMS(mobile: String, verificationEnums: String) {
        launch {
            val result = api.sendSMS(mobile, verificationEnums)
            if (result.isSuccess()) {
                // postValue is used because the launched block may run off the main thread; if
                // several values are posted before the main thread runs, observers receive only
                // the last one.
                _sendSMSResponse.postValue(result.message)
            } else {
                // The code, message and result of the failed response are all copied into the
                // ErrorBean, so observers can inspect the server's error payload.
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    fun sendRegisterSMS(mobile: String) {
        sendSMS(mobile, "MASK_REGISTER")
    }

    fun sendResetPwdSMS(mobile: String) {
        sendSMS(mobile, "MASK_UPDATE_PASSWORD")
    }

    private val _loginResponse = MutableLiveData<LoginBean>()
    val loginResponse: LiveData<LoginBean>
        get() = _loginResponse

    fun login(mobile: String, password: String) {
        launch {
            val loginRequest = LoginRequest(mobile, password)
            val result = api.login(loginRequest)
            if (result.isSuccess()) {
                _loginResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    /**
     * Sends only a uuid, with no mobile or password, and posts to the same loginResponse as login,
     * so both paths look identical to observers.
     */
    fun fastLogin(uuid: String) {
        launch {
            val fastLoginRequest = FastLoginRequest(uuid)
            val result = api.fastLogin(fastLoginRequest)
            if (result.isSuccess()) {
                _loginResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    /**
     * Kept apart from loginResponse even though both carry a LoginBean, so a screen can tell a
     * registration apart from a login.
     */
    private val _registerResponse = MutableLiveData<LoginBean>()
    val registerResponse: LiveData<LoginBean>
        get() = _registerResponse

    /**
     * 注册
     *
     */
    fun register(gender: Int, mobile: String, password: String, checkCode: String) {
        launch {
            val registerRequest = RegisterRequest(gender, mobile, password, checkCode)
            val result = api.register(registerRequest)
            if (result.isSuccess()) {
                _registerResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    private val _resetPasswordResponse = MutableLiveData<String>()
    val resetPasswordResponse: LiveData<String>
        get() = _resetPasswordResponse

    /**
     * 重置密码
     *
     */
    fun resetPassword(mobile: String, password: String, checkCode: String) {
        launch {
            val resetPwdRequest = ResetPwdRequest(mobile, password, checkCode)
            val result = api.resetPassword(resetPwdRequest)
            if (result.isSuccess()) {
                // Only the message text is published; any result payload from the reset is
                // dropped.
                _resetPasswordResponse.postValue(result.message)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    private val _modifyPasswordResponse = MutableLiveData<String>()
    val modifyPasswordResponse: LiveData<String>
        get() = _modifyPasswordResponse

    /**
     * 修改密码
     *
     */
    fun modifyPassword(newPassword: String, oldPassword: String) {
        // The new password comes first and the old second, in that order, to ModifyPwdRequest, so
        // callers must not swap them.
        launch {
            val modifyPwdRequest = ModifyPwdRequest(newPassword, oldPassword)
            val result = api.modifyPassword(modifyPwdRequest)
            if (result.isSuccess()) {
                _modifyPasswordResponse.postValue(result.message)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

}
