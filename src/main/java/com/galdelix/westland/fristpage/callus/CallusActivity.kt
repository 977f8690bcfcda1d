/*
 * Shows the call-us contact page. On creation, if a network is present, it asks RequestModelCallus
 * for the contact data and passes itself as the callback; otherwise only a toast appears. A
 * successful answer hides the progress bar and renders the contact HTML in the web view, while an
 * error hides the bar and shows the no-internet toast.
 */
package com.galdelix.westland.fristpage.callus

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebSettings
import android.widget.ProgressBar

import com.galdelix.westland.BaseActivity
import com.galdelix.westland.R
import com.galdelix.westland.databinding.ActivityCallUsBinding
import com.galdelix.westland.network.WebService
import com.galdelix.westland.utils.HtmlUtil
import com.galdelix.westland.utils.VideoEnabledWebView
import com.tuonbondol.networkutil.isNetworkConnected

import org.jetbrains.anko.toast

class CallusActivity : BaseActivity<ActivityCallUsBinding, CallUsViewModel>(), RequestModelCallus.RequestCallback {

    override val mLayoutId: Int
        get() = R.layout.activity_call_us
    override val mVariable: Int
        get() = 1
    /**
     * Both are created on first use, and the request model takes this activity as its context.
     */
    override val mViewModel: CallUsViewModel by lazy { CallUsViewModel(this) }
    private val mRequestModel: RequestModelCallus by lazy { RequestModelCallus(this) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onSetUpCrossBackPressToolbar(getString(R.string.toolbar_call_us))

        // Without a network no request is sent, so nothing touches the progress bar and only the
        // toast shows.
        if (isNetworkConnected(this))
            mRequestModel?.requestCallusList(this)
        else {
            toast(getString(R.string.isNotInternet))
        }
    }

    override fun onRequestResponseSuccess(mResponse: CallUsResponse) {
        findViewById<ProgressBar?>(R.id.pbProgressBar)?.visibility = View.GONE

        // A null contactPhone, a null contact or an empty contact string all stop here, which is
        // what lets the non-null assertion in the load call below hold.
        if (mResponse.contactPhone?.contact.isNullOrEmpty()) {
            toast(getString(R.string.no_data_available))
            return
        }

        // JavaScript is switched on in the same web view before the HTML is loaded into it.
        val webSettings: WebSettings = findViewById<VideoEnabledWebView>(R.id.webViewRender).settings
        webSettings.javaScriptEnabled = true
        HtmlUtil.getInstance().onLoadHtmlDataToWebView(findViewById(R.id.webViewRender),
                WebService.baseLiveUrl, mResponse.contactPhone!!.contact,
                "text/html", "UTF-8", "")
    }

    override fun onRequestResponseError(errorMessage: String) {
        findViewById<ProgressBar>(R.id.pbProgressBar).visibility = View.GONE
        toast(getString(R.string.isNotInternet))
    }

    //Event On tool bar when onclick back button
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    //Back Press Event
    override fun onBackPressed() {
        super.onBackPressed()
    }
}
