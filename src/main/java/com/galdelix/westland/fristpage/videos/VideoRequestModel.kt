/*
 * Fetches one page of videos from the live server's family/view_video endpoint and hands the
 * parsed result to a UI callback. requestVideoList stores the callback in mRequestModel, builds a
 * GET request with the page number as a query parameter, and parses the body into VideoResponse.
 * On success it calls either the first-load or the infinite-scroll method, depending on the flag,
 * and on any error it reports a no-internet string resource. The callback is read only when the
 * reply arrives, so a later call replaces the receiver for any request still pending.
 */
package com.galdelix.westland.fristpage.videos

import android.content.Context

import androidx.databinding.BaseObservable

import com.galdelix.westland.R
import com.galdelix.westland.network.WebService
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener

import java.io.Serializable

class VideoRequestModel(var context: Context) : BaseObservable() {

    // region object/variable declaration
    var mRequestModel: RequestCallback? = null

    // endregion

    // region user-defined method(s).
    fun requestVideoList(mRequestCallback: RequestCallback, isInfinitStatus: Boolean, pageNumber: Int) {
        mRequestModel = mRequestCallback

        // Tagging the request with this model lets AndroidNetworking cancel it by tag.
        val connection = AndroidNetworking.get(WebService.baseLiveUrl + "family/view_video")
                .setTag(this)
                .addQueryParameter("page", pageNumber.toString())
                .setPriority(Priority.MEDIUM)
                .build()
        connection.getAsObject(VideoResponse::class.java, object : ParsedRequestListener<VideoResponse> {
            override fun onResponse(mResponse: VideoResponse) {
                // The flag only picks which success method receives the same parsed response.
                if (!isInfinitStatus) {
                    mRequestModel?.onRequestResponseSuccess(mResponse)
                } else {
                    mRequestModel?.onRequestInfinitResponseSuccess(mResponse)
                }

            }

            override fun onError(anError: ANError) {
                // Every failure, whether a network, HTTP or parse error, is reported with the same
                // no-internet message.
                mRequestModel?.onRequestResponseError(context.resources.getString(R.string.isNotInternet).toString())
            }
        })
    }

    // endregion

    // region interface for call back to UI after receiving response.
    interface RequestCallback {

        fun onRequestResponseSuccess(mResponse: VideoResponse)

        fun onRequestInfinitResponseSuccess(mResponse: VideoResponse)

        fun onRequestResponseError(errorMessage: String)
    }

    // endregion

    // region inner-class(es)/data class
    data class VideoList(
            var loadingStatus: Boolean = false,
            var video_id: String = "",
            var title: String = "",
            var youtube_id: String = "",
    ) : Serializable

    /**
     * The property name video has to match the response's JSON key for the parser to fill the
     * list.
     */
    data class VideoResponse(
            var video: ArrayList<VideoList>
    ) : Serializable

// endregion
}
