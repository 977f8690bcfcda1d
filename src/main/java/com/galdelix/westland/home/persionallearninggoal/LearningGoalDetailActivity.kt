/*
 * Shows one student's learning-goal detail for a chosen day as HTML in a web view. The student's
 * class record arrives in the launching intent. onCreate picks the record's score date or today's
 * date, sets up the toolbar and date label, and calls onLoadData. onLoadData shows the progress
 * bar and asks the request model for the detail; the request model's callback interface,
 * implemented here, hides the bar and either renders the HTML or shows the error. Picking a date
 * from the calendar menu item reruns the same load with the new date, and back navigation leads to
 * the main screen.
 */
package com.galdelix.westland.home.persionallearninggoal

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebSettings
import com.galdelix.westland.BaseActivity
import com.galdelix.westland.HarrodApplication
import com.galdelix.westland.R
import com.galdelix.westland.databinding.ActivityLearningGoalDetailBinding
import com.galdelix.westland.home.MainActivity
import com.galdelix.westland.network.WebService
import com.galdelix.westland.utils.HtmlUtil
import com.galdelix.westland.utils.isNetworkConnected
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import android.content.Intent
import kotlinx.android.synthetic.main.activity_learning_goal_detail.*
import org.jetbrains.anko.sdk25.coroutines.onLongClick
import org.jetbrains.anko.toast

/**
 * Through BaseActivity this binds ActivityLearningGoalDetailBinding with a
 * PersonalLearningGoalViewModel. It also implements the detail request callback and the
 * date-picker listener, so the load and date flows both come back into methods of this class.
 */
