/*
 * Shows the campuses linked to the logged-in family and opens feedback for the one the user picks.
 * onCreate connects the list to an adapter that sends row taps back to this activity, then
 * requestDetail fetches the campuses by family id. Pull-to-refresh runs the same request again.
 * Each response replaces the adapter's data, and both success and error hide the progress
 * indicators.
 */
package com.galdelix.westland.school_contact

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.galdelix.westland.ActivityBase
import com.galdelix.westland.R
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

class SchoolCampusActivity : ActivityBase(),SchoolContactAdapter.setOnItemClickListener {
    lateinit var mAdapter :SchoolContactAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_campus)
        onSetUpCrossBackPressToolbar( getString(R.string.school_contact))
        val mManager = LinearLayoutManager(this)
        // The adapter starts with an empty list and gets this activity as its click listener, so
        // taps arrive in itemClick below.
        mAdapter = SchoolContactAdapter(this, arrayListOf(),this)
        rcyList.layoutManager = mManager
        rcyList.adapter = mAdapter
        // mFamilyId is overwritten only when saved login data exists; otherwise the request sends
        // its current value.
        if (PreferenceManager.getInstance(this).getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java) != null) {
             mFamilyId = PreferenceManager.getInstance(this)
                 .getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java).user_info.familyid
         }
        // Loads once on creation; the refresh lambda reads mFamilyId again each time it runs.
        requestDetail(mFamilyId.toString())
        swpResfresh?.setOnRefreshListener { requestDetail(mFamilyId.toString()) }
    }
    /**
     * Sends a GET with the family id as a query parameter and parses the JSON into
     * DataSchoolContact, with results delivered through the listener.
     */
    fun requestDetail(familyId :String){
        progressBarLoading.visibility = View.VISIBLE
        AndroidNetworking.get(WebService.baseLiveUrl + "family/getcampus_by_family")
            .setTag(this@SchoolCampusActivity).setPriority(Priority.MEDIUM)
            .addQueryParameter("familyid",familyId)
            .build().getAsObject(DataSchoolContact::class.java,
                object : ParsedRequestListener<DataSchoolContact> {
                    // Stops both indicators first so a pull-to-refresh gesture does not keep
                    // spinning.
                    override fun onResponse(mResponse: DataSchoolContact) {
                        progressBarLoading.visibility = View.GONE
                        swpResfresh?.setRefreshing(false)
                        // An empty list still reaches setData, which clears rows from any earlier
                        // load; the toast only informs the user.
                        if (mResponse.campus.isEmpty())toast(getString(R.string.no_data_available))
                        mAdapter.setData(mResponse.campus)
                    }
                    // On failure the previous rows stay in the adapter, and only the error code is
                    // shown.
                    override fun onError(anError: ANError) {
                        swpResfresh?.setRefreshing(false)
                        progressBarLoading.visibility = View.GONE;
                        toast("Code:" + anError.errorCode);
                    }
                })
    }

    /**
     * Passes the whole campus as a Serializable extra, along with a type value of school.
     */
    override fun itemClick(campus: SchoolDataList) {
        startActivity(Intent(this, FeedbackActivity::class.java)
            .putExtra("data",campus)
            .putExtra("type","school"))
    }
}
