/*
 * Bridges plot, recruitment, comment, notice and sign-in screens to the Api. Each public method
 * runs one Api call inside the base class's launch or launchGo block and checks result.isSuccess.
 * On success it posts either the payload or the server message to a LiveData field; on failure it
 * posts an ErrorBean to the inherited errorResponse. Shared state lives in GlobalRepository, where
 * the user bean and the category list are posted so other holders of the repository see them. Some
 * successes chain further calls, such as getMemberInfo or checkCanTop, or post tagged events on
 * defUI.msgEvent, and comment and group requests are sent as encrypted JSON strings.
 */
package com.wellenia.mask.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.GsonUtils
import com.calrolix.library.utils.SPUtils
import com.wellenia.mask.api.Api
import com.wellenia.mask.bean.CollectionResultBean
import com.wellenia.mask.bean.ContributePlotPraiseResultBean
import com.wellenia.mask.bean.CreateRecruitResultBean
import com.wellenia.mask.bean.JoinPlotResultBean
import com.wellenia.mask.bean.OperateResultBean
import com.wellenia.mask.bean.request.CommentListRequestBean
import com.wellenia.mask.bean.request.ContributePlotRequest
import com.wellenia.mask.bean.request.CreateGroupRequestBean
import com.wellenia.mask.bean.request.CreatePlotRequest
import com.wellenia.mask.bean.request.CreateRecruitRequest
import com.wellenia.mask.bean.request.JoinPlotRequest
import com.wellenia.mask.bean.request.PlotRoleBean
import com.wellenia.mask.bean.request.PraisePlotRequest
import com.wellenia.mask.bean.request.ReportCommentRequestBean
import com.wellenia.mask.bean.request.ShieldRequest
import com.wellenia.mask.bean.response.CommentListBean
import com.wellenia.mask.bean.response.ContributePlotBean
import com.wellenia.mask.bean.response.LatestNoticeBean
import com.wellenia.mask.bean.response.PageListBean
import com.wellenia.mask.bean.response.PlotBean
import com.wellenia.mask.bean.response.PlotCategoryBean
import com.wellenia.mask.bean.response.RecruitBean
import com.wellenia.mask.bean.response.UserBean
import com.wellenia.mask.bean.response.VersionBean
import com.wellenia.mask.event.Message
import com.wellenia.mask.network.BaseViewModel
import com.wellenia.mask.network.ErrorBean
import com.wellenia.mask.network.HttpResult
import com.wellenia.mask.repository.GlobalRepository
import com.wellenia.mask.utils.decrypt
import com.wellenia.mask.utils.encrypt

/**
 * repo is a plain constructor parameter rather than a property, so the repo used in the methods
 * below is the one held by BaseViewModel, which also supplies errorResponse, defUI, launch and
 * launchGo.
 */
class PlotViewModel(private val api: Api, repo: GlobalRepository) : BaseViewModel(repo) {

    /**
     * Each private underscore field is written only by this class through postValue and is read
     * through the LiveData getter of the same name without the underscore, so screens can observe
     * it but cannot post to it.
     */
    private val _recruitListResponse = MutableLiveData<List<RecruitBean>>()
    private val _recommendPlotList = MutableLiveData<PageListBean<PlotBean>>()
    private val _recommendPlotDetail = MutableLiveData<PlotBean>()
    private val _recruitDetailResponse = MutableLiveData<RecruitBean>()
    private val _joinPlotResponse = MutableLiveData<JoinPlotResultBean>()
    private val _shieldResponse = MutableLiveData<String>()
    private val _myRecruitList = MutableLiveData<List<RecruitBean>>()
    private val _refreshRecruitResponse = MutableLiveData<String>()
    private val _checkCanTopResponse = MutableLiveData<Long>()
    private val _removeRecruit = MutableLiveData<OperateResultBean>()
    private val _createRecruit = MutableLiveData<CreateRecruitResultBean>()

    val recruitListResponse: LiveData<List<RecruitBean>>
        get() = _recruitListResponse

    val recommendPlotList: LiveData<PageListBean<PlotBean>>
        get() = _recommendPlotList

    val recommendPlotDetail: LiveData<PlotBean>
        get() = _recommendPlotDetail

    val recruitDetailResponse: LiveData<RecruitBean>
        get() = _recruitDetailResponse

