/*
 * Shows one home-screen row: a horizontal RecyclerView backed by a TopBannerAdapter, a
 * RecyclerViewIndicator and a header with a title and a "view more" link. Each bind first wires
 * the inner list through setRecycle, then resets the header, then styles it according to the type
 * string. The callback is shared by the adapter and by the "view more" click, which reports the
 * row's type back through it.
 */
package com.app.life_good.view.viewholders

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.life_good.R
import com.app.life_good.common.hide
import com.app.life_good.common.visible
import com.app.life_good.intefaces.HomeCallbacks
import com.app.life_good.model.HomeData
import com.app.life_good.view.adapters.TopBannerAdapter
import com.kingfisher.easyviewindicator.RecyclerViewIndicator

class DealsViewHolder(itemView: View, var callback: HomeCallbacks) :
    RecyclerView.ViewHolder(itemView) {
    val context: Context? = itemView.context
    /**
     * Built once per holder with the same callback, so every bind reattaches this one adapter
     * instead of creating a new one.
     */
    val adapter = TopBannerAdapter(callback)
    // The header text colours as the layout gives them, put back on every bind
    private val titleColors = itemView.findViewById<TextView>(R.id.tvTitle)?.textColors
    private val viewMoreColors = itemView.findViewById<TextView>(R.id.tvViewMore)?.textColors

    /**
     * Runs on every bind and reassigns the layout manager and adapter each time. A LayoutManager
     * can be attached to only one RecyclerView, so the caller must pass a manager that no other
     * holder's list is using.
     */
    fun setRecycle(layoutManager: LinearLayoutManager){
        itemView.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = layoutManager
        itemView.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
        // The indicator is attached only after the adapter is set, and forceUpdateItemCount then
        // refreshes its count from that adapter.
        itemView.findViewById<RecyclerViewIndicator>(R.id.recyclerViewIndicator)?.setRecyclerView(itemView.findViewById<RecyclerView>(R.id.recyclerView))
        itemView.findViewById<RecyclerViewIndicator>(R.id.recyclerViewIndicator)?.forceUpdateItemCount()
    }
    /**
     * Only the list's size is read here. A non-empty list reveals lin and lets the type branch
     * style the header. The default null type matches no branch, and a null type is still passed
     * through to onViewMore on click.
     */
    fun bind(item: ArrayList<HomeData>, layoutManager: LinearLayoutManager,type:String?=null){
        setRecycle(layoutManager)
        // Holders are recycled, so the header views start hidden and styled as the layout gives
        // them, and each type branch shows and styles only what it needs. An empty list or an
        // unmatched type, including null, leaves them hidden.
        itemView.findViewById<TextView>(R.id.tvTitle)?.hide()
        itemView.findViewById<TextView>(R.id.tvViewMore)?.hide()
        itemView.findViewById<LinearLayout>(R.id.lin)?.hide()
        itemView.findViewById<TextView>(R.id.tvTitle)?.setTextColor(titleColors)
        itemView.findViewById<TextView>(R.id.tvViewMore)?.setTextColor(viewMoreColors)
        // Resource id 0 means no drawable, so this removes the white arrow a previous
        // exclusive_offer, deal_of_day or top_coupon bind may have added.
        itemView.findViewById<TextView>(R.id.tvViewMore)?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        // Padding values are raw pixels. Clearing padding and background here keeps a reused
        // holder from carrying over the coloured box those branches set.
        itemView.findViewById<RelativeLayout>(R.id.rlTop)?.setPadding(0, 0, 0, 0)
        itemView.findViewById<RelativeLayout>(R.id.rlTop)?.background = null

        // The listener is replaced on every bind so the lambda captures this bind's type, not the
        // type of whatever row the holder showed before.
        itemView.findViewById<TextView>(R.id.tvViewMore)?.setOnClickListener { callback.onViewMore(type) }

        if (item.size>0){
            itemView.findViewById<LinearLayout>(R.id.lin)?.visible()
            // The exclusive_offer, deal_of_day and top_coupon branches use white text, a white
            // arrow and a background drawable. exclusive_offer adds 16px right and 50px bottom
            // padding, deal_of_day uses 20px bottom, and top_coupon keeps the zero padding from
            // the reset.
            if (type=="exclusive_offer"){
                itemView.findViewById<RelativeLayout>(R.id.rlTop)?.setPadding(0,0,16,50)
                itemView.findViewById<RelativeLayout>(R.id.rlTop)?.requestLayout()
                itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
                itemView.findViewById<TextView>(R.id.tvTitle)?.setTextColor(Color.WHITE)
                itemView.findViewById<TextView>(R.id.tvViewMore)?.setTextColor(Color.WHITE)
                itemView.findViewById<TextView>(R.id.tvViewMore)?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_white, 0)
                itemView.findViewById<RelativeLayout>(R.id.rlTop)?.setBackgroundResource(R.drawable.exclusive_offer_bg)
                itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
                itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Exclusive Offers"
            }else if (type=="deal_of_day"){
                itemView.findViewById<RelativeLayout>(R.id.rlTop)?.setPadding(0,0,16,20)
                itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
                itemView.findViewById<TextView>(R.id.tvTitle)?.setTextColor(Color.WHITE)
                itemView.findViewById<TextView>(R.id.tvViewMore)?.setTextColor(Color.WHITE)
                itemView.findViewById<TextView>(R.id.tvViewMore)?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_white, 0)
                itemView.findViewById<RelativeLayout>(R.id.rlTop)?.setBackgroundResource(R.drawable.favourite_stores_item_bg)
                itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
                itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Deals of the Day"
            }else if (type=="slider"){
                itemView.findViewById<TextView>(R.id.tvTitle)?.setTextColor(Color.WHITE)
                itemView.findViewById<TextView>(R.id.tvTitle)?.hide()
                itemView.findViewById<TextView>(R.id.tvViewMore)?.hide()
                itemView.findViewById<TextView>(R.id.tvTitle)?.text = context?.getString(R.string.latest_coupons_deals_and_offers)
                itemView.findViewById<RecyclerViewIndicator>(R.id.recyclerViewIndicator)?.hide()
            }else if (type=="featured_task"){
                itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
                itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
                itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Featured Task"
            } else if (type=="featured_deal"){
                itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
                itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
                itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Trending Deal"
            }else if (type=="top_coupon"){
                itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
                itemView.findViewById<TextView>(R.id.tvTitle)?.setTextColor(Color.WHITE)
                itemView.findViewById<TextView>(R.id.tvViewMore)?.setTextColor(Color.WHITE)
                itemView.findViewById<TextView>(R.id.tvViewMore)?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_white, 0)
                itemView.findViewById<RelativeLayout>(R.id.rlTop)?.setBackgroundResource(R.drawable.favourite_stores_item_bg)
                itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
                itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Top Coupons"

            }else if (type=="popular_offer"){
                itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
                itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
                itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Popular Offers"

            }else if (type=="today_task"){
                itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
                itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
                itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Today Task"

            }else if (type=="fav_store"){
                itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
                itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
                itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Your Favourite Stores"

            }else if (type=="today_offer"){
                itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
                itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
                itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Today's Offers"

            }else if (type=="bottom_slider"){
                itemView.findViewById<TextView>(R.id.tvTitle)?.hide()
                itemView.findViewById<TextView>(R.id.tvViewMore)?.hide()
                itemView.findViewById<RecyclerViewIndicator>(R.id.recyclerViewIndicator)?.visible()
            }
        }
    }
}
