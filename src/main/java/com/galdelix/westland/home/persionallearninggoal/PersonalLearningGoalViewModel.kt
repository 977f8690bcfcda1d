/*
 * Adds nothing to BaseFragmentViewModel beyond passing it the given context.
 */
package com.galdelix.westland.home.persionallearninggoal

import android.content.Context
import com.galdelix.westland.BaseFragmentViewModel

class PersonalLearningGoalViewModel(context: Context) : BaseFragmentViewModel(context) {

}
