/*
 * Shows a vertical list of quiz questions and receives taps on its rows. onCreate sets up the
 * RecyclerView with a QuizeAdapter and registers this activity as that adapter's listener, so each
 * question tap comes back to itemClick, which shows the tapped position in a short toast.
 */
package com.galdelix.westland.quize

import android.os.Bundle
import android.widget.Toast

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galdelix.westland.BaseActivity
import com.galdelix.westland.R
import com.galdelix.westland.databinding.ActivityQuizeBinding

class QuizeActiviy : BaseActivity<ActivityQuizeBinding, QuizeViewModel>(), QuizeAdapter.setOnItemClickListener {

    override val mLayoutId: Int = R.layout.activity_quize
    override val mVariable: Int = 1
    /**
     * Created on first access, with this activity as its context.
     */
    override val mViewModel: QuizeViewModel by lazy { QuizeViewModel(this) }
    protected var mQuizeAdapter: QuizeAdapter? = null

    /**
     * Shows the tapped row's index as text; for example, a tap on the third question shows "2".
     */
    override fun itemClick(mParentPosition: Int) {
        Toast.makeText(this,mParentPosition.toString(), Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setRecylerView(findViewById(R.id.rcyList))
    }

    private fun setRecylerView(rv:RecyclerView){
        val manager = LinearLayoutManager(this)
        rv.layoutManager = manager
        // The divider takes its orientation from the layout manager, which is vertical by default,
        // so lines are drawn between rows.
        rv.addItemDecoration(DividerItemDecoration(rv.context,manager.orientation))
        // The activity serves as both the context and the row-tap listener.
        mQuizeAdapter = QuizeAdapter(this,this)
        rv.adapter = mQuizeAdapter

    }

}
