/*
 * Fetches an exam schedule as HTML from the live backend and shows it in a web view. onCreate
 * starts the request only when the device reports a network connection, and toasts otherwise. The
 * response listener hides the progress bar on both success and error, then either renders the
 * content or shows a message.
 */
package com.galdelix.westland.more.examschedule

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import com.galdelix.westland.ActivityBase
import com.galdelix.westland.R
import com.galdelix.westland.network.WebService
import com.galdelix.westland.utils.HtmlUtil
import com.galdelix.westland.utils.isNetworkConnected
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_exam_schedule.*
import org.jetbrains.anko.toast

class ExamScheduleActivity : ActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam_schedule)
       onSetUpCrossBackPressToolbar(getString(R.string.toolabr_exam_schedule))
        if (isNetworkConnected(this)) {
            requestExamSchudel()
        } else {
            toast(getString(R.string.isNotInternet))
        }
    }

    /**
     * The progress bar shown here stays visible until one of the two listener callbacks below
     * hides it. The request is tagged with this activity and its JSON body is parsed into
     * DataRespone.
     */
    private fun requestExamSchudel() {
        pbProgressBar.visibility=View.VISIBLE
        AndroidNetworking.get(WebService.baseLiveUrl + "family/exam_schedule")
            .setTag(this)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(DataRespone::class.java, object : ParsedRequestListener<DataRespone> {
                override fun onResponse(mResponse: DataRespone) {
                pbProgressBar.visibility=View.GONE
                    // An empty content string stops here with a toast, so the web view settings
                    // are never touched and nothing is loaded.
                    if(mResponse.content.isNullOrEmpty()){
                        toast(getString(R.string.no_data_available))
                        return
                    }
                    // render the returned HTML in the web view
                  val settings  = webViewRender.settings
                    // JavaScript and pinch zoom are turned on and the on-screen zoom buttons are
                    // hidden before each load.
                    settings.javaScriptEnabled=true
                    settings.displayZoomControls=false
                    settings.builtInZoomControls=true
                    settings.pluginState=WebSettings.PluginState.ON

                    // The backend base URL, the HTML content, the MIME type and the encoding are
                    // passed to HtmlUtil to load into webViewRender.
                    HtmlUtil.getInstance() .onLoadHtmlDataToWebView(
                        webViewRender,
                         WebService.baseLiveUrl,
                        mResponse.content,
                        "text/html",
                        "UTF-8",
                        "")
                }

                // Every failure shows the same no-internet toast, whatever the actual cause.
                override fun onError(anError: ANError) {
                    pbProgressBar.visibility=View.GONE
                    toast(getString(R.string.isNotInternet))
                }
            })


    }
    /**
     * Because every field has a default, Kotlin gives this class a no-argument constructor for the
     * parser to use.
     */
    private data class DataRespone(var content:String=""):Serializable
}