    val joinPlotResponse: LiveData<JoinPlotResultBean>
        get() = _joinPlotResponse

    val shieldResponse: LiveData<String>
        get() = _shieldResponse

    val myRecruitList: LiveData<List<RecruitBean>>
        get() = _myRecruitList

    val refreshRecruitResponse: LiveData<String>
        get() = _refreshRecruitResponse

    val checkCanTopResponse: LiveData<Long>
        get() = _checkCanTopResponse

    val removeRecruit: LiveData<OperateResultBean>
        get() = _removeRecruit

    val createRecruit: LiveData<CreateRecruitResultBean>
        get() = _createRecruit


    /**
     * Unlike the underscore fields, this and the other public MutableLiveData fields below can be
     * posted to by any holder of the view model, not only by the methods here.
     */
    val createGroupResponse = MutableLiveData<String>()

    val contributePlotListResponse = MutableLiveData<PageListBean<ContributePlotBean>>()

    val contributePlotRecommendListResponse = MutableLiveData<List<ContributePlotBean>>()

    private val _contributePlotDetailResponse = MutableLiveData<ContributePlotBean>()

    val contributePlotDetailResponse: LiveData<ContributePlotBean>
        get() = _contributePlotDetailResponse

    val commentListResponse = MutableLiveData<CommentListBean>()

    val reportCommentResponse = MutableLiveData<String>()

    val deleteCommentResponse = MutableLiveData<OperateResultBean>()

    val deleteReplyResponse = MutableLiveData<OperateResultBean>()

    private val _praisePlotResponse = MutableLiveData<ContributePlotPraiseResultBean>()

    val praisePlotResponse: LiveData<ContributePlotPraiseResultBean>
        get() = _praisePlotResponse

    private val _contributePlotResponse = MutableLiveData<String>()

    val contributePlotResponse: LiveData<String>
        get() = _contributePlotResponse

    private val _plotCategoryListResponse = MutableLiveData<List<PlotCategoryBean>>()

    val plotCategoryListResponse: LiveData<List<PlotCategoryBean>>
        get() = _plotCategoryListResponse

    private val _collectPlot = MutableLiveData<CollectionResultBean>()

    val collectPlot: LiveData<CollectionResultBean>
        get() = _collectPlot

    private val _createCustomPlotResponse = MutableLiveData<String>()

    val createCustomPlotResponse: LiveData<String>
        get() = _createCustomPlotResponse

    val deleteMyPlotResponse = MutableLiveData<OperateResultBean>()

    private val _interestingPlotList = MutableLiveData<PageListBean<PlotBean>>()

    val interestingPlotList: LiveData<PageListBean<PlotBean>>
        get() = _interestingPlotList

    private val _newMemberPublishRecruit = MutableLiveData<String>()

    val newMemberPublishRecruit: LiveData<String>
        get() = _newMemberPublishRecruit

    private val _currentNoticeResponse = MutableLiveData<LatestNoticeBean>()

    val currentNoticeResponse: LiveData<LatestNoticeBean>
        get() = _currentNoticeResponse

    private val _versionResponse = MutableLiveData<HttpResult<VersionBean>>()

    val versionResponse: LiveData<HttpResult<VersionBean>>
        get() = _versionResponse

    private val _dailyRecommendPlotResponse = MutableLiveData<PlotBean>()

    val dailyRecommendPlotResponse: LiveData<PlotBean>
        get() = _dailyRecommendPlotResponse

    /**
     * signIn posts the server message here on success, while signInErrorResponse below receives
     * the errMsg handed to launchGo's second block.
     */
    val signInResponse = MutableLiveData<String>()

    val signInErrorResponse = MutableLiveData<String>()

