/*
 * Backs a RecyclerView of FaqRequestModel.Data entries with two row types. Entries whose
 * loadingStatus is false become normal item_faq rows, and all others become progress_item footer
 * rows. The constructor wraps the given RecyclerView, layout manager and callback in an
 * InfiniteScrollRecyclerView. setLoadingStatus and getLoadingStatus pass through to that helper's
 * loading flag. updateData swaps in a whole new list, and the ViewHolder can build a full HTML
 * page from a content fragment and a font size.
 */
package com.galdelix.westland.fristpage.faq

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdelix.westland.R
import com.galdelix.westland.utils.VideoEnabledWebView
import com.galdelix.westland.utils.isNetworkConnected
import com.tuonbondol.recyclerviewinfinitescroll.InfiniteScrollRecyclerView

class FaqListAdapter (
    val mContext: Activity,    //  Declare context
    mRecyclerView: RecyclerView,   //  just use for Infinite scroll
    mLayoutManager: LinearLayoutManager,    //  just use for Infinite scroll
    mRecyclerViewAdapterCallback: InfiniteScrollRecyclerView.RecyclerViewAdapterCallback,    //  just use for Infinite scroll
    var mDataList: ArrayList<FaqRequestModel.Data>,    //  Declare List of data
    val listener: (FaqRequestModel.Data) -> Unit

) : RecyclerView.Adapter<FaqListAdapter.ViewHolder>()
{

    // View Type
    private val holderRow = 1
    /**
     * Only a loadingStatus of false gives holderRow; any other value falls through to this value.
     */
    private val holderLoading = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any viewType other than holderRow, not just holderLoading, inflates the progress layout.
        if (viewType == holderRow) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_faq, parent, false)
            return ViewHolder(view)
        }  else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.progress_item, parent, false)
            return ViewHolder(view)
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Loading rows are never bound because they only show the inflated progress layout.
        if (holder.itemViewType == holderRow) {
            //  Pass data to ViewHolder
            holder.bindData(mContext, mDataList[position], listener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        when (mDataList[position].loadingStatus){
            false -> return holderRow
            else -> {}
        }
        return holderLoading
    }

    /**
     * The adapter keeps the passed list itself rather than a copy. notifyDataSetChanged then
     * redraws every row, since nothing tracks which positions changed.
     */
    fun updateData(mDataLists: ArrayList<FaqRequestModel.Data>){
        mDataList = mDataLists
        notifyDataSetChanged()
    }

    //  Prepare For Infinite Scroll
    var mInfiniteScrollRecyclerView: InfiniteScrollRecyclerView? = null
    /**
     * This runs after the view-type fields above in declaration order, and it is the only place
     * the three scroll-related constructor arguments are used.
     */
    init {
        mInfiniteScrollRecyclerView = InfiniteScrollRecyclerView(
            mContext,
            mRecyclerView,
            mLayoutManager,
            mRecyclerViewAdapterCallback
        )
    }

    /**
     * The !! relies on init having assigned the helper, which holds for any constructed adapter.
     */
    fun setLoadingStatus(status: Boolean){
        mInfiniteScrollRecyclerView!!.setLoadingStatus(status)
    }

    fun getLoadingStatus(): Boolean{
        return mInfiniteScrollRecyclerView!!.mInfiniteLoadingStatus
    }


    /**
     * The count includes loading footer entries, since they live in mDataList alongside real rows.
     */
    override fun getItemCount(): Int {
        return mDataList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var webView: VideoEnabledWebView? = null

        fun bindData(mContext: Activity, mData: FaqRequestModel.Data, listener: (FaqRequestModel.Data) -> Unit) {
        }


        /**
         * The style block sets the body font size to myFontSize in pixels, so "16" yields
         * "font-size: 16px !important", and it sets images to full width.
         */
        private fun onRenderHtmlData(myHtmlData: String, myFontSize: String): String {
            val mHtm = "<style>@font-face {\n" +
                    " \tfont-family: 'Arial,serif'; \n" +
                    "\tfont-style: normal; \n" +
                    "\tfont-weight: 400; \n" +
                    "}\n" +
                    "@font-face {\n" +
                    " \tfont-family: 'Arial,serif'; \n" +
                    "\tfont-style: normal; \n" +
                    "\tfont-weight: 400; \n" +
                    "}\n" +
                    "@font-face {\n" +
                    " \tfont-family: 'Arial,serif'; \n" +
                    "\tfont-style: normal; \n" +
                    "\tfont-weight: 400; \n" +
                    "}\n" +
                    "@font-face {\n" +
                    " \tfont-family: 'Arial,serif'; \n" +
                    "\tfont-style: normal; \n" +
                    "\tfont-weight: 400; \n" +
                    "}body {line-height: 170%;" +
                    "font-family: \"Arial,serif\" !important;" +
                    "font-size: " + myFontSize + "px !important;" +
                    "} img{width:100%;}" +
                    "</style>"

            val context = itemView.context
            // The paragraph splitting and ad insertion run only when a network connection is
            // available.
            if (isNetworkConnected(context)) {

                val mGoogleAds = "</p>" +
                        "<div style='width:100%; border-style: solid;border-width: 0px; border-color:LightGrey ;'><div style='margin: 0 auto;display: table;padding:10px 0px;'>" +
                        "<script src='https://www.googletagservices.com/tag/js/gpt.js'>googletag.pubads().definePassback('/NETWORK_CODE/ARTICLE_DETAIL_ADS', [[300, 250], [320, 100], [320, 50]]).display();</script>" +
                        "</div></div>"

                //  Insert an ad block after the first paragraph and every third one after that
                val items = myHtmlData.split("</p>".toRegex()).dropLastWhile { it.isEmpty() }
                // Splitting "<p>a</p><p>b</p>" gives ["<p>a", "<p>b"] once trailing empties are
                // dropped. Index 0 gets the ad block, whose leading "</p>" closes the paragraph,
                // and index 1 gets a plain "</p>". Over seven pieces, ads follow indices 0, 3 and
                // 6.
                var strConten = ""
                for (i in items.indices) {
                    if (i == 0) {
                        strConten += items[i]
                        strConten += mGoogleAds
                    } else if (i % 3 == 0) {
                        strConten += items[i]
                        strConten += mGoogleAds
                    } else {
                        strConten += items[i]
                        strConten += "</p>"
                    }
                }
            }

            // The page is assembled as doctype, head, style, then body, and myHtmlData is inserted
            // into the body unchanged.
            val mHtmlStringBuffer = StringBuffer()
            mHtmlStringBuffer.append("<!DOCTYPE html>")
            mHtmlStringBuffer.append("<html>")
            mHtmlStringBuffer.append("<head>")
            // Fixing both minimum and maximum scale at 1.0 at device width stops the page from
            // being zoomed.
            mHtmlStringBuffer.append("<meta name=\"viewport\" content=\"width=device-width, minimum-scale=1.0, maximum-scale=1.0\">")
            mHtmlStringBuffer.append("</head>")
            mHtmlStringBuffer.append(mHtm)
            mHtmlStringBuffer.append("<body>")
            mHtmlStringBuffer.append(myHtmlData)
            mHtmlStringBuffer.append("</body>")
            mHtmlStringBuffer.append("</html>")

            return mHtmlStringBuffer.toString()
        }
    }
}
