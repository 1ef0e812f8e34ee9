/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each suspend method turns its
 * arguments into a relative URL path, query string or request body, and the decoded reply comes
 * back wrapped in HttpResult, whose payload is a typed bean or a plain String. The interface holds
 * no state and each call is independent. Paged lists share a pageNumber and pageSize pair, with a
 * page size of 10 unless the caller passes one. Exactly three methods add a fixed urlName:common
 * header: the body form of addBlacklist, getCurrentNotice and faceAuth.
 */
package com.wellenia.mask.api

import com.wellenia.mask.bean.request.AdoreMessageRequest
import com.wellenia.mask.bean.request.BlackRequest
import com.wellenia.mask.bean.request.ChatRecordRequest
import com.wellenia.mask.bean.request.ContributePlotRequest
import com.wellenia.mask.bean.request.CoupleBindingRequest
import com.wellenia.mask.bean.request.CoupleWallRequest
import com.wellenia.mask.bean.request.CreateKinGroupRequest
import com.wellenia.mask.bean.request.CreatePlotRequest
import com.wellenia.mask.bean.request.CreateRecruitRequest
import com.wellenia.mask.bean.request.FaceAuthRequest
import com.wellenia.mask.bean.request.FastLoginRequest
import com.wellenia.mask.bean.request.FeedbackRequest
import com.wellenia.mask.bean.request.GenKinGroupInviteCodeRequest
import com.wellenia.mask.bean.request.InviteMemberRequest
import com.wellenia.mask.bean.request.JoinKinGroupByInviteCodeRequest
import com.wellenia.mask.bean.request.JoinPlotRequest
import com.wellenia.mask.bean.request.KickKinGroupRequest
import com.wellenia.mask.bean.request.LeaveKinGroupRequest
import com.wellenia.mask.bean.request.LocationAuthRequest
import com.wellenia.mask.bean.request.LoginRequest
import com.wellenia.mask.bean.request.ModifyNicknameRequest
import com.wellenia.mask.bean.request.ModifyPwdRequest
import com.wellenia.mask.bean.request.NicknameColorRequest
import com.wellenia.mask.bean.request.PayOrderRequest
import com.wellenia.mask.bean.request.PraisePlotRequest
import com.wellenia.mask.bean.request.QueryKinGroupRequest
import com.wellenia.mask.bean.request.RecordScoreRequest
import com.wellenia.mask.bean.request.RegisterRequest
import com.wellenia.mask.bean.request.RemoveGroupRequest
import com.wellenia.mask.bean.request.ReplyBottleRequest
import com.wellenia.mask.bean.request.ReportMemberRequest
import com.wellenia.mask.bean.request.ResetPwdRequest
import com.wellenia.mask.bean.request.SendAtMessageRequest
import com.wellenia.mask.bean.request.ShieldRequest
import com.wellenia.mask.bean.request.SpendCoinChatRequest
import com.wellenia.mask.bean.request.ThrowBottleRequest
import com.wellenia.mask.bean.request.UploadHeadLinkRequest
import com.wellenia.mask.bean.response.AppConfigBean
import com.wellenia.mask.bean.response.BaseMemberBean
import com.wellenia.mask.bean.response.BlacklistBean
import com.wellenia.mask.bean.response.BottleBean
import com.wellenia.mask.bean.response.CheckCanChatBean
import com.wellenia.mask.bean.response.ContributePlotBean
import com.wellenia.mask.bean.response.CoupleMemberBean
import com.wellenia.mask.bean.response.CoupleWallBean
import com.wellenia.mask.bean.response.GameBean
import com.wellenia.mask.bean.response.GameRankingBean
import com.wellenia.mask.bean.response.GoodsPriceBean
import com.wellenia.mask.bean.response.HeadDressBean
import com.wellenia.mask.bean.response.InteractiveMessageBean
import com.wellenia.mask.bean.response.KinGroupBean
import com.wellenia.mask.bean.response.LatestNoticeBean
import com.wellenia.mask.bean.response.LoginBean
import com.wellenia.mask.bean.response.MemberTaskBean
import com.wellenia.mask.bean.response.NoticeBean
import com.wellenia.mask.bean.response.NoticeUnreadCountBean
import com.wellenia.mask.bean.response.NovelBookBean
import com.wellenia.mask.bean.response.PageListBean
import com.wellenia.mask.bean.response.PlotBean
import com.wellenia.mask.bean.response.PlotCategoryBean
import com.wellenia.mask.bean.response.RecommendAppBean
import com.wellenia.mask.bean.response.RecordScoreBean
import com.wellenia.mask.bean.response.RecruitBean
import com.wellenia.mask.bean.response.StoryBean
import com.wellenia.mask.bean.response.StoryVisitorBean
import com.wellenia.mask.bean.response.SystemPortraitBean
import com.wellenia.mask.bean.response.UnreadCountBean
import com.wellenia.mask.bean.response.UserBean
import com.wellenia.mask.bean.response.VersionBean
import com.wellenia.mask.bean.response.VisitorBean
import com.wellenia.mask.bean.response.WxPayBean
import com.wellenia.mask.network.HttpResult
import com.wellenia.mask.utils.DinkUtil
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime through Retrofit.create. No path here starts with
 * a slash, so each one resolves against the configured base URL; the mask/api/ ones only add those
 * leading segments. Because the methods suspend, the calling coroutine waits without blocking a
 * thread. With the body type as the return type, a non-2xx status is thrown as an HttpException
 * and a transport failure as an IOException, so callers must catch these instead of expecting them
 * inside HttpResult.
 */
