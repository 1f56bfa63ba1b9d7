/*
 * Binds one home-screen row that holds a nested RecyclerView fed by an ExlusiveDataAdapter built
 * once per holder. bind attaches the given layout manager and that adapter, hides the title and
 * view-more link, then restyles and re-shows them according to the type string. Last, it hands the
 * list and type to the adapter. A view-more click reports the type through
 * HomeCallbacks.onViewMore.
 */
package com.app.life_good.view.viewholders

import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.life_good.R
import com.app.life_good.common.hide
import com.app.life_good.common.visible
import com.app.life_good.intefaces.HomeCallbacks
import com.app.life_good.model.HomeData
import com.app.life_good.view.adapters.ExlusiveDataAdapter

class ExclusiveViewHolder(itemView: View, var callback: HomeCallbacks) :
    RecyclerView.ViewHolder(itemView) {
    val context = itemView.context
    /**
     * Created once and reused on every bind, so each bind refills this same adapter through
     * addList rather than swapping in a new one.
     */
    val adapter = ExlusiveDataAdapter(callback)

    /**
     * A LayoutManager can belong to only one RecyclerView at a time, so callers must pass one not
     * already attached elsewhere.
     */
    fun setRecycle(layoutManager: LinearLayoutManager) {
        itemView.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = layoutManager
        itemView.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
    }

    fun bind(item: ArrayList<HomeData>, layoutManager: LinearLayoutManager, type: String? = null) {
        setRecycle(layoutManager)
        // Both views start hidden, so a null or unmatched type ends up with no header at all; each
        // branch below re-shows only what it needs.
        itemView.findViewById<TextView>(R.id.tvTitle)?.hide()
        itemView.findViewById<TextView>(R.id.tvViewMore)?.hide()
        // The listener is replaced on each bind and captures that bind's type, so a recycled
        // holder reports its latest section.
        itemView.findViewById<TextView>(R.id.tvViewMore)?.setOnClickListener {
            callback.onViewMore(type)
        }
        when (type) {
            "coupon" -> {
                // Padding values are raw pixels (left 32, top 0, right 16, bottom 50), so the
                // spacing differs between screen densities.
                itemView?.findViewById<RelativeLayout>(R.id.rlTop)?.setPadding(32, 0, 16, 50)
                itemView?.findViewById<RelativeLayout>(R.id.rlTop)?.requestLayout()
                itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
                itemView.findViewById<TextView>(R.id.tvTitle)?.setTextColor(Color.WHITE)
                itemView.findViewById<TextView>(R.id.tvViewMore)?.setTextColor(Color.WHITE)
                itemView.findViewById<TextView>(R.id.tvViewMore)
                    ?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_white, 0)
                // Coupon paints a flat accent colour, while deal sets a drawable background
                // instead.
                itemView.findViewById<RelativeLayout>(R.id.rlTop)
                    ?.setBackgroundColor(ContextCompat.getColor(itemView.context,
                        R.color.colorAccent))
                itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
                itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Exclusive Coupons"
            }
            "deal" -> {
                itemView?.findViewById<RelativeLayout>(R.id.rlTop)?.setPadding(32, 0, 16, 50)
                itemView?.findViewById<RelativeLayout>(R.id.rlTop)?.requestLayout()
                itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
                itemView.findViewById<TextView>(R.id.tvTitle)?.setTextColor(Color.WHITE)
                itemView.findViewById<TextView>(R.id.tvViewMore)?.setTextColor(Color.WHITE)
                itemView.findViewById<TextView>(R.id.tvViewMore)
                    ?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_white, 0)
                itemView.findViewById<RelativeLayout>(R.id.rlTop)
                    ?.setBackgroundResource(R.drawable.exclusive_offer_bg)
                itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
                itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Exclusive Deals"
            }
            "offer" -> {
                itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
                // Offer keeps view-more hidden, so it has no onViewMore entry point.
                itemView.findViewById<TextView>(R.id.tvViewMore)?.hide()
                itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Exclusive Offer"
            }
            "category" -> {
                itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
                itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
                itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Exclusive Categories"
            }
            "hot_deal" -> {
                itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
                itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
                itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Hot Deals"
            }
        }
        // The list is handed over only after the header is set, along with the same type that
        // chose the branch above.
        adapter.addList(item, type)
    }
}