class LearningGoalDetailActivity : BaseActivity<ActivityLearningGoalDetailBinding, PersonalLearningGoalViewModel>(),
    LearningGoalDetailRequestModel.DataRequestCallback,
    DatePickerDialog.OnDateSetListener{


    override val mViewModel: PersonalLearningGoalViewModel by lazy {
        PersonalLearningGoalViewModel(this)
    }
    override val mLayoutId = R.layout.activity_learning_goal_detail
    override val mVariable: Int = 1
    protected val mRequestModel: LearningGoalDetailRequestModel by lazy {
        LearningGoalDetailRequestModel(this)
    }
    private val cdp = CalendarDatePickerDialogFragment()
    /**
     * The student's class record from the intent. It supplies every id sent with each load, and
     * its score_date sets the first requested date.
     */
    private var mStudentClassData :ChildClassRequestModel.StudentClassData?=null
    /**
     * Date sent with the next load, in yyyy-MM-dd form. It is empty until onCreate fills it, and
     * it is replaced on each date pick.
     */
    private var mDataTime=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val date = Date()
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val currentDateTimeString = sdf.format(date)
        // The non-null cast requires the launching intent to carry a StudentClassData under
        // "data"; without it the cast throws before anything loads.
        mStudentClassData = intent.getSerializableExtra("data") as ChildClassRequestModel.StudentClassData
        // isNullOrEmpty covers both a null and an empty score_date, so either one falls back to
        // today's date.
        if(mStudentClassData?.score_date.isNullOrEmpty()){
            mDataTime=currentDateTimeString
        }else{
            mDataTime= mStudentClassData?.score_date.toString()
        }
        var titleBar =resources.getString(R.string.toolbar_personal_learning_goal_detail)
        // This must run after mStudentClassData is set, because it reads score_date to fill
        // the date label.
        initDefaultToolBar(titleBar)
        System.out.println(mStudentClassData)
        val schoolid = mStudentClassData?.schoolid.toString()
        val schlevelid = mStudentClassData?.schlevelid.toString()
        val grade_levelid = mStudentClassData?.grade_levelid.toString()
        val classid = mStudentClassData?.classid.toString()
        // The first load runs right away with the record's ids and the date chosen above.
        onLoadData(schoolid,schlevelid,grade_levelid,classid,mStudentClassData?.studentid.toString(),mDataTime)

    }


    private fun initDefaultToolBar(mTitleBar: String) {

        setSupportActionBar(mGeneralToolBar)
        supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        general_title_toolbar?.text = mTitleBar

        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        // Makes the same choice as onCreate, so the label shows the date that is sent with the
        // first request.
        if(mStudentClassData?.score_date.isNullOrEmpty()){
            val currentDateTimeString = dateFormat.format(Date())
            general_tv_celandar.text=currentDateTimeString
        }else{
            mDataTime= mStudentClassData?.score_date.toString()
            general_tv_celandar.text=mDataTime
        }
        tabs_layout?.visibility= View.GONE

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_celandar, menu)
        return super.onCreateOptionsMenu(menu)
    }
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        when (item?.itemId) {
            R.id.action_celandar -> {
                // Let the user pick the date of the learning goal
                val now = Calendar.getInstance()
                // The picker opens on today's date, not on mDataTime. Because this activity is
                // passed as the listener, the picked date comes back through onDateSet.
                val datePicker = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(
                    this,
                    now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH)
                )
                datePicker.show(getFragmentManager(), "Datepickerdialog")
            }
            android.R.id.home -> {
                onBackPressed()
            }

            else -> {
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private  fun onLoadData(schoolid:String,schlevelid:String,grade_levelid:String,classid:String,studentid:String,score_date:String){
        pbProgressBar.visibility = View.VISIBLE
        // When offline, no request is made: the bar is hidden again and a toast reports the
        // missing connection, while the web view keeps what it showed before.
        if (isNetworkConnected(this)) {
            this.mRequestModel.getLearningGaolDetail(
                this,
                schoolid,
                schlevelid,
                grade_levelid,
                classid,
                studentid,
                score_date
                )
        } else {
            pbProgressBar.visibility = View.GONE
            toast(getString(R.string.isNotInternet))
        }
    }

    override fun onRequestResponseSuccess(mResponse: LearningGoalDetailRequestModel.DataResponse) {

        pbProgressBar.visibility=View.GONE
        // An empty detail string hides the web view; any other text goes on to be rendered as
        // HTML.
        if(mResponse.list_detail == ""){
            webViewRender.visibility=View.GONE
        }else{
            webViewRender.visibility=View.VISIBLE
            val webSettings: WebSettings = webViewRender.settings
            webSettings.let {
                it.javaScriptEnabled = true
                it.displayZoomControls = false
                it.builtInZoomControls = true
                it.pluginState = WebSettings.PluginState.ON
            }
            webViewRender.onLongClick{
            }
            HtmlUtil.getInstance().onLoadHtmlDataToWebView(webViewRender, WebService.baseLiveUrl,mResponse.list_detail,"text/html","UTF-8","")

        }
    }

    /**
     * Hides the bar and shows the request model's error text as a toast. The web view is left as
     * it was.
     */
    override fun onRequestResponseError(errorMessage: String) {
        pbProgressBar.visibility = View.GONE
       toast(errorMessage.toString())

    }

    override fun onDateSet(view: com.wdullaer.materialdatetimepicker.date.DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        // The picker's month is zero-based, so one is added before parsing. Formatting the parsed
        // date pads single digits: a month index of 2 and day 7 are parsed from "year-3-7" and
        // written back as "year-03-07".
        val date = dateFormat.parse("$year-${monthOfYear+1}-$dayOfMonth")
        general_tv_celandar?.let {
            it.text = dateFormat.format(date)
        }
        cdp.setPreselectedDate(year,monthOfYear,dayOfMonth)

        // The picked date is stored before reloading, so mDataTime matches the label and the
        // request.
        mDataTime=dateFormat.format(date)
        val schoolid = mStudentClassData?.schoolid.toString()
        val schlevelid = mStudentClassData?.schlevelid.toString()
        val grade_levelid = mStudentClassData?.grade_levelid.toString()
        val classid = mStudentClassData?.classid.toString()
        // Reloads with the same student ids; only the date has changed.
        onLoadData(schoolid,schlevelid,grade_levelid,classid,mStudentClassData?.studentid.toString(),mDataTime)
    }

    override fun onBackPressed() {
        // If the application reports the main screen as visible, a normal back returns to it and
        // the application is then told the main screen is paused. Otherwise MainActivity is
        // started in a new task and finishAffinity closes this task's activities, so back always
        // ends at the main screen.
        if (HarrodApplication.getInstance().activityVisibleMain) {
            super.onBackPressed()
            HarrodApplication.getInstance().activityMainPaused()
        } else {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finishAffinity()
        }
    }
}