interface Api {

    /**
     * Posts a PayOrderRequest as the body, serialized by whatever converter the Retrofit instance
     * was built with, and decodes the reply as HttpResult<WxPayBean>.
     */
    @POST("pay/androidPay")
    suspend fun payOrder(@Body request: PayOrderRequest): HttpResult<WxPayBean>

    /**
     * The argument replaces {shopProductModuleEnum} and Retrofit URL-encodes it. For example,
     * goodsList("HEAD") requests GET shopProduct/list/HEAD and expects a list of GoodsPriceBean.
     */
    @GET("shopProduct/list/{shopProductModuleEnum}")
    suspend fun goodsList(@Path("shopProductModuleEnum") shopProductModuleEnum: String): HttpResult<List<GoodsPriceBean>>

    /**
     * Unlike payOrder, the product is named only in the path and the POST carries no body. The
     * reply stays a raw String inside HttpResult, so any structure inside it is left to the caller
     * to parse.
     */
    @POST("pay/createOrder/{productId}")
    suspend fun createOrder(@Path("productId") productId: String): HttpResult<String>


    /**
     * 看聊相关
     */
    @GET("memberChatRecord/chatCommonWords")
    suspend fun chatCommonWords(): HttpResult<List<String>>

    /**
     * This and the next two message calls all post one request object as the whole body and get
     * back only a String, so a caller learns of success from HttpResult rather than from a typed
     * payload.
     */
    @POST("memberChatRecord/sendAdoreMessage")
    suspend fun sendAdoreMessage(@Body request: AdoreMessageRequest): HttpResult<String>

    /**
     * Same shape as sendAdoreMessage, but it goes to a different endpoint and takes its own
     * request type. Passing the wrong request class will not compile, which keeps each endpoint
     * tied to its body.
     */
    @POST("memberChatRecord/spendCoinChat")
    suspend fun spendCoinChat(@Body request: SpendCoinChatRequest): HttpResult<String>

    /**
     * Posts a SendAtMessageRequest to memberChatRecord/sendAtMessage. Like its neighbours, it
     * returns only a String.
     */
    @POST("memberChatRecord/sendAtMessage")
    suspend fun sendAtMessage(@Body request: SendAtMessageRequest): HttpResult<String>

    /**
     * A GET with the receiver id as a query parameter. For example, checkCanChat("42") requests
     * memberChatRecord/canChat?receiver=42. The answer is typed as CheckCanChatBean, so a caller
     * can read it before calling any of the send endpoints above.
     */
    @GET("memberChatRecord/canChat")
    suspend fun checkCanChat(@Query("receiver") receiver: String): HttpResult<CheckCanChatBean>


    /**
     * 黑名单、屏蔽、举报
     */
    //拉黑并踢出群聊
    @Headers("urlName:common")
    @POST("memberBlack/addBlackAndKickGroup")
    suspend fun addBlacklist(@Body request: BlackRequest): HttpResult<String>

    //拉黑
    @POST("memberBlack/addBlack/{targetMemberId}")
    suspend fun addBlacklist(@Path("targetMemberId") targetMemberId: String): HttpResult<String>

