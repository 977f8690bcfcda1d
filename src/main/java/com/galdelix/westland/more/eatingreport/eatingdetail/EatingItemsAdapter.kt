/*
 * Lists the products of one eating-report date inside a date row, one row per product. Each row
 * loads the product image with Glide, using im_error both while loading and on failure, and shows
 * the product name and the subtotal with its currency.
 */
package com.galdelix.westland.more.eatingreport.eatingdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galdelix.westland.R
import com.galdelix.westland.model.EatingReportResponse
import com.bumptech.glide.Glide

import java.util.ArrayList

class EatingItemsAdapter( var context: Context,
                          var mDataList: ArrayList<EatingReportResponse.EatingReport.Product>) : RecyclerView.Adapter<EatingItemsAdapter.ViewHolder>()
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =  LayoutInflater.from(parent.context).inflate(R.layout.item_eating_foods,parent,false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mDataList[position])
    }

    inner class  ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        fun  bind(mData: EatingReportResponse.EatingReport.Product){

           // Glide binds the request to the adapter's context, not the view's; a missing or broken
           // image URL falls back to im_error.
           Glide.with(context)
                    .load(mData.image)
                    .placeholder(R.drawable.im_error)
                    .error(R.drawable.im_error)
                    .into(itemView?.findViewById<ImageView>(R.id.imgIconFood))

            itemView?.let {
                itemView.findViewById<TextView>(R.id.tvTitleFood)?.apply {
                    this.text = mData.productName.toString()
                }
            }
            itemView?.let {
                itemView.findViewById<TextView>(R.id.txtFoodPrice)?.apply {
                    // E.g. a subTotal of 3.0 and a currencyType of USD show "3.0 USD"; unlike the
                    // date row, no amount label comes first.
                    this.text = mData.subTotal.toString()+ " " + mData.currencyType
                }
            }
            itemView?.setOnClickListener {

            }
        }
    }




}
