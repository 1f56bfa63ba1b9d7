/*
 * Binds one home-screen section row: a header strip (title, "view more" link, background) above a
 * nested RecyclerView. bind first attaches the caller's layout manager and this holder's single
 * adapter through setRecycle. It then puts the header back to the layout's look and, when the list
 * is non-empty, styles it according to the section type. It ends by passing the list and type to
 * the adapter. The adapter and the captured text colours live as long as the holder, so every
 * rebind reuses them.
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
import com.app.life_good.view.adapters.TodayTasksAdapter
import com.kingfisher.easyviewindicator.RecyclerViewIndicator

/**
 * Binds one home section: type picks the header's title and styling, and the nested list shows
 * item.
 */
class TodayTaskViewHolder(itemView: View, var callback: HomeCallbacks) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Used only by the "slider" branch to look up a string resource.
     */
    val context: Context? = itemView.context
    /**
     * Created once per holder and kept across rebinds; each bind hands it the new section's data
     * through addList instead of building a new adapter.
     */
    val adapter = TodayTasksAdapter(callback, itemView.context)
    // The header text colours as the layout gives them, put back on every bind
    private val titleColors = itemView.findViewById<TextView>(R.id.tvTitle)?.textColors
    /**
     * Captured in the constructor, before any branch can turn the text white, so these hold the
     * layout's own colour state lists.
     */
    private val viewMoreColors = itemView.findViewById<TextView>(R.id.tvViewMore)?.textColors

    /**
     * A null or unrecognised type matches no branch, so the header stays hidden while the list is
     * still shown and passed to the adapter.
     */
    fun bind(
        item: ArrayList<HomeData>,
        layoutManager : LinearLayoutManager,
        type: String? = null
    ) {
        // The layout manager is reattached on every bind, and RecyclerView throws if a
        // LayoutManager is already attached to a different RecyclerView. Callers must therefore
        // give each holder a manager that is not in use elsewhere.
        setRecycle(layoutManager)
        // Visibility and styling are reset to the layout's before each bind because holders are
        // reused across sections; each branch below shows and styles only what its section needs.
        itemView.findViewById<TextView>(R.id.tvTitle)?.hide()
        itemView.findViewById<TextView>(R.id.tvViewMore)?.hide()
        itemView.findViewById<LinearLayout>(R.id.lin)?.hide()
        itemView.findViewById<TextView>(R.id.tvTitle)?.setTextColor(titleColors)
        itemView.findViewById<TextView>(R.id.tvViewMore)?.setTextColor(viewMoreColors)
        // Removes the white arrow that the exclusive_offer, deal_of_day and top_coupon branches
        // add, so it does not carry over to other sections.
        itemView.findViewById<TextView>(R.id.tvViewMore)?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        // Padding and background are cleared because three branches below change rlTop; sections
        // that don't touch it end up with zero padding and no background.
        itemView.findViewById<RelativeLayout>(R.id.rlTop)?.setPadding(0, 0, 0, 0)
        itemView.findViewById<RelativeLayout>(R.id.rlTop)?.background = null
        // Set again on each bind so the click reports this bind's type rather than the type of an
        // earlier section the holder showed.
        itemView.findViewById<TextView>(R.id.tvViewMore)?.setOnClickListener {
            callback.onViewMore(type)
        }
        // With an empty list the whole section and header stay hidden, but the adapter is still
        // given the empty list at the end.
        if (item.size > 0) {
            itemView.findViewById<LinearLayout>(R.id.lin)?.visible()
            when(type){
                "today_offer" ->{
                    itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
                    itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
                    itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Today's Offers"
                }
                "featured_task" ->{
                    itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
                    itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
                    itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Featured Task"
                }
                "slider" ->{
                    // The title is recoloured and given text here but hidden two lines later, so
                    // none of it shows for this type.
                    itemView.findViewById<TextView>(R.id.tvTitle)?.setTextColor(Color.WHITE)
                    itemView.findViewById<TextView>(R.id.tvTitle)?.hide()
                    itemView.findViewById<TextView>(R.id.tvViewMore)?.hide()
                    itemView.findViewById<TextView>(R.id.tvTitle)?.text = context?.getString(R.string.latest_coupons_deals_and_offers)
                    // The indicator is not part of the reset above, so types other than slider and
                    // bottom_slider keep whatever visibility the layout or a previous bind left.
                    itemView.findViewById<RecyclerViewIndicator>(R.id.recyclerViewIndicator)?.hide()
                }
                "exclusive_offer" ->{
                    // Padding values are in pixels: right 16, bottom 50, which makes this strip
                    // taller than the deal_of_day one (bottom 20).
                    itemView?.findViewById<RelativeLayout>(R.id.rlTop)?.setPadding(0,0,16,50)
                    itemView?.findViewById<RelativeLayout>(R.id.rlTop)?.requestLayout()
                    itemView?.findViewById<TextView>(R.id.tvTitle)?.visible()
                    itemView.findViewById<TextView>(R.id.tvTitle)?.setTextColor(Color.WHITE)
                    itemView.findViewById<TextView>(R.id.tvViewMore)?.setTextColor(Color.WHITE)
                    itemView.findViewById<TextView>(R.id.tvViewMore)?.setCompoundDrawablesWithIntrinsicBounds(0, 0,  R.drawable.ic_arrow_white, 0)
                    itemView.findViewById<RelativeLayout>(R.id.rlTop)?.setBackgroundResource(R.drawable.exclusive_offer_bg)
                    itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
                    itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Exclusive Offers"
                }
                "deal_of_day" ->{
                    // Same white header styling as exclusive_offer, but with a different
                    // background drawable and a smaller bottom padding.
                    itemView?.findViewById<RelativeLayout>(R.id.rlTop)?.setPadding(0,0,16,20)
                    itemView?.findViewById<TextView>(R.id.tvTitle)?.visible()
                    itemView.findViewById<TextView>(R.id.tvTitle)?.setTextColor(Color.WHITE)
                    itemView.findViewById<TextView>(R.id.tvViewMore)?.setTextColor(Color.WHITE)
                    itemView.findViewById<TextView>(R.id.tvViewMore)?.setCompoundDrawablesWithIntrinsicBounds(0, 0,  R.drawable.ic_arrow_white, 0)
                    itemView.findViewById<RelativeLayout>(R.id.rlTop)?.setBackgroundResource(R.drawable.favourite_stores_item_bg)
                    itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
                    itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Deals of the Day"
                }
                "fav_store" ->{
                    itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
                    itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
                    itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Your Favourite Stores"
                }
                "popular_offer" ->{
                    itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
                    itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
                    itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Popular Offers"
                }
                "featured_deal" ->{
                    itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
                    itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
                    itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Trending Deal"
                }
                "today_task" -> {
                    itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
                    itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
                    itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Today Task"
                }
                "bottom_slider" ->{
                    itemView.findViewById<TextView>(R.id.tvTitle)?.hide()
                    itemView.findViewById<TextView>(R.id.tvViewMore)?.hide()
                    // Only this branch makes the indicator visible; the header is hidden, so the
                    // section shows just the list and its indicator.
                    itemView.findViewById<RecyclerViewIndicator>(R.id.recyclerViewIndicator)?.visible()
                }
                "top_coupon" -> {
                    // Styled like deal_of_day but without extra padding, so rlTop keeps the zero
                    // padding set by the reset.
                    itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
                    itemView.findViewById<TextView>(R.id.tvTitle)?.setTextColor(Color.WHITE)
                    itemView.findViewById<TextView>(R.id.tvViewMore)?.setTextColor(Color.WHITE)
                    itemView.findViewById<TextView>(R.id.tvViewMore)?.setCompoundDrawablesWithIntrinsicBounds(0, 0,  R.drawable.ic_arrow_white, 0)
                    itemView.findViewById<RelativeLayout>(R.id.rlTop)?.setBackgroundResource(R.drawable.favourite_stores_item_bg)
                    itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
                    itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Top Coupons"
                }
            }

        }
        // Runs on every bind whatever the list size or type; the type is passed along so the
        // adapter receives the section identity with the data.
        adapter.addList(item, type)
    }

    /**
     * Points the nested RecyclerView at the given layout manager and at this holder's long-lived
     * adapter. bind calls it first so addList fills an adapter that is already attached.
     */
    fun setRecycle(layoutManager: LinearLayoutManager) {
        itemView.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = layoutManager
        itemView.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
    }

}