    //取消拉黑
    @POST("memberBlack/cancelBlack/{targetMemberId}")
    suspend fun removeBlacklist(@Path("targetMemberId") targetMemberId: String): HttpResult<String>

    //黑名单列表
    @GET("memberBlack/list")
    suspend fun blacklist(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int = 10,
    ): HttpResult<PageListBean<BlacklistBean>>

    /**
     * Fetches the whole list at once with no paging parameters, unlike blacklist above, which
     * sends pageNumber and pageSize. The element type is String rather than a bean, and
     * MutableList lets the caller edit the decoded list in place.
     */
    @GET("memberBlackHouse/list")
    suspend fun blackHouseList(): HttpResult<MutableList<String>>

    //屏蔽
    @POST("memberShield/add")
    suspend fun shield(@Body request: ShieldRequest): HttpResult<String>

    //举报用户
    @POST("memberReportRecord/reportMember")
    suspend fun reportMember(@Body request: ReportMemberRequest): HttpResult<String>


    /**
     * Posts a ChatRecordRequest to the yaoChatRecord prefix, which is separate from the
     * memberChatRecord endpoints above, and returns only a String.
     */
    @POST("yaoChatRecord/record")
    suspend fun chatRecord(@Body request: ChatRecordRequest): HttpResult<String>


    /**
     * 获取用户信息接口
     */
    @GET("mmMember/memberInfo")
    suspend fun getMemberInfo(): HttpResult<UserBean>

    /**
     * 获取系统默认头像
     */
    @GET("memberDefaultHeadlink/getRandomList/{gender}/{number}")
    suspend fun commonHeadList(
        @Path("gender") gender: Int,
        @Path("number") number: Int = 16,
    ): HttpResult<MutableList<SystemPortraitBean>>


    /**
     * 通知相关接口
     */
    @GET("appNotice/getCurrentNoticeUnreadNum")
    suspend fun noticeUnreadCount(): HttpResult<NoticeUnreadCountBean>

    /**
     * 获取最新一条通知
     */
    @GET("appNotice/getCurrentNotice")
    @Headers("urlName:common")
    suspend fun getCurrentNotice(): HttpResult<LatestNoticeBean>

    /**
     * 获取通知列表
     */
    @GET("appNotice/getNoticeList")
    suspend fun getNoticeList(): HttpResult<MutableList<NoticeBean>>

    /**
     * 已读通知
     */
    @GET("appNotice/readNotice/{id}")
    suspend fun readNotice(@Path("id") id: Long): HttpResult<String>


    /**
     * 万象邮件
     */

    //获取未读数量
    @GET("mmNovelty/maskUnreadNum")
    suspend fun unreadCount(@Query("mmUnreadEnumList") mmUnreadEnumList: List<String>): HttpResult<UnreadCountBean>

    //分页查询目录
    @GET("mmNovelty/list")
    suspend fun novelCatalogueList(
        @Query("bookId") bookId: Long,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int = 10
    ): HttpResult<PageListBean<StoryBean>>

    /**
     * Unlike unreadCount above, whose List argument Retrofit expands into one mmUnreadEnumList
     * parameter per element, every query here is a single value. The Kotlin parameter isMine goes
     * on the wire as isMe, so only the annotation name matters to the server. For example,
     * contributePlotList(1, 1, 2) sends order=1&isOnline=1&pageNumber=2&pageSize=10&isMe=0.
     */
    @GET("mmSquare/list")
    suspend fun contributePlotList(
        @Query("order") order: Int,
        @Query("isOnline") isOnline: Int,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int = 10,
        @Query("isMe") isMine: Int = 0,
    ): HttpResult<PageListBean<ContributePlotBean>>

    /**
     * Fetches one entry by id in the path. It decodes into the same ContributePlotBean type used
     * for the list rows, so a row and its detail need no conversion between them.
     */
    @GET("mmSquare/detail/{id}")
    suspend fun contributePlotDetail(@Path("id") id: Long): HttpResult<ContributePlotBean>

    /**
     * Publishing posts a ContributePlotRequest and gets back a String, not a ContributePlotBean.
     * Nothing typed for the new entry is returned by this call.
     */
    @POST("mmSquare/publish")
    suspend fun contributePlot(@Body request: ContributePlotRequest): HttpResult<String>

    @DELETE("mmSquare/remove/{id}")
    suspend fun deleteContributePlot(@Path("id") id: Long): HttpResult<String>

