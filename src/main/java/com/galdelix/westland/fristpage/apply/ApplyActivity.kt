/*
 * Fetches the online apply page from the family/apply_online endpoint and shows it in a web view.
 * onCreate sets the about-us layout and toolbar, then calls requestApplay only when a network is
 * present; otherwise it shows the no-internet toast and sends nothing. requestApplay shows the
 * progress bar and parses the reply into ApplyRespone. It hides the bar on both success and error
 * before rendering the HTML or showing the toast.
 */
package com.galdelix.westland.fristpage.apply

import android.os.Bundle
import android.view.View
import com.galdelix.westland.ActivityBase
import com.galdelix.westland.R
import com.galdelix.westland.network.WebService
import com.galdelix.westland.utils.HtmlUtil
import com.galdelix.westland.utils.VideoEnabledWebView
import com.galdelix.westland.utils.isNetworkConnected
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import org.jetbrains.anko.toast
import java.io.Serializable
import android.widget.ProgressBar

class ApplyActivity : ActivityBase() {

    /**
     * Holds the parsed reply: the property name is the JSON key that gets read, and the empty
     * default stays in place if the key is absent.
     */
    private data class ApplyRespone(var apply_online: String = "") : Serializable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        onSetUpCrossBackPressToolbar(getString(R.string.toolbar_apply))
        if (isNetworkConnected(this)) {
            requestApplay()
        }else{
            toast(getString(R.string.isNotInternet))
        }
    }

    fun requestApplay() {
        findViewById<ProgressBar>(R.id.pbProgressBar).visibility = View.VISIBLE
        AndroidNetworking.get(WebService.baseLiveUrl + "family/apply_online")
            .setTag(this)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(ApplyRespone::class.java, object: ParsedRequestListener<ApplyRespone> {
                override fun onResponse(response: ApplyRespone) {
                    System.out.println(response.apply_online)

                    findViewById<ProgressBar>(R.id.pbProgressBar).visibility = View.GONE
                    // JavaScript is switched on before loading, so scripts inside the fetched HTML
                    // can run.
                    findViewById<VideoEnabledWebView>(R.id.webViewRender).settings.javaScriptEnabled = true
                    HtmlUtil.getInstance().onLoadHtmlDataToWebView(findViewById<VideoEnabledWebView>(R.id.webViewRender), WebService.baseLiveUrl, response.apply_online, "text/html", "UTF-8", "")
                }

                // Any failure, including a server error status, shows the same no-internet message
                // rather than the error details.
                override fun onError(anError: ANError) {
                    findViewById<ProgressBar>(R.id.pbProgressBar).visibility = View.GONE
                    toast(getString(R.string.isNotInternet))
                }
            })
    }
}
