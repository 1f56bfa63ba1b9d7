/*
 * Shows a list of hot deals, each row binding a HomeData through data binding and then setting the
 * end date, headline and image URL in code. addList replaces all rows and records an optional
 * type, and a row click hands the deal back through callback with the tag "hot_deal".
 */
package com.app.life_good.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.life_good.R
import com.app.life_good.common.CommonClass
import com.app.life_good.databinding.ItemHotDealsBinding
import com.app.life_good.intefaces.HomeCallbacks
import com.app.life_good.model.HomeData

class HotDealsAdapter(var callback: HomeCallbacks,val mContext: Context) : RecyclerView.Adapter<HotDealsAdapter.ViewHolder>() {
    var type: String? = null
    private var categoryList: ArrayList<HomeData> = ArrayList()

    /**
     * binding is nullable in type but always set by onCreateViewHolder, which the !! here and in
     * onBindViewHolder rely on.
     */
    class ViewHolder(var binding: ItemHotDealsBinding?) : RecyclerView.ViewHolder(binding!!.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemHotDealsBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val postDetail = categoryList[position]
        holder.binding?.setData(postDetail)
        holder.binding!!.tvEndDate.text=CommonClass.getDateFormate2(holder.binding!!.tvEndDate,postDetail.end_date?:"")
        // Example: discount_type "percentage" with discount 20 gives "20 % Off Everything!"; any
        // other or missing type gives "20 Rs Off Everything!".
        val discountType=if(postDetail.deal_id?.discount_type=="percentage")" %" else " Rs"
        holder.binding!!.tvHotDeal.text ="${postDetail.discount}$discountType Off Everything!"
        // The image URL is a fixed upload path followed by the deal's image name.
        holder.binding?.setBaseUrl("http://www.shop-deals.example/uploads/admin/deal/${postDetail?.image}")
        // Applies the bound values now so a recycled row shows this deal's data at once instead of
        // on the next frame.
        holder?.binding?.executePendingBindings()
        // The listener captures postDetail, so each click reports the deal the row was last bound
        // to.
        holder.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                callback.onItemClicked(postDetail,"hot_deal")
            }

        })

    }


    fun addList(list: ArrayList<HomeData>,type: String? = null) {
        this.type=type
        categoryList.clear()
       categoryList.addAll(list)

        notifyDataSetChanged()
    }


}
