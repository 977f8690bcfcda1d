/*
 * Binds a timeline list to a RecyclerView, turning each post into a card with the poster's avatar,
 * text, like and comment counts and a thumbnail grid, or into a progress row while more posts
 * load. The adapter picks the row kind from each item's loadingStatus, inflates the matching
 * layout, and hands post rows to ViewHolder.bindData, which reads and writes the same TimelinData
 * objects held in mDataList. Paging is delegated to an InfiniteScrollRecyclerView built from the
 * constructor's recycler view, layout manager and callback, and the owner toggles its loading flag
 * through setLoadingStatus. Taps open the comment screen or an image viewer, and like taps also go
 * to the supplied listener.
 */
package com.dravato.timeline

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galdelix.westland.timeline.TimelineRequestModel
import com.galdelix.westland.timeline.ViewImageActivity
import com.galdelix.westland.timeline.comment.CommentActivity
import com.galdelix.westland.utils.SquareImageView
import com.galdelix.westland.utils.TextViewFontAwesome
import com.bumptech.glide.Glide
import com.school.westland.R
import com.tuonbondol.recyclerviewinfinitescroll.InfiniteScrollRecyclerView

import de.hdodenhof.circleimageview.CircleImageView

/**
 * The recycler view, layout manager and callback are used only to build the infinite scroller
 * below. mContext launches the comment and image screens, and listener receives the post whose
 * like button was tapped.
 */
