/*
 * Shows a document in a full-screen WebView by loading the Google Docs viewer with the URL passed
 * as the "data" intent extra. A progress dialog that can't be cancelled covers loading. The
 * WebView client shows it again whenever a link is followed and dismisses it when each page
 * finishes.
 */
package com.galdelix.westland.homework

import android.app.ProgressDialog
import android.net.Uri
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

class ActivityPDFView : AppCompatActivity() {

    /**
     * Kept as a field so the WebView client callbacks show and dismiss the same dialog.
     */
    private var progDailog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val myWebView = WebView(this)
        progDailog = ProgressDialog.show(this, "Loading", "Please wait...", true) //Used to show loading dialog
        progDailog?.setCancelable(false) // set cancel able is false


        // Initial web view
        val webSettings = myWebView.settings
        webSettings.javaScriptEnabled = true
        webSettings.pluginState = WebSettings.PluginState.ON
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        myWebView.webViewClient = Callback()
        myWebView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

                //Show loader on url load
                progDailog?.show()
                // The link is loaded here, and true is returned so the WebView does not also start
                // the same navigation itself.
                view.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                // Dismiss the progress dialog
                progDailog?.dismiss()
            }
        }
        // Uri.encode escapes the whole document URL, so its own ?, & and = stay inside the url
        // parameter; for example a.pdf?x=1&y=2 is sent as a.pdf%3Fx%3D1%26y%3D2.
        myWebView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(intent.getStringExtra("data")))
        setContentView(myWebView);
    }

    private inner class Callback : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return false
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
