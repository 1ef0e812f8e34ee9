/*
 * Drives the whisper feed and its comments: each public method starts a job through the inherited
 * launch, calls one Api endpoint and posts the outcome to one LiveData field. Request bodies are
 * built as beans, turned into JSON by GsonUtils and passed through encrypt. List and detail
 * payloads arrive as strings that go through decrypt before Gson maps them to beans. Every failure
 * is posted to the shared errorResponse from MaskBaseViewModel, so the per-action fields only ever
 * receive successes.
 */
package com.wellenia.mask.viewmodel

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.GsonUtils
import com.wellenia.mask.api.Api
import com.wellenia.mask.bean.OperateResultBean
import com.wellenia.mask.bean.PraiseResultBean
import com.wellenia.mask.bean.request.CommentListRequestBean
import com.wellenia.mask.bean.request.PageRequestBean
import com.wellenia.mask.bean.request.PraiseCommentRequestBean
import com.wellenia.mask.bean.request.PublishWhisperRequestBean
import com.wellenia.mask.bean.request.ReportCommentRequestBean
import com.wellenia.mask.bean.response.CommentListBean
import com.wellenia.mask.bean.response.WhisperBean
import com.wellenia.mask.bean.response.WhisperListBean
import com.wellenia.mask.network.ErrorBean
import com.wellenia.mask.repository.GlobalRepository
import com.wellenia.mask.utils.decrypt
import com.wellenia.mask.utils.encrypt

/**
 * api is declared as a property so the methods below can call it directly; repo is only handed on
 * to the base class.
 */
class WhisperViewModel(val api: Api,repo: GlobalRepository) : MaskBaseViewModel(api,repo) {

    //帖子列表
    val whisperListResponse = MutableLiveData<WhisperListBean>()
    //帖子详情
    val whisperDetailResponse = MutableLiveData<WhisperBean>()
    //评论列表
    val commentListResponse = MutableLiveData<CommentListBean>()
    //举报评论
    val reportCommentResponse = MutableLiveData<String>()
    //删除评论
    val deleteCommentResponse = MutableLiveData<OperateResultBean>()
    //删除回复
    val deleteReplyResponse = MutableLiveData<OperateResultBean>()
    //点赞帖子
    val praiseArticleResponse = MutableLiveData<PraiseResultBean>()
    //点赞评论
    val praiseCommentResponse = MutableLiveData<PraiseResultBean>()
    //点赞回复
    val praiseReplyResponse = MutableLiveData<PraiseResultBean>()
    //发布微语
    val publishWhisperResponse = MutableLiveData<String>()

