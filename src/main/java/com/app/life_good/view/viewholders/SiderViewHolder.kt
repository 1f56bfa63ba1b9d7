/*
 * Binds one home-screen section, which is a header row with a title, a "view more" link and a top
 * bar, set over a nested list fed by SliderAdapter. Each bind attaches the layout manager and the
 * holder's single adapter, then resets the header to the layout's look. Only for a non-empty list
 * does it show the body and pick the title, visibility and colours from the section type string.
 * That same type string goes back through HomeCallbacks when "view more" is tapped, and it goes to
 * the adapter along with the items.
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
import com.app.life_good.view.adapters.SliderAdapter

/**
 * The callback is held by the holder for "view more" clicks and is also handed to the adapter, so
 * both the header and the nested rows report to the same listener.
 */
class SiderViewHolder(itemView: View, var callback: HomeCallbacks) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Used only to read the localized title of the "slider" section; if it is null, that title
     * becomes null.
     */
    val context: Context? = itemView.context
    /**
     * Created once per holder and kept across binds; each bind swaps its contents through addList
     * instead of building a new adapter.
     */
    val adapter = SliderAdapter(callback, itemView.context)
    // The header text colours as the layout gives them, put back on every bind
    private val titleColors = itemView.findViewById<TextView>(R.id.tvTitle)?.textColors
    private val viewMoreColors = itemView.findViewById<TextView>(R.id.tvViewMore)?.textColors

    /**
     * A LinearLayoutManager can be attached to only one RecyclerView at a time, so each holder
     * needs its own instance. If the view has no R.id.recyclerView, both lines do nothing.
     */
    fun setRecycle(layoutManager: LinearLayoutManager) {
        itemView.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = layoutManager
        itemView.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
    }

    fun bind(
        item: ArrayList<HomeData>,
        layoutManager: LinearLayoutManager,
        type: String? = null
    ) {

        // This runs before the empty check, so the nested list is wired even when the section has
        // no items.
        setRecycle(layoutManager)

        // Hide the header and body and put back the layout's styling before styling, so a
        // recycled holder does not keep visibility or colours from the row it showed before.
        itemView.findViewById<TextView>(R.id.tvTitle)?.hide()
        itemView.findViewById<TextView>(R.id.tvViewMore)?.hide()
        itemView.findViewById<LinearLayout>(R.id.lin)?.hide()
        itemView.findViewById<TextView>(R.id.tvTitle)?.setTextColor(titleColors)
        itemView.findViewById<TextView>(R.id.tvViewMore)?.setTextColor(viewMoreColors)
        // Passing four zeros removes the white arrow that "exclusive_offer" and "top_coupon" add.
        itemView.findViewById<TextView>(R.id.tvViewMore)?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        itemView.findViewById<RelativeLayout>(R.id.rlTop)?.setPadding(0, 0, 0, 0)
        // This clears the bar background that "exclusive_offer" and "top_coupon" set.
        itemView.findViewById<RelativeLayout>(R.id.rlTop)?.background = null

        // The listener is replaced on every bind, so a tap always reports the type of the current
        // row, which may be null.
        itemView.findViewById<TextView>(R.id.tvViewMore)?.setOnClickListener {
            callback.onViewMore(type)
        }

        // With an empty list, the header and body stay hidden from the reset above, but the
        // adapter is still given the empty list below.
        if (item.size > 0) {
            itemView.findViewById<LinearLayout>(R.id.lin)?.visible()

            // A type matching no branch, null included, shows the body with the header left
            // hidden.
            when (type) {
                "slider" -> {
                    // For "slider", the title and "view more" stay hidden, so only the list shows.
                    itemView.findViewById<TextView>(R.id.tvTitle)?.setTextColor(Color.WHITE)
                    itemView.findViewById<TextView>(R.id.tvTitle)?.hide()
                    itemView.findViewById<TextView>(R.id.tvViewMore)?.hide()
                    itemView.findViewById<TextView>(R.id.tvTitle)?.text =
                        context?.getString(R.string.latest_coupons_deals_and_offers)
                }
                "fav_store" -> {
                    itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
                    itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
                    itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Your Favourite Stores"
                }

                "trending_deal" -> {
                    itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
                    itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
                    itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Trending Deal"
                }

                "exclusive_offer" -> {
                    // setPadding takes pixels, here 16 on the right and 50 at the bottom; the
                    // reset at the top of bind sets them back to zero.
                    itemView.findViewById<RelativeLayout>(R.id.rlTop)?.setPadding(0, 0, 16, 50)
                    itemView.findViewById<RelativeLayout>(R.id.rlTop)?.requestLayout()
                    itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
                    itemView.findViewById<TextView>(R.id.tvTitle)?.setTextColor(Color.WHITE)
                    itemView.findViewById<TextView>(R.id.tvViewMore)?.setTextColor(Color.WHITE)
                    itemView.findViewById<TextView>(R.id.tvViewMore)?.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_arrow_white, 0
                    )
                    itemView.findViewById<RelativeLayout>(R.id.rlTop)?.setBackgroundResource(R.drawable.exclusive_offer_bg)
                    itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
                    itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Exclusive Offers"
                }

                "featured_deal" -> {
                    itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
                    itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
                    itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Featured Deal"
                }

                "featured_task" -> {
                    itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
                    itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
                    itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Featured Task"
                }
                "top_coupon" -> {
                    // This branch has the same white text and arrow as "exclusive_offer", but a
                    // different background and no extra padding.
                    itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
                    itemView.findViewById<TextView>(R.id.tvTitle)?.setTextColor(Color.WHITE)
                    itemView.findViewById<TextView>(R.id.tvViewMore)?.setTextColor(Color.WHITE)
                    itemView.findViewById<TextView>(R.id.tvViewMore)?.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_arrow_white, 0
                    )
                    itemView.findViewById<RelativeLayout>(R.id.rlTop)?.setBackgroundResource(R.drawable.favourite_stores_item_bg)
                    itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
                    itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Top Coupons"
                }

                "today_offer" -> {
                    itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
                    itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
                    itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Today's Offers"
                }
                "today_task" -> {
                    itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
                    itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
                    itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Today Task"
                }

                "deal_of_day" -> {
                    itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
                    itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
                    itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Deals of the Day"
                }

                "popular_offer" -> {
                    itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
                    itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
                    itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Popular Offers"
                }
            }

        }
        // The items and the section type go to the nested list, whose rows report the type.
        adapter.addList(item, type)
    }
}
