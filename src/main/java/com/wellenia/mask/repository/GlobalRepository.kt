/*
 * Holds shared app state in MutableLiveData fields that other code sets and observes: the current
 * user, the app config and several lists. The class loads nothing itself.
 */
package com.wellenia.mask.repository

import androidx.lifecycle.MutableLiveData
import com.wellenia.mask.api.Api
import com.wellenia.mask.bean.response.AppConfigBean
import com.wellenia.mask.bean.response.HeadDressBean
import com.wellenia.mask.bean.response.PlotCategoryBean
import com.wellenia.mask.bean.response.UserBean

class GlobalRepository(val api: Api) {

    /**
     * Each field holds null until some caller posts a value.
     */
    val userBean = MutableLiveData<UserBean>()
    val appConfigBean = MutableLiveData<AppConfigBean>()

    // 圈子分类列表
    val plotCategoryList = MutableLiveData<List<PlotCategoryBean>>()
    // 聊天口令列表
    val chatCommonWordsList = MutableLiveData<List<String>>()
    // 个人信息头饰列表
    val headDressList = MutableLiveData<List<HeadDressBean>>()
}
