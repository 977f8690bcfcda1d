/*
 * Builds the app's first-page menu. It shows three rows of four tiles that open other screens, a
 * row of five icon buttons that open web pages, and an image slider filled from a server. onCreate
 * reads the saved language, binds the slider, sends two network requests and then builds the
 * tiles. onResume recreates the screen when the saved language has changed. The banner request
 * adds one slide per returned entry, while the link request only stores a link in preferences.
 */
package com.galdelix.westland.fristpage

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.galdelix.westland.BaseActivity
import com.galdelix.westland.HarrodApplication
import com.galdelix.westland.R
import com.galdelix.westland.databinding.ActivityOptionScreenBinding
import com.galdelix.westland.fristpage.aboutus.AboutUsActivity
import com.galdelix.westland.fristpage.apply.ApplyActivity
import com.galdelix.westland.fristpage.brandlocation.MapBrandActivity
import com.galdelix.westland.fristpage.calendarevent.CalendarEvent
import com.galdelix.westland.fristpage.callus.CallusActivity
import com.galdelix.westland.fristpage.contactus.ContactUsActivity
import com.galdelix.westland.fristpage.faq.FaqActivity
import com.galdelix.westland.fristpage.newspage.NewsActivity
import com.galdelix.westland.fristpage.schoolfee.SchoolFeeActivity
import com.galdelix.westland.fristpage.videos.VideoAcivity
import com.galdelix.westland.home.MainActivity
import com.galdelix.westland.login.LoginActivity
import com.galdelix.westland.network.WebService
import com.galdelix.westland.utils.Constance
import com.galdelix.westland.utils.PreferenceManager
import com.galdelix.westland.utils.TextSliderView
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.daimajia.slider.library.SliderLayout
import com.daimajia.slider.library.SliderTypes.BaseSliderView

import kotlinx.android.synthetic.main.activity_option_screen.*
import kotlinx.android.synthetic.main.menu_item_layout.view.*
import org.jetbrains.anko.toast

/**
 * Each tile is a tab with a custom view. Click listeners are set on those custom views, so
 * navigation runs on tap rather than through tab selection. The indices passed to getTabAt must
 * match the order in which the tabs are added.
 */
class OptionScreenActivity : BaseActivity<ActivityOptionScreenBinding,OptionScreenViewModel>() {

    override val mViewModel by lazy { OptionScreenViewModel(this)}
    /**
     * Assigned in onCreate before the banner request is sent, because the request's success
     * callback adds slides to it.
     */
    lateinit var mSliderLayout : SliderLayout
    override val mLayoutId: Int
        get() = R.layout.activity_option_screen