    /**
     * Unlike contributePlotList, this sends no paging or filter parameters and returns a plain
     * List of ContributePlotBean.
     */
    @GET("mmSquare/recommendList")
    suspend fun contributePlotRecommendList(): HttpResult<List<ContributePlotBean>>

    //创建群聊
    @POST("mask/api/plot/createImGroup")
    suspend fun createGroup(@Body requestString: String?): HttpResult<String>

    //移除群聊
    @HTTP(method = "DELETE", path = "mmJuqing/removeImGroup", hasBody = true)
    suspend fun removeGroup(@Body request: RemoveGroupRequest): HttpResult<String>

    //获取万象邮件详情
    @GET("mmNovelty/detail/{id}")
    suspend fun storyDetail(@Path("id") id: Long): HttpResult<StoryBean>

    //获取万象邮件阅读用户
    @GET("mmNovelty/viewerList")
    suspend fun storyVisitorList(
        @Query("detectiveId") detectiveId: Long,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int = 10
    ): HttpResult<PageListBean<StoryVisitorBean>>

    //查询系列书籍列表
    @GET("mmNoveltyBook/list")
    suspend fun novelBookList(): HttpResult<List<NovelBookBean>>


    /**
     * 游戏相关
     */
    @GET("game/gameList")
    suspend fun gameList(): HttpResult<List<GameBean>>

    /**
     * This and the next two ranking calls share GameRankingBean as their element type and differ
     * only in path. The same row handling therefore works for all three boards.
     */
    @GET("game/clickClickRanklist")
    suspend fun gameDotRankList(): HttpResult<List<GameRankingBean>>

    /**
     * A parameterless GET for the board at game/rankList. Which board a caller reads depends only
     * on which of these three methods it calls.
     */
    @GET("game/rankList")
    suspend fun gameBubbleRankList(): HttpResult<List<GameRankingBean>>

    /**
     * The third ranking board, read the same way as the two above it.
     */
    @GET("game/touchTenRanklist")
    suspend fun gameNearTenRankList(): HttpResult<List<GameRankingBean>>

    /**
     * Posts a RecordScoreRequest and gets back a typed RecordScoreBean. It is the only game write
     * here whose reply is not a plain String.
     */
    @POST("game/recordScore")
    suspend fun gameRecordScore(@Body request: RecordScoreRequest): HttpResult<RecordScoreBean>

    /**
     * A POST with no body; only the game enum string in the path selects which game's score for
     * the day is read back, as a String.
     */
    @POST("game/todayMaxScore/{mmGameEnum}")
    suspend fun gameMaxScore(@Path("mmGameEnum") mmGameEnum: String?): HttpResult<String>

    /**
     * The rank entry id goes in the path, and there is no body and no on/off flag. Repeated calls
     * therefore send identical requests, and how a repeat is treated is decided by the server.
     */
    @POST("game/like/{rankId}")
    suspend fun gameNearTenRankLike(@Path("rankId") rankId: Long): HttpResult<String>

    /**
     * 动态相关接口 Squares
     */
    //查询未读数量
    @POST("mask/api/membertopicnotice/unRead")
    suspend fun dynamicNoticeUnreadCount(): HttpResult<String>

    //动态评论列表
    @POST("mask/api/squareComment/commentList")
    suspend fun commentList(@Body requestString: String): HttpResult<String>

    //馆之声悬赏列表
    @POST("mask/api/whisper/list")
    suspend fun whisperList(@Body requestString: String): HttpResult<String>

    //馆之声悬赏详情
    @POST("mask/api/whisper/detail/{id}")
    suspend fun whisperDetail(@Path("id") id: Long): HttpResult<String>

    //馆之声发布悬赏
    @POST("mask/api/whisper/publish")
    suspend fun publishWhisper(@Body requestString: String): HttpResult<String>

    //动态点赞
    @POST("mask/api/squareComment/like")
    suspend fun praiseComment(@Body requestString: String): HttpResult<String>

    //动态举报
    @POST("mask/api/squareComment/reportComment")
    suspend fun reportComment(@Body requestString: String): HttpResult<String>

    //动态删除
    @POST("mask/api/squareComment/delComment/{id}")
    suspend fun deleteComment(@Path("id") id: Long): HttpResult<String>

    //删除悬赏
    @POST("mask/api/whisper/remove/{id}")
    suspend fun deleteWhisper(@Path("id") id: Long): HttpResult<String>


    /**
     * 个人资料
     */

