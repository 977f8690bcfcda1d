/*
 * Full-screen loading overlay that inflates view_loading into itself. show stretches it to fill
 * either the given parent or the activity's content frame, then returns it; hide removes it from
 * whichever parent holds it. A view that has a parent cannot be added again, so hide must run
 * before a second show.
 */
package com.galdelix.westland.utils

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.galdelix.westland.R

class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_loading, this)
    }

    /**
     * The fragment must be attached, because its activity is cast to a non-null Activity.
     */
    fun show(fragment: Fragment, alpha: Float? = null, parent: ViewGroup? = null): LoadingView {
        show(fragment.activity as Activity, alpha, parent)
        return this
    }

    fun show(activity: Activity, alpha: Float? = null, parent: ViewGroup? = null): LoadingView {
        val lp = ViewGroup.MarginLayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        lp.setMargins(0, 0, 0, 0)

        if (parent != null) {
            parent.addView(this, lp)
        } else {
            val rootView = activity.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
            // addView appends the child last, so the overlay draws above the views already in the
            // content frame.
            rootView.addView(this, lp)
        }
        return this
    }

    fun hide() {
        removeFromSuperView(this)
    }
}