    override val mVariable: Int
        get() = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept so onResume can detect a language change. A null preference becomes the text "null"
        // through toString, and onResume uses the same expression, so the two values still compare
        // consistently.
        mStrLanguage =PreferenceManager.getInstance(this)?.language.toString()
        mSliderLayout = findViewById(R.id.sliderAdvertise)
        // Both requests run asynchronously and are tagged with this activity, so their callbacks
        // can arrive after setData has built the tiles.
        getRequestBanner()
        getRequestURL()
        setData()
    }

    override fun onResume() {
        super.onResume()
        // recreate reruns onCreate, which reads the language again, rebuilds every tile with
        // strings in the new language and repeats both requests.
        if (mStrLanguage != PreferenceManager.getInstance(this)?.language.toString()){
            mStrLanguage =  PreferenceManager.getInstance(this)?.language.toString()
            this.recreate()
        }
    }
    private fun setData() {
        setupTabIcons()
        setupTabIcons2()
        setupTabIcons3()
    }

    /**
     * The first row holds news, calendar, apply and contact. Every tile shows the lower view, and
     * only index 3 passes rightView false.
     */
    private fun setupTabIcons() {
        mTabLayout1.addTab(mTabLayout1.newTab().setCustomView(getTabView(0,getString(R.string.school_news),R.drawable.ic_newspaper,0,true,true)))
        mTabLayout1.addTab(mTabLayout1.newTab().setCustomView(getTabView(1,getString(R.string.calendar),R.drawable.ic_calandar,0,true,true)))
        mTabLayout1.addTab(mTabLayout1.newTab().setCustomView(getTabView(2,resources.getString(R.string.toolbar_apply),R.drawable.ic_user_profile,0,true,true)))
        mTabLayout1.addTab(mTabLayout1.newTab().setCustomView(getTabView(3,resources.getString(R.string.toolbar_contact),R.drawable.ic_contact,0,true,false)))

        mTabLayout1.getTabAt(0)?.customView?.setOnClickListener {
            startActivity(Intent(this,NewsActivity::class.java))
        }
        mTabLayout1.getTabAt(1)?.customView?.setOnClickListener {
            startActivity(Intent(this,CalendarEvent::class.java))
        }
        mTabLayout1.getTabAt(2)?.customView?.setOnClickListener {
            startActivity(Intent(this,ApplyActivity::class.java))
        }
        mTabLayout1.getTabAt(3)?.customView?.setOnClickListener {
            startActivity(Intent(this,ContactUsActivity::class.java))
        }
    }

    /**
     * The second row uses the same flag pattern as the first and opens the call, map, about and
     * FAQ screens.
     */
    private fun setupTabIcons2(){
         mTabMenu2.addTab(mTabMenu2.newTab()
            .setCustomView(getTabView(0, resources.getString(R.string.toolbar_call_us),R.drawable.ic_call,1,true,true)))
        mTabMenu2.addTab(mTabMenu2.newTab().setCustomView(getTabView(1,getString(R.string.location),R.drawable.ic_pin,1,true,true)))
        mTabMenu2.addTab(mTabMenu2.newTab().setCustomView(getTabView(2,getString(R.string.toolbar_aboutus),R.drawable.ic_about,1,true,true)))
        mTabMenu2.addTab(mTabMenu2.newTab().setCustomView(getTabView(3,resources.getString(R.string.toolbar_faq),R.drawable.ic_faq,1,true,false)))

        mTabMenu2.getTabAt(0)?.customView?.setOnClickListener {
            startActivity(Intent(this,CallusActivity::class.java))
        }
        mTabMenu2.getTabAt(1)?.customView?.setOnClickListener {
            startActivity(Intent(this,MapBrandActivity::class.java))
        }
        mTabMenu2.getTabAt(2)?.customView?.setOnClickListener {
            startActivity(Intent(this,AboutUsActivity::class.java))
        }
        mTabMenu2.getTabAt(3)?.customView?.setOnClickListener {
            startActivity(Intent(this,FaqActivity::class.java))
        }

    }

    /**
     * The third row passes buttonView false for all four tiles, so the lower view keeps the
     * layout's default visibility. The last tile again omits the right view.
     */
    private fun setupTabIcons3(){
        mTabMenu3.addTab(mTabMenu3.newTab().setCustomView(getTabView(0,getString(R.string.toolabr_school_fee),R.drawable.ic_school_fee,2,false,true)))
        mTabMenu3.addTab(mTabMenu3.newTab().setCustomView(getTabView(1,resources.getString(R.string.toolbar_videos),R.drawable.ic_videos,2,false,true)))
        mTabMenu3.addTab(mTabMenu3.newTab().setCustomView(getTabView(2,getString(R.string.setting),R.drawable.ic_setting,2,false,true)))
        mTabMenu3.addTab(mTabMenu3.newTab().setCustomView(getTabView(3,getString(R.string.myaccount),R.drawable.ic_lock,2,false,false)))

        mTabMenu3.getTabAt(1)?.customView?.setOnClickListener {
            startActivity(Intent(this,VideoAcivity::class.java))
        }

        mTabMenu3.getTabAt(0)?.customView?.setOnClickListener {
            startActivity(Intent(this, SchoolFeeActivity::class.java))
        }

        mTabMenu3.getTabAt(2)?.customView?.setOnClickListener {
            startActivity(Intent(this, SettingActivity::class.java))
        }

        mTabMenu3.getTabAt(3)?.customView?.setOnClickListener {
            // The fourth tile routes by the stored login flag: MainActivity when it is set,
            // otherwise LoginActivity. Both intents add CLEAR_TOP and NEW_TASK, so if the target
            // already sits in the task, the activities above it are finished.
            if (PreferenceManager.getInstance(this)?.isLogin(Constance.KEY_LOGIN)!!) {
                startActivity(Intent(this, MainActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } else {
                startActivity(Intent(this, LoginActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }

        // These are icon-only buttons, and the indices 0 to 4 used below must follow this
        // insertion order.
        tbButtonIcon.addTab(tbButtonIcon.newTab().setCustomView(getTabViewButton(0,R.drawable.ic_facebook_page)))
        tbButtonIcon.addTab(tbButtonIcon.newTab().setCustomView(getTabViewButton(1,R.drawable.ic_twitter_sign)))
        tbButtonIcon.addTab(tbButtonIcon.newTab().setCustomView(getTabViewButton(2,R.drawable.ic_earth_globe)))
        tbButtonIcon.addTab(tbButtonIcon.newTab().setCustomView(getTabViewButton(3,R.drawable.ic_instagram)))
        tbButtonIcon.addTab(tbButtonIcon.newTab().setCustomView(getTabViewButton(4,R.drawable.ic_youtube_logo)))

        tbButtonIcon?.getTabAt(0)?.customView?.setOnClickListener {
            onIntentWebView("https://facebook.com/ExamplePage")
        }

        tbButtonIcon?.getTabAt(1)?.customView?.setOnClickListener {
            // The Twitter button has no action.
        }

        tbButtonIcon?.getTabAt(2)?.customView?.setOnClickListener {
            onIntentWebView("http://www.example.example")
        }

        tbButtonIcon?.getTabAt(3)?.customView?.setOnClickListener {
            onIntentWebView("https://www.instagram.com/explore/locations/000000000/example-place?hl=tl")
        }

        tbButtonIcon?.getTabAt(4)?.customView?.setOnClickListener {
            onIntentWebView("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID")
        }


    }

    /**
     * Sends an implicit ACTION_VIEW intent, so the system picks a browser or an installed app that
     * handles the URL.
     */
    private fun onIntentWebView(url :String){
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url
            )

        }
        startActivity(intent)
    }

    /**
     * Inflates one tile from menu_item_layout and sets its icon and title. The two flags can only
     * switch views to VISIBLE, so a false flag leaves whatever visibility the layout declares.
     * Inflating with a null parent means the root layout params from the XML are not applied here.
     */
    private fun getTabView(position: Int ,mtitle: String,icon :Int , row: Int , buttonView : Boolean , rightView : Boolean): View {

        val view = LayoutInflater.from(this).inflate(R.layout.menu_item_layout, null)
        view.findViewById<ImageView>(R.id.mLawImageView).setImageResource(icon)
        view.LawTitleTextView.text = mtitle
       if (buttonView){ view.findViewById<View>(R.id.button_view).visibility =View.VISIBLE}
       if (rightView){ view.findViewById<View>(R.id.right_view).visibility =View.VISIBLE}
        return view
    }

    /**
     * Builds an icon-only button the same way from item_button_first_page, without a title.
     */
    private fun getTabViewButton(position: Int , icon :Int ): View {
        val view = LayoutInflater.from(this).inflate(R.layout.item_button_first_page, null)
        view.findViewById<ImageView>(R.id.mLawImageView).setImageResource(icon)

        return view
    }

    /**
     * Tells the application object that the first page is active before calling the superclass.
     * onDestroy reports the matching pause.
     */
    override fun onStart() {
        HarrodApplication.instance.activityFirstPageResumed()
        super.onStart()
    }

    override fun onDestroy() {
        HarrodApplication.instance.activityFirstPagePaused()
        super.onDestroy()
    }

    /**
     * Requests the banner list and parses it into BannerResponse. Each entry becomes one slide,
     * scaled with Fit. The entry's toString() serves as both the image address and the "extra"
     * string in the slide's bundle. A null list adds no slides, and any error only shows the
     * no-internet toast.
     */
    private fun getRequestBanner() {
        AndroidNetworking.get(WebService.baseLiveUrl + "family/getbanner")
            .setTag(this)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(BannerResponse::class.java,
                object : ParsedRequestListener<BannerResponse> {
                    override fun onResponse(mResponse: BannerResponse) {
                        mResponse.banner?.forEach {
                            val textSliderView = TextSliderView(this@OptionScreenActivity, it)
                            textSliderView.image(it.toString()).setScaleType(BaseSliderView.ScaleType.Fit)

                            // A fresh bundle is attached here so that the next line has one to
                            // write into.
                            textSliderView.bundle(Bundle())
                            textSliderView.getBundle().putString("extra", it.toString())
                            mSliderLayout.addSlider(textSliderView)
                        }
                    }

                    override fun onError(anError: ANError) {
                        this@OptionScreenActivity.toast(getString(R.string.isNotInternet))
                    }
                })
    }
    /**
     * Fetches the learning_online endpoint and saves menu.link to preferences. When menu or link
     * is null, toString turns it into the text "null", which is saved as is. An error only shows
     * the toast and leaves the stored value untouched.
     */
    private fun getRequestURL() {
        AndroidNetworking.get(WebService.baseLiveUrl + "family/learning_online")
            .setTag(this)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(DataLink::class.java,
                object : ParsedRequestListener<DataLink> {
                    override fun onResponse(mResponse: DataLink) {
                        println("===11"+mResponse.menu?.link)
                        PreferenceManager.getInstance(this@OptionScreenActivity).saveUrl(mResponse.menu?.link.toString())
                    }

                    override fun onError(anError: ANError) {
                        this@OptionScreenActivity.toast(getString(R.string.isNotInternet))
                    }
                })
    }
}