    //更换自己头像
    @POST("mmMember/modifyHeadLink")
    suspend fun uploadHeadLink(@Body request: UploadHeadLinkRequest): HttpResult<String>

    //修改昵称
    @POST("mmMember/modifyNickname")
    suspend fun modifyNickname(@Body request: ModifyNicknameRequest): HttpResult<String>

    //修改昵称颜色
    @POST("mmMember/modifyNicknameColor")
    suspend fun modifyNicknameColor(@Body request: NicknameColorRequest): HttpResult<String>

    //修改震动设置
    @POST("mmMember/modifyIsShock/{isShock}")
    suspend fun modifyIsShock(@Path("isShock") isShock: Int): HttpResult<String>

    //修改在线状态
    @POST("mmMember/modifyOnline")
    suspend fun modifyOnline(): HttpResult<String>


    /**
     * 漂流瓶相关
     */
    @GET("mmBottle/gainBottle")
    suspend fun gainBottle(@Query("gender") gender: Int): HttpResult<List<BottleBean>>

    /**
     * Posts a ReplyBottleRequest. The reply is only a String, and nothing typed for the bottle
     * comes back.
     */
    @POST("mmBottle/replyBottle")
    suspend fun replyBottle(@Body request: ReplyBottleRequest): HttpResult<String>

    /**
     * Posts a ThrowBottleRequest. Like replyBottle, it returns only a String, whereas gainBottle
     * above returns typed BottleBean entries filtered by the gender query.
     */
    @POST("mmBottle/throwBottle")
    suspend fun throwBottle(@Body request: ThrowBottleRequest): HttpResult<String>


    /**
     * 通用
     */
    //获取app版本信息
    @GET("appVersion/checkAppVersion")
    suspend fun checkVersion(): HttpResult<VersionBean>

    //获取app配置
    @GET("appConfig/get")
    suspend fun getAppConfig(): HttpResult<AppConfigBean>

    //推荐应用列表
    @GET("appRecommend/list")
    suspend fun recommendAppList(): HttpResult<MutableList<RecommendAppBean>>

    //意见反馈
    @POST("appFeedback/publishFeedback")
    suspend fun feedback(@Body request: FeedbackRequest): HttpResult<String>

    /**
     * 获取挂件
     */
    @POST("mmMemberHeaddress/allList")
    suspend fun fetchHeadDressList(): HttpResult<List<HeadDressBean>>

    /**
     * 身份认证
     */
    @GET("sms/{verificationEnums}/{mobile}")
    suspend fun sendSMS(
        @Path("mobile") mobile: String,
        @Path("verificationEnums") verificationEnums: String
    ): HttpResult<String>


    /**
     * fastLogin, register and login all decode into LoginBean, as does reborn further down, so one
     * LoginBean handler can take the result of any of them. sendSMS above binds mobile and
     * verificationEnums by annotation name, so its parameter order, with mobile first, need not
     * match the URL, which puts the enum first.
     */
    @POST("mmMember/fastLogin")
    suspend fun fastLogin(@Body request: FastLoginRequest): HttpResult<LoginBean>

    /**
     * Posts a RegisterRequest. Its reply has the same LoginBean type as a login.
     */
    @POST("mmMember/register")
    suspend fun register(@Body request: RegisterRequest): HttpResult<LoginBean>

    /**
     * Posts a LoginRequest and expects LoginBean, like fastLogin and register.
     */
    @POST("mmMember/login")
    suspend fun login(@Body request: LoginRequest): HttpResult<LoginBean>

    /**
     * Password reset returns only a String, not a LoginBean.
     */
    @POST("mmMember/resetPassword")
    suspend fun resetPassword(@Body request: ResetPwdRequest): HttpResult<String>

    /**
     * Posts a ModifyPwdRequest. Like resetPassword, it gets back only a String.
     */
    @POST("mmMember/modifyPassword")
    suspend fun modifyPassword(@Body request: ModifyPwdRequest): HttpResult<String>

    /**
     * 脸部认证
     */
    @Headers("urlName:common")
    @POST("memberFaceAuditRecord/faceAudit")
    suspend fun faceAuth(@Body request: FaceAuthRequest): HttpResult<String>

    /**
     * 地区认证
     */
    @POST("mmMember/locationAuth")
    suspend fun locationAuth(@Body request: LocationAuthRequest): HttpResult<String>


    /**
     * 馆房
     */

