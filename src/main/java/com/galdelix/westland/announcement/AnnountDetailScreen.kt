/*
 * Shows one announcement in full, loaded either from a serializable intent extra or, when the
 * intent marks it as an event, fetched by id from the server. Both paths store the result in
 * mDataAnnount and pass it to setDataDetail, which binds the title, date, image and HTML body and
 * then fades out a loading overlay. The back action depends on a flag held by HarrodApplication:
 * it either returns normally or restarts MainActivity and closes this task.
 */
package com.galdelix.westland.announcement

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.galdelix.westland.HarrodApplication
import com.galdelix.westland.R
import com.galdelix.westland.home.MainActivity
import com.galdelix.westland.network.WebService
import com.galdelix.westland.utils.FontStyle
import com.galdelix.westland.utils.FontType
import com.galdelix.westland.utils.HtmlUtil
import com.galdelix.westland.utils.TopCropImageView
import com.galdelix.westland.utils.VideoEnabledWebView
import com.galdelix.westland.utils.isNetworkConnected
import com.galdelix.westland.utils.setFontSingleView
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.bumptech.glide.Glide
import eightbitlab.com.blurview.BlurView

class AnnountDetailScreen : AppCompatActivity() {

    /**
     * Announcement on display; null until isDetailAnouncements sets it from the extra or the
     * network response.
     */
    var mDataAnnount : AnouncemenRequestModel.AnnouncementProperty? = null

