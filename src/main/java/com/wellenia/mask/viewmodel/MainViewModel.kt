/*
 * Sends one server request per user action through Api inside BaseViewModel's launch or launchGo
 * coroutines, and reports each outcome by posting to a LiveData. A success goes to that action's
 * own holder, usually a private MutableLiveData exposed through a read-only getter, while most
 * failures become an ErrorBean on the shared errorResponse. Several actions also change the cached
 * user in repo.userBean in place and post it again, or write flags through SPUtils, so screens
 * observing the repository see the change without fetching the profile again. Every update uses
 * postValue, so observers get values later on the main thread, and a second post made before
 * dispatch can replace the first.
 */
package com.wellenia.mask.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.calrolix.library.utils.SPUtils
import com.wellenia.mask.api.Api
import com.wellenia.mask.bean.OperateResultBean
import com.wellenia.mask.bean.request.AdoreMessageRequest
import com.wellenia.mask.bean.request.ChatRecordRequest
import com.wellenia.mask.bean.request.CustomObject
import com.wellenia.mask.bean.request.FaceAuthRequest
import com.wellenia.mask.bean.request.FeedbackRequest
import com.wellenia.mask.bean.request.InviteMemberRequest
import com.wellenia.mask.bean.request.LocationAuthRequest
import com.wellenia.mask.bean.request.ModifyNicknameRequest
import com.wellenia.mask.bean.request.NicknameColorRequest
import com.wellenia.mask.bean.request.RemoveGroupRequest
import com.wellenia.mask.bean.request.ReportMemberRequest
import com.wellenia.mask.bean.request.SpendCoinChatRequest
import com.wellenia.mask.bean.request.UploadHeadLinkRequest
import com.wellenia.mask.bean.response.AppConfigBean
import com.wellenia.mask.bean.response.BaseMemberBean
import com.wellenia.mask.bean.response.BlacklistBean
import com.wellenia.mask.bean.response.CheckCanChatBean
import com.wellenia.mask.bean.response.CoupleMemberBean
import com.wellenia.mask.bean.response.DynamicNoticeCountBean
import com.wellenia.mask.bean.response.LoginBean
import com.wellenia.mask.bean.response.MemberTaskBean
import com.wellenia.mask.bean.response.NoticeBean
import com.wellenia.mask.bean.response.NoticeUnreadCountBean
import com.wellenia.mask.bean.response.PageListBean
import com.wellenia.mask.bean.response.RecommendAppBean
import com.wellenia.mask.bean.response.SystemPortraitBean
import com.wellenia.mask.bean.response.UserBean
import com.wellenia.mask.bean.response.VersionBean
import com.wellenia.mask.constants.AppModuleEnum
import com.wellenia.mask.event.Message
import com.wellenia.mask.network.BaseViewModel
import com.wellenia.mask.network.ErrorBean
import com.wellenia.mask.network.HttpResult
import com.wellenia.mask.nim.manager.ConversationManager
import com.wellenia.mask.repository.GlobalRepository
import com.wellenia.mask.utils.CacheUtil
import com.wellenia.mask.utils.decrypt

/**
 * The repo used in the methods below is a member inherited from BaseViewModel, because this
 * constructor parameter is not declared as a property; api carries every request this class makes.
 */
class MainViewModel(private val api: Api, repo: GlobalRepository) : BaseViewModel(repo) {

    //================================================上传头像============================================//
    /**
     * 上传头像
     */
    private val _uploadHeadLinkResponse = MutableLiveData<String>()
    /**
     * Only this class can post to the backing field; observers receive the server's message text
     * after a successful upload.
     */
    val uploadHeadLinkResponse: LiveData<String> get() = _uploadHeadLinkResponse

