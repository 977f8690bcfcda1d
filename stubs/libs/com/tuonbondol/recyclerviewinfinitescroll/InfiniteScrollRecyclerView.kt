// Stand-in for tuonbondol recyclerviewinfinitescroll (not served here): a scroll listener that asks
// for the next page when the list shows its last item.
package com.tuonbondol.recyclerviewinfinitescroll

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Watches [recyclerView]. While loading is on (setLoadingStatus(true): more items exist) and the
 * last item is visible, it turns loading off and calls [callback].onLoadMoreData() once; the caller
 * turns it on again when a page arrived and more may follow. Off at first.
 */
class InfiniteScrollRecyclerView(
    context: Context,
    private val recyclerView: RecyclerView,
    private val layoutManager: LinearLayoutManager,
    private val callback: RecyclerViewAdapterCallback
) {
    interface RecyclerViewAdapterCallback {
        fun onLoadMoreData()
    }

    var mInfiniteLoadingStatus: Boolean = false
        private set

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) = checkEnd()
        })
    }

    fun setLoadingStatus(status: Boolean) {
        mInfiniteLoadingStatus = status
    }

    private fun checkEnd() {
        val count = layoutManager.itemCount
        if (!mInfiniteLoadingStatus || count == 0) return
        if (layoutManager.findLastVisibleItemPosition() < count - 1) return
        mInfiniteLoadingStatus = false
        // Posted: the callback changes the adapter, which RecyclerView forbids during layout/scroll.
        recyclerView.post { callback.onLoadMoreData() }
    }
}
