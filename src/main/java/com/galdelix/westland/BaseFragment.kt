/*
 * Generic base for data-bound fragments: onCreateView inflates the subclass's layout, binds its
 * view model and extra variables, and returns the binding root. A no-internet snackbar helper
 * works the same way as in the activity base.
 */
package com.galdelix.westland

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import java.util.HashMap

abstract class BaseFragment<B : ViewDataBinding, VM> : Fragment() {
    private var mBinding: B? = null

    @get:LayoutRes
    protected abstract val mLayoutId: Int

    protected abstract val viewModel: VM

    protected abstract val mVariable: Int

    protected open val variables: HashMap<Int, Any>
        get() = HashMap()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        mBinding = DataBindingUtil.inflate(
            inflater,
            mLayoutId,
            container, false)
        mBinding?.setVariable(mVariable, (viewModel))
        // Extra variables are set after viewModel, so an entry keyed by mVariable would replace
        // it.
        for (key in variables.keys) {
            mBinding?.setVariable(key, variables[key])
        }
        // Applies the bindings now rather than on the next frame, so the returned view already
        // shows bound values.
        mBinding?.executePendingBindings()

        return mBinding?.root

    }

    fun isNoInternetSnakBar(coordinatorLayout: View, listener: () -> Unit) {
        val snackbar = Snackbar
            .make(
                coordinatorLayout,
                "No internet connection!",
                Snackbar.LENGTH_LONG
            )
            .setAction("RETRY") { listener() }

        snackbar.setActionTextColor(Color.RED)
        val sbView = snackbar.view
        val textView = sbView.findViewById<View>(R.id.snackbar_text) as TextView
        textView.setTextColor(Color.YELLOW)
        snackbar.show()
    }

    @JvmName("isViewNoInternetSnakBar")
    fun View.isNoInternetSnakBar(listener: () -> Unit) = isNoInternetSnakBar(this, listener)
}
