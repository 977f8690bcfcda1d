/*
 * Wraps the app's family-related HTTP calls, made with Fast Android Networking, for children,
 * categories, products by category and a student's daily food, plus adding and removing daily food
 * items. Each request method stores the caller's callback in its own field and builds a GET or
 * POST against WebService.baseLiveUrl, and the library parses the JSON into a response class. The
 * anonymous listener reads that field only when the reply arrives, so calling the same method
 * again before an earlier reply lands routes the earlier reply to the newer callback. Every
 * failure is reported as the same localized no-internet string, whatever the ANError holds.
 */
package com.galdelix.westland.model

import android.content.Context

import androidx.databinding.BaseObservable

import com.galdelix.westland.R
import com.galdelix.westland.login.User
import com.galdelix.westland.myaccount.ChildrendModelRespone
import com.galdelix.westland.network.WebService
import com.galdelix.westland.utils.Constance
import com.galdelix.westland.utils.PreferenceManager
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener

/**
 * The context is kept for reading saved login data through PreferenceManager and for resolving the
 * error string resource.
 */
class ChildRequestModel(var context: Context) : BaseObservable() {

    /**
     * Callback holders are public and nullable, and replies are dropped silently through the safe
     * call when a holder is null.
     */
    var mChildRequestModel: ChildRequestCallback? = null
    var mChildListRequestModel: ChildOnListRequestCallback? = null

