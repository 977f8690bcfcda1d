/*
 * Lists the teacher types (the response's campus list) for the logged-in family. Tapping one opens
 * ContactToTeacherActivity with that item as the "data" extra. The family id is read from the
 * saved login into the shared mFamilyId before the first request, and pull-to-refresh repeats the
 * same request.
 */
package com.galdelix.westland.teacher_contact

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.galdelix.westland.ActivityBase
import com.galdelix.westland.R
import com.galdelix.westland.login.User
import com.galdelix.westland.model.mFamilyId
import com.galdelix.westland.network.WebService
import com.galdelix.westland.utils.Constance
import com.galdelix.westland.utils.PreferenceManager
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import kotlinx.android.synthetic.main.activity_school_campus.*
import org.jetbrains.anko.toast

class TeacherContactActivity : ActivityBase(), TeacherContactAdapter.setOnItemClickListener {
    var mAdapter : TeacherContactAdapter?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_campus)
        val title = getString(R.string.contact_teacher)
        onSetUpCrossBackPressToolbar(title)
        if (PreferenceManager.getInstance(this).getSavedObjectFromPreference(
                Constance.KEY_LOGIN_DATA, User::class.java) != null) {
            // Without a saved login, mFamilyId keeps its earlier value.
            mFamilyId = PreferenceManager.getInstance(this)
                .getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java).user_info
                .familyid
        }
        requestDetail(mFamilyId.toString())
        swpResfresh?.setOnRefreshListener {
            requestDetail(mFamilyId.toString())
        }
    }
    /**
     * A new empty adapter replaces the old one on every call, so rows vanish until the response
     * arrives.
     */
    fun requestDetail(familyId: String){
        mAdapter=null
        progressBarLoading.visibility= View.VISIBLE
        rcyList.layoutManager = LinearLayoutManager(this)
        mAdapter= TeacherContactAdapter(this, arrayListOf(), this)
        rcyList.adapter = mAdapter
        AndroidNetworking.get(WebService.baseLiveUrl+"family/gettype_teacher")
            .setTag(this)
            .setPriority(Priority.MEDIUM)
            .addQueryParameter("familyid",familyId.toString())
            .build()
            .getAsObject(DataTeacherContact::class.java, object : ParsedRequestListener<DataTeacherContact> {
                override fun onResponse(mResponse: DataTeacherContact) {
                    progressBarLoading.setVisibility(View.GONE)
                    swpResfresh?.isRefreshing = false

                    // This screen reads only campus. The teacher list in the same response is
                    // ignored.
                    if (mResponse.campus.isEmpty()){
                        toast(getString(R.string.no_data_available))
                    }
                    // An empty list is still passed on, so a refresh with no results leaves the
                    // screen empty rather than stale.
                    mAdapter?.setData(mResponse.campus)
                }

                override fun onError(anError: ANError) {
                    swpResfresh?.isRefreshing = false
                    progressBarLoading.setVisibility(View.GONE)
                    // Unlike ContactToTeacherActivity, a failure shows the library's error code to
                    // the user.
                    toast("Code:"+anError.errorCode)
                }
            })
    }
    /**
     * The whole TeacherDataList is sent, since the next screen needs both its name for the toolbar
     * and its type_id for the request.
     */
    override fun itemClick( teacherType: TeacherDataList) {
        startActivity(Intent(this, ContactToTeacherActivity::class.java)
            .putExtra("data",teacherType))
    }

}