    /**
     * 获取微语列表
     * @param pageNum Int
     */
    fun getWhisperList(pageNum: Int){
        // postValue is used instead of setValue because it may be called from a background thread;
        // if several values are posted before the main thread delivers them, observers see only
        // the last one.
        launch {
            // For example, pageNum 2 becomes PageRequestBean(2), then its JSON string, then the
            // encrypted string sent as the request parameter.
            val params = encrypt(GsonUtils.toJson(PageRequestBean(pageNum)))
            val result = api.whisperList(params)
            if (result.isSuccess){
                // A successful response is assumed to carry a non-null encrypted payload; the !!
                // throws if result is null.
                val data = GsonUtils.fromJson(decrypt(result.result!!),
                    WhisperListBean::class.java)
                whisperListResponse.postValue(data)
            } else {
                // The failure keeps the server's code, message and raw result, so observers of
                // errorResponse can tell which failure happened.
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    /**
     * 获取帖子详情
     */
    fun getWhisperDetail(id: Long){
        launch {
            // The detail request sends the plain id without encryption, but its response is still
            // decrypted like the list responses.
            val result = api.whisperDetail(id)
            if (result.isSuccess ){
                val data = GsonUtils.fromJson(decrypt(result.result!!), WhisperBean::class.java)
                whisperDetailResponse.postValue(data)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    /**
     * 获取评论列表
     * @param collectId Long
     * @param type Int
     * @param pageNum Int
     */
    fun getCommentList(collectId: Long, type: Int, pageNum: Int) {
        launch {
            //公式：对象转成Json字符串，在用我们的加密工具类加密
            val params = encrypt(GsonUtils.toJson(CommentListRequestBean(collectId, 3, type, pageNum)))
            // The bean is always built with 3 as its second argument; only collectId, type and
            // pageNum come from the caller.
            val result = api.commentList(params)
            if (result.isSuccess){
                val data = GsonUtils.fromJson(decrypt(result.result!!), CommentListBean::class.java)
                commentListResponse.postValue(data)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    /**
     * 举报评论
     * @param collectId Long
     * @param content String
     * @param type Int
     */
    fun reportComment(collectId: Long, content:String, type: Int) {
        launch {
            val params = encrypt(GsonUtils.toJson(ReportCommentRequestBean(collectId, content, 3,type)))
            val result = api.reportComment(params)
            if (result.isSuccess){
                // On success only the server message is posted; any payload in result is ignored.
                reportCommentResponse.postValue(result.message)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    /**
     * 删除评论
     * @param id Long
     */
    fun deleteComment(position: Int,id: Long) {
        launch {
            // Deleting a comment and deleting a reply both go to the same deleteComment endpoint.
            val result = api.deleteComment(id)
            if (result.isSuccess){
                // The caller's position is posted back with the message, so the observer knows
                // which list row the deletion refers to.
                deleteCommentResponse.postValue(OperateResultBean(position, result.message))
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    /**
     * 删除回复
     * @param id Long
     */
    fun deleteReply(position: Int,id: Long){
        launch {
            // The request is the same as in deleteComment; only the LiveData that receives the
            // result differs.
            val result = api.deleteComment(id)
            if (result.isSuccess){
                deleteReplyResponse.postValue(OperateResultBean(position, result.message))
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    /**
     * 点赞帖子
     * @param collectId Long
     * @param operate Int
     */
    fun praiseArticle(position: Int,collectId: Long, operate: Int) {
        launch {
            // The last argument is 1 here, while praiseComment and praiseReply pass 2; all three
            // requests use the praiseComment endpoint.
            val params = encrypt(GsonUtils.toJson(PraiseCommentRequestBean(collectId, operate, 3,1)))
            val result = api.praiseComment(params)
            if (result.isSuccess){
                // The posted value repeats the operate the caller sent rather than a value read
                // from the server, so the observer updates the row at position from its own
                // request.
                praiseArticleResponse.postValue(PraiseResultBean(position, operate))
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    /**
     * 点赞评论
     * @param position Int
     * @param collectId Long
     * @param operate Int
     */
    fun praiseComment(position: Int,collectId: Long, operate: Int){
        launch {
            // With operate 1 and position 4, for example, a success posts PraiseResultBean(4, 1)
            // to praiseCommentResponse.
            val params = encrypt(GsonUtils.toJson(PraiseCommentRequestBean(collectId, operate, 3,2)))
            val result = api.praiseComment(params)
            if (result.isSuccess){
                praiseCommentResponse.postValue(PraiseResultBean(position, operate))
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    /**
     * 点赞回复
     * @param position Int
     * @param collectId Long
     * @param operate Int
     */
    fun praiseReply(position: Int,collectId: Long, operate: Int){
        launch {
            // This builds the same request as praiseComment; the two differ only in which LiveData
            // receives the result.
            val params = encrypt(GsonUtils.toJson(PraiseCommentRequestBean(collectId, operate, 3,2)))
            val result = api.praiseComment(params)
            if (result.isSuccess){
                praiseReplyResponse.postValue(PraiseResultBean(position, operate))
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

    /**
     * 发布微语
     * @param content String
     */
    fun publishWhisper(content: String) {
        launch {
            // The content is sent as given; no check for empty text happens here.
            val params = encrypt(GsonUtils.toJson(PublishWhisperRequestBean(content)))
            val result = api.publishWhisper(params)
            if (result.isSuccess){
                // As with reporting, only the server message reaches observers after a successful
                // publish.
                publishWhisperResponse.postValue(result.message)
            } else {
                errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
            }
        }
    }

}