    /**
     * Loads the children of the logged-in user's family from family/getchilden, sending mFamilyId
     * as the familyid query parameter via toString(); if no login is saved, mFamilyId keeps
     * whatever value it already held.
     */
    fun childRequest(isRequestCallback: ChildRequestCallback) {
        mChildRequestModel = isRequestCallback

        // Use the family id of the logged-in user when one is saved
        if (PreferenceManager.getInstance(context)
                .getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java) != null
        ) {
            mFamilyId = PreferenceManager.getInstance(context)
                .getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java).user_info.familyid
        }

        // Tagging each request with this instance lets the library's tag-based cancel stop every
        // request made by one model at once.
        AndroidNetworking
            .get(WebService.baseLiveUrl + "family/getchilden")
            .setTag(this)
            .setPriority(Priority.MEDIUM)
            .addQueryParameter("familyid", mFamilyId.toString())
            .build()
            .getAsObject(
                ChildrendModelRespone::class.java,
                object : ParsedRequestListener<ChildrendModelRespone> {
                    override fun onResponse(mChildDataResponse: ChildrendModelRespone) {
                        mChildRequestModel?.onRequestResponseSuccess(mChildDataResponse)
                    }

                    override fun onError(anError: ANError) {
                        // Any ANError, whether a network, server or parse failure, reaches the
                        // caller as this one message.
                        mChildRequestModel?.onRequestResponseError(context.resources.getString(R.string.isNotInternet).toString())
                    }

                })
    }


    /**
     * Same flow as childRequest, but against family/list_student_family, parsed into
     * ChildListResponse and delivered through a separate callback field, so both requests can be
     * outstanding without overwriting each other's callback.
     */
    fun childListOneRequest(isRequestCallback: ChildOnListRequestCallback) {

        mChildListRequestModel = isRequestCallback

        // Use the family id of the logged-in user when one is saved
        if (PreferenceManager.getInstance(context)
                .getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java) != null
        ) {
            mFamilyId = PreferenceManager.getInstance(context)
                .getSavedObjectFromPreference(Constance.KEY_LOGIN_DATA, User::class.java).user_info.familyid
        }

        AndroidNetworking
            .get(WebService.baseLiveUrl + "family/list_student_family")
            .setTag(this)
            .setPriority(Priority.MEDIUM)
            .addQueryParameter("familyid", mFamilyId.toString())
            .build()
            .getAsObject(
                ChildListResponse::class.java,
                object : ParsedRequestListener<ChildListResponse> {
                    override fun onResponse(mChildDataResponse: ChildListResponse) {
                        mChildListRequestModel?.onRequestResponseSuccess(mChildDataResponse)
                    }

                    override fun onError(anError: ANError) {
                        mChildListRequestModel?.onRequestResponseError(context.resources.getString(R.string.isNotInternet).toString())
                    }

                })
    }

    interface ChildRequestCallback {
        fun onRequestResponseSuccess(mResponse: ChildrendModelRespone)
        fun onRequestResponseError(errorMessage: String)
    }

    interface ChildOnListRequestCallback {
        fun onRequestResponseSuccess(mResponse: ChildListResponse)
        fun onRequestResponseError(errorMessage: String)
    }


    /*Get Category*/
    var mCategoryRequestCallback: CategoryRequestCallback? = null

    /**
     * Fetches categories with no query parameters, so unlike the child requests it does not read
     * saved login data.
     */
    fun getCategory(isRequestCallback: CategoryRequestCallback) {

        mCategoryRequestCallback = isRequestCallback

        AndroidNetworking
            .get(WebService.baseLiveUrl + "family/category")
            .setTag(this)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsObject(
                CategoryResponse::class.java,
                object : ParsedRequestListener<CategoryResponse> {
                    override fun onResponse(mChildDataResponse: CategoryResponse) {
                        mCategoryRequestCallback?.onRequestCategoryResponseSuccess(mChildDataResponse)
                    }

                    override fun onError(anError: ANError) {
                        mCategoryRequestCallback?.onRequestResponseError(context.resources.getString(R.string.isNotInternet).toString())
                    }

                })
    }

    interface CategoryRequestCallback {
        fun onRequestCategoryResponseSuccess(mResponse: CategoryResponse)
        fun onRequestResponseError(errorMessage: String)
    }


    /** * Get Product Store /!***/
    var mProductCallback: ProductRequestCallback? = null

    /**
     * Pages through one category's products for a student and day, 15 at a time, sending mPager
     * unchanged as the offset. isLoading is captured by the listener and decides which success
     * callback receives the page.
     */
    fun getProduct(
        isRequestCallback: ProductRequestCallback,
        mStudentId: String,
        mCateId: String,
        numberDay: String,
        isLoading: Boolean,
        mPager: String
    ) {

        mProductCallback = isRequestCallback

        AndroidNetworking
            .get(WebService.baseLiveUrl + "family/get_product_by_category")
            .setTag(this)
            .setPriority(Priority.MEDIUM)
            .addQueryParameter("studentid", mStudentId)
            .addQueryParameter("categoryid", mCateId)
            .addQueryParameter("day", numberDay)
            .addQueryParameter("limit", "15")
            .addQueryParameter("offset", mPager)
            .build()
            .getAsObject(
                ProductListFoodResponse::class.java,
                object : ParsedRequestListener<ProductListFoodResponse> {
                    override fun onResponse(mDataResponse: ProductListFoodResponse) {
                        // false goes to the first-load callback and true to the infinite-scroll
                        // one, so one response type serves both paths.
                        if (!isLoading) {
                            mProductCallback?.onRequestProdcutResponseSuccess(mDataResponse)
                        } else
                            mProductCallback?.onRequestProdcutInfinitResponseSuccess(mDataResponse)
                    }

                    override fun onError(anError: ANError) {
                        mProductCallback?.onRequestResponseError(context.resources.getString(R.string.isNotInternet).toString())
                    }

                })
    }

    /**
     * Two success methods let one response type be routed to first-load or further-page handling,
     * while errors share one method.
     */
    interface ProductRequestCallback {
        fun onRequestProdcutResponseSuccess(mResponse: ProductListFoodResponse)
        fun onRequestProdcutInfinitResponseSuccess(mResponse: ProductListFoodResponse)
        fun onRequestResponseError(errorMessage: String)
    }

    /**
     * Body for family/daily_food; its property names become the form field names studentid,
     * productid and day.
     */
    data class SelectProduct(
        var studentid: String = "",
        var productid: String = "",
        var day: String = ""
    )

    /** * Get Daily Food /!***/
    var mProductDailyCallback: ProductDailyRequestCallback? = null

    /**
     * Uses the same paging scheme as getProduct, with a fixed limit of 15 and the caller's offset,
     * but for the student's daily food list and without a category filter.
     */
    fun getProductFoodDaily(
        isRequestCallback: ProductDailyRequestCallback,
        mStudentId: String,
        numberDay: String,
        isLoading: Boolean,
        mPager: String
    ) {

        mProductDailyCallback = isRequestCallback
        AndroidNetworking
            .get(WebService.baseLiveUrl + "family/list_daily_food")
            .setTag(this)
            .setPriority(Priority.MEDIUM)
            .addQueryParameter("studentid", mStudentId)
            .addQueryParameter("day", numberDay)
            .addQueryParameter("limit", "15")
            .addQueryParameter("offset", mPager)
            .build()
            .getAsObject(
                DailyFoodResponse::class.java,
                object : ParsedRequestListener<DailyFoodResponse> {
                    override fun onResponse(mDataResponse: DailyFoodResponse) {
                        if (!isLoading) {
                            mProductDailyCallback?.onRequestProdcutResponseSuccess(mDataResponse)
                        } else
                            mProductDailyCallback?.onRequestProdcutInfinitResponseSuccess(mDataResponse)
                    }

                    override fun onError(anError: ANError) {
                        mProductDailyCallback?.onRequestResponseError(context.resources.getString(R.string.isNotInternet).toString())
                    }

                })
    }

    interface ProductDailyRequestCallback {
        fun onRequestProdcutResponseSuccess(mResponse: DailyFoodResponse)
        fun onRequestProdcutInfinitResponseSuccess(mResponse: DailyFoodResponse)
        fun onRequestResponseError(errorMessage: String)
    }

    /** * Add Product /!***/
    var mProductAddCallback: ProductAddRequestCallback? = null

    /**
     * Adds one product to a student's daily food for a given day. pos is never sent; the listener
     * captures it and hands it back with the reply so the caller can match the result to a list
     * row.
     */
    fun getAddProduct(
        isRequestCallback: ProductAddRequestCallback,
        pos: Int,
        mStudentId: String,
        productId: String,
        numberDay: String
    ) {

        mProductAddCallback = isRequestCallback
        AndroidNetworking
            .post(WebService.baseLiveUrl + "family/daily_food")
            .setTag(this)
            .setPriority(Priority.MEDIUM)
            .addBodyParameter(ChildRequestModel.SelectProduct(mStudentId, productId, numberDay))
            .build()
            .getAsObject(
                DataFoodDaily::class.java,
                object : ParsedRequestListener<DataFoodDaily> {
                    override fun onResponse(mDataResponse: DataFoodDaily) {
                        mProductAddCallback?.onRequestProdcutAddResponseSuccess(
                            pos,
                            mDataResponse
                        )
                    }

                    override fun onError(anError: ANError) {
                        mProductAddCallback?.onRequestResponseError(context.resources.getString(R.string.isNotInternet).toString())
                    }

                })


    }

    /**
     * Parsed reply of the add call, where daily_food carries the server's flag for the result.
     */
    data class DataFoodDaily(
        var daily_food: Boolean = false
    )

    interface ProductAddRequestCallback {
        fun onRequestProdcutAddResponseSuccess(pos: Int, mResponse: DataFoodDaily)
        fun onRequestResponseError(errorMessage: String)
    }


    /** * Remove Product /!***/
    var mProductRemoveCallback: ProductRemoveRequestCallback? = null

    /**
     * Removes a daily food entry. The productId argument is sent as dailyfoodid, because
     * SelectRemoveProduct takes that field first and studentid second. pos is echoed back as in
     * getAddProduct.
     */
    fun getRemoveProduct(
        isRequestCallback: ProductRemoveRequestCallback,
        pos: Int,
        mStudentId: String,
        productId: String
    ) {

        mProductRemoveCallback = isRequestCallback
        AndroidNetworking
            .post(WebService.baseLiveUrl + "family/remove_daily_food")
            .setTag(this)
            .setPriority(Priority.MEDIUM)
            .addBodyParameter(ChildRequestModel.SelectRemoveProduct(productId, mStudentId))
            .build()
            .getAsObject(
                RemoveDailyFoodDaily::class.java,
                object : ParsedRequestListener<RemoveDailyFoodDaily> {
                    override fun onResponse(mDataResponse: RemoveDailyFoodDaily) {
                        mProductRemoveCallback?.onRequestProdcutRemoveResponseSuccess(
                            pos,
                            mDataResponse
                        )
                    }

                    override fun onError(anError: ANError) {
                        mProductRemoveCallback?.onRequestResponseError(context.resources.getString(R.string.isNotInternet).toString())
                    }

                })
    }

    /**
     * getRemoveProduct builds this positionally, so swapping the two properties would send the
     * student id as dailyfoodid.
     */
    data class SelectRemoveProduct(
        var dailyfoodid: String = "",
        var studentid: String = ""
    )

    data class RemoveDailyFoodDaily(
        var delete_daily: Boolean = false
    )

    interface ProductRemoveRequestCallback {
        fun onRequestProdcutRemoveResponseSuccess(pos: Int, mResponse: RemoveDailyFoodDaily)
        fun onRequestResponseError(errorMessage: String)
    }



}
