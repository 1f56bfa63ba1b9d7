/*
 * Shows one list of home items as cards whose layout depends on a single type shared by every row.
 * addList stores that type and the items, then asks for a full redraw. onBindViewHolder resets
 * both cards and shows the parts for the current type, including an image path built from a
 * type-specific upload folder plus the item's image. Each row's tap sends its item and the type to
 * the HomeCallbacks passed in.
 */
package com.app.life_good.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.life_good.R
import com.app.life_good.common.CommonClass
import com.app.life_good.common.hide
import com.app.life_good.common.visible
import com.app.life_good.databinding.AdapterExclusiveLayoutBinding
import com.app.life_good.intefaces.HomeCallbacks
import com.app.life_good.model.HomeData
import kotlinx.android.synthetic.main.adapter_exclusive_layout.view.*

class ExlusiveDataAdapter(var callback: HomeCallbacks) : RecyclerView.Adapter<ExlusiveDataAdapter.ViewHolder>()  {

    private val categoryList = java.util.ArrayList<HomeData>()
    // One type for the whole list, set only through addList; "offer", "deal", "coupon" and
    // "hot_deal" each pick a layout.
    var type : String? = null
    // binding!! throws when given null, so binding is non-null once a holder exists.
    class ViewHolder(binding: AdapterExclusiveLayoutBinding?) : RecyclerView.ViewHolder(binding!!.root) {
        var binding: AdapterExclusiveLayoutBinding? = binding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            AdapterExclusiveLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),parent, false))

    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val postDetail = categoryList[position]
        holder.binding?.data = postDetail

        // Rows are recycled, so both cards are hidden first; otherwise a reused row would keep the
        // previous row's visible card.
        holder.itemView.cardOffers.hide()
        holder.itemView.cardExclusive.hide()
        // For a null or unknown type, both cards stay hidden and no baseUrl is set.
        when(type){
            "offer" -> {
                holder.itemView.cardOffers.visible()
                holder.itemView.cardOffers.requestLayout()
                holder.binding?.baseUrl = "http://www.app-host.example/uploads/admin/offer/"+postDetail.image
            }
            "deal" -> {
                holder.itemView.cardExclusive.visible()
                holder.binding!!.tvText.visible()
                holder.binding!!.tvTextDes.visible()
                holder.binding!!.tvTextTitle.visible()
                holder.binding!!.tvTextTitle.text = postDetail.title
                holder.binding!!.tvText.text = "Extra ${postDetail.discount}% Off"
                holder.binding!!.tvText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.home_header_color))
                holder.binding!!.tvTextDes.text = postDetail.description
                holder.binding?.baseUrl = "http://www.app-host.example/uploads/admin/deal/"+postDetail.image
            }
            "coupon" -> {
                holder.itemView.cardExclusive.visible()
                holder.binding!!.tvText.visible()
                holder.binding!!.tvTextDes.visible()
                holder.binding!!.tvDealStripe.visible()
                holder.binding!!.tvText.text = "View Coupon"
                holder.binding!!.tvDealStripe.text = "${postDetail.discount}% Off"
                holder.binding!!.tvTextDes.text = postDetail.description
                holder.binding!!.tvText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorAccent))
                holder.itemView.requestLayout()
                holder.binding?.baseUrl = "http://www.app-host.example/uploads/admin/coupon/"+postDetail.image
            }
            "hot_deal" -> {
                holder.itemView.linearHotDeal.visible()
                // A missing end_date is passed as an empty string.
                holder.binding!!.tvEndDate.text = CommonClass.getDateFormate2(holder.binding!!.tvEndDate, postDetail.end_date ?:"")

                // With discount 20 this gives "20 % Off Everything!" for "percentage" and "20 Rs
                // Off Everything!" for any other or missing type.
                val sym = if (postDetail.deal_id?.discount_type == "percentage") " %" else " Rs"
                holder.binding!!.tvHotDeal.text = "${postDetail.discount}$sym Off Everything!"
                holder.binding?.baseUrl = "http://www.app-host.example/uploads/admin/deal/"+postDetail.image
            }
        }

        // Applies data and baseUrl now, so a recycled row doesn't briefly show the old item's
        // bound values.
        holder.binding?.executePendingBindings()
        holder.itemView.setOnClickListener{
            // postDetail is fixed at bind time, but type is read when tapped; a null type is sent
            // as "".
            callback.onItemClicked(postDetail,type ?: "")
        }
    }

    // Replaces the whole list, since items are copied into categoryList; later edits to the
    // caller's list show only after another addList call.
    fun addList(list: ArrayList<HomeData>, type: String? = null) {
        this.type = type
        categoryList.clear()
        categoryList.addAll(list)
        notifyDataSetChanged()
    }

}
