/*
 * Shows the teachers of one teacher type for the logged-in family, using the TeacherDataList
 * passed in the "data" extra by TeacherContactActivity. The family id comes from the saved login
 * into the shared mFamilyId, and must be set before the first request and each pull-to-refresh,
 * which both call requestDetail with the same arguments. A tapped row opens FeedbackActivity, and
 * a reply tap opens TeacherChatActivity for that teacher.
 */
package com.galdelix.westland.teacher_contact

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.galdelix.westland.ActivityBase
import com.galdelix.westland.R
import com.galdelix.westland.chat.TeacherChatActivity
import com.galdelix.westland.login.User
import com.galdelix.westland.model.mFamilyId
import com.galdelix.westland.more.feedback.FeedbackActivity
import com.galdelix.westland.network.WebService
import com.galdelix.westland.utils.Constance
import com.galdelix.westland.utils.PreferenceManager
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import kotlinx.android.synthetic.main.activity_school_campus.*
import org.jetbrains.anko.toast

class ContactToTeacherActivity : ActivityBase(), ContactTeacherAdapter.setOnItemClickListener {
    var mAdapter : ContactTeacherAdapter?=null
    var mDataTeacher : TeacherDataList?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_campus)
        // The cast is non-nullable, so the activity must be started with a TeacherDataList under
        // "data", as TeacherContactActivity.itemClick does.
        mDataTeacher = intent?.getSerializableExtra("data") as TeacherDataList
        onSetUpCrossBackPressToolbar(mDataTeacher?.name.toString())
        // With no saved login, mFamilyId keeps whatever value it already held, and that value is
        // sent.
        if(PreferenceManager.getInstance(this).getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java) != null) {
            mFamilyId = PreferenceManager.getInstance(this).getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java).user_info.familyid
        }
        requestDetail(mFamilyId.toString(),mDataTeacher?.type_id.toString())
        swpResfresh?.setOnRefreshListener {
            requestDetail(mFamilyId.toString(),mDataTeacher?.type_id.toString())
        }
    }
    /**
     * Each call builds a fresh, empty adapter before the request, so a refresh clears the old rows
     * while loading. The list is filled only in onResponse.
     */
    fun requestDetail(familyId: String,teacherType : String){
        mAdapter=null
        progressBarLoading.visibility= View.VISIBLE
        rcyList.layoutManager = LinearLayoutManager(this)
        mAdapter= ContactTeacherAdapter(this, arrayListOf(), this)
        rcyList.adapter = mAdapter
        AndroidNetworking.get(WebService.baseLiveUrl+"family/getteacher_type_teacher")
            .setTag(this)
            .setPriority(Priority.MEDIUM)
            .addQueryParameter("familyid",familyId.toString())
            .addQueryParameter("teacher_type_id",teacherType.toString())
            .build()
            .getAsObject(DataTeacherContact::class.java, object : ParsedRequestListener<DataTeacherContact> {
                override fun onResponse(mResponse: DataTeacherContact) {
                    progressBarLoading.setVisibility(View.GONE)
                    swpResfresh?.isRefreshing = false

                    // A null or empty teacher list only adds a toast. It does not stop the adapter
                    // update below.
                    if (mResponse.teacher.isNullOrEmpty()){
                        toast(getString(R.string.no_data_available))
                    }
                    // An empty or missing list is still passed on (as empty), so the screen ends up
                    // empty rather than showing stale rows.
                    mAdapter?.setData(mResponse.teacher ?: arrayListOf())
                }

                // On failure the fresh adapter stays empty and no message is shown. The spinner
                // and refresh indicator are still cleared.
                override fun onError(anError: ANError) {
                    swpResfresh?.isRefreshing = false
                    progressBarLoading.setVisibility(View.GONE)
                }
            })
    }
    /**
     * Besides the teacher, FeedbackActivity receives the current type id and the row position
     * taken from the adapter callback.
     */
    override fun itemClick( teacher: TeacherContactData,pos : Int) {
        startActivity(Intent(this, FeedbackActivity::class.java)
            .putExtra("data",teacher)
            .putExtra("type","teacher")
            .putExtra("teacher_type",mDataTeacher?.type_id.toString())
            .putExtra("pos",pos)
            )
    }

    /**
     * Ids and name are sent as strings via toString, so a null field arrives as the text "null".
     */
    override fun itemClickReply(teacher: TeacherContactData) {
        startActivity(Intent(this, TeacherChatActivity::class.java)
            .putExtra("id",teacher.teacher_id.toString())
            .putExtra("campus_id",teacher.campus_id.toString())
            .putExtra("title",teacher.name.toString())
        )
    }
}
