/*
 * Wraps the timeline backend calls: loading a page of timeline posts, loading a page of comments
 * for one post, saving a comment and sending a like change. All of these are asynchronous
 * AndroidNetworking requests against WebService.baseLiveUrl, with JSON parsed into the nested data
 * classes. Each fetch or save stores the caller's callback in a field before sending, and its
 * listener reads that field when the answer arrives. As a result, a second call of the same kind
 * made before the first answers sends both results to the newer callback. Each failure is reported
 * only as the localized isNotInternet string, and the ANError details are not used.
 */
package com.galdelix.westland.timeline

import android.content.Context

import androidx.databinding.BaseObservable

import com.galdelix.westland.R
import com.galdelix.westland.login.User
import com.galdelix.westland.network.WebService
import com.galdelix.westland.utils.Constance
import com.galdelix.westland.utils.PreferenceManager
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener

import java.io.Serializable

import org.jetbrains.anko.toast

/**
 * The context is used to read the saved login, look up string resources and show the like-error
 * toast.
 */
class TimelineRequestModel
(
    var context: Context
) : BaseObservable() {
    // Set by getTimelineRequest and read later by its listener, so it holds whichever callback was
    // registered last.
    var mRequestModel: RequestCallback? = null

    interface RequestCallback {
        fun onRequestResponseSuccess(mResponse: TimelineResponse)
        fun onRequestInfiniteResponseSuccess(mResponse: TimelineResponse)
        fun onRequestResponseError(errorMessage: String)
    }

    // Two separate fields let a comment fetch and a comment save be in flight at the same time
    // without overwriting each other's callback.
    var mRequestModelComment: RequestCommentCallback? = null
    var mRequestModelSaveComment: RequestSaveCommentCallback? = null

    interface RequestCommentCallback {
        fun onRequestResponseSuccess(mResponse: CommentResponse)
        fun onRequestInfiniteResponseSuccess(mResponse: CommentResponse)
        fun onRequestResponseError(errorMessage: String)
    }


    interface RequestSaveCommentCallback {
        fun onResponseSaveComment(mResponse: CommentData, input: CharSequence?)
        fun onRequestResponseError(errorMessage: String)
    }

    // The familyid of the saved User is sent as the familyid query parameter. If no login object
    // is saved, userId stays empty and the request is still sent. Setting isInifinteLoad to true
    // routes success to onRequestInfiniteResponseSuccess, and false routes it to
    // onRequestResponseSuccess. For example, mIndex 2 requests page=2.
    fun getTimelineRequest(mRequestCallback: RequestCallback, isInifinteLoad: Boolean, mIndex: Int = 0) {
        this.mRequestModel = mRequestCallback
        var userId = ""
        if (PreferenceManager.getInstance(context)!!
                .getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java) != null
        ) {
            userId =
                PreferenceManager.getInstance(context)!!
                    .getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java)!!.user_info!!.familyid
                    .toString()
        }


        // Tagging with this model lets AndroidNetworking cancel these requests by tag.
        AndroidNetworking.get(WebService.baseLiveUrl + "family/view_timeline")
            .setTag(this)
            .addQueryParameter("familyid", userId.toString())
            .addQueryParameter("page", mIndex.toString())
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(TimelineResponse::class.java, object : ParsedRequestListener<TimelineResponse> {
                // The callback is taken from the field, not from the parameter, so a newer
                // registration receives this page.
                override fun onResponse(mResponse: TimelineResponse) {
                    if (!isInifinteLoad) {
                        mRequestModel?.onRequestResponseSuccess(mResponse)
                    } else {
                        mRequestModel?.onRequestInfiniteResponseSuccess(mResponse)
                    }

                }

                override fun onError(anError: ANError) {
                    mRequestModel?.onRequestResponseError(context.resources.getString(R.string.isNotInternet).toString())
                }

            })
    }

    // mIndex has no default and follows a defaulted parameter, so callers that skip timelineId
    // must pass mIndex by name.
    fun getCommentList(mRequestCallback: RequestCommentCallback, isInifinteLoad: Boolean, timelineId: String = "", mIndex: Int) {
        this.mRequestModelComment = mRequestCallback
        // Prints the timeline id and page to standard output before each request.
        println(":: "+timelineId.toString()+"  "+mIndex.toString())

        AndroidNetworking.get(WebService.baseLiveUrl + "family/view_comment")
            .setTag(this)
            .addQueryParameter("timeline_id", timelineId.toString())
            .addQueryParameter("page", mIndex.toString())
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(CommentResponse::class.java, object : ParsedRequestListener<CommentResponse> {
                // Routing matches getTimelineRequest: the flag chooses between the first-page and
                // the appended-page methods.
                override fun onResponse(mResponse: CommentResponse) {
                    if (!isInifinteLoad) {
                        mRequestModelComment?.onRequestResponseSuccess(mResponse)
                    } else {
                        mRequestModelComment?.onRequestInfiniteResponseSuccess(mResponse)
                    }
                }

                override fun onError(anError: ANError) {
                    mRequestModelComment?.onRequestResponseError(context.resources.getString(R.string.isNotInternet).toString())
                }

            })
    }

    // The comment is posted as form fields. input is never sent; it is handed back unchanged with
    // the saved CommentData.
    fun sendComment(mRequestCallback: RequestSaveCommentCallback, commentor_id: String = "",
                    textComment: String = "", timelineId: String = "", input: CharSequence?) {
        this.mRequestModelSaveComment = mRequestCallback

        AndroidNetworking.post(WebService.baseLiveUrl + "family/save_comment")
            .setTag(this)
            .addBodyParameter("timeline_id", timelineId.toString())
            .addBodyParameter("commenter_id", commentor_id.toString())
            .addBodyParameter("description", textComment.toString())
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(CommentData::class.java, object : ParsedRequestListener<CommentData> {
                // The reply is parsed as a single CommentData, not as a CommentResponse list.
                override fun onResponse(mResponse: CommentData) {
                    println("data:" + mResponse.toString())
                    mRequestModelSaveComment?.onResponseSaveComment(mResponse,input)
                }

                // Errors are reported through the save callback registered above.
                override fun onError(anError: ANError) {
                    mRequestModelSaveComment?.onRequestResponseError(context.resources.getString(R.string.isNotInternet).toString())
                }

            })
    }

    // This is fire-and-forget: there is no callback, so the caller never learns the outcome. The
    // saved login's familyid is posted as userid, and isLike is forwarded exactly as given.
    fun onLikeTimeline(timelineId: String = "", isLike: String = "") {
        var userId = ""
        if (PreferenceManager.getInstance(context)!!
                .getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java) != null
        ) {
            userId =
                PreferenceManager.getInstance(context)!!
                    .getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java)!!.user_info!!.familyid
                    .toString()
        }

        AndroidNetworking.post(WebService.baseLiveUrl + "family/manipulation_like")
            .setTag(this)
            .addBodyParameter("timeline_id", timelineId.toString())
            .addBodyParameter("userid", userId.toString())
            .addBodyParameter("is_liked", isLike.toString())
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(CommentData::class.java, object : ParsedRequestListener<CommentData> {
                // A successful reply is only printed, and nothing else is updated.
                override fun onResponse(mResponse: CommentData) {
                    println("data:" + mResponse.toString())

                }

                // Unlike the other requests, this error goes straight to a toast because there is
                // no callback to report to.
                override fun onError(anError: ANError) {
                    context.toast(context.resources.getString(R.string.isNotInternet).toString())
                }

            })
    }

    // Both timeline classes are Serializable, while the comment classes are not.
    data class TimelineResponse(
        var view_timeline: ArrayList<TimelinData> = ArrayList()
    ) : Serializable

    //Response
    data class TimelinData
        (
        var loadingStatus: Boolean = false,
        var timeline_id: String = "",
        var timeline_poster: String = "",
        var timeline_poster_image: String = "",
        var timeline_description: String = "",
        var timeline_date: String = "",
        var timeline_comment_count: String = "",
        var timeline_like_count: Int = 0,
        var liked_status: Int = 0,
        var timeline_thumbnail: ArrayList<String> = ArrayList()
    ) : Serializable

    //Comment response

    data class CommentResponse(
        var view_comments: ArrayList<CommentData> = ArrayList()
    )

    // Serves as the parsed reply for view_comment items, save_comment and manipulation_like.
    // loadingStatus is not set by any method here and keeps its false default unless another part
    // of the program changes it.
    data class CommentData(
        var loadingStatus: Boolean = false,
        var comment_id: String = "",
        var commenter_image: String = "",
        var commenter_name: String = "",
        var description: String = "",
        var comment_date: String = ""
    )
}
