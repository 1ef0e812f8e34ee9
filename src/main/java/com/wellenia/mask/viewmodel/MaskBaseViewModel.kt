/*
 * Loads the member profile from the api, shares the UserBean through repo.userBean and stores an
 * ad flag in SPUtils; failures post an ErrorBean to errorResponse.
 */
package com.wellenia.mask.viewmodel

import com.calrolix.library.utils.SPUtils
import com.wellenia.mask.api.Api
import com.wellenia.mask.bean.response.UserBean
import com.wellenia.mask.network.BaseViewModel
import com.wellenia.mask.network.ErrorBean
import com.wellenia.mask.repository.GlobalRepository

open class MaskBaseViewModel(private val api: Api, repo: GlobalRepository) : BaseViewModel(repo) {

    fun getMemberInfo() {
        launch {
            val result = api.getMemberInfo()
            if (result.isSuccess()) {
                val userBean = result.result as UserBean
                repo.userBean.postValue(userBean)
                // "isShowAd" is stored as true only when needSeeAd equals 1; 0 or 2 both store
                // false.
                SPUtils.put("isShowAd", userBean.needSeeAd == 1)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

}
