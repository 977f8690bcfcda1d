/*
 * Base for data-binding view models that share one Android context: it lazily builds the login,
 * eating-schedule and leave-request models, keeps at most one loading overlay, and links the
 * OneSignal subscription and ParentID tag to sign-in and sign-out.
 */
package com.galdelix.westland

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BaseObservable
import com.galdelix.westland.model.EatingScheduleModel
import com.galdelix.westland.model.LeaveRequestModel
import com.galdelix.westland.model.LoginInRequest
import com.galdelix.westland.utils.LoadingView
import com.onesignal.OneSignal
import org.json.JSONObject

abstract class BaseViewModel(protected val mContext:Context) : BaseObservable() {

    private var loadingView: LoadingView? = null
    private var mLoadingViewParent: ViewGroup? = null
    protected val mLoginModel by lazy { LoginInRequest(mContext) }

    protected val mEatingScheduleViewModel by lazy { EatingScheduleModel (mContext) }
    /**
     * The cast runs on first access and throws unless the context is an AppCompatActivity.
     */
    protected val mModelReqeustLeave by lazy { LeaveRequestModel (mContext as AppCompatActivity) }

    /**
     * Reuses a loading view that is still on screen, so repeated calls add no second overlay; the
     * context must be an Activity.
     */
    protected fun showLoading(alpha: Float? = 0.3f) {
        var loading = loadingView
        if (null == loading) {
            loading = LoadingView(mContext).show(mContext as Activity, alpha, mLoadingViewParent)
        }
        loadingView = loading
    }

    protected fun hideLoading() {
        loadingView?.hide()
        // Clearing the reference lets the next showLoading build a fresh view.
        loadingView = null
    }

    fun OneSignalUpdateTag(mFamilyID:String) {
        OneSignal.getTags(object : OneSignal.GetTagsHandler {
            override fun tagsAvailable(jsonObject: JSONObject?) {
                OneSignal.setSubscription(true)
                OneSignal.sendTag("ParentID",mFamilyID )
            }
        })
    }

    fun OneSignalSignOut() {
        OneSignal.idsAvailable(object : OneSignal.IdsAvailableHandler {
            override fun idsAvailable(userId: String?, registrationId: String?) {
                // With no registration id, the subscription and the tag are left unchanged.
                if (registrationId != null) {
                    OneSignal.setSubscription(false)
                    OneSignal.sendTag("ParentID", "")
                }
            }
        })
    }



}
