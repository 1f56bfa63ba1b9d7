/*
 * Shows coupons in a RecyclerView and narrows them by name through a Filter. addList loads the
 * full list into the shared searchable list and makes it the shown list. The filter builds a new
 * list of matching coupons and publishes it as the shown list, while a blank query publishes the
 * full list again. Each row binds its coupon, a discount line and an image address. Tapping the
 * copy view puts the code on the clipboard, and tapping the row hands the coupon to the callback.
 */
package com.app.life_good.view.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.life_good.R
import com.app.life_good.common.CommonClass
import com.app.life_good.databinding.ItemviewCouponsLayoutBinding
import com.app.life_good.model.CouponData

import java.util.Locale

class CouponsListAdapter(var callback: CouponCallback, val mContext: Context): RecyclerView.Adapter<CouponsListAdapter.ViewHolder>(), Filterable {
    
    /**
     * The list the rows show is either the full list or the last filter result, so getItemCount
     * and onBindViewHolder read whichever was set last.
     */
    private var categoryList = ArrayList<CouponData>()
    /**
     * This starts as the same list object as categoryList, and addList points categoryList back at
     * it, so addList's clear and addAll always fill it. The filter searches this list.
     */
    var searchableList = categoryList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = ItemviewCouponsLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val postDetail = categoryList[position]
        holder.binding?.data = postDetail
        // For example, a discount of 20 gives "Grab 20% Off".
        holder.binding?.detail = "Grab ${postDetail.discount}% Off"
        // The image address is a fixed upload folder followed by the coupon's image file name.
        holder.binding?.imageUrl = "http://www.shop-offers.example/uploads/admin/coupon/${postDetail.image}"
        holder.binding?.executePendingBindings()

        // Each bind sets a new listener that holds this position's coupon, so a recycled holder
        // copies the code of the coupon it now shows.
        holder.binding!!.tvCodeCopy.setOnClickListener {
            val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("code", postDetail.code)
            clipboard.setPrimaryClip(clip)
            CommonClass.showToast("code copied", holder.itemView.context)
        }

        holder.itemView.setOnClickListener {
            callback.onCouponClicked(postDetail)

        }
    }
    

    fun addList(list: ArrayList<CouponData>) {
        // Pointing back at the full list first means new data replaces any filter result on
        // screen; the clear then also empties the list the filter searches.
        categoryList = searchableList
        categoryList.clear()
        categoryList.addAll(list)
        notifyDataSetChanged()
    }

    class ViewHolder(var binding: ItemviewCouponsLayoutBinding?) :
        RecyclerView.ViewHolder(binding!!.root)

    interface CouponCallback {
        fun onCouponClicked(coupons: CouponData)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val shownList: ArrayList<CouponData>
                // A null or blank query gives back the full list object itself, not a copy.
                if (constraint == null || constraint.isBlank())
                    shownList = searchableList
                else {
                    val filteredList = ArrayList<CouponData>()
                    // The query is lowercased in the default locale and trimmed of spaces and
                    // control characters, so "  Pizza " matches any name containing "pizza".
                    val filterPattern = constraint.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                    for (i in searchableList.indices) {
                        if (searchableList[i].name?.lowercase(Locale.getDefault())!!.contains(filterPattern))
                            filteredList.add(searchableList[i])
                    }
                    shownList = filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = shownList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // The published list stays shown until the next filter run or addList call.
                categoryList = results?.values as ArrayList<CouponData>
                notifyDataSetChanged()
            }
        }
    }

}
