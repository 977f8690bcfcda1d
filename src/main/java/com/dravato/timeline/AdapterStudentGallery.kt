/*
 * Binds a list of gallery posts to RecyclerView rows: each row shows a title, a date, a
 * description and a layout of image tiles chosen by how many image URLs the post has. The layout
 * is switched by showing or hiding the views imageViewSingle, imageViewTwo, linearRow2Image and
 * imageLayout2, and images load through Glide with a placeholder drawable. A post with more than
 * four images uses the four-tile layout plus a "+N" label. Each visible tile gets a click listener
 * that passes the tapped view, its URL, its index and the post's whole image list to
 * ViewImageActivity.launch. The adapter's only shared state is mDataList, which onBindViewHolder
 * reads by position and updateData replaces.
 */
package com.dravato.timeline

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galdelix.westland.studentgallery.StudentGalleryResponse
import com.galdelix.westland.timeline.ViewImageActivity
import com.galdelix.westland.utils.SquareImageView
import com.bumptech.glide.Glide
import com.school.westland.R

import java.util.ArrayList

/**
 * mContext is kept as an Activity rather than a plain Context because every tile click hands it to
 * ViewImageActivity.launch. mDataList is a var so that updateData can swap in a new list.
 */
class AdapterStudentGallery (val mContext : Activity, var mDataList: ArrayList<StudentGalleryResponse.ViewGallery>): RecyclerView.Adapter<AdapterStudentGallery.ViewHolder>() {
    /**
     * attachToRoot is false because the RecyclerView adds the inflated row itself. Passing parent
     * still lets the row's layout params be applied.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_gallery, parent, false))
    }

    /**
     * position always lies within mDataList because getItemCount reports the size of that same
     * list.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(mContext,mDataList[position])
    }

    /**
     * Stores the caller's list reference without copying it, so later changes the caller makes to
     * that list show up on the next bind. notifyDataSetChanged makes every visible row rebind
     * against the new list.
     */
    fun updateData(mDataLists: ArrayList<StudentGalleryResponse.ViewGallery>) {
        mDataList = mDataLists
        notifyDataSetChanged()
    }

    /**
     * Item count comes straight from the current list. An empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * Views are not cached in fields, so every bind looks each view up again with findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Sets the texts, then picks a layout from gallerImage.size and loads the images for it.
         * Each branch sets the listeners for the tiles it shows. setOnClickListener replaces a
         * listener left over from an earlier bind of a recycled row.
         */
        fun bindData(mContext : Activity, mData : StudentGalleryResponse.ViewGallery){
            // The title, date and description are each converted with toString before they are
            // shown.
            itemView.findViewById<TextView>(com.galdelix.westland.R.id.post_story).text = mData.galleryTitle.toString()
            itemView.findViewById<TextView>(com.galdelix.westland.R.id.post_time).text = mData.galleryDate.toString()
            itemView.findViewById<TextView>(com.galdelix.westland.R.id.post_message).text = mData.galleryDescription.toString()
            // Rows are recycled, and the empty-gallery case below sets the whole row to GONE. The
            // row must be made visible again on every bind, or a reused row would stay hidden.
            itemView.visibility = View.VISIBLE

            // Strictly more than four images means five or more. That count shows the same four
            // tiles as the four-image case, plus the tvCounts overlay for the images left out.
            if(mData.gallerImage.size > 4){
                itemView?.findViewById<ImageView>(com.galdelix.westland.R.id.imageViewSingle)?.visibility = View.VISIBLE
                itemView?.findViewById<LinearLayout>(com.galdelix.westland.R.id.imageLayout2)?.visibility = View.VISIBLE
                itemView.findViewById<ImageView>(com.galdelix.westland.R.id.imageViewTwo).visibility = View.GONE
                itemView.findViewById<LinearLayout>(com.galdelix.westland.R.id.linearRow2Image).visibility = View.GONE
                itemView.findViewById<TextView>(com.galdelix.westland.R.id.tvCounts).visibility = View.VISIBLE
                // The label counts the images that have no tile. For example, 7 images gives "+" +
                // (7 - 4) = "+3".
                itemView.findViewById<TextView>(com.galdelix.westland.R.id.tvCounts).text ="+"+(mData.gallerImage?.size?.minus(4))
                // The first four URLs fill imageViewSingle, imageView3, imageView4 and imageView5
                // in that order. Indices 0 to 3 always exist here because the size is at least 5.
                // Glide shows im_error until each load finishes.
                Glide.with(itemView.context)
                    .load(mData.gallerImage[0])
                    .placeholder(R.drawable.im_error)
                    .into(itemView?.findViewById<ImageView>(com.galdelix.westland.R.id.imageViewSingle))

                Glide.with(itemView.context)
                    .load(mData.gallerImage[1])
                    .placeholder(R.drawable.im_error)
                    .into(itemView?.findViewById<ImageView>(com.galdelix.westland.R.id.imageView3))

                Glide.with(itemView.context)
                    .load(mData.gallerImage[2])
                    .placeholder(R.drawable.im_error)
                    .into(itemView?.findViewById<ImageView>(com.galdelix.westland.R.id.imageView4))

                Glide.with(itemView.context)
                    .load(mData.gallerImage[3])
                    .placeholder(R.drawable.im_error)
                    .into(itemView?.findViewById<ImageView>(com.galdelix.westland.R.id.imageView5))


                itemView?.findViewById<ImageView>(com.galdelix.westland.R.id.imageViewSingle)?.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(p0: View?) {
                        // Passes the tapped image, its index and the full list, including images
                        // beyond the four tiles.
                        ViewImageActivity.launch(mContext,itemView?.findViewById<ImageView>(com.galdelix.westland.R.id.imageViewSingle), mData.gallerImage[0], 0,mData.gallerImage)
                    }
                })