class MyAdapter(
        val mContext: Activity,
        mRecyclerView: RecyclerView,
        mLayoutManager: LinearLayoutManager,
        mRecyclerViewAdapterCallback: InfiniteScrollRecyclerView.RecyclerViewAdapterCallback,
        var mDataList: ArrayList<TimelineRequestModel.TimelinData>,

        val listener: (TimelineRequestModel.TimelinData) -> Unit

) : RecyclerView.Adapter<MyAdapter.ViewHolder>(){
        /**
         * View type for a post card. onCreateViewHolder compares against it, so any other value
         * inflates the progress row.
         */
        private val holderRow = 1
        /**
         * View type returned for items whose loadingStatus is true.
         */
        private var holderLoading = 0
        /**
         * Created once with the adapter, so the scroller is wired up as soon as the adapter
         * exists. setLoadingStatus relies on this not being null.
         */
        var mInfiniteScrollRecyclerView: InfiniteScrollRecyclerView? = InfiniteScrollRecyclerView(
                mContext,
                mRecyclerView,
                mLayoutManager,
                mRecyclerViewAdapterCallback
        )

    /**
     * Example: an item with loadingStatus true yields type 0 and gets progress_item, while one
     * with false yields 1 and gets card_post.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAdapter.ViewHolder {
        if (viewType == holderRow) {
          val  view = LayoutInflater.from(parent.context).inflate(R.layout.card_post, parent, false)
            return ViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.progress_item, parent, false)
            return ViewHolder(view)
        }
    }

    /**
     * Progress rows are created but never bound, so they show only what progress_item holds.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder.itemViewType == holderRow)
            holder.bindData(mContext, mDataList[position],listener)
    }

    /**
     * Example: ten posts followed by one item with loadingStatus true give type 1 for positions 0
     * to 9 and type 0 for position 10.
     */
    override fun getItemViewType(position: Int): Int {
        return if (!mDataList[position].loadingStatus) holderRow else holderLoading
    }


    /**
     * Counts loading placeholders too, since they live in mDataList alongside the posts.
     */
    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * Replaces the list reference instead of copying items, so later changes the caller makes to
     * that list appear on the next bind. The full refresh rebinds every visible row.
     */
    fun updateData(mDataLists: ArrayList<TimelineRequestModel.TimelinData>) {
        mDataList = mDataLists
        notifyDataSetChanged()
    }

    /**
     * Forwards the flag to the infinite scroller, and throws if mInfiniteScrollRecyclerView has
     * been set to null.
     */
    fun setLoadingStatus(status: Boolean) {
        mInfiniteScrollRecyclerView!!.setLoadingStatus(status)
    }

    /**
     * Holds one inflated row and keeps no view references of its own, so every bind looks the
     * views up again by id.
     */
    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Rows are recycled, so each call rewrites the texts, like colour, grid visibility and
         * click listeners from mData rather than relying on what a previous post left behind.
         */
        fun bindData(mContext: Activity, mData: TimelineRequestModel.TimelinData, listener: (TimelineRequestModel.TimelinData) -> Unit) {
            val imageViewSingle = itemView.findViewById<ImageView>(R.id.imageViewSingle)
            val imageView1 = itemView.findViewById<ImageView>(R.id.imageView1)
            val imageView2 = itemView.findViewById<ImageView>(R.id.imageView2)
            val imageView3 = itemView.findViewById<ImageView>(R.id.imageView3)
            val imageView4 = itemView.findViewById<ImageView>(R.id.imageView4)
            val imageView5 = itemView.findViewById<ImageView>(R.id.imageView5)
            val imageViews: Array<ImageView> = arrayOf(imageView1, imageView2, imageView3, imageView4, imageView5)
            // The avatar shows the error drawable both while loading and when the load fails.
            Glide.with(itemView.context)
                    .load(mData.timeline_poster_image)
                    .error(R.drawable.im_error)
                    .placeholder(R.drawable.im_error)
                    .into(itemView.findViewById(R.id.friendProfilePicture) as CircleImageView)
            itemView.findViewById<TextView>(R.id.post_story).text = "${mData.timeline_poster}"


            itemView.findViewById<TextView>(R.id.post_time).text = "${mData.timeline_date}"
            itemView.findViewById<TextView>(R.id.post_message).text = mData.timeline_description
            // Both counts are read from mData, which the like handler below updates, so a rebind
            // shows the latest local count. Example: timeline_like_count 5 shows "Likes (5)".
            itemView.findViewById<TextView>(R.id.tvLikePhoto).text ="Likes (${mData.timeline_like_count})"
            itemView.findViewById<TextView>(R.id.tvCommant).text ="Comment (${mData.timeline_comment_count})"
            // like button
            if(mData.liked_status == 0) itemView.findViewById<TextViewFontAwesome>(R.id.tvLikeIcon)?.setTextColor(Color.parseColor("#757575"))
            else itemView.findViewById<TextViewFontAwesome>(R.id.tvLikeIcon)?.setTextColor(Color.parseColor("#FF4081"))
            // The listener is called first, while the post is still in its pre-tap state. The
            // toggle then updates mData in place, so the new status and count survive when this
            // row is scrolled away and rebound. Example: status 0 and count 5 become status 1 and
            // count 6, with a pink icon and "Likes (6)". Tapping again returns them to 0 and 5.
            itemView.findViewById<LinearLayout>(R.id.btnLike)?.setOnClickListener {
                listener(mData)
                // Read once before the branch, so both the increment and the decrement start from
                // the count shown before the tap.
                val liked_count = mData.timeline_like_count
                if (mData.liked_status == 0){
                    itemView.findViewById<TextViewFontAwesome>(R.id.tvLikeIcon)?.setTextColor(Color.parseColor("#FF4081"))
                    mData.liked_status = 1
                    mData.timeline_like_count = liked_count +1
                    itemView.findViewById<TextView>(R.id.tvLikePhoto).text ="Likes (${mData.timeline_like_count})"
                }else {
                    itemView.findViewById<TextViewFontAwesome>(R.id.tvLikeIcon)?.setTextColor(Color.parseColor("#757575"))
                    mData.liked_status = 0
                    mData.timeline_like_count = liked_count -1
                    itemView.findViewById<TextView>(R.id.tvLikePhoto).text ="Likes (${mData.timeline_like_count})"

                }
            }
            //comment
            itemView.findViewById<LinearLayout>(R.id.btnCommand)?.setOnClickListener {
                // The whole post is passed under the "data" key, so the comment screen receives
                // this post including any local like changes.
                val intent = Intent(mContext, CommentActivity::class.java)
                intent.putExtra("data",mData)
                mContext.startActivity(intent)
            }

            // The thumbnail count picks one of five layouts: 0, 1, 2, 3 or 4, and 5 or more. Each
            // branch sets the visibility of imageViewSingle, imageViewTwo, imageLayout1 and
            // imageLayout2, so a recycled card never keeps the previous post's grid.
            if (mData.timeline_thumbnail.size == 0) {
                imageViewSingle.adjustViewBounds = true
                imageViewSingle.visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.imageViewTwo).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.imageLayout1).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.imageLayout2).visibility = View.GONE

                // With no thumbnails, the single image view stays visible and gets only an error
                // drawable, with no placeholder, and opens no viewer.
                Glide.with(itemView.context)
                        .load("")
                        .error(R.drawable.im_error)
                        .into(imageViewSingle)
                // Clears any listener a previous post attached to this recycled view.
                imageViewSingle.setOnClickListener(null)
            } else if (mData.timeline_thumbnail.size == 1) {
                // With one thumbnail, it fills the single view, and tapping it opens the viewer at
                // index 0 with the full list.
                imageViewSingle.adjustViewBounds = true
                imageViewSingle.visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.imageViewTwo).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.imageLayout1).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.imageLayout2).visibility = View.GONE
                Glide.with(itemView.context)
                        .load(mData.timeline_thumbnail[0])
                        .error(R.drawable.im_error)
                        .placeholder(R.drawable.im_error)
                        .into(imageViewSingle)

                imageViewSingle.setOnClickListener({view -> ViewImageActivity.launch(mContext, itemView, mData.timeline_thumbnail[0], 0,mData.timeline_thumbnail) })

            } else if (mData.timeline_thumbnail.size == 2) {

                // With two thumbnails, index 0 goes in imageViewSingle and index 1 in
                // imageViewTwo, and each opens the viewer at its own index.
                imageViewSingle.adjustViewBounds = true
                imageViewSingle.visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.imageViewTwo).adjustViewBounds = true
                itemView.findViewById<ImageView>(R.id.imageViewTwo).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.imageLayout1).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.imageLayout2).visibility = View.GONE

                Glide.with(itemView.context)
                        .load(mData.timeline_thumbnail[0])
                        .error(R.drawable.im_error)
                        .placeholder(R.drawable.im_error)
                        .into(imageViewSingle)
                Glide.with(itemView.context)
                        .load(mData.timeline_thumbnail[1])
                        .error(R.drawable.im_error)
                        .placeholder(R.drawable.im_error)
                        .into(itemView.findViewById<ImageView>(R.id.imageViewTwo))

                imageViewSingle.setOnClickListener({view -> ViewImageActivity.launch(mContext, itemView, mData.timeline_thumbnail[0], 0,mData.timeline_thumbnail) })
                itemView.findViewById<ImageView>(R.id.imageViewTwo).setOnClickListener({view -> ViewImageActivity.launch(mContext, itemView, mData.timeline_thumbnail[1], 1,mData.timeline_thumbnail) })

            } else if (mData.timeline_thumbnail.size != 3 && mData.timeline_thumbnail.size != 4) {
                // Reached only for five or more thumbnails, since 0 to 2 are handled above and 3
                // or 4 fall to the last branch. Index 0 is shown large, and indices 1 to 3 go in
                // imageView3 to imageView5 inside imageLayout2.
                imageViewSingle.visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.imageViewTwo).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.imageLayout1).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.imageLayout2).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvCounts).visibility = View.VISIBLE
                // Example: 7 thumbnails show "+4".
                itemView.findViewById<TextView>(R.id.tvCounts).text = "+" + (mData.timeline_thumbnail.size - 3)
                Glide.with(itemView.context)
                        .load(mData.timeline_thumbnail[0])
                        .error(R.drawable.im_error)
                        .placeholder(R.drawable.im_error)
                        .into(imageViewSingle)
                Glide.with(itemView.context)
                        .load(mData.timeline_thumbnail[1])
                        .error(R.drawable.im_error)
                        .placeholder(R.drawable.im_error)
                        .into((itemView.findViewById(R.id.imageView3) as ImageView))

                Glide.with(itemView.context)
                        .load(mData.timeline_thumbnail[2])
                        .error(R.drawable.im_error)
                        .placeholder(R.drawable.im_error)
                        .into((itemView.findViewById(R.id.imageView4) as ImageView))
                Glide.with(itemView.context)
                        .load(mData.timeline_thumbnail[3])
                        .error(R.drawable.im_error)
                        .placeholder(R.drawable.im_error)
                        .into((itemView.findViewById(R.id.imageView5) as ImageView))

                // Each tile opens the viewer at the index of the image it shows, passing the full
                // thumbnail list.
                imageViewSingle.setOnClickListener({view -> ViewImageActivity.launch(mContext, itemView, mData.timeline_thumbnail[0], 0,mData.timeline_thumbnail) })
                itemView.findViewById<SquareImageView>(R.id.imageView3)?.setOnClickListener({view -> ViewImageActivity.launch(mContext, itemView, mData.timeline_thumbnail[1], 1,mData.timeline_thumbnail) })
                itemView.findViewById<SquareImageView>(R.id.imageView4)?.setOnClickListener({view -> ViewImageActivity.launch(mContext, itemView, mData.timeline_thumbnail[2], 2,mData.timeline_thumbnail) })
                itemView.findViewById<SquareImageView>(R.id.imageView5)?.setOnClickListener({view -> ViewImageActivity.launch(mContext, itemView, mData.timeline_thumbnail[3], 3,mData.timeline_thumbnail) })


            } else {
                // With three or four thumbnails, index 0 is shown large, and indices 1 and 2 go in
                // imageView1 and imageView2 inside imageLayout1.
                imageViewSingle.adjustViewBounds = true
                imageViewSingle.visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.imageViewTwo).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.imageLayout1).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.imageLayout2).visibility = View.GONE
                Glide.with(itemView.context)
                        .load(mData.timeline_thumbnail[0])
                        .error(R.drawable.im_error)
                        .placeholder(R.drawable.im_error)
                        .into(imageViewSingle)
                Glide.with(itemView.context)
                        .load(mData.timeline_thumbnail[1])
                        .error(R.drawable.im_error)
                        .placeholder(R.drawable.im_error)
                        .into((itemView.findViewById(R.id.imageView1) as ImageView))


                Glide.with(itemView.context)
                        .load(mData.timeline_thumbnail[2])
                        .error(R.drawable.im_error)
                        .placeholder(R.drawable.im_error)
                        .into((itemView.findViewById(R.id.imageView2) as ImageView))
                // Shown only with 4 thumbnails, hidden with 3.
                if (mData.timeline_thumbnail.size > 3) {
                    itemView.findViewById<TextView>(R.id.tvCount).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<TextView>(R.id.tvCount).visibility = View.GONE
                }

                // Only the three images shown get listeners, at indices 0 to 2.
                imageViewSingle.setOnClickListener({view -> ViewImageActivity.launch(mContext, itemView, mData.timeline_thumbnail[0], 0,mData.timeline_thumbnail) })
                itemView.findViewById<SquareImageView>(R.id.imageView1)?.setOnClickListener({view -> ViewImageActivity.launch(mContext, itemView, mData.timeline_thumbnail[1],1,mData.timeline_thumbnail) })
                itemView.findViewById<SquareImageView>(R.id.imageView2)?.setOnClickListener({view -> ViewImageActivity.launch(mContext, itemView, mData.timeline_thumbnail[2], 2,mData.timeline_thumbnail) })

            }

        }
    }

}