    /**
     * Refreshes the shared user in repo.userBean and derives two preference flags from it.
     * joinPlot, refreshRecruit and createGroup call it after their own success so the user data is
     * fetched again after the change.
     */
    fun getMemberInfo() {
        launch {
            val result = api.getMemberInfo()
            if (result.isSuccess) {
                // The body is posted to the repository first, and the two SPUtils writes then
                // dereference it with !!. A successful response with a null body therefore throws
                // after the post, and neither flag is written.
                repo.userBean.postValue(result.result)
                //屏蔽组群@他提醒开关
                SPUtils.put("groupAtMute", result.result!!.isShock == 0)
                //是否需要广告
                SPUtils.put("isShowAd", result.result!!.needSeeAd == 1)
            } else {
                // Failure path used by every method: code, message and raw result are wrapped in
                // an ErrorBean and posted to the inherited errorResponse, leaving the method's own
                // LiveData unchanged.
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    /**
     * When the caller omits needPassword it is sent to the Api as -1; categoryId and gender pass
     * through unchanged.
     */
    fun getRecruitList(categoryId: Long, gender: Int, needPassword: Int = -1) {
        launch {
            val result = api.getRecruitList(categoryId, gender, needPassword)
            if (result.isSuccess) {
                _recruitListResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    fun getRecommendPlotList(type: Int, pageNumber: Int) {
        launch {
            // The middle argument is fixed at 0 on every call; only type and pageNumber come from
            // the caller. The PageListBean is posted as a whole rather than just its items.
            val result = api.recommendPlotList(type, 0, pageNumber)
            if (result.isSuccess) {
                _recommendPlotList.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    fun getRecommendPlotDetail(plotId: Long) {
        launch {
            val result = api.recommendPlotDetail(plotId)
            if (result.isSuccess) {
                _recommendPlotDetail.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    fun getRecruitDetail(id: Long) {
        launch {
            val result = api.getRecruitDetail(id)
            if (result.isSuccess) {
                _recruitDetailResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    /**
     * needImage is never sent to the server. It is only carried into JoinPlotResultBean so the
     * observer gets it back together with the server message. password defaults to null.
     */
    fun joinPlot(plotId: Long, token: String, needImage: Boolean, password: String? = null) {
        launch {
            val request = JoinPlotRequest(plotId, token, password)
            val result = api.joinPlot(request)
            if (result.isSuccess) {
                // getMemberInfo runs its call inside its own launch block rather than inline here,
                // and the join result below is posted right after it is started.
                getMemberInfo()
                _joinPlotResponse.postValue(JoinPlotResultBean(needImage, result.message))
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    fun shield(targetMemberId: String) {
        launch {
            val request = ShieldRequest(targetMemberId)
            val result = api.shield(request)
            if (result.isSuccess) {
                // Only the server message is posted; any body in result.result is ignored on
                // success.
                _shieldResponse.postValue(result.message)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    fun getMyRecruitList() {
        launch {
            val result = api.myRecruitList()
            if (result.isSuccess) {
                _myRecruitList.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    fun refreshRecruit(id: Long) {
        launch {
            val result = api.refreshRecruit(id)
            if (result.isSuccess) {
                // A successful refresh has three effects. The message is posted, then the user and
                // the value behind checkCanTopResponse are fetched again through getMemberInfo and
                // checkCanTop, each inside its own launch block.
                _refreshRecruitResponse.postValue(result.message)
                getMemberInfo()
                checkCanTop()
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    fun checkCanTop() {
        launch {
            val result = api.checkCanTop()
            if (result.isSuccess) {
                _checkCanTopResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    /**
     * position is not sent to the server. It is echoed back in OperateResultBean with the message,
     * so the observer receives the same position it passed in.
     */
    fun removeRecruit(position: Int, id: Long) {
        launch {
            val result = api.removeRecruit(id)
            if (result.isSuccess) {
                _removeRecruit.postValue(OperateResultBean(position, result.message))
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    /**
     * The seven arguments go into CreateRecruitRequest in the order they are declared. password
     * defaults to null and is the only optional one.
     */
    fun createRecruit(
        needImage: Int,
        myRoleId: Long,
        recommendPlotId: Long,
        rolesIdList: List<Long>,
        authCondition: Int,
        password: String? = null,
        joinCondition: String
    ) {
        launch {
            val request = CreateRecruitRequest(
                needImage, myRoleId, recommendPlotId, rolesIdList,
                authCondition, password, joinCondition
            )

            val result = api.createRecruit(request)
            if (result.isSuccess) {
                // result.result is unwrapped with !!, so a success without a body throws before
                // either post. Otherwise the result bean is posted first, followed by a Message
                // with code 0 tagged "createRecruit" on defUI.msgEvent.
                _createRecruit.postValue(CreateRecruitResultBean(result.result!!, result.message))
                defUI.msgEvent.postValue(Message(0, "createRecruit"))
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    /**
     * introduction defaults to an empty string when the caller gives only a name.
     */
    fun createGroup(name: String, introduction: String = "") {
        launch {
            val createGroupRequest = CreateGroupRequestBean(name, introduction)
            // The request bean is turned into JSON by GsonUtils and that JSON is passed through
            // encrypt. The Api receives the resulting string, not the bean, and getMemberInfo
            // fetches the user again after success.
            val encrypt = encrypt(GsonUtils.toJson(createGroupRequest))
            val result = api.createGroup(encrypt)
            if (result.isSuccess) {
                createGroupResponse.postValue(result.message)
                getMemberInfo()
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    fun getContributePlotList(isOnline: Int, pageNumber: Int) {
        launch {
            // The first Api argument is fixed at 1; isOnline and pageNumber come from the caller.
            val result = api.contributePlotList(1, isOnline, pageNumber)
            if (result.isSuccess) {
                contributePlotListResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
                // On failure this method posts twice: the ErrorBean, then a Message tagged
                // "plotOnline" with a trailing 0. A screen waiting on that tag is therefore also
                // notified of the failure.
                defUI.msgEvent.postValue(Message(0, "plotOnline", 0))
            }
        }
    }

    fun getContributePlotRecommendList() {
        launch {
            val result = api.contributePlotRecommendList()
            if (result.isSuccess) {
                contributePlotRecommendListResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    fun getContributePlotDetail(id: Long) {
        launch {
            val result = api.contributePlotDetail(id)
            if (result.isSuccess) {
                _contributePlotDetailResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    /**
     * Encryption works in both directions here. The request is JSON-encoded and encrypted, and the
     * successful result is a string that is decrypted and parsed into CommentListBean before
     * posting. The second argument of the request bean is fixed at 2.
     */
    fun getCommentList(collectId: Long, type: Int, pageNum: Int) {
        launch {
            val commentListRequestBean =
                CommentListRequestBean(collectId, 2, type, pageNum)
            val encryptString = encrypt(GsonUtils.toJson(commentListRequestBean))
            val result = api.commentList(encryptString)
            if (result.isSuccess) {
                // result.result!! throws if the body is null, and the decrypted text must be JSON
                // matching CommentListBean's fields for GsonUtils.fromJson to fill it.
                val commentListBean =
                    GsonUtils.fromJson(decrypt(result.result!!), CommentListBean::class.java)
                commentListResponse.postValue(commentListBean)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    /**
     * Follows the same encrypted request path as getCommentList, with the same fixed 2 in the
     * third position of the bean. Only the message is posted.
     */
    fun reportComment(collectId: Long, content: String, type: Int) {
        launch {
            val reportCommentRequestBean =
                ReportCommentRequestBean(collectId, content, 2, type)
            val encryptString = encrypt(GsonUtils.toJson(reportCommentRequestBean))
            val result = api.reportComment(encryptString)
            if (result.isSuccess) {
                reportCommentResponse.postValue(result.message)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    fun deleteComment(position: Int, id: Long) {
        launch {
            val result = api.deleteComment(id)
            if (result.isSuccess) {
                deleteCommentResponse.postValue(OperateResultBean(position, result.message))
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    /**
     * Calls the same api.deleteComment endpoint as deleteComment and differs only in the LiveData
     * it posts to, which lets screens tell a removed reply from a removed comment.
     */
    fun deleteReply(position: Int, id: Long) {
        launch {
            val result = api.deleteComment(id)
            if (result.isSuccess) {
                deleteReplyResponse.postValue(OperateResultBean(position, result.message))
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    /**
     * The posted ContributePlotPraiseResultBean is built from the caller's own collectId, position
     * and operate, not from the response. Observers therefore see the requested operation once the
     * server reports success.
     */
    fun praisePlot(position: Int, collectId: Long, operate: Int) {
        launch {
            val request = PraisePlotRequest(collectId, operate)
            val result = api.praisePlot(request)
            if (result.isSuccess) {
                _praisePlotResponse.postValue(
                    ContributePlotPraiseResultBean(
                        collectId,
                        position,
                        operate
                    )
                )
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    fun contributePlot(title: String, content: String) {
        launch {
            val request = ContributePlotRequest(title, content)
            val result = api.contributePlot(request)
            if (result.isSuccess) {
                _contributePlotResponse.postValue(result.message)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    fun getPlotCategoryList() {
        launch {
            val result = api.plotCategoryList()
            if (result.isSuccess) {
                // The list goes to repo.plotCategoryList before this view model's own field, so
                // other holders of the repository receive it too.
                repo.plotCategoryList.postValue(result.result)
                _plotCategoryListResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    /**
     * As in praisePlot, the posted CollectionResultBean only echoes plotId and operate back;
     * nothing from result.result is used.
     */
    fun collectPlot(plotId: Long, operate: Int) {
        launch {
            val result = api.collectRecommendPlot(plotId, operate)
            if (result.isSuccess) {
                _collectPlot.postValue(CollectionResultBean(plotId, operate))
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    fun createCustomPlot(
        cover: String,
        title: String,
        content: String,
        categoryId: Long,
        roleList: List<PlotRoleBean>
    ) {
        launch {
            val request = CreatePlotRequest(cover, title, content, categoryId, roleList)
            val result = api.createCustomPlot(request)
            if (result.isSuccess) {
                _createCustomPlotResponse.postValue(result.message)
                // After the message is posted, a Message tagged "createPot" goes to
                // defUI.msgEvent, and observers have to match that exact tag text.
                defUI.msgEvent.postValue(Message(0, "createPot"))
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    /**
     * Together with deleteMyPlayedPlot below, this posts to the single deleteMyPlotResponse even
     * though the two hit different endpoints, so one observer handles both kinds of removal by
     * position.
     */
    fun deleteCustomPlot(position: Int, id: Long) {
        launch {
            val result = api.deleteCustomPlot(id)
            if (result.isSuccess) {
                deleteMyPlotResponse.postValue(OperateResultBean(position, result.message))
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    fun deleteMyPlayedPlot(position: Int, id: Long) {
        launch {
            val result = api.deleteMyPlayedPlot(id)
            if (result.isSuccess) {
                deleteMyPlotResponse.postValue(OperateResultBean(position, result.message))
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    fun getInterestingPlotList(pageNumber: Int) {
        launch {
            val result = api.interestingPlotList(pageNumber)
            if (result.isSuccess) {
                _interestingPlotList.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    fun newMemberPublishRecruit(recommendId: Long) {
        launch {
            val result = api.newMemberPublishRecruit(recommendId)
            if (result.isSuccess) {
                // The "firstReleaseRecruit" event is posted before the message field here, the
                // reverse of the order used in createRecruit and createCustomPlot.
                defUI.msgEvent.postValue(Message(0, "firstReleaseRecruit"))
                _newMemberPublishRecruit.postValue(result.message)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    fun getCurrentNotice() {
        launch {
            val result = api.getCurrentNotice()
            if (result.isSuccess) {
                _currentNoticeResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    fun checkVersion() {
        launch {
            val result = api.checkVersion()
            if (result.isSuccess) {
                // The whole HttpResult is posted rather than result.result, so observers can read
                // code and message as well as the VersionBean.
                _versionResponse.postValue(result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    fun getDailyRecommendPlot() {
        launch {
            val result = api.dailyRecommendPlot()
            if (result.isSuccess) {
                _dailyRecommendPlotResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    /**
     * The only method that uses launchGo. Its first block follows the same success and failure
     * pattern as the others, and its second block receives an object whose errMsg is posted to
     * signInErrorResponse.
     */
    fun signIn() {
        launchGo({
            val result = api.signIn()
            if (result.isSuccess) {
                signInResponse.postValue(result.message)
                // repo.userBean.value returns the last value already set on the LiveData, so a
                // post still queued from getMemberInfo is not seen here. The flag is touched only
                // when a user exists and isSignIn is not already 1.
                val userBean: UserBean? = repo.userBean.value
                if (userBean != null && userBean.isSignIn != 1) {
                    // The same UserBean instance is changed in place and posted again, so
                    // observers of repo.userBean get a new notification carrying isSignIn = 1.
                    userBean.isSignIn = 1
                    repo.userBean.postValue(userBean)
                }
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        },
            {
                signInErrorResponse.postValue(it.errMsg)
            })
    }
}