    //我的任务
    @POST("memberTask/mine")
    suspend fun upgradeTask(): HttpResult<MemberTaskBean>

    //签到
    @POST("mmMember/signIn")
    suspend fun signIn(): HttpResult<String>

    //和TA结契
    @POST("mmMemberCpRelation/bandingRelation")
    suspend fun coupleBinding(@Body request: CoupleBindingRequest): HttpResult<String>

    //兑换恋契值
    @POST("mmMemberCpRelation/convertCpValue")
    suspend fun coupleConvertValue(): HttpResult<String>

    //生成绑定码
    @POST("mmMemberCpRelation/generateCode")
    suspend fun coupleGenerateCode(): HttpResult<String>

    //获取我和TA的契信息
    @POST("mmMemberCpRelation/myCpInfo")
    suspend fun coupleInfo(): HttpResult<CoupleMemberBean>

    //绑定参与上墙
    @POST("mmMemberCpRelation/onRank")
    suspend fun coupleShowOnWall(): HttpResult<String>

    //签到
    @POST("mmMemberCpRelation/signIn")
    suspend fun coupleSignIn(): HttpResult<String>

    //解除绑定
    @POST("mmMemberCpRelation/removeCp")
    suspend fun coupleUnBinding(): HttpResult<String>

    /**
     * Posts a CoupleWallRequest body and gets a bare List of CoupleWallBean, not the PageListBean
     * wrapper used by the paged GET lists. Any selection of rows is carried inside the request
     * object rather than in query parameters.
     */
    @POST("mmMemberCpRelation/rankList")
    suspend fun coupleWallList(@Body request: CoupleWallRequest): HttpResult<List<CoupleWallBean>>

    /**
     * Removes a custom plot with DELETE and the id in the path, while deleteMyPlayedPlot next
     * removes with a POST. Each HTTP method must match its endpoint, so the two annotations cannot
     * be swapped.
     */
    @DELETE("mmRecommendJuqing/removeCustomRecommend/{id}")
    suspend fun deleteCustomPlot(@Path("id") id: Long): HttpResult<String>

    /**
     * A POST with the id in the path and no body. It returns a String, like the DELETE above.
     */
    @POST("mmRecommendJuqing/removeMyPlay/{id}")
    suspend fun deleteMyPlayedPlot(@Path("id") id: Long): HttpResult<String>

    /**
     * Posts a CreatePlotRequest. The reply is a String, not a PlotBean.
     */
    @POST("mmRecommendJuqing/createCustomRecommend")
    suspend fun createCustomPlot(@Body request: CreatePlotRequest): HttpResult<String>

    /**
     * Returns a single PlotBean, the same type as recommendPlotDetail and the rows of
     * interestingPlotList and recommendPlotList, so the same display code fits all of them.
     * recommendPlotList below defaults showLevel to DinkUtil.getShowLevel(), which is evaluated
     * anew on each call that leaves it out.
     */
    @GET("mmRecommendJuqing/dayRecommend")
    suspend fun dailyRecommendPlot(): HttpResult<PlotBean>

    /**
     * Takes no arguments yet decodes into LoginBean, the same type as the login calls, so its
     * result can go through the same handling as a fresh login.
     */
    @POST("mmMember/rebirth")
    suspend fun reborn(): HttpResult<LoginBean>

    //入局
    @POST("mmJuqingMember/join")
    suspend fun joinPlot(@Body request: JoinPlotRequest): HttpResult<String>

    //邀请成员
    @POST("mmJuqingMember/inviteMember")
    suspend fun inviteMember(@Body request: InviteMemberRequest): HttpResult<String>

    //推荐剧情列表
    @GET("mmRecommendJuqing/newPeopleRecommendList")
    suspend fun interestingPlotList(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int = 10,
    ): HttpResult<PageListBean<PlotBean>>


    //获取剧情分类的标签
    @GET("mmRecommendJuqingCategory/recommendList")
    suspend fun plotCategoryList(): HttpResult<List<PlotCategoryBean>>

    //剧情详情
    @GET("mmRecommendJuqing/recommendDetail/{id}")
    suspend fun recommendPlotDetail(@Path("id") id: Long): HttpResult<PlotBean>

    //分页 获取系统推荐剧情列表
    @GET("mmRecommendJuqing/recommendList")
    suspend fun recommendPlotList(
        @Query("type") type: Int,
        @Query("categoryId") categoryId: Long?,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int = 10,
        @Query("showLevel") showLevel: Int = DinkUtil.getShowLevel()
    ): HttpResult<PageListBean<PlotBean>>

