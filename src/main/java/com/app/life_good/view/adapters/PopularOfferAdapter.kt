/*
 * Feeds a RecyclerView with HomeData offer cards through data binding. addList replaces the
 * backing list and refreshes every row. onBindViewHolder binds one item and builds its image URL
 * from the adapter's tag. A tap on a row sends the item and that tag back to the HomeCallbacks
 * listener.
 */
package com.app.life_good.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.life_good.R
import com.app.life_good.databinding.ItemPopularOfferBinding
import com.app.life_good.intefaces.HomeCallbacks
import com.app.life_good.model.HomeData
import java.util.ArrayList

class PopularOfferAdapter(var callback: HomeCallbacks, val mContext : Context, var tag:String) :
    RecyclerView.Adapter<PopularOfferAdapter.ViewHolder>() {
    /**
     * The adapter owns this list and addList copies entries into it, so later changes to the
     * caller's list are not shown until addList is called again.
     */
    private var categoryList = ArrayList<HomeData>()
    var type: String? = null

    class ViewHolder(var binding: ItemPopularOfferBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(
            ItemPopularOfferBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
        return holder
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val postDetail = categoryList[position]
        holder.binding?.setData(postDetail)

        // The constructor tag picks the image folder: "popular_offer" uses the offer path,
        // "hot_deal" uses the deal path, and any other tag leaves the image URL unset.
        when (tag){
            "popular_offer" -> {
                if (postDetail?.discount_type == "percent")
                run {
                }
                holder.itemView.findViewById<ImageView>(R.id.ivImg).requestLayout()
                holder.binding?.setImageUrl("http://www.offers-portal.example/uploads/admin/offer/" + "${postDetail?.image}")
            }
            "hot_deal" -> {
                holder.itemView.findViewById<ImageView>(R.id.ivImg).requestLayout()
                holder.binding?.setImageUrl("http://www.offers-portal.example/uploads/admin/deal/" + "${postDetail?.image}")
            }
            else -> {

            }

        }

        // Forces the bound item and URL into the views at once, so a recycled row does not briefly
        // show the previous item's data.
        holder.binding?.executePendingBindings()

        // The listener captures this row's item, so a tap reports the item bound at bind time
        // together with the adapter's tag.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                callback.onItemClicked(postDetail, tag)
            }
        })


    }

    /**
     * Stores type, then replaces the whole list and redraws all rows; passing an empty list
     * empties the view.
     */
    public fun addList(list: ArrayList<HomeData>, type: String? = null) {
        this.type = type
        categoryList.clear()
        categoryList.addAll(list)
        notifyDataSetChanged()
    }
}
