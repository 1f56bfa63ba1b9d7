/*
 * Shows one horizontal banner row of the home list and styles its header by a section type string.
 * A caller first builds the holder with a HomeCallbacks and then calls bind for each position,
 * passing the rows, a LinearLayoutManager and the type. bind reattaches the shared
 * TopBannerAdapter and indicator through setRecycle, resets the header to a hidden, unstyled state
 * and then shows and styles it for the matching type. The same callback receives both the
 * adapter's events and the view-more clicks.
 */
package com.app.life_good.view.viewholders

import android.annotation.SuppressLint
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

// Child views of the banner row, looked up on each access
private val View.recyclerView: RecyclerView? get() = findViewById(R.id.recyclerView)
/**
 * Each property is nullable, so a layout without that id makes every ?. call on it below do
 * nothing.
 */
private val View.recyclerViewIndicator: RecyclerViewIndicator? get() = findViewById(R.id.recyclerViewIndicator)
private val View.tvTitle: TextView? get() = findViewById(R.id.tvTitle)
private val View.tvViewMore: TextView? get() = findViewById(R.id.tvViewMore)
private val View.lin: LinearLayout? get() = findViewById(R.id.lin)
private val View.rlTop: RelativeLayout? get() = findViewById(R.id.rlTop)

/**
 * callback is handed to the adapter and also called directly by the view-more click in bind.
 */
class TopBannerViewHolder(itemView: View, var callback: HomeCallbacks) : RecyclerView.ViewHolder(itemView) {

    val context: Context? = itemView.context
    // Built once per holder and attached again on every bind, so the same adapter instance lives
    // for the life of the holder.
    val adapter = TopBannerAdapter(callback)
    // The header text colours as the layout gives them, put back on every bind
    private val titleColors = itemView.tvTitle?.textColors
    private val viewMoreColors = itemView.tvViewMore?.textColors

    // The indicator is linked only after the adapter is set, so it sees the adapter that is now
    // attached; forceUpdateItemCount then runs on that state.
    fun setRecycle(layoutManager: LinearLayoutManager) {
        // A RecyclerView LayoutManager can belong to only one RecyclerView, so callers must not
        // pass one instance to several holders.
        itemView.recyclerView?.layoutManager = layoutManager
        itemView.recyclerView?.adapter = adapter
        itemView.recyclerViewIndicator?.setRecyclerView(itemView.recyclerView)
        itemView.recyclerViewIndicator?.forceUpdateItemCount()
    }


    @SuppressLint("SetTextI18n")
    fun bind(item: ArrayList<HomeData>, layoutManager: LinearLayoutManager, type: String? = null) {
        setRecycle(layoutManager)
        // Holders are recycled, so the header starts hidden and styled as the layout gives it,
        // and only the matching type shows and styles it again. With an empty or unknown list the
        // row stays collapsed.
        itemView.tvTitle?.hide()
        itemView.tvViewMore?.hide()
        itemView.lin?.hide()
        itemView.tvTitle?.setTextColor(titleColors)
        itemView.tvViewMore?.setTextColor(viewMoreColors)
        itemView.tvViewMore?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        itemView.rlTop?.setPadding(0, 0, 0, 0)
        itemView.rlTop?.background = null
        // Set again on every bind so the click reports the type of the latest bind, not one left
        // over from an earlier position; null is passed on when type is null.
        itemView.tvViewMore?.setOnClickListener {
            callback.onViewMore(type)
        }
        if (item.isNullOrEmpty().not()) {
            itemView.lin?.visible()
            // There is no else branch, so any other type keeps the reset state from above.
            when (type) {
                "popular_offer" -> {
                    itemView.tvTitle?.visible()
                    itemView.tvViewMore?.visible()
                    itemView.tvTitle?.text = "Popular Offers"
                }
                "bottom_slider" -> {
                    itemView.tvTitle?.hide()
                    itemView.tvViewMore?.hide()
                    itemView.recyclerViewIndicator?.visible()
                }
                "slider" -> {
                    // The white colour and text are set, but the title is hidden in this case, and
                    // the next bind restores the layout colour.
                    itemView.tvTitle?.setTextColor(Color.WHITE)
                    itemView.tvTitle?.hide()
                    itemView.tvViewMore?.hide()
                    itemView.tvTitle?.text = context?.getString(R.string.latest_coupons_deals_and_offers)
                    itemView.recyclerViewIndicator?.hide()
                }
                "top_coupon" -> {
                    itemView.tvTitle?.visible()
                    itemView.tvTitle?.setTextColor(Color.WHITE)
                    itemView.tvViewMore?.setTextColor(Color.WHITE)
                    // This end arrow is cleared again by the reset on every bind, so it never
                    // carries over to a plain header.
                    itemView.tvViewMore?.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_arrow_white,0)
                    itemView.rlTop?.setBackgroundResource(R.drawable.favourite_stores_item_bg)
                    itemView.tvViewMore?.visible()
                    itemView.tvTitle?.text = "Top Coupons"
                }
                "exclusive_offer" -> {
                    // setPadding takes pixels, so the right and bottom gaps of 16 and 50 change
                    // with screen density. The reset sets them back to zero.
                    itemView.rlTop?.setPadding(0,0,16,50)
                    itemView.rlTop?.requestLayout()
                    itemView.tvTitle?.visible()
                    itemView.tvTitle?.setTextColor(Color.WHITE)
                    itemView.tvViewMore?.setTextColor(Color.WHITE)
                    itemView.tvViewMore?.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_arrow_white,0)
                    itemView.rlTop?.setBackgroundResource(R.drawable.exclusive_offer_bg)
                    itemView.tvViewMore?.visible()
                    itemView.tvTitle?.text = "Exclusive Offers"
                }
                "deal_of_day" -> {
                    // Uses the same background as top_coupon but a bottom padding of 20 rather
                    // than the 50 of exclusive_offer.
                    itemView.rlTop?.setPadding(0,0,16,20)
                    itemView.tvTitle?.visible()
                    itemView.tvTitle?.setTextColor(Color.WHITE)
                    itemView.tvViewMore?.setTextColor(Color.WHITE)
                    itemView.tvViewMore?.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_arrow_white,0)
                    itemView.rlTop?.setBackgroundResource(R.drawable.favourite_stores_item_bg)
                    itemView.tvViewMore?.visible()
                    itemView.tvTitle?.text = "Deals of the Day"
                }
                "featured_deal" -> {
                    // These plain cases only show the header and set its text, keeping the layout
                    // colours restored by the reset.
                    itemView.tvTitle?.visible()
                    itemView.tvViewMore?.visible()
                    itemView.tvTitle?.text = "Trending Deal"
                }
                "today_offer" -> {
                    itemView.tvTitle?.visible()
                    itemView.tvViewMore?.visible()
                    itemView.tvTitle?.text = "Today's Offers"
                }
                "featured_task" -> {
                    itemView.tvTitle?.visible()
                    itemView.tvViewMore?.visible()
                    itemView.tvTitle?.text = "Featured Task"
                }
                "today_task" -> {
                    itemView.tvTitle?.visible()
                    itemView.tvViewMore?.visible()
                    itemView.tvTitle?.text = "Today Task"
                }
                "fav_store" -> {
                    itemView.tvTitle?.visible()
                    itemView.tvViewMore?.visible()
                    itemView.tvTitle?.text = "Your Favourite Stores"
                }
            }
        }
    }
}