    /**
     * 获取个人基本信息
     */
    fun getMemberInfo() {
        // The fetched user becomes the shared repo.userBean, and two of its fields are copied into
        // SPUtils as booleans for code that reads preferences instead of observing the repository.
        launch {
            val result = api.getMemberInfo()
            if (result.isSuccess) {
                // The cast assumes the response body is a UserBean; the same result object is read
                // for the posted user and both stored flags, so all three come from one response.
                // For example, isShock 1 stores groupAtMute false, and needSeeAd 0 stores isShowAd
                // false.
                repo.userBean.postValue(result.result as UserBean)
                //是否消息震动
                SPUtils.put("groupAtMute", (result.result as UserBean).isShock == 0)
                //是否需要看广告
                SPUtils.put("isShowAd", (result.result as UserBean).needSeeAd == 1)
            } else {
                // A failure is wrapped as an ErrorBean from the response's code, message and
                // result and posted to the errorResponse shared through BaseViewModel; most
                // methods below handle failure the same way.
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    /**
     * 上传头像
     */
    fun uploadHeadLink(photoHeadLink: String, isCustom: Int) {
        // The link and isCustom go into the request unchanged; this method does not interpret
        // isCustom.
        launch {
            val uploadHeadLinkRequest = UploadHeadLinkRequest(photoHeadLink, isCustom)
            val result = api.uploadHeadLink(uploadHeadLinkRequest)
            if (result.isSuccess) {
                // The screen receives the server's message, not the link; the new link reaches
                // observers only through repo.userBean below.
                _uploadHeadLinkResponse.postValue(result.message)

                // When a user is cached, that same object gets the new link and is posted again,
                // so repository observers update without a new getMemberInfo call; when nothing is
                // cached yet, only the message is posted.
                if (repo.userBean.value != null) {
                    val userBean = repo.userBean.value as UserBean
                    userBean.photoHeadLink = photoHeadLink
                    repo.userBean.postValue(userBean)
                }
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }
    //================================================上传头像============================================//


    //================================================修改昵称============================================//
    /**
     * 修改昵称
     */
    private val _modifyNicknameResponse = MutableLiveData<String>()
    val modifyNicknameResponse: LiveData<String> get() = _modifyNicknameResponse

    /**
     * 修改昵称
     */
    fun modifyNickname(nickname: String) {
        // The nickname is sent as given, with no trimming or length check in this method.
        launch {
            val modifyNicknameRequest = ModifyNicknameRequest(nickname)
            val result = api.modifyNickname(modifyNicknameRequest)
            if (result.isSuccess) {
                _modifyNicknameResponse.postValue(result.message)

                //把昵称本地缓存
                if (repo.userBean.value != null && repo.userBean.value!!.nickname != nickname) {
                    // The cached user is changed and posted again only when its nickname differs,
                    // so sending the current name again does not wake repo.userBean observers.
                    val userBean = repo.userBean.value as UserBean
                    userBean.nickname = nickname
                    repo.userBean.postValue(userBean)
                }
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }
    //================================================修改昵称============================================//


    //================================================位置认证============================================//
    /**
     * 位置认证
     */
    private val _locationAuthResponse = MutableLiveData<String>()
    val locationAuthResponse: LiveData<String> get() = _locationAuthResponse

    /**
     * 位置认证
     */
    fun locationAuth(longitude: Double, latitude: Double) {
        // The coordinates are sent as Double values in the request, but the cached user stores
        // them as text.
        launch {
            val locationAuthRequest = LocationAuthRequest(longitude, latitude)
            val result = api.locationAuth(locationAuthRequest)
            if (result.isSuccess) {

                // Unlike the other profile updates, the cached user is posted before the response
                // message. locationAuth becomes the string "1", and each coordinate becomes its
                // Double text, so 116.4 is stored as "116.4".
                if (repo.userBean.value != null) {
                    val userBean = repo.userBean.value as UserBean
                    userBean.locationAuth = "1"
                    userBean.longitude = longitude.toString()
                    userBean.latitude = latitude.toString()
                    repo.userBean.postValue(userBean)
                }

                _locationAuthResponse.postValue(result.message)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    //================================================位置认证============================================//


    //================================================黑名单============================================//
    /**
     * 黑名单
     */
    private val _blacklistResponse = MutableLiveData<PageListBean<BlacklistBean>>()
    val blacklistResponse: LiveData<PageListBean<BlacklistBean>> get() = _blacklistResponse

    /**
     * 获取黑名单
     */
    fun getBlacklist(pageNumber: Int) {
        // pageNumber is forwarded unchanged, and each success replaces the previous value, so
        // joining pages together is up to the observer.
        launch {
            val result = api.blacklist(pageNumber)
            if (result.isSuccess) {
                _blacklistResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }
    //================================================黑名单============================================//


    //================================================每日签到============================================//
    @get:JvmName("signInResponseData") val signInResponse = MutableLiveData<String>()
    /**
     * The JvmName renames the generated getter so it does not clash on the JVM with the explicit
     * getSignInErrorResponse function, which has the same name and signature; the same renaming is
     * used for signInResponse and the other public holders below.
     */
    @get:JvmName("signInErrorResponseData") val signInErrorResponse = MutableLiveData<String>()
    /**
     * Returns the mutable holder itself, so a caller can post to it as well as observe it.
     */
    fun getSignInResponse(): MutableLiveData<String> {
        return signInResponse
    }

    fun getSignInErrorResponse(): MutableLiveData<String> {
        return signInErrorResponse
    }

    /**
     * 每日签到
     */
    fun signIn() {
        // launchGo takes a second lambda that receives a throwable and posts its errMsg to
        // signInErrorResponse. A server-reported failure still goes to errorResponse, so the two
        // kinds of sign-in error reach different observers.
        launchGo({
            val result = api.signIn()
            if (result.isSuccess) {
                signInResponse.postValue(result.message)

            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }, { throwable ->
            signInErrorResponse.postValue(throwable.errMsg)
        })
    }
    //================================================每日签到============================================//


    //================================================解散群聊============================================//
    /**
     * 解散群聊
     */
    private val _removeGroupResponse = MutableLiveData<String>()
    val removeGroupResponse: LiveData<String> get() = _removeGroupResponse

    /**
     * 解散群聊
     */
    fun removeGroup(roomId: String) {
        // roomId is used unchanged for the request, for clearing the unread count and as the event
        // payload.
        launch {
            val removeGroupRequest = RemoveGroupRequest(roomId)
            val result = api.removeGroup(removeGroupRequest)
            if (result.isSuccess) {

                _removeGroupResponse.postValue(result.message)

                //清除群聊未读数并通知群已解散
                ConversationManager.clearTeamUnreadCount(roomId)
                // The event goes out on defUI.msgEvent with code 0, the tag "dismissTeam" and the
                // room id as obj, so any observer of that shared channel, not only this screen,
                // can react to the dismissed team.
                defUI.msgEvent.postValue(
                    Message(
                        0,
                        "dismissTeam",
                        obj = roomId
                    )
                )

            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }
    //================================================解散群聊============================================//


    //================================================移除黑名单============================================//
    /**
     * 移除黑名单
     */
    private val _removeBlacklistResponse = MutableLiveData<OperateResultBean>()
    val removeBlacklistResponse: LiveData<OperateResultBean> get() = _removeBlacklistResponse

    /**
     * 移除黑名单
     */
    fun removeBlacklist(position: Int, targetMemberId: String) {
        // Only targetMemberId is sent; position is paired with the message in an OperateResultBean
        // so the observer knows which row to drop. For example, removing row 3 posts
        // OperateResultBean(3, message).
        launch {
            val result = api.removeBlacklist(targetMemberId)
            if (result.isSuccess) {
                _removeBlacklistResponse.postValue(OperateResultBean(position, result.message))
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }
    //================================================移除黑名单============================================//


    //================================================检测新版本============================================//
    /**
     * 检测新版本
     */
    private val _versionResponse = MutableLiveData<HttpResult<VersionBean>>()
    val versionResponse: LiveData<HttpResult<VersionBean>> get() = _versionResponse

    /**
     * 检测新版本
     */
    fun checkVersion() {
        launch {
            val result = api.checkVersion()
            if (result.isSuccess) {
                // The whole HttpResult is posted rather than its result, so the observer gets the
                // code and message along with the VersionBean.
                _versionResponse.postValue(result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }
    //================================================检测新版本============================================//


    //================================================建议反馈============================================//
    /**
     * 建议反馈
     */
    private val _feedbackResponse = MutableLiveData<String>()
    val feedbackResponse: LiveData<String> get() = _feedbackResponse

    /**
     * 建议反馈
     */
    fun feedback(content: String, imageList: List<String>? = null) {
        // imageList defaults to null and is passed through as is, so text-only feedback needs no
        // empty list.
        launch {
            val feedbackRequest = FeedbackRequest(content, imageList)
            val result = api.feedback(feedbackRequest)
            if (result.isSuccess) {
                _feedbackResponse.postValue(result.message)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }
    //================================================建议反馈============================================//


    //================================================APP配置参数============================================//
    /**
     * APP配置参数
     */
    fun getAppConfig() {
        launch {
            val result = api.getAppConfig()
            if (result.isSuccess) {
                // The config goes to the shared repo.appConfigBean for live observers and is also
                // written through SPUtils under the key appConfigBean; both casts assume the body
                // is an AppConfigBean.
                repo.appConfigBean.postValue(result.result as AppConfigBean)
                SPUtils.put("appConfigBean", result.result as AppConfigBean)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }
    //================================================APP配置参数============================================//


    //================================================产品推荐============================================//
    /**
     * 产品推荐
     */
    private val _recommendAppResponse = MutableLiveData<MutableList<RecommendAppBean>>()
    val recommendAppResponse: LiveData<MutableList<RecommendAppBean>> get() = _recommendAppResponse

    /**
     * 产品推荐
     */
    fun getRecommendAppList() {
        launch {
            val result = api.recommendAppList()
            if (result.isSuccess) {
                // The list is posted as returned, so it replaces any earlier list instead of being
                // added to it.
                _recommendAppResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }
    //================================================产品推荐============================================//


    //================================================抖一抖============================================//
    @get:JvmName("shakeResponseData") val shakeResponse = MutableLiveData<String>()
    /**
     * Returns the mutable holder itself, as getSignInResponse does.
     */
    fun getShakeResponse(): MutableLiveData<String> {
        return shakeResponse
    }

    /**
     * 抖一抖
     */
    fun shake() {
        // No request is made; the coroutine only posts an empty string, so observers treat each
        // emission as a trigger and ignore its value.
        launch {
            shakeResponse.postValue("")
        }
    }
    //================================================抖一抖============================================//


    //================================================好友列表============================================//
    /**
     * 我的好友
     */
    private val _myFriendListResponse = MutableLiveData<MutableList<BaseMemberBean>>()
    val myFriendListResponse: LiveData<MutableList<BaseMemberBean>> get() = _myFriendListResponse

    /**
     * 我的好友
     */
    fun getMyFriendList() {
        launch {
            val result = api.myFriendList()
            if (result.isSuccess) {
                // The list is posted as returned, with no filtering or sorting here.
                _myFriendListResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }
    //================================================好友列表============================================//


    //================================================当前在线人员列表============================================//
    /**
     * 当前在线人员列表
     */
    private val _onlineMemberListResponse = MutableLiveData<MutableList<BaseMemberBean>>()
    val onlineMemberListResponse: LiveData<MutableList<BaseMemberBean>> get() = _onlineMemberListResponse

    /**
     * 获取当前在线人员列表
     */
    fun getOnlineMemberList(gender: Int = 0) {
        // gender defaults to 0 and is forwarded unchanged; this class gives 0 no special meaning.
        launch {
            val result = api.onlineMemberList(gender)
            if (result.isSuccess) {
                _onlineMemberListResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }
    //================================================当前在线人员列表============================================//


    //================================================邀请好友============================================//
    /**
     * 邀请好友
     */
    @get:JvmName("inviteMemberResponseData") val inviteMemberResponse = MutableLiveData<OperateResultBean>()
    fun getInviteMemberResponse(): MutableLiveData<OperateResultBean> {
        return inviteMemberResponse
    }

    /**
     * 邀请好友
     */
    fun inviteMember(plotId: Long, targetMemberId: String, position: Int) {
        // plotId and targetMemberId form the request, while position only comes back in the
        // OperateResultBean so the tapped row can be updated.
        launch {
            //设置邀请好友请求对象
            val inviteMemberRequest = InviteMemberRequest(plotId, targetMemberId)
            val result = api.inviteMember(inviteMemberRequest)
            if (result.isSuccess) {
                inviteMemberResponse.postValue(OperateResultBean(position, result.message))
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }
    //===================================================邀请好友============================================//


    //=================================================举报上报============================================//
    /**
     * 举报上报
     */
    private val _reportMemberResponse = MutableLiveData<String>()
    val reportMemberResponse: LiveData<String> get() = _reportMemberResponse

    /**
     * 举报上报
     */
    fun reportMember(targetMemberId: String, content: String, urlList: List<String>? = null) {
        // urlList may be null and is passed through unchanged with the target and text.
        launch {
            //设置举报上报信息请求对象
            val reportMemberRequest = ReportMemberRequest(targetMemberId, content, urlList)
            val result = api.reportMember(reportMemberRequest)
            if (result.isSuccess) {
                _reportMemberResponse.postValue(result.message)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }
    //=================================================举报上报============================================//


    //=========================================金币购买聊天特权服务============================================//
    /**
     * 金币购买聊天特权服务
     */
    private val _spendCoinChatResponse = MutableLiveData<String>()
    val spendCoinChatResponse: LiveData<String> get() = _spendCoinChatResponse

    /**
     * 金币购买聊天特权服务
     */
    fun spendCoinChat(receiver: String, module: String, message: String, plotSquareId: String? = null) {
        launch {

            // An empty module, as judged by TextUtils.isEmpty, falls back to
            // AppModuleEnum.STORY.value; for example, module "" sends STORY's value, while "chat"
            // would be sent unchanged.
            val businessModule = if (TextUtils.isEmpty(module)) {
                AppModuleEnum.STORY.value
            } else {
                module
            }

            // plotSquareId arrives as text and is parsed with toLong. Null stays null, but text
            // that is not a whole number makes toLong throw NumberFormatException inside this
            // coroutine before any request is built.
            val plotId = plotSquareId?.toLong()

            // The message text and the parsed plot id are wrapped in a CustomObject, which the
            // request carries next to the receiver and the chosen module.
            val spendCoinChat = SpendCoinChatRequest(
                receiver,
                businessModule,
                CustomObject(message, plotSquareId = plotId)
            )

            val result = api.spendCoinChat(spendCoinChat)
            if (result.isSuccess) {

                _spendCoinChatResponse.postValue(result.message)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }


    //=========================================金币购买聊天特权服务============================================//


    //=========================================检测聊天权限============================================//
    /**
     * 检测聊天权限
     */
    private val _checkCanChatResponse = MutableLiveData<CheckCanChatBean>()
    val checkCanChatResponse: LiveData<CheckCanChatBean> get() = _checkCanChatResponse

    /**
     * 检测聊天权限
     */
    fun checkCanChat(receiver: String, position: Int) {
        launch {
            // The receiver id is sent as given; position stays local and is attached to the answer
            // below.
            val result = api.checkCanChat(receiver)
            if (result.isSuccess) {
                val canChatBean = result.result
                // The returned bean is tagged with the caller's position before posting;
                // canChatBean and result.result are the same object, so the posted value carries
                // the position.
                canChatBean.position = position
                _checkCanChatResponse.postValue(result.result)

                // The permission is also stored per pair under the key "<my account>_<receiver>",
                // true only when canChat is 1. For example, account a1 checking receiver b2 with
                // canChat 0 stores a1_b2 = false.
                SPUtils.put(
                    "${getMyAccount()}_$receiver", result.result.canChat == 1
                )

            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }
    //=========================================检测聊天权限============================================//


    //=========================================查看对方个人主页============================================//
    /**
     * 查看对方个人主页
     */
    private val _memberHomePageResponse = MutableLiveData<BaseMemberBean>()
    val memberHomePageResponse: LiveData<BaseMemberBean> get() = _memberHomePageResponse

    /**
     * 查看对方个人主页
     */
    fun visitMemberHomePage(memberId: String) {
        launch {
            val result = api.visitMemberHomePage(memberId)
            if (result.isSuccess) {
                // The other member's profile is posted as a BaseMemberBean; it is not written to
                // repo.userBean, which holds only the current user.
                _memberHomePageResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }
    //=========================================查看对方个人主页============================================//


    //=========================================动态消息未读数量============================================//
    /**
     * 动态消息未读数量
     */
    private val dynamicNoticeUnreadCountResponse = MutableLiveData<DynamicNoticeCountBean>()
    /**
     * This backing field is private and read through an explicit getter function, so unlike the
     * public holders it needs no JvmName to avoid a clash.
     */
    fun getDynamicNoticeUnreadCountResponse(): MutableLiveData<DynamicNoticeCountBean> {
        return dynamicNoticeUnreadCountResponse
    }

    /**
     * 数字消息提醒 动态消息，动态--访客，动态--互动
     */
    fun getDynamicNoticeUnreadCount() {
        launch {
            val result = api.dynamicNoticeUnreadCount()
            if (result.isSuccess) {
                // The body is a String passed through the decrypt extension; the decrypted text is
                // logged first, so decrypt runs twice per response, once for the log and once for
                // parsing.
                LogUtils.d((result.result as String).decrypt())
                // The decrypted text is parsed by GsonUtils as JSON into a DynamicNoticeCountBean;
                // the cast assumes the body is a String.
                val dynamicNoticeCountBean = GsonUtils.fromJson((result.result as String).decrypt(), DynamicNoticeCountBean::class.java)
                dynamicNoticeUnreadCountResponse.postValue(dynamicNoticeCountBean)

            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }
    //=========================================动态消息未读数量============================================//


    //=========================================获取头像列表共通============================================//
    /**
     * 获取头像列表共通
     */
    private val _commonHeadListResponse = MutableLiveData<MutableList<SystemPortraitBean>>()
    val commonHeadListResponse: LiveData<MutableList<SystemPortraitBean>> get() = _commonHeadListResponse

    /**
     * 获取头像列表共通
     */
    fun getCommonHeadList() {
        launch {
            // Gender comes from the cached user and falls back to 0 when no user is cached, so a
            // call made before getMemberInfo finishes still sends a request with gender 0.
            val gender = repo.userBean.value?.gender ?: 0
            val result = api.commonHeadList(gender)
            if (result.isSuccess) {
                _commonHeadListResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }
    //=========================================获取头像列表共通============================================//


    //=======================================拍摄视频（真实性认证）===========================================//
    /**
     * 拍摄视频（真实性认证）
     */
    private val _faceAuthResponse = MutableLiveData<String>()
    val faceAuthResponse: LiveData<String> get() = _faceAuthResponse

    /**
     * 拍摄视频（真实性认证）
     */
    fun faceAuth(token: String) {
        launch {
            // The token is passed unchanged in a FaceAuthRequest; this method does not read or
            // check it.
            val faceAuthRequest = FaceAuthRequest(token)
            val result = api.faceAuth(faceAuthRequest)
            if (result.isSuccess) {
                _faceAuthResponse.postValue(result.message)
                //把真实性认证的标识更新到本地用户信息
                if (repo.userBean.value != null) {
                    val userBean = repo.userBean.value as UserBean
                    // faceAuth is stored as the string "1", the same way locationAuth is marked
                    // after location verification.
                    userBean.faceAuth = "1"
                    repo.userBean.postValue(userBean)
                }
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }
    //=======================================拍摄视频（真实性认证）===========================================//


    //====================================查询动态访客未读消息数量============================================//
    /**
     * 查询动态访客未读消息数量
     */
    private val visitorUnreadCountResponse = MutableLiveData<Int>()
    fun getVisitorUnreadCountResponse(): MutableLiveData<Int> {
        return visitorUnreadCountResponse
    }

    /**
     * 查询动态访客未读消息数量
     */
    fun getVisitorUnreadCount() {
        launch {
            val result = api.visitorUnreadCount()
            if (result.isSuccess) {
                // The count is posted as the Int the response holds, with no clamping or change in
                // this method.
                visitorUnreadCountResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }
    //====================================查询动态访客未读消息数量============================================//


    //================================查询动态互动未读消息数量============================================//
    /**
     * 查询动态互动未读消息数量
     */
    private val interactionUnreadCountResponse = MutableLiveData<Int>()
    fun getInteractionUnreadCountResponse(): MutableLiveData<Int> {
        return interactionUnreadCountResponse
    }

    /**
     * 查询动态互动未读消息数量
     */
    fun getInteractionUnreadCount() {
        launch {
            val result = api.interactionUnreadCount()
            if (result.isSuccess) {
                // Same handling as the visitor count, but for the interaction count and its own
                // holder.
                interactionUnreadCountResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }
    //================================查询动态互动未读消息数量============================================//


    //=========================================在线心跳============================================//
    /**
     * 在线心跳
     */
    fun modifyOnline() {
        // The request is sent only when CacheUtil.isLogin() is true at call time, and its result
        // is discarded, so a failure reaches neither errorResponse nor any holder.
        if (CacheUtil.isLogin()) {
            launch {
                api.modifyOnline()
            }
        }
    }
    //=========================================在线心跳============================================//


    //============================================黑屋============================================//
    /**
     * 黑屋
     */
    private val _blackHouseResponse = MutableLiveData<MutableList<String>>()
    val blackHouseResponse: LiveData<MutableList<String>> get() = _blackHouseResponse

    /**
     * 黑屋
     */
    fun getBlackHouseList() {
        launch {
            val result = api.blackHouseList()
            if (result.isSuccess) {
                // The list of strings is posted as returned; this class does not look inside it.
                _blackHouseResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }
    //============================================黑屋============================================//


    //===========================================独白消息============================================//
    /**
     * 独白消息列表
     */
    private val _noticeListResponse = MutableLiveData<MutableList<NoticeBean>>()
    val noticeListResponse: LiveData<MutableList<NoticeBean>> get() = _noticeListResponse

    /**
     * 独白消息列表
     */
    fun getNoticeList() {
        launch {
            val result = api.getNoticeList()
            if (result.isSuccess) {
                // The notices are posted as returned; marking one read is a separate call to
                // readNotice.
                _noticeListResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }
    //===========================================独白消息============================================//


    //=============================================已读============================================//
    /**
     * 已读
     */
    private val _readNoticeResponse = MutableLiveData<OperateResultBean>()
    val readNoticeResponse: LiveData<OperateResultBean> get() = _readNoticeResponse

    /**
     * 已读
     */
    fun readNotice(position: Int, id: Long) {
        launch {
            // id tells the server which notice was read, while position only comes back in the
            // OperateResultBean so the observer can update that row.
            val result = api.readNotice(id)
            if (result.isSuccess) {
                _readNoticeResponse.postValue(OperateResultBean(position, result.message))
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }
    //=============================================已读============================================//


    //======================================查询独白未读消息数量====================================//
    /**
     * 查询独白未读消息数量
     */
    private val _noticeUnreadCountResponse = MutableLiveData<NoticeUnreadCountBean>()
    val noticeUnreadCountResponse: LiveData<NoticeUnreadCountBean> get() = _noticeUnreadCountResponse

    /**
     * 查询独白未读消息数量
     */
    fun getNoticeUnreadCount() {
        launch {
            val result = api.noticeUnreadCount()
            if (result.isSuccess) {
                // The unread counts are posted as a NoticeUnreadCountBean, separate from the
                // dynamic and visitor counts above.
                _noticeUnreadCountResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }
    //======================================查询独白未读消息数量====================================//


    //==========================================头像挂件=============================================//
    /**
     * 头像挂件
     */
    fun fetchHeadDressList() {
        // Guarded by the same login check as modifyOnline; on success the list goes to the shared
        // repo.headDressList, and on failure nothing is posted at all.
        if (CacheUtil.isLogin()) {
            launch {
                val result = api.fetchHeadDressList()
                if (result.isSuccess) {
                    repo.headDressList.postValue(result.result)
                }
            }
        }
    }
    //==========================================头像挂件=============================================//


    //=======================================修改昵称头测颜色===========================================//
    /**
     * 修改昵称头测颜色
     */
    @get:JvmName("modifyNicknameColorResponseData") val modifyNicknameColorResponse = MutableLiveData<String>()
    fun getModifyNicknameColorResponse(): MutableLiveData<String> {
        return modifyNicknameColorResponse
    }

    /**
     * 修改昵称头测颜色
     */
    fun modifyNicknameColor(colorCode: String) {
        launch {
            // colorCode is sent as given, and the same text is copied into the cached user after
            // success, with no format check in this class.
            val nicknameColorRequest = NicknameColorRequest(colorCode)
            val result = api.modifyNicknameColor(nicknameColorRequest)
            if (result.isSuccess) {
                modifyNicknameColorResponse.postValue(result.message)

                if (repo.userBean.value != null) {
                    // The cached user is changed in place and posted again, so repository
                    // observers see the new color; when no user is cached, only the message is
                    // posted.
                    val userBean = repo.userBean.value as UserBean
                    userBean.nicknameColor = colorCode
                    repo.userBean.postValue(userBean)
                }
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }
    //=======================================修改昵称头测颜色===========================================//


    //=========================================消息提示优化============================================//
    /**
     * 消息提示优化
     */
    private val _rebornResponse = MutableLiveData<LoginBean>()
    val rebornResponse: LiveData<LoginBean> get() = _rebornResponse


    /**
     * 消息提示优化
     */
    fun reborn() {
        launch {
            val result = api.reborn()
            if (result.isSuccess) {
                // The LoginBean is posted only to rebornResponse; this class does not store it in
                // repo or SPUtils.
                _rebornResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }
    //=========================================消息提示优化============================================//

    //=======================================发送/同步聊天记录===========================================//
    /**
     * 发送/同步聊天记录
     */
    private val _chatRecordResponse = MutableLiveData<String>()
    val chatRecordResponse: LiveData<String> get() = _chatRecordResponse

    /**
     * Only success is reported: a failed response is dropped without posting to errorResponse, so
     * the caller sees no message in that case.
     */
    fun chatRecord(memberId: String, chatModule: String) {
        launch {
            // memberId and chatModule are sent unchanged inside a ChatRecordRequest, and the
            // server's message is what gets posted.
            val chatRecordRequest = ChatRecordRequest(memberId, chatModule)
            val result = api.chatRecord(chatRecordRequest)
            if (result.isSuccess) {
                _chatRecordResponse.postValue(result.message)
            }
        }
    }
    //=======================================发送/同步聊天记录===========================================//

    //=======================================升级任务===========================================//
    /**
     * 升级任务
     */
    private val _upgradeTaskResponse = MutableLiveData<MemberTaskBean>()
    val upgradeTaskResponse: LiveData<MemberTaskBean> get() = _upgradeTaskResponse

    /**
     * As with chatRecord, only a successful MemberTaskBean is posted; failures produce no error
     * event.
     */
    fun upgradeTask() {
        launch {
            val result = api.upgradeTask()
            if (result.isSuccess) {
                _upgradeTaskResponse.postValue(result.result)
            }
        }
    }
    //=======================================升级任务===========================================//

    //=======================================恋人信息===========================================//
    /**
     * 恋人信息
     */
    private val _coupleInfoResponse = MutableLiveData<CoupleMemberBean>()
    val coupleInfoResponse: LiveData<CoupleMemberBean> get() = _coupleInfoResponse

    fun coupleInfo() {
        launch {
            // The couple information is posted as a CoupleMemberBean on success; failures go to
            // errorResponse like most calls.
            val result = api.coupleInfo()
            if (result.isSuccess) {
                _coupleInfoResponse.postValue(result.result)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }
    //=======================================恋人信息===========================================//

    //====================================发送恋人陪伴语=======================================//
    /**
     * 发送恋人陪伴语
     */
    private val _sendAdoreMessageResponse = MutableLiveData<String>()
    val sendAdoreMessageResponse: LiveData<String> get() = _sendAdoreMessageResponse

    /**
     * Only the receiver is sent in the request; the text of the message is not set by this method.
     */
    fun sendAdoreMessage(receiver: String) {
        launch {
            val adoreMessageRequest = AdoreMessageRequest(receiver)
            val result = api.sendAdoreMessage(adoreMessageRequest)
            if (result.isSuccess) {
                _sendAdoreMessageResponse.postValue(result.message)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }
    //====================================发送恋人陪伴语=======================================//

}
