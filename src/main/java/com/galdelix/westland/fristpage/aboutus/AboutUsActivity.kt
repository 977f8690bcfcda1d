/*
 * Fetches the about-us HTML from the server and shows it in a WebView. onCreate checks
 * connectivity first and calls requestAboutus only when a network is present; otherwise it shows
 * the no-internet toast. requestAboutus shows the progress bar and sends a GET request whose JSON
 * is parsed into DataRespone. Both outcomes hide the bar: success renders about_us in
 * webViewRender, and failure shows the same no-internet toast as the offline case.
 */
package com.galdelix.westland.fristpage.aboutus

import android.os.Bundle
import android.view.View

import com.galdelix.westland.ActivityBase
import com.galdelix.westland.R
import com.galdelix.westland.network.WebService
import com.galdelix.westland.utils.HtmlUtil
import com.galdelix.westland.utils.isNetworkConnected
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import kotlinx.android.synthetic.main.activity_about_us.*

import java.io.Serializable

import org.jetbrains.anko.toast

class AboutUsActivity : ActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        onSetUpCrossBackPressToolbar(getString(R.string.toolbar_aboutus))
        var internetStatus = isNetworkConnected(this)
        println(internetStatus)
        if (isNetworkConnected(this)) {
            requestAboutus()
        } else {
            toast(getString(R.string.isNotInternet))
        }

    }


    fun requestAboutus(){

        pbProgressBar.visibility = View.VISIBLE

        // The path is appended directly to baseLiveUrl, so that base must end with a slash for the
        // URL to be well formed.
        AndroidNetworking.get(WebService.baseLiveUrl+"family/about_us")
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsObject(DataRespone::class.java, object : ParsedRequestListener<DataRespone>{
                    override fun onResponse(mResponse: DataRespone) {
                        println(mResponse.about_us)
                        pbProgressBar.visibility = View.GONE
                        val webSettings = webViewRender.settings
                        // JavaScript is enabled before loading so that scripts inside the returned
                        // HTML can run.
                        webSettings.javaScriptEnabled = true
                        HtmlUtil.getInstance().onLoadHtmlDataToWebView(webViewRender , WebService.baseLiveUrl,
                                mResponse.about_us , "text/html" , "UTF-8" , "" )
                    }

                    override fun onError(anError: ANError) {
                        pbProgressBar.visibility = View.GONE
                        toast(getString(R.string.isNotInternet))
                    }
                })
    }

    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor, and a
     * missing about_us stays an empty string.
     */
    private data class DataRespone(var about_us : String = ""): Serializable
}
