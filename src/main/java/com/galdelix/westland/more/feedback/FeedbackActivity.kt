/*
 * Sends a feedback message either to the school or to one chosen teacher. The "type" intent extra
 * picks the mode. In "school" mode the teacher spinner is hidden. In any other mode, requestDetail
 * loads the teachers for the "teacher_type" extra into a spinner, and picking an entry fills
 * mTeacherContactData. The submit button hands the message to FeedbackRequestModel, which reports
 * back through the RequestCallback methods that hide the progress bar and toast.
 */
package com.galdelix.westland.more.feedback

import android.app.ProgressDialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.galdelix.westland.ActivityBase
import com.galdelix.westland.R
import com.galdelix.westland.login.User
import com.galdelix.westland.model.FeedbackRequestModel
import com.galdelix.westland.model.mFamilyId
import com.galdelix.westland.network.WebService
import com.galdelix.westland.teacher_contact.DataTeacherContact
import com.galdelix.westland.teacher_contact.TeacherContactData
import com.galdelix.westland.utils.Constance
import com.galdelix.westland.utils.PreferenceManager
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import kotlinx.android.synthetic.main.feedback_activity.*
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.toast

/**
 * Implementing RequestCallback lets FeedbackRequestModel call onRequestResponseSuccess or
 * onRequestResponseError on this activity.
 */
class FeedbackActivity : ActivityBase(),FeedbackRequestModel.RequestCallback {
    /**
     * This is the teacher the message goes to. It stays null until the spinner's selection
     * listener sets it.
     */
    var mTeacherContactData: TeacherContactData? = null

    private var mTeacherType: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.feedback_activity)
        //check school contact
        if (intent?.getStringExtra("type")?.isNotBlank() == true && intent?.getStringExtra("type")
                .equals("school")
        ) {
            onSetUpCrossBackPressToolbar(getString(R.string.send_to_school_toolbar))
            btn_submit?.text = getString(R.string.send_to_school_toolbar)
            spinnerFeedback?.visibility = View.GONE
        } else {
            mTeacherType = intent.getStringExtra("teacher_type")
            // The "pos" extra, 0 when missing, is kept so the spinner can preselect that entry
            // once the teacher list arrives.
            posSelected=intent.getIntExtra("pos",0)
            requestDetail(mTeacherType.toString())
            onSetUpCrossBackPressToolbar(getString(R.string.send_to_teacher_toolbar))
            btn_submit?.text = getString(R.string.send_to_teacher_toolbar)

        }


        btn_submit?.onClick {

            val message = edMessage?.text.toString()
            // A message with no characters is rejected before any progress is shown or any request
            // is built.
            if (message.isEmpty()) {
                toast("Message is empty")
                return@onClick
            }
            pBLoadingRequst?.visibility = View.VISIBLE
            val mFeedback = FeedbackRequestModel(this@FeedbackActivity)
            // This repeats the same "school" test as onCreate, so the mode chosen at submit time
            // matches the screen's layout.
            if (intent?.getStringExtra("type")?.isNotBlank() == true && intent?.getStringExtra("type")
                    .equals("school")
            ) {
                mFeedback.onRequestFeedBack(this@FeedbackActivity, "", message)
            } else {
                // The selected teacher's id and campus id are sent as strings taken from
                // mTeacherContactData.
                mFeedback.onRequestSendToTeacher(
                        this@FeedbackActivity,
                        mTeacherContactData?.teacher_id.toString(), mTeacherContactData?.campus_id.toString(), "",
                        message
                )
            }


        }


    }
 var posSelected=0
    /**
     * These are the spinner labels. They share indexes with mDataTeacher, so spinner position n
     * names mDataTeacher[n].
     */
    var  mDataListTeacher = ArrayList<String>()
    fun requestDetail(teacherType: String) {
        // When a logged-in User is saved, its family id is copied into the shared mFamilyId, which
        // is sent below as the "familyid" query parameter.
        if (PreferenceManager.getInstance(this).getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java) != null) {
            mFamilyId = PreferenceManager.getInstance(this).getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java).user_info.familyid
        }
        // This modal "Please wait" dialog is dismissed in both onResponse and onError.
        val mProgressDialog: ProgressDialog = ProgressDialog.show(this, null, "Please wait")
        AndroidNetworking.get(WebService.baseLiveUrl + "family/getteacher_type_teacher")
                .setTag(this)
                .setPriority(Priority.MEDIUM)
                .addQueryParameter("familyid", mFamilyId.toString())
                .addQueryParameter("teacher_type_id", teacherType)
                .build()
                .getAsObject(DataTeacherContact::class.java, object : ParsedRequestListener<DataTeacherContact> {
                    override fun onResponse(mResponse: DataTeacherContact) {
                        mProgressDialog.dismiss()
                        spinnerFeedback?.visibility = View.VISIBLE

                        // The list is assigned before the empty check, so an empty or missing list
                        // still builds an empty spinner.
                        mDataTeacher=mResponse.teacher as? ArrayList<TeacherContactData> ?: arrayListOf()
                        if (mResponse.teacher.isNullOrEmpty()) {
                            toast(getString(R.string.no_data_available))
                        }
                        // Names are appended to mDataListTeacher in the same order as
                        // mDataTeacher, which keeps the index mapping used by onItemSelected.
                        for (item in mDataTeacher) {
                            mDataListTeacher.add(item.name)
                        }
                        val adapter = ArrayAdapter(this@FeedbackActivity, android.R.layout.simple_spinner_dropdown_item, mDataListTeacher)
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        spinnerTeacherList?.adapter = adapter
                        spinnerTeacherList.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                            // The spinner position indexes straight into mDataTeacher. For
                            // example, position 2 selects the third teacher returned by the
                            // server.
                            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, pos: Int, p3: Long) {
                                mTeacherContactData = mDataTeacher.get(pos)
                            }

                            override fun onNothingSelected(p0: AdapterView<*>?) {


                            }
                        }
                        // This applies the "pos" extra. When the selection callback fires, it
                        // stores that teacher in mTeacherContactData.
                        spinnerTeacherList.setSelection(posSelected)
                    }

                    // On error only the dialog is closed. No toast is shown and the spinner is not
                    // filled.
                    override fun onError(anError: ANError) {
                        mProgressDialog?.dismiss()
                    }
                })
    }
    /**
     * This holds the teachers parsed from the last response. It is the source of
     * mTeacherContactData through the spinner index.
     */
    var  mDataTeacher = ArrayList<TeacherContactData>()

    override fun onRequestResponseSuccess(mResponse:FeedbackRequestModel. DataFeedback) {

            // A status of 1 counts as success: the user is toasted and the screen closes. Any
            // other status gives a generic error toast. The progress bar is hidden in both cases.
            if (mResponse.status==1){
                toast("Your message has send success")
                onBackPressed()
            }else{
                toast("Something wrong...")
            }

            pBLoadingRequst?.visibility=View.GONE
        }

    /**
     * The errorMessage text is not shown. The user only sees a generic toast.
     */
    override fun onRequestResponseError(errorMessage: String) {
            pBLoadingRequst?.visibility=View.GONE
            toast("Something wrong...")

    }
    /**
     * The toolbar's home button acts like the back button, then the item is still passed on to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        when (item?.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
