package com.galdelix.westland.fristpage.videos

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.galdelix.westland.R
import com.galdelix.westland.utils.VideoEnabledWebView

/**
 * Plays the video chosen in VideoAcivity (extra "data", a VideoRequestModel.VideoList) full screen:
 * its youtube_id is loaded in YouTube's embedded player inside a web view that fills the screen.
 */
class FullscreenActivity : AppCompatActivity() {

    private var mWebView: VideoEnabledWebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_video_fullscreen)

        val mData = intent.getSerializableExtra("data") as VideoRequestModel.VideoList
        val webView = findViewById<VideoEnabledWebView>(R.id.videoFullscreenWebView)
        mWebView = webView
        webView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.mediaPlaybackRequiresUserGesture = false
        webView.loadDataWithBaseURL("https://www.youtube.com", onRenderPlayer(mData.youtube_id),
                "text/html", "UTF-8", null)
    }

    /**
     * A page holding only the embedded player, sized to the whole screen on a black background.
     */
    private fun onRenderPlayer(youtubeId: String): String {
        return "<!DOCTYPE html><html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">" +
                "<style>html,body{margin:0;padding:0;height:100%;background:#000;}" +
                "iframe{border:0;width:100%;height:100%;}</style></head><body>" +
                "<iframe src=\"https://www.youtube.com/embed/" + youtubeId + "?autoplay=1&playsinline=1&rel=0\"" +
                " allow=\"autoplay; encrypted-media; fullscreen\" allowfullscreen></iframe>" +
                "</body></html>"
    }

    override fun onPause() {
        mWebView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mWebView?.onResume()
    }

    override fun onDestroy() {
        // Destroying the web view stops the sound of a video still playing.
        mWebView?.destroy()
        mWebView = null
        super.onDestroy()
    }
}