    //新人发布局会
    @POST("mmJuqing/newPeopleCreate/{recommendId}")
    suspend fun newMemberPublishRecruit(@Path("recommendId") recommendId: Long): HttpResult<String>

    //发布恋人局
    @POST("mmJuqing/create")
    suspend fun createRecruit(@Body request: CreateRecruitRequest): HttpResult<String>

    //检查能否置顶
    @POST("mmJuqing/canTop")
    suspend fun checkCanTop(): HttpResult<Long>

    //局会详情
    @GET("mmJuqing/detail/{id}")
    suspend fun getRecruitDetail(@Path("id") id: Long): HttpResult<RecruitBean>

    //刷新
    @POST("mmJuqing/refresh/{id}")
    suspend fun refreshRecruit(@Path("id") id: Long): HttpResult<String>

    //删除恋人局
    @DELETE("mmJuqing/remove/{id}")
    suspend fun removeRecruit(@Path("id") id: Long): HttpResult<String>

    //收藏/取消收藏推荐剧情
    @POST("mmRecommendJuqingCollect/collectRecommend/{id}/{isCollect}")
    suspend fun collectRecommendPlot(
        @Path("id") id: Long,
        @Path("isCollect") isCollect: Int
    ): HttpResult<String>

    //贡献的剧情点赞
    @POST("mmSquareLike/like")
    suspend fun praisePlot(@Body request: PraisePlotRequest): HttpResult<String>

    //查看对方的主页
    @POST("mmVisitorLog/visitMemberHomePage/{memberId}")
    suspend fun visitMemberHomePage(@Path("memberId") memberId: String): HttpResult<BaseMemberBean>

    //访客列表
    @GET("mmVisitorLog/list")
    suspend fun visitorList(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int = 10,
    ): HttpResult<PageListBean<VisitorBean>>

    //访客未读数量
    @GET("mmVisitorLog/unReadNum")
    suspend fun visitorUnreadCount(): HttpResult<Int>

    //查看我的朋友
    @GET("wangyiIm/friendList")
    suspend fun myFriendList(): HttpResult<MutableList<BaseMemberBean>>

    //查看在线用户
    @GET("mmMember/onlineMember")
    suspend fun onlineMemberList(@Query("gender") gender: Int): HttpResult<MutableList<BaseMemberBean>>

    //查看我的局会记录
    @GET("mmJuqing/myList")
    suspend fun myRecruitList(): HttpResult<List<RecruitBean>>

    //招募
    @GET("mmJuqing/list")
    suspend fun getRecruitList(
        @Query("categoryId") categoryId: Long,
        @Query("gender") gender: Int,
        @Query("needPassword") needPassword: Int,
        @Query("showLevel") showLevel: Int = DinkUtil.getShowLevel(),
    ): HttpResult<List<RecruitBean>>

    //创建群聊
    @POST("mmKinGroup/create")
    suspend fun createKinGroup(@Body request: CreateKinGroupRequest): HttpResult<String>

    //生成邀请码
    @POST("mmKinGroup/genInviteCode")
    suspend fun genKinGroupInviteCode(@Body request: GenKinGroupInviteCodeRequest): HttpResult<String>

    //邀请码加群
    @POST("mmKinGroup/joinGroupByInviteCode")
    suspend fun joinKinGroupByInviteCode(@Body request: JoinKinGroupByInviteCodeRequest): HttpResult<String>

    //踢出去群聊
    @POST("mmKinGroup/kickOut")
    suspend fun kickKinGroup(@Body request: KickKinGroupRequest): HttpResult<String>

    //离开群聊
    @POST("mmKinGroup/leave")
    suspend fun leaveKinGroup(@Body request: LeaveKinGroupRequest): HttpResult<String>

    //群聊查询
    @POST("mmKinGroup/query")
    suspend fun queryKinGroup(@Body request: QueryKinGroupRequest): HttpResult<KinGroupBean>

    //获取交互消息的未读数量
    @GET("mmMemberMessage/waitNumber")
    suspend fun interactionUnreadCount(): HttpResult<Int>

    //交互消息列表
    @GET("mmMemberMessage/myList")
    suspend fun interactiveMessageList(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int = 10,
    ): HttpResult<PageListBean<InteractiveMessageBean>>

}
