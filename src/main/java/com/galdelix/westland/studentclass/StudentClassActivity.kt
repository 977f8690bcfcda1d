/*
 * Student class list screen that supplies BaseActivity with its view model, created on first
 * access and then reused, its layout resource and its mVariable value.
 */
package com.galdelix.westland.studentclass

import com.galdelix.westland.BaseActivity
import com.galdelix.westland.R
import com.galdelix.westland.databinding.ActivityStudentClassBinding

/**
 * Student class list
 */
class StudentClassActivity : BaseActivity<ActivityStudentClassBinding, StudentClassViewModel>(){

    override val mViewModel: StudentClassViewModel by lazy {
        StudentClassViewModel(this)
    }

    override val mLayoutId: Int get() {
        return R.layout.activity_student_class
    }

    override val mVariable: Int get() {
        return 1
    }



}
