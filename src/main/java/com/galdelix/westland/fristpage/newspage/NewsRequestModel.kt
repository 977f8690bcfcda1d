/*
 * Fetches one page of school news over HTTP and hands the parsed result to a caller-supplied
 * callback. requestNewsList stores the callback in mRequestModel, sends a GET with the page number
 * as a query parameter, and the networking library parses the body into SchoolNewsList. The
 * isInfinitStatus flag picks which success method is called. Any failure reports the same
 * network-error string from resources, whatever its cause.
 */
package com.galdelix.westland.fristpage.newspage

import android.content.Context
import androidx.databinding.BaseObservable
import com.galdelix.westland.R
import com.galdelix.westland.network.WebService
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import java.io.Serializable

class NewsRequestModel(var context : Context) : BaseObservable(){

    /**
     * Each call to requestNewsList replaces this callback, and the listener reads it only when a
     * response arrives, so an earlier request still in flight reports to the latest callback.
     */
    var mRequestModel: RequestCallback?=null


    data class SchoolNewsList(
           var news: ArrayList<NewsList> = ArrayList()
    ) : Serializable

    /**
     * Every field has a default, so the class gets a no-argument constructor the parser can use,
     * and keys absent from the response keep empty values.
     */
    data class NewsList(

            var loadingStatus: Boolean = false,
              var long_description:String ="",
              var title:String = "",
              var date:String = "",
              var description:String = "",
              var thumbnail: ArrayList<String> = ArrayList()
    ) : Serializable

    interface RequestCallback {

        fun onRequestResponseSuccess(mResponse: SchoolNewsList)
        fun onRequestInfinitResponseSuccess(mResponse: SchoolNewsList)
        fun onRequestResponseError(errorMessage : String)

    }
    fun requestNewsList(mRequestCallback: RequestCallback,isInfinitStatus : Boolean,pageNumber : Int){
        mRequestModel = mRequestCallback
        AndroidNetworking.get(WebService.baseLiveUrl+"family/view_school_news")
                .setTag(this@NewsRequestModel)

                .addQueryParameter("page",pageNumber.toString())
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsObject(SchoolNewsList::class.java, object : ParsedRequestListener<SchoolNewsList> {

                    override fun onResponse(mResponse: SchoolNewsList) {
                        // false routes the result to onRequestResponseSuccess and true to
                        // onRequestInfinitResponseSuccess; the page number plays no part in this
                        // choice.
                        if(!isInfinitStatus)
                        {
                            mRequestModel?.onRequestResponseSuccess(mResponse)
                        }else{
                            mRequestModel?.onRequestInfinitResponseSuccess(mResponse)
                        }

                    }

                    override fun onError(anError: ANError) {
                        mRequestModel?.onRequestResponseError(context.resources.getString(R.string.isNotInternet))
                    }

                })
    }
}