                // Each tile's index matches the URL it shows: imageView3 is 1, imageView4 is 2 and
                // imageView5 is 3. The viewer opens at the tapped image, but the whole list, with
                // images past the fourth, still goes along.
                itemView?.findViewById<ImageView>(com.galdelix.westland.R.id.imageView3)?.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(p0: View?) {
                        ViewImageActivity.launch(mContext,itemView?.findViewById<ImageView>(com.galdelix.westland.R.id.imageView3), mData.gallerImage[1], 1,mData.gallerImage)
                    }
                })

                itemView?.findViewById<ImageView>(com.galdelix.westland.R.id.imageView4)?.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(p0: View?) {
                        ViewImageActivity.launch(mContext,itemView?.findViewById<ImageView>(com.galdelix.westland.R.id.imageView4), mData.gallerImage[2], 2,mData.gallerImage)
                    }
                })

                itemView?.findViewById<ImageView>(com.galdelix.westland.R.id.imageView5)?.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(p0: View?) {
                        ViewImageActivity.launch(mContext,itemView?.findViewById<ImageView>(com.galdelix.westland.R.id.imageView5), mData.gallerImage[3], 3,mData.gallerImage)
                    }
                })

            }else{

                // Only sizes 0 to 4 can reach this when, since larger sizes took the branch above.
                // Each case sets the visibility of every tile container it depends on, so a
                // recycled row does not keep the previous post's layout.
                when(mData.gallerImage.size){
                    // With no images, the whole row is hidden even though its texts were already
                    // set. No image loads or listeners are set for this case.
                    0 ->{
                        itemView.visibility = View.GONE
                    }

                    // With one image, only imageViewSingle is shown. The pair, row and tile
                    // containers are set to GONE, and tapping the image opens the viewer at index
                    // 0.
                    1 ->{
                        itemView?.findViewById<ImageView>(com.galdelix.westland.R.id.imageViewSingle)?.visibility = View.VISIBLE
                        itemView.findViewById<ImageView>(com.galdelix.westland.R.id.imageViewTwo).visibility = View.GONE
                        itemView.findViewById<LinearLayout>(com.galdelix.westland.R.id.linearRow2Image).visibility = View.GONE
                        itemView?.findViewById<LinearLayout>(com.galdelix.westland.R.id.imageLayout2)?.visibility = View.GONE
                        Glide.with(itemView.context)
                            .load(mData.gallerImage[0])
                            .placeholder(R.drawable.im_error)
                            .into(itemView.findViewById<ImageView>(com.galdelix.westland.R.id.imageViewSingle))
                        itemView.findViewById<ImageView>(com.galdelix.westland.R.id.imageViewSingle).setOnClickListener(object : View.OnClickListener{
                            override fun onClick(p0: View?) {
                                ViewImageActivity.launch(mContext,itemView.findViewById<ImageView>(com.galdelix.westland.R.id.imageViewSingle), mData.gallerImage[0], 0,mData.gallerImage)
                            }
                        })
                    }

                    // With two images, imageViewSingle and imageViewTwo both show, holding URLs 0
                    // and 1. The three-image row and the four-tile block are hidden.
                    2 ->{

                        itemView?.findViewById<ImageView>(com.galdelix.westland.R.id.imageViewSingle)?.visibility = View.VISIBLE
                        itemView.findViewById<ImageView>(com.galdelix.westland.R.id.imageViewTwo).visibility = View.VISIBLE
                        itemView.findViewById<LinearLayout>(com.galdelix.westland.R.id.linearRow2Image).visibility = View.GONE
                        itemView?.findViewById<LinearLayout>(com.galdelix.westland.R.id.imageLayout2)?.visibility = View.GONE
                        Glide.with(itemView.context)
                            .load(mData.gallerImage[0])
                            .placeholder(R.drawable.im_error)
                            .into(itemView.findViewById<ImageView>(com.galdelix.westland.R.id.imageViewSingle))

                        Glide.with(itemView.context)
                            .load(mData.gallerImage[1])
                            .placeholder(R.drawable.im_error)
                            .into(itemView.findViewById<ImageView>(com.galdelix.westland.R.id.imageViewTwo))
                        itemView.findViewById<ImageView>(com.galdelix.westland.R.id.imageViewSingle).setOnClickListener(object : View.OnClickListener{
                            override fun onClick(p0: View?) {
                                ViewImageActivity.launch(mContext,itemView.findViewById<ImageView>(com.galdelix.westland.R.id.imageViewSingle), mData.gallerImage[0], 0,mData.gallerImage)
                            }
                        })

                        itemView.findViewById<ImageView>(com.galdelix.westland.R.id.imageViewTwo).setOnClickListener(object : View.OnClickListener{
                            override fun onClick(p0: View?) {
                                ViewImageActivity.launch(mContext,itemView.findViewById<ImageView>(com.galdelix.westland.R.id.imageViewTwo), mData.gallerImage[1], 1,mData.gallerImage)
                            }
                        })

                    }

                    // With three images, URL 0 goes in imageViewSingle and URLs 1 and 2 go in the
                    // two views inside linearRow2Image. imageViewTwo and imageLayout2 are hidden.
                    3 ->{
                        itemView?.findViewById<ImageView>(com.galdelix.westland.R.id.imageViewSingle)?.visibility = View.VISIBLE
                        itemView.findViewById<ImageView>(com.galdelix.westland.R.id.imageViewTwo).visibility = View.GONE
                        itemView.findViewById<LinearLayout>(com.galdelix.westland.R.id.linearRow2Image).visibility = View.VISIBLE
                        itemView?.findViewById<LinearLayout>(com.galdelix.westland.R.id.imageLayout2)?.visibility = View.GONE

                        Glide.with(itemView.context)
                            .load(mData.gallerImage[0])
                            .placeholder(R.drawable.im_error)
                            .into(itemView.findViewById<ImageView>(com.galdelix.westland.R.id.imageViewSingle))
                        // imageView1 and imageView2 are looked up as SquareImageView, and Glide
                        // loads into them the same way as into the other tiles.
                        Glide.with(itemView.context)
                            .load(mData.gallerImage[1])
                            .placeholder(R.drawable.im_error)
                            .into(itemView?.findViewById<SquareImageView>(com.galdelix.westland.R.id.imageView1))
                        Glide.with(itemView.context)
                            .load(mData.gallerImage[2])
                            .placeholder(R.drawable.im_error)
                            .into(itemView?.findViewById<SquareImageView>(com.galdelix.westland.R.id.imageView2))

                        // Listeners here pass indices 0, 1 and 2, matching the URLs loaded just
                        // above. Tapping any of the three opens the viewer at the image the user
                        // chose.
                        itemView.findViewById<ImageView>(com.galdelix.westland.R.id.imageViewSingle).setOnClickListener(object : View.OnClickListener{
                            override fun onClick(p0: View?) {
                                ViewImageActivity.launch(mContext,itemView.findViewById<ImageView>(com.galdelix.westland.R.id.imageViewSingle), mData.gallerImage[0], 0,mData.gallerImage)
                            }
                        })
                        itemView?.findViewById<SquareImageView>(com.galdelix.westland.R.id.imageView1)?.setOnClickListener(object : View.OnClickListener{
                            override fun onClick(p0: View?) {
                                ViewImageActivity.launch(mContext,itemView?.findViewById<SquareImageView>(com.galdelix.westland.R.id.imageView1), mData.gallerImage[1], 1,mData.gallerImage)
                            }
                        })
                        itemView?.findViewById<SquareImageView>(com.galdelix.westland.R.id.imageView2)?.setOnClickListener(object : View.OnClickListener{
                            override fun onClick(p0: View?) {
                                ViewImageActivity.launch(mContext,itemView?.findViewById<SquareImageView>(com.galdelix.westland.R.id.imageView2), mData.gallerImage[2], 2,mData.gallerImage)
                            }
                        })
                    }

                    // With exactly four images, the tile set and URL order are the same as in the
                    // more-than-four branch, and there is no count label.
                    4 ->{

                        itemView?.findViewById<ImageView>(com.galdelix.westland.R.id.imageViewSingle)?.visibility = View.VISIBLE
                        itemView?.findViewById<LinearLayout>(com.galdelix.westland.R.id.imageLayout2)?.visibility = View.VISIBLE
                        itemView.findViewById<ImageView>(com.galdelix.westland.R.id.imageViewTwo).visibility = View.GONE
                        itemView.findViewById<LinearLayout>(com.galdelix.westland.R.id.linearRow2Image).visibility = View.GONE
                        // tvCounts must be hidden here because a recycled row that last showed
                        // five or more images would still show its old "+N" label over the fourth
                        // tile.
                        itemView.findViewById<TextView>(com.galdelix.westland.R.id.tvCounts).visibility = View.GONE
                        Glide.with(itemView.context)
                            .load(mData.gallerImage[0])
                            .placeholder(R.drawable.im_error)
                            .into(itemView?.findViewById<ImageView>(com.galdelix.westland.R.id.imageViewSingle))

                        Glide.with(itemView.context)
                            .load(mData.gallerImage[1])
                            .placeholder(R.drawable.im_error)
                            .into(itemView?.findViewById<ImageView>(com.galdelix.westland.R.id.imageView3))

                        Glide.with(itemView.context)
                            .load(mData.gallerImage[2])
                            .placeholder(R.drawable.im_error)
                            .into(itemView?.findViewById<ImageView>(com.galdelix.westland.R.id.imageView4))

                        Glide.with(itemView.context)
                            .load(mData.gallerImage[3])
                            .placeholder(R.drawable.im_error)
                            .into(itemView?.findViewById<ImageView>(com.galdelix.westland.R.id.imageView5))


                        // These four listeners match the more-than-four branch: imageViewSingle,
                        // imageView3, imageView4 and imageView5 open the viewer at indices 0 to 3,
                        // with the full image list.
                        itemView?.findViewById<ImageView>(com.galdelix.westland.R.id.imageViewSingle)?.setOnClickListener(object : View.OnClickListener{
                            override fun onClick(p0: View?) {
                                ViewImageActivity.launch(mContext,itemView?.findViewById<ImageView>(com.galdelix.westland.R.id.imageViewSingle), mData.gallerImage[0], 0,mData.gallerImage)
                            }
                        })

                        itemView?.findViewById<ImageView>(com.galdelix.westland.R.id.imageView3)?.setOnClickListener(object : View.OnClickListener{
                            override fun onClick(p0: View?) {
                                ViewImageActivity.launch(mContext,itemView?.findViewById<ImageView>(com.galdelix.westland.R.id.imageView3), mData.gallerImage[1], 1,mData.gallerImage)
                            }
                        })

                        itemView?.findViewById<ImageView>(com.galdelix.westland.R.id.imageView4)?.setOnClickListener(object : View.OnClickListener{
                            override fun onClick(p0: View?) {
                                ViewImageActivity.launch(mContext,itemView?.findViewById<ImageView>(com.galdelix.westland.R.id.imageView4), mData.gallerImage[2], 2,mData.gallerImage)
                            }
                        })

                        itemView?.findViewById<ImageView>(com.galdelix.westland.R.id.imageView5)?.setOnClickListener(object : View.OnClickListener{
                            override fun onClick(p0: View?) {
                                ViewImageActivity.launch(mContext,itemView?.findViewById<ImageView>(com.galdelix.westland.R.id.imageView5), mData.gallerImage[3], 3,mData.gallerImage)
                            }
                        })


                    }

                }

            }
        }
    }
}
