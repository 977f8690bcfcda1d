/*
 * Shows a paged list of food products for one child, one category and one day of the week, and
 * lets the user add a product to that child's day. Loading runs as a chain: onCreate asks for the
 * child list, that result fills the student spinner and asks for categories, and picking a
 * category loads the first product page. The three spinners share mStudentID, mCatId,
 * currentDayOfWeek and pageIndex, and each selection resets pageIndex to 1 before loading page one
 * again. Scrolling adds a loading row and fetches the next page, and a tapped product is sent to
 * the server, with its row marked once the reply confirms it.
 */
package com.galdelix.westland.more.foodschedule

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galdelix.westland.ActivityBase
import com.galdelix.westland.R
import com.galdelix.westland.model.CategoryResponse
import com.galdelix.westland.model.CategoryResponse.ListCategory
import com.galdelix.westland.model.ChildListResponse
import com.galdelix.westland.model.ChildListResponse.ListStudent
import com.galdelix.westland.model.ChildRequestModel
import com.galdelix.westland.model.ProductListFoodResponse
import com.galdelix.westland.model.ProductListFoodResponse.ListProduct
import com.galdelix.westland.more.foodschedule.ListProductAdapter.setOnClickListener
import com.galdelix.westland.utils.dropLoadingRow
import com.tuonbondol.recyclerviewinfinitescroll.InfiniteScrollRecyclerView.RecyclerViewAdapterCallback

import java.util.Calendar
import java.util.TimeZone

import kotlinx.android.synthetic.main.activity_food_schedule.*
import org.jetbrains.anko.toast

/**
 * Each request to ChildRequestModel is given this activity as its callback, so results for
 * children, categories, product pages and adds all come back through the overridden methods below.
 */
