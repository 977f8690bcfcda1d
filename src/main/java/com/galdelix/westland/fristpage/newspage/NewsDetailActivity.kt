/*
 * Shows one news item passed in through the intent extra "data". The title and date go into text
 * views, the first thumbnail is loaded into the header image with Glide, and the long description
 * is wrapped into a full HTML page and handed to HtmlUtil for the WebView. setContentView must run
 * before any synthetic view is touched, and the toolbar setup installs tlToolbar as the action bar
 * so that its back arrow reaches onOptionsItemSelected. Tapping the header image opens
 * ViewImageActivity, but only when at least one thumbnail exists.
 */
package com.galdelix.westland.fristpage.newspage

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.galdelix.westland.R
import com.galdelix.westland.network.WebService
import com.galdelix.westland.timeline.ViewImageActivity
import com.galdelix.westland.utils.FontStyle
import com.galdelix.westland.utils.FontType
import com.galdelix.westland.utils.HtmlUtil
import com.galdelix.westland.utils.isNetworkConnected
import com.galdelix.westland.utils.setFontSingleView
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_news_detail.*

class NewsDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_detail)
        // The extra must be a NewsRequestModel.NewsList; a missing or differently typed extra
        // makes this non-null cast throw, so the screen fails to open.
        val mData = intent.getSerializableExtra("data") as NewsRequestModel.NewsList
        // Must run before anything touches supportActionBar, since this is where tlToolbar becomes
        // the support action bar.
        onSetUpCrossBackPressToolbar(getString(R.string.school_news))
        news_details_title_text_view.text=mData.title.toString()
        news_detail_writer_text_view.text=mData.date.toString()
        setFontSingleView(this, mDetailPost, FontType.FONTS_AWESOME, FontStyle.NORMAL)
        // firstOrNull yields null when there are no thumbnails, and im_error serves both as the
        // placeholder while loading and as the error image.
        Glide.with(this)
                .load(mData.thumbnail.firstOrNull())
                .error(R.drawable.im_error)
                .placeholder(R.drawable.im_error)
                .into(top_news_image_view)
        // The size is passed as text and becomes part of the body CSS rule, so "18" ends up as
        // font-size: 18px !important.
        var mRender = onRenderHtmlData(mData.long_description, "18")
        HtmlUtil.getInstance().onLoadHtmlDataToWebView(news_desc_web_view,WebService.baseLiveUrl,mRender,"text/html","UTF-8","")
        // With thumbnails, the viewer opens on the first one at index 0 and gets the whole list, so
        // the user can page through it.
        if (mData.thumbnail.isNotEmpty()) top_news_image_view.setOnClickListener { ViewImageActivity.launch(this,top_news_image_view, mData.thumbnail[0],0,mData.thumbnail) }
    }

    // Home is the back arrow set up in onSetUpCrossBackPressToolbar; it closes the activity, yet
    // the item is still passed to super and that result is returned.
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    // Builds a complete HTML document: a viewport meta tag that pins the scale at 1.0, a style
    // block that forces Arial at the given pixel size with 170% line height on body and full-width
    // images, and then the description as the body.
    private fun onRenderHtmlData(myHtmlData: String, myFontSize: String): String {
        val fontStyle = "<style>@font-face {\n" +
                " \tfont-family: 'Arial,serif'; \n" +
                "\tfont-style: normal; \n" +
                "\tfont-weight: 400; \n" +
                "}\n" +
                "@font-face {\n" +
                " \tfont-family: 'Arial,serif'; \n" +
                "\tfont-style: normal; \n" +
                "\tfont-weight: 400; \n" +
                "}\n" +
                "@font-face {\n" +
                " \tfont-family: 'Arial,serif'; \n" +
                "\tfont-style: normal; \n" +
                "\tfont-weight: 400; \n" +
                "}\n" +
                "@font-face {\n" +
                " \tfont-family: 'Arial,serif'; \n" +
                "\tfont-style: normal; \n" +
                "\tfont-weight: 400; \n" +
                "}"+
                "body {line-height: 170%;font-family: \"Arial,serif\" !important;font-size: " + myFontSize + "px !important;} img{width:100%;}</style>"
        if (isNetworkConnected(this)) {
            val mAddCode = "</p><div style='width:100%; border-style: solid;border-width: 0px; border-color:LightGrey ;'><div style='margin: 0 auto;display: table;padding:10px 0px;'>" +
                    "<script src='https://www.googletagservices.com/tag/js/gpt.js'>googletag.pubads().definePassback('/NETWORK_CODE/ARTICLE_DETAIL_ADS', [[300, 250], [320, 100], [320, 50]]).display();</script>" +
                    "</div></div>"
            val arr = myHtmlData.split("</p>".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var mContent = ""
            for (i in arr.indices) {
                if (i == 0) {
                    mContent += arr[i]
                    mContent += mAddCode
                }
                else if (i % 3 == 0){
                    mContent += arr[i]
                    mContent += mAddCode
                }else{
                    mContent += arr[i]+"</p>"
                }
            }
        }
        // The body placed here is myHtmlData exactly as received.
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width, minimum-scale=1.0, maximum-scale=1.0\"></head>" + fontStyle + "<body>" + myHtmlData + "</body></html>"
    }

    /***
     * Sets up the toolbar with a back arrow and the given title
     */
    fun onSetUpCrossBackPressToolbar(toolbarTitle: String) {
        setSupportActionBar(tlToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The built-in title is hidden so that only the custom tvToolbarTitle text shows.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        // The safe call means a toolbar layout without tvToolbarTitle simply shows no title
        // instead of crashing.
        tlToolbar.findViewById<TextView>(R.id.tvToolbarTitle)?.text = toolbarTitle
    }

}
