/*
 * Shows the school fee page as HTML in a WebView. onCreate checks connectivity first and only then
 * calls requestSchoolFees, which shows the progress bar and sends a GET whose body is parsed into
 * DataRespone. The school_fee string is loaded into the WebView. The progress bar is hidden on
 * success and on failure. Empty content, no connection and request failures are each reported with
 * a toast instead.
 */
package com.galdelix.westland.fristpage.schoolfee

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
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_school_fee.*
import org.jetbrains.anko.toast

class SchoolFeeActivity: ActivityBase() {

    /**
     * Only school_fee is read from the response, and it holds the HTML to render. The default
     * value gives the parser a no-argument constructor.
     */
    private  data class DataRespone(var school_fee : String = "") : Serializable

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_fee)
        onSetUpCrossBackPressToolbar(getString(R.string.toolabr_school_fee))

        // When offline, no request is made and the progress bar is never shown, so only the toast
        // appears.
        if(isNetworkConnected(this)){
            requestSchoolFees()
        }else{
            toast(getString(R.string.isNotInternet))
        }
    }

    private fun requestSchoolFees(){
        pbProgressBar.visibility = View.VISIBLE
        AndroidNetworking.get(WebService.baseLiveUrl+"family/school_fee")
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsObject(DataRespone::class.java, object : ParsedRequestListener<DataRespone> {

                    override fun onResponse(mResponse: DataRespone) {

                        // The bar is hidden before the empty check, so it also goes away when
                        // there is no data to show.
                        pbProgressBar.visibility = View.GONE

                        // If school_fee is empty, the method shows the no-data toast and returns
                        // before the WebView is touched, so the page stays blank.
                        if (mResponse.school_fee.isNullOrEmpty()){
                            toast(getString(R.string.no_data_available))
                            return
                        }

                        // JavaScript is switched on before the HTML is loaded, so scripts in the
                        // fee content can run.
                        webViewRender!!.settings.javaScriptEnabled = true
                        HtmlUtil.getInstance().onLoadHtmlDataToWebView(webViewRender!!, WebService.baseLiveUrl,mResponse.school_fee,
                                "text/html", "UTF-8","")

                    }
                    override fun onError(anError: ANError) {
                        // The bar must be hidden here too, or it would keep spinning after a
                        // failed request.
                        pbProgressBar.visibility = View.GONE
                        toast(getString(R.string.isNotInternet))
                    }
                })
    }
}
