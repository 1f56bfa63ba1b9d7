/*
 * Shows deals of the day in a RecyclerView from a list that addList refills in place, and it
 * stores an optional type tag alongside. Each bound row gets its deal data. Only a deal with a
 * non-empty image name also gets an image address and a discount text. A row click passes the deal
 * and the tag to the HomeCallbacks, or "deal_of_day" when no tag was set.
 */
package com.app.life_good.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.life_good.databinding.ItemDealsOfDayBinding
import com.app.life_good.intefaces.HomeCallbacks
import com.app.life_good.model.HomeData

class DayDealsAdapter(var callback: HomeCallbacks, val mContext: Context): RecyclerView.Adapter<DayDealsAdapter.ViewHolder>() {

    private var categoryList = ArrayList<HomeData>()
    var type:String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = ItemDealsOfDayBinding.inflate(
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

        // Only discount_type "percent" picks "%"; any other value, null included, picks "Rs.", so
        // a discount of 50 reads "50%" or "50Rs.".
        val discountSign = when(postDetail.discount_type == "percent"){
            true-> "%"
            false-> "Rs."
        }


        // A null or empty image name skips both the image address and the discount text.
        if( postDetail.image?.isNotEmpty() == true){
            holder.binding?.imageUrl = "http://www.shop-offers.example/uploads/admin/deal/${postDetail.image}"
            holder.binding?.discounttxt?.text = "${postDetail.discount}$discountSign"
        }
        holder.binding?.executePendingBindings()

        holder.itemView.setOnClickListener {
            callback.onItemClicked(postDetail, type?:"deal_of_day")
        }
    }

    /**
     * The type parameter defaults to null, so a call without it clears the tag and later clicks
     * fall back to "deal_of_day".
     */
    fun addList(list: ArrayList<HomeData>, type:String? = null) {
        this.type = type
        categoryList.clear()
        categoryList.addAll(list)
        notifyDataSetChanged()
    }

    class ViewHolder(var binding: ItemDealsOfDayBinding?) :
        RecyclerView.ViewHolder(binding!!.root)

}
