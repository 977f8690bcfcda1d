/*
 * Shows one student's gallery as a vertical list. onCreate reads the student from the launching
 * intent, sets up a StudentPresenter, builds the list and asks the presenter for the first load.
 * Pulling to refresh sends the same request again with the flag set to true. The presenter answers
 * through the view callbacks: show and hide switch the progress bar and the swipe spinner, a
 * result goes to the adapter, and an error is shown as a toast.
 */
package com.galdelix.westland.studentgallery

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galdelix.westland.ActivityBase
import com.galdelix.westland.R
import com.galdelix.westland.myaccount.ChildrendModelRespone
import com.dravato.timeline.AdapterStudentGallery
import org.jetbrains.anko.toast

class StudentGalleryActivity : ActivityBase(), StudentGalleryInterface.view {
    /**
     * Stays null until setPresenter runs in onCreate, so every presenter?. call made before then
     * does nothing.
     */
    private var presenter: StudentGalleryInterface.presenter? = null
    private var viewAdapter: AdapterStudentGallery? = null
    private var mDataList = ArrayList<StudentGalleryResponse.ViewGallery>()
    /**
     * Set once in onCreate from the intent; each pull to refresh sends this same id again.
     */
    private var mStudentID = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_gallery)
        onSetUpCrossBackPressToolbar(getString(R.string.std_gallery))
        // This must come before the request at the end of onCreate, or that presenter?. call would
        // find null and be skipped.
        setPresenter(StudentPresenter(this))
        // The activity must be started with a ChildrendModelRespone.Lists under the "data" extra;
        // the cast is to a non-null type, so a missing or different extra throws here.
        val mChildrendModelRespone: ChildrendModelRespone.Lists =
            intent?.getSerializableExtra("data") as ChildrendModelRespone.Lists
        mStudentID = mChildrendModelRespone.studentid.toString()
        // The adapter is created before the first request is sent, so a result arriving later
        // finds viewAdapter set.
        initRecylerView(findViewById(R.id.rcyList))
        presenter?.onRequestGalleryModel(mStudentID, false)
    }

    private fun initRecylerView(recyclerView: RecyclerView) {
        val linearLayoutManager = LinearLayoutManager(this)
        viewAdapter = AdapterStudentGallery(this, mDataList)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = viewAdapter
        findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.setOnRefreshListener {
            // Unlike the first load in onCreate, which passes false, a pull to refresh passes
            // true; what the flag changes is decided by the presenter.
            presenter?.onRequestGalleryModel(mStudentID, true)
        }
    }

    override fun onShowLoadingDialog() {
        findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility = View.VISIBLE
    }

    /**
     * This also stops the swipe spinner, so one hide call ends both a first load and a pull to
     * refresh.
     */
    override fun onHideLoadingDialog() {
        findViewById<ProgressBar>(R.id.pbProgressBar)?.visibility = View.GONE
        findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false
    }

    override fun onGalleryResponse(mStudentGalleryResponse: StudentGalleryResponse?) {
        // This replaces the field instead of filling the list the adapter was built with. The
        // adapter sees the new items only through updateData, which an empty result also reaches
        // before it returns, so the rows from the last load go.
        mDataList = mStudentGalleryResponse?.viewGallery as ArrayList<StudentGalleryResponse.ViewGallery>
        if (mDataList.size == 0) {
            viewAdapter?.updateData(mDataList)
            return
        }
        viewAdapter?.updateData(mDataList)
    }

    override fun onGallerResponseError(throwable: Throwable?) {
        // Only the swipe spinner is stopped here; the progress bar is left as it is.
        findViewById<SwipeRefreshLayout>(R.id.swpResfresh)?.isRefreshing = false
        println(throwable.toString())
        // Kotlin's toString on a null throwable gives the text "null", so the toast shows that.
        toast(throwable.toString())
    }

    override fun setPresenter(presenter: StudentGalleryInterface.presenter) {
        this.presenter = presenter
    }
}
