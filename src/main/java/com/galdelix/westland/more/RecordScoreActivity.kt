/*
 * Shows one student's score report detail. onCreate reads the StudentScoreList passed under "data"
 * and the "type" string. Only when a network connection exists does it call requestDetail with the
 * report id and that type. requestDetail sends a GET to the family score-report detail endpoint,
 * parses the reply into DetailScoreData and renders its HTML in webViewRender, with pbProgressBar
 * shown while the request runs. Without a connection no request is made and only a toast appears.
 */
package com.galdelix.westland.more

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings

import com.galdelix.westland.ActivityBase
import com.galdelix.westland.R
import com.galdelix.westland.home.persionallearninggoal.ChildClassRequestModel
import com.galdelix.westland.network.WebService
import com.galdelix.westland.utils.HtmlUtil
import com.galdelix.westland.utils.isNetworkConnected
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener

import kotlinx.android.synthetic.main.activity_record_detail.*

import org.jetbrains.anko.toast

class RecordScoreActivity : ActivityBase() {
    private var mDataIntent: ChildClassRequestModel.StudentScoreList? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_record_detail)
        val title = getString(R.string.toolbar_detail)
        onSetUpCrossBackPressToolbar(title)
        // Extra handed in by the launching screen; its report_id is the only field read from it
        // here.
        mDataIntent = intent?.getSerializableExtra("data") as ChildClassRequestModel.StudentScoreList
        println(isNetworkConnected(this))
        if(isNetworkConnected(this)){
            val type: String = intent?.getStringExtra("type") as String
            requestDetail(mDataIntent?.report_id.toString(),type)
        }else{
            val message = getString(R.string.isNotInternet)
            toast(message)
        }
    }


    fun requestDetail(reportId:String, typeSchool :String){
        pbProgressBar.visibility = View.VISIBLE
        // The query parameters reportid and upr carry the report id and the type extra, and
        // tagging with this activity groups the request under that tag in AndroidNetworking.
        AndroidNetworking.get(WebService.baseLiveUrl+"family/view_score_report_detail")
            .setTag(this)
            .setPriority(Priority.MEDIUM)
            .addQueryParameter("reportid",reportId.toString())
            .addQueryParameter("upr",typeSchool.toString())
            .build()
            .getAsObject(ChildClassRequestModel.DetailScoreData::class.java, object : ParsedRequestListener<ChildClassRequestModel.DetailScoreData> {
                override fun onResponse(mResponse:ChildClassRequestModel.DetailScoreData) {
                    pbProgressBar.visibility = View.GONE
                    // The WebView settings are applied on each successful response before any HTML
                    // is loaded, so scripts in the report can run and pinch zoom works without
                    // on-screen zoom buttons.
                    val webSettings = webViewRender.settings
                    webSettings.javaScriptEnabled = true
                    webSettings.displayZoomControls = false
                    webSettings.builtInZoomControls = true
                    webSettings.pluginState = WebSettings.PluginState.ON
                    // Null, empty or whitespace-only HTML counts as no data: the WebView is hidden
                    // and a no-data toast is shown.
                    if(!mResponse.score_report_detail.isNullOrBlank()){
                        webViewRender.visibility = View.VISIBLE
                        // Passing the live base URL lets relative links and images inside the
                        // report HTML resolve against that server.
                        HtmlUtil.getInstance().onLoadHtmlDataToWebView(webViewRender,WebService.baseLiveUrl,
                            mResponse.score_report_detail,"text/html","UTF-8","")
                    }else {
                        webViewRender.visibility = View.GONE
                        val message = getString(R.string.no_data_available)
                        toast(message)
                    }
                }
                override fun onError(anError: ANError) {
                    println(anError.response)
                    pbProgressBar.visibility = View.GONE
                    // Every failure, server errors included, shows the same no-internet message.
                    val message = getString(R.string.isNotInternet)
                    toast(message)

                }
            })
    }
}
