/*
 * Login screen that binds activity_login to a LoginViewModel and, when created, asks for
 * READ_PHONE_STATE if it is not yet granted, since the view model later reads SIM and phone
 * details.
 */
package com.galdelix.westland.login

import android.Manifest
import android.os.Bundle
import com.galdelix.westland.BaseActivity
import com.galdelix.westland.R
import com.galdelix.westland.databinding.ActivityLoginBinding
import com.galdelix.westland.utils.RuntimePermissionUtil

class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>() {

    override val mLayoutId: Int = R.layout.activity_login
    override val mVariable: Int = 1
    /**
     * Lazy, so the view model is built on first access, with this activity passed as both its
     * Context and its Activity.
     */
    override val mViewModel: LoginViewModel by lazy {
        LoginViewModel(this, this)
    }

    private val requestBasicPermissions = arrayOf(
        Manifest.permission.READ_PHONE_STATE
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!RuntimePermissionUtil.checkPermissonGranted(this, Manifest.permission.READ_PHONE_STATE)) {
            RuntimePermissionUtil.requestPermission(this, requestBasicPermissions, 100)
        }
    }
}