    /**
     * The layout must be set before the toolbar setup and data loading, because both look up views
     * in it.
     */
    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.annount_detail)
        this.onSetUpCrossBackPressToolbar("Detail")


        isDetailAnouncements()



    }

    /**
     * Binds an announcement to the screen; any exception thrown while binding is caught and
     * dropped, so the overlay keeps its current state.
     */
    private fun setDataDetail(mdata: AnouncemenRequestModel.AnnouncementProperty?){

        try{


            this.findViewById<TextView>(R.id.news_details_title_text_view).text = mdata?.title.toString()
            this.findViewById<TextView>(R.id.news_detail_writer_text_view).text = mdata?.date.toString()
            setFontSingleView(this, this.findViewById<TextView>(R.id.mDetailPost), FontType.FONTS_AWESOME, FontStyle.NORMAL)


            // Glide fetches the image off the main thread and shows im_error if loading fails.
            Glide.with(this).load(mdata?.image)
                    .error(R.drawable.im_error).into(this.findViewById<TopCropImageView>(R.id.top_news_image_view))

            // Wraps the content in a full HTML page; passing "18" yields a body font size of 18px.
            var mDecsData = this.onRenderHtmlData(mdata?.content.toString(), "18")


            // WebService.baseLiveUrl is passed as the base URL together with the text/html type
            // and UTF-8 encoding.
            HtmlUtil.getInstance().onLoadHtmlDataToWebView(this.findViewById<VideoEnabledWebView>(R.id.news_desc_web_view), WebService.baseLiveUrl, mDecsData, "text/html", "UTF-8", "")

            // Tapping the header image opens ZoomImageActivity, passing the image address under
            // the "url" key.
            this.findViewById<TopCropImageView>(R.id.top_news_image_view).setOnClickListener {
                startActivity(Intent(this, ZoomImageActivity::class.java).putExtra("url", mdata?.image))
            }

            // ARGB colour: alpha 0x80 is 128 of 255, so the blur view gets a roughly
            // half-transparent white tint.
            this.findViewById<BlurView>(R.id.mBlurView).setBackgroundColor(Color.parseColor("#80ffffff"))

            // Fade out the loading overlay once the content has had time to render
            Handler().postDelayed({
                // The fade starts 1200 ms after binding and lasts 300 ms, because the duration set
                // here overrides the one in the resource.
                val myFadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out)
                myFadeOutAnimation.duration = 300
                this.findViewById<RelativeLayout>(R.id.splash_screen_relative_layout).animation = myFadeOutAnimation
                this.findViewById<RelativeLayout>(R.id.splash_screen_relative_layout).startAnimation(myFadeOutAnimation)

                myFadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation) {

                    }

                    // Chooses the final state once the fade ends: empty or null content leaves the
                    // overlay in place and shows linNoFount; otherwise the overlay is removed.
                    override fun onAnimationEnd(animation: Animation) {
                        if (mdata?.content.isNullOrEmpty()){
                            this@AnnountDetailScreen.findViewById<RelativeLayout>(R.id.linNoFount).visibility = View.VISIBLE
                        }else{
                            this@AnnountDetailScreen.findViewById<RelativeLayout>(R.id.splash_screen_relative_layout).visibility = View.GONE
                        }


                    }

                    override fun onAnimationStart(animation: Animation) {

                    }
                })
            }, 1200)



        }catch (e : Exception){

        }

    }




    /**
     * Picks the source: when the "data" extra equals the event_type string, the announcement is
     * requested by the "id" extra; otherwise "data" itself holds the announcement.
     */
    fun isDetailAnouncements(){

        if (intent != null && intent.getStringExtra("data") == this.getString(R.string.event_type)) {

            val mDataID = intent.getStringExtra("id")

            println("NotificationID:$mDataID")

            // The request is asynchronous, and setDataDetail runs from the listener once the
            // parsed response arrives.
            AndroidNetworking.get(WebService.baseLiveUrl + "family/get_announcement_by_id")
                    .addQueryParameter("id", "${mDataID.toString()}").build().getAsObject(
                            AnouncemenRequestModel.AnnouncementListResponse::class.java, object : ParsedRequestListener<AnouncemenRequestModel.AnnouncementListResponse>{
                        override fun onResponse(response: AnouncemenRequestModel.AnnouncementListResponse?) {
                            // A null response or missing announcement is passed on as null, which
                            // leads to the not-found view after the fade.
                            mDataAnnount = response?.announcement
                            setDataDetail(mDataAnnount)
                        }

                        // On failure the error is only printed, so setDataDetail is not called and
                        // the overlay stays visible.
                        override fun onError(anError: ANError?) {
                            println(anError.toString())
                        }

                    })
        }else{
            // The cast fails if the extra is missing or is not an AnnouncementProperty.
            mDataAnnount = intent.getSerializableExtra("data") as AnouncemenRequestModel.AnnouncementProperty

            setDataDetail(mDataAnnount)
        }








    }

    /**
     * The toolbar's up arrow is routed through onBackPressed so that it follows the same
     * navigation rule as the system back key.
     */
    override fun onOptionsItemSelected(item : MenuItem?) : Boolean {
        if (item?.itemId == android.R.id.home) {
            this.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds a standalone page as the viewport meta tag, then the style block, then the content
     * inside body. For example, "<p>Hi</p>" with size "18" renders at 18px with 170% line height.
     */
    private fun onRenderHtmlData(myHtmlData: String, myFontSize: String): String {


        var mStyle: String = ""

        // The body rule forces the font family and size with !important, and img width 100% makes
        // images fill the web view's width.
        mStyle = "<style>" +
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
                "}\n" +
                "@font-face {\n" +
                " \tfont-family: 'Arial,serif'; \n" +
                "\tfont-style: normal; \n" +
                "\tfont-weight: 400; \n" +
                "}" + "body {line-height: 170%;font-family: \"Arial,serif\" !important;font-size: ${myFontSize}px !important;} img{width:100%;}" +
                "</style>"


        // The ad-interleaved markup built here is not used in the returned page
        if (isNetworkConnected(this)) {
            var mTime = "</p><div style='width:100%; border-style: solid;border-width: 0px; border-color:LightGrey ;'><div style='margin: 0 auto;display: table;padding:10px 0px;'>"
            var mAddID = "<script src='https://www.googletagservices.com/tag/js/gpt.js'>googletag.pubads().definePassback('/YOUR_AD_NETWORK_CODE/ARTICLE_DETAIL_ADS', [[300, 250], [320, 100], [320, 50]]).display();</script>"
            mTime = mTime + mAddID
            mTime = mTime + "</div></div>"
            val mStrtag = myHtmlData.split("</p>".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var mFinalString = ""
            mStrtag.forEachIndexed { index, value ->
                if (index == 0) mFinalString = mFinalString + value + mTime
                else if (index % 3 == 0) mFinalString = mFinalString + value + mTime
                else {
                    mFinalString = mFinalString + value + "</p>"
                }
            }
        }


        // With minimum and maximum scale both set to 1.0, the page stays at device width and
        // cannot be zoomed.
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width, minimum-scale=1.0, maximum-scale=1.0\"></head>" + mStyle +
                "<body>" +
                myHtmlData +
                "</body></html>"
    }


    /**
     * The built-in title is turned off and the text goes into the layout's own tvToolbarTitle
     * view; the safe call skips this if that view is absent.
     */
    fun onSetUpCrossBackPressToolbar(toolbarTitle: String) {

        this.setSupportActionBar(this.findViewById<Toolbar>(R.id.tlToolbar))

        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        this.supportActionBar?.setDisplayShowTitleEnabled(false)
        this.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        this.findViewById<Toolbar>(R.id.tlToolbar).findViewById<TextView>(R.id.tvToolbarTitle)?.text = toolbarTitle
    }

    /**
     * When actiityVisiableAnnouncementList is true, the announcement list is taken to be
     * underneath and a normal back is used.
     */
    override fun onBackPressed() {
        if (HarrodApplication.getInstance().actiityVisiableAnnouncementList) {
            super.onBackPressed()
        } else {
            // Otherwise it calls activityAnnouncmentPaused and starts MainActivity with CLEAR_TOP
            // and NEW_TASK, and finishAffinity then closes this activity and the others below it
            // in the task that share its affinity.
            HarrodApplication.getInstance().activityAnnouncmentPaused()
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finishAffinity()

        }


    }
}
