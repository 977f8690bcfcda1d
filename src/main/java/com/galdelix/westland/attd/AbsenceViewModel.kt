/*
 * Gives the absence screen a view model built from a Context, with no members of its own.
 */
package com.galdelix.westland.attd

import android.content.Context
import com.galdelix.westland.BaseViewModel

class AbsenceViewModel(context: Context) : BaseViewModel(context)
