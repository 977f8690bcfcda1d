/*
 * Drives the login form: the username and password fields feed onLoginClicked, which checks
 * connectivity and empty input, shows a loader and sends both values with a device-details JSON
 * string through mLoginModel, passing itself as the callback. The request ends in one of two
 * callbacks. Success stores the login flag and the User, opens MainActivity and closes this
 * screen. Error clears the flag and shows the message.
 */
package com.galdelix.westland.login

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import com.galdelix.westland.BaseViewModel
import com.galdelix.westland.R
import com.galdelix.westland.home.MainActivity
import com.galdelix.westland.model.LoginInRequest
import com.galdelix.westland.utils.Constance
import com.galdelix.westland.utils.PreferenceManager
import com.galdelix.westland.utils.hideSoftKeyboard
import com.galdelix.westland.utils.isNetworkConnected
import github.nisrulz.easydeviceinfo.base.EasyDeviceMod
import github.nisrulz.easydeviceinfo.base.EasyMemoryMod
import github.nisrulz.easydeviceinfo.base.EasyNetworkMod
import github.nisrulz.easydeviceinfo.base.EasySimMod
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class LoginViewModel(context: Context, activity: Activity) : BaseViewModel(context),
    LoginInRequest.LoginInRequestCallback {


    /**
     * The click listeners and getDeviceInfo use these constructor arguments, while the callbacks
     * use mContext.
     */
    var context = context
    var activity = activity
    /**
     * Both start empty and are read with get() only at click time, so the last value set is what
     * gets validated and sent.
     */
    val mUsername = ObservableField<String>("")
    val mPassword = ObservableField<String>("")

    override fun onLoginInRequestResponseSuccess(mLoginResponse: User) {
        hideLoading()
        OneSignalUpdateTag(mLoginResponse.user_info.familyid)


        // The flag and the User are saved before MainActivity starts, so both are already in
        // preferences when it opens.
        PreferenceManager.getInstance(mContext).saveLogin(
            Constance.KEY_LOGIN, true
        )
        PreferenceManager.getInstance(mContext).saveObjectToSharedPreference(
            Constance.KEY_LOGIN_DATA, mLoginResponse
        )

        // Closing needs mContext to be an Activity; the cast throws ClassCastException otherwise.
        mContext.startActivity<MainActivity>()
        (mContext as Activity).finish()
    }

    /**
     * A failed login signs out and sets KEY_LOGIN to false before the loader is hidden and
     * errorMessage is toasted.
     */
    override fun onLoginInRequestResponseError(errorMessage: String) {
        OneSignalSignOut()
        PreferenceManager.getInstance(mContext).saveLogin(
            Constance.KEY_LOGIN, false
        )
        hideLoading()
        mContext.toast(errorMessage)
    }
    /**
     *  Click Listener
     */


    val onClickHideKeyboard = View.OnClickListener {
        // Tapping the bound view only dismisses the soft keyboard.
        context.hideSoftKeyboard()
    }

    val onLoginClicked = View.OnClickListener {
        // When offline, a tap returns with no toast and no request.
        if (!context.isNetworkConnected() ) {
            return@OnClickListener
        }
        // Username is checked first, so with both fields empty only the username prompt shows;
        // null counts as empty.
        if (mUsername.get().isNullOrEmpty()) {
            context.toast(mContext.resources.getString(R.string.promt_username_empty))
        } else if (mPassword.get().isNullOrEmpty()) {
            context.toast(mContext.resources.getString(R.string.promt_password_empty))
        } else {
            context.hideSoftKeyboard()
            showLoading()
            // Gathered at click time, so values such as IP address and free memory reflect the
            // moment of login.
            val deviceInfo = getDeviceInfo(context, activity)
            mLoginModel.loginRequest(
                this@LoginViewModel,
                mUsername.get(),
                mPassword.get(),
                deviceInfo
            )
        }
    }

     /**
      * Builds a flat JSON object from string templates. Every value is quoted, booleans and
      * numbers included; for example, a non-rooted device gives "DeviceRoot":"false".
      */
     fun getDeviceInfo(context: Context, activity: Activity): String {
     val sim = EasySimMod(context)
     val device = EasyDeviceMod(context)
     val network = EasyNetworkMod(context)
     val memory = EasyMemoryMod(context)
     val deviceType = device.getDeviceType(activity)
     // The Wi-Fi SSID can come back wrapped in quotes. For example, "HomeNet" with quotes becomes
     // HomeNet after removeSurrounding, so no extra quotes end up inside the JSON string.
     return "{\"DeviceScreen\":\"${device.getScreenDisplayID().toString()}\",\"DeviceVersionCodename\":\"${device
             .getBuildVersionCodename().toString()}\"," +
         "\"DeviceBuildVersionSDK\":\"${device.getBuildVersionSDK().toString()}\",\"DeviceBuildID\":\"${device
             .getBuildID().toString()}\"," +
         "\"DeviceManufacturer\":\"${device.getManufacturer().toString()}\",\"DeviceModel\":\"${device.getModel()
             .toString()}\"," +
         "\"DeviceOSVersion\":\"${device.getOSVersion().toString()}\",\"DeviceVersion\":\"${device
             .getBuildVersionRelease().toString()}\"," +
         "\"DeviceRoot\":\"${device.isDeviceRooted().toString()}\",\"Device\":\"${device.getDevice()
             .toString()}\"," +
         "\"DeviceIP4Address\":\"${network.getIPv4Address().toString()}\",\"DeviceWifiState\":\"${network
             .isNetworkAvailable()
             .toString()}\"," +
         "\"DeviceIPv6Address\":\"${network.getIPv6Address()
             .toString()}\",\"DeviceSSID\":\"${network.getWifiSSID().toString().removeSurrounding("\"")}\"," +
         "\"DeviceTotalRAM\":\"${memory.getTotalRAM()
             .toString()}\",\"DeviceInternalMemorySize\":\"${memory.getAvailableInternalMemorySize()
             .toString()}\"," +
         "\"DeviceExternalMemorySize\":\"${memory.getAvailableExternalMemorySize().toString()}\"," +
         "\"DeviceTotalInternalMemorySize\":\"${memory.getTotalInternalMemorySize()
             .toString()}\",\"DeviceIMSI\":\"${sim.imsi}\"," +
         "\"DeviceSIM\":\"${sim.simSerial}\",\"DeviceCountry\":\"${sim.country}\"," +
         "\"DeviceCarrier\":\"${sim.carrier}\"," +
         "\"DevicePhoneNumber\":\"${device.getPhoneNo()}\"," +
         "\"DeviceType\":\"${deviceType}\"" +
         "}"

 }

}