class FoodScheduleActivity : ActivityBase(), ChildRequestModel.ChildOnListRequestCallback,
        ChildRequestModel.CategoryRequestCallback, RecyclerViewAdapterCallback,
        ChildRequestModel.ProductRequestCallback, setOnClickListener, ChildRequestModel.ProductAddRequestCallback {
    var mAdapter: ListProductAdapter? = null
    var currentDayOfWeek=1;
    var mProgressBar: ProgressDialog? = null
    /**
     * Rows shown by the adapter; a row with loadingStatus true is the placeholder for a page that
     * is still being fetched.
     */
    var mDataList = arrayListOf<ListProduct>()
    /**
     * Empty until a student is picked; the day listener loads nothing while this or mCatId is
     * empty.
     */
    var mStudentID: String = ""
    var mCatId: String = ""
    /**
     * Number of the next page to ask for. It is set to 1 on every selection change and goes up by
     * one after each successful response, so once page 1 arrives the next scroll asks for page 2.
     */
    var pageIndex: Int = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_food_schedule)
        onSetUpCrossBackPressToolbar(getString(R.string.food_schedule))
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 and follows the device's default time
        // zone; it is turned into getDay's scale, 1 (Monday) to 7 (Sunday).
        currentDayOfWeek = (Calendar.getInstance(TimeZone.getDefault())[Calendar.DAY_OF_WEEK] + 5) % 7 + 1
        ChildRequestModel(this@FoodScheduleActivity).childListOneRequest(this@FoodScheduleActivity)
        // The day spinner is set by looking up the label getDay gives for today, so its entries
        // have to match those labels.
        val myAdap: ArrayAdapter<String?> = spinner_Days.getAdapter() as ArrayAdapter<String?>
        val spinnerPosition = myAdap.getPosition(getDay(currentDayOfWeek, this@FoodScheduleActivity))
        spinner_Days?.setSelection(spinnerPosition, true)
        updateDayOfMonth(getDay(currentDayOfWeek, this@FoodScheduleActivity))
        spinner_Days?.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // Spinner positions start at 0, so position 0 becomes day 1 (Monday on getDay's
                // scale) and position 6 becomes day 7.
                currentDayOfWeek = position + 1
                pageIndex = 1
                updateDayOfMonth(getDay(currentDayOfWeek, this@FoodScheduleActivity))
                if (mStudentID.isNotEmpty() && mCatId.isNotEmpty())
                    onLoadProductList(mStudentID, mCatId, currentDayOfWeek.toString(), false, pageIndex.toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        })
        setRecylerView(cylProduct)
    }

    fun updateStudentName(mStudentName: String) {
        txStudentNameSelectd?.setText("${mStudentName}")
    }

    fun updateDayOfMonth(mDataDay: String) {
        txtDays?.text = mDataDay
    }

    override fun onRequestResponseSuccess(mResponse: ChildListResponse) {
        val adapter = SpinnerFoodScheduleChildAdapter(this@FoodScheduleActivity,
                R.layout.item_text_spinner, com.school.westland.R.id.txtName,
                mResponse.listStudent as ArrayList<ListStudent>)
        spinner_StudentChild?.setAdapter(adapter)
        spinner_StudentChild?.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                pageIndex = 1
                val sprnStudent: ListStudent = parent.adapter?.getItem(position) as ListStudent
                // The student id is kept as the text of its integer value, which is the form
                // passed to the product and add requests.
                mStudentID = sprnStudent.studentid.toInt().toString()
                updateStudentName(sprnStudent.fullname.toString())
                if (mCatId.isNotEmpty() && currentDayOfWeek.toString().isNotEmpty())
                    onLoadProductList(mStudentID, mCatId, currentDayOfWeek.toString(), false, pageIndex.toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                val sprnStudent: ListStudent = parent.adapter?.getItem(0) as ListStudent
                mStudentID = sprnStudent.studentid.toInt().toString()
            }
        })
        // Categories are requested only after the children arrive, so the category spinner, whose
        // selection loads products at once, is filled after the student spinner.
        ChildRequestModel(this@FoodScheduleActivity).getCategory(this@FoodScheduleActivity)
    }

    override fun onRequestCategoryResponseSuccess(mResponse: CategoryResponse) {
        val adapter = SpinnerFoodCategoryAdapter(this@FoodScheduleActivity,
                R.layout.item_text_spinner, com.school.westland.R.id.txtName,
                mResponse.listCategory)
        spinner_category?.setAdapter(adapter)
        spinner_category?.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                val mData: ListCategory = parent.adapter?.getItem(position) as ListCategory
                mCatId = mData.inventoryCateid.toInt().toString()
                pageIndex = 1
                // Unlike the other two listeners, this one loads at once, using whatever
                // mStudentID holds at that moment.
                onLoadProductList(mStudentID, mCatId, currentDayOfWeek.toString(), false,pageIndex.toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        })
    }

    override fun onRequestResponseError(errorMessage: String) {
        mProgressBar?.dismiss()
        // A failed next page drops its loading row.
        mDataList.dropLoadingRow(mAdapter) { it.loadingStatus }
        toast(errorMessage)
    }

    fun onLoadProductList(studentID: String, categoryId: String, dayOfWeek: String, isLoad: Boolean, indexNumber: String) {
        if (!isLoad) {
            // A first page blocks the screen with a dialog. A next page (isLoad true) relies on
            // the loading row from onLoadMoreData instead. The success or error callback dismisses
            // the dialog.
            mProgressBar = ProgressDialog.show(this@FoodScheduleActivity, "", "Loading. Please wait...", true)
        }
        ChildRequestModel(this@FoodScheduleActivity).getProduct(this@FoodScheduleActivity,
                studentID, categoryId, dayOfWeek, isLoad, indexNumber)
    }

    private fun setRecylerView(rv: RecyclerView) {
        val mLayoutManager = LinearLayoutManager(this)
        rv.layoutManager = mLayoutManager
        val dividerItemDecoration = DividerItemDecoration(this,
                mLayoutManager.orientation)
        rv.addItemDecoration(dividerItemDecoration)
        // The adapter gets mDataList as its rows, and this activity is passed in for its
        // callbacks.
        mAdapter = ListProductAdapter(this, rv, mLayoutManager, this, mDataList, this)
        rv.adapter = mAdapter
    }

    override fun onLoadMoreData() {
        // The placeholder row shows progress at the end of the list until the next page arrives or
        // the request fails.
        mDataList.add(ProductListFoodResponse().ListProduct().apply { loadingStatus = true })
        mAdapter?.notifyDataSetChanged()
        onLoadProductList(mStudentID, mCatId, currentDayOfWeek.toString(), true, "${pageIndex}")
    }

    override fun onRequestProdcutResponseSuccess(mResponse: ProductListFoodResponse) {
        mProgressBar?.dismiss()
        pageIndex += 1
        // An empty page clears the rows on screen and turns further loading off. A page with rows
        // replaces the rows on screen and keeps infinite scroll on.
        if ((mResponse.listProduct == null) || (mResponse.listProduct?.size == 0)) {
            if (!mDataList.isEmpty()) {
                mAdapter?.updateDataClear()
            }
            toast(getString(R.string.no_data_available))
            mAdapter?.setLoadingStatus(false)
        } else {
            mAdapter?.updateDataClear()
            // mDataList now points at the response's list, so later appends in onLoadMoreData and
            // in the infinite callback work on that list.
            mDataList = mResponse.listProduct as ArrayList<ListProduct>
            mAdapter?.updateData(mDataList)
            mAdapter?.setLoadingStatus(true)
        }
    }

    override fun onRequestProdcutInfinitResponseSuccess(mResponse: ProductListFoodResponse) {
        pageIndex += 1
        // Drop the loading placeholder added by onLoadMoreData
        mDataList.removeAt(mDataList.size - 1)
        mAdapter?.notifyDataSetChanged()
        // An empty next page ends scrolling; otherwise its rows are appended after the existing
        // ones.
        if (mResponse.listProduct.size == 0) {
            mAdapter?.setLoadingStatus(false)
        } else {
            mDataList.addAll(mResponse.listProduct)
            mAdapter?.notifyDataSetChanged()
            mAdapter?.setLoadingStatus(true)
        }
    }

    //  Select item at adapter
    override fun onItemClick(position: Int, data: ListProduct) {
        mProgressBar = ProgressDialog.show(this@FoodScheduleActivity, "", "Loading. Please wait...", true)
        // The row position travels with the request and comes back as pos, so the reply can mark
        // the same row.
        ChildRequestModel(this@FoodScheduleActivity).getAddProduct(this@FoodScheduleActivity, position, mStudentID, "${data.productid}", currentDayOfWeek.toString())
    }

    override fun onRequestProdcutAddResponseSuccess(pos: Int, mResponse: ChildRequestModel.DataFoodDaily) {
        mProgressBar?.dismiss()
        // A reply with daily_food false goes through the error path, which dismisses the dialog
        // again and shows the message as a toast.
        if (mResponse.daily_food) mAdapter?.updateDataSelected(pos) else onRequestResponseError("not success")
    }

    /*Show food menu*/
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_show_food, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // The show action opens ShowFoodActivity; any other item is passed to the base class.
            R.id.action_show -> {
                startActivity(Intent(this, ShowFoodActivity::class.java))
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }


}
