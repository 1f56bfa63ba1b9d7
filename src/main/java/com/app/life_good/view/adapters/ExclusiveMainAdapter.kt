/*
 * Builds the exclusive home screen as a stack of sections, each an ExclusiveSectionsModel whose
 * type string selects which of its lists is shown and how. getItemViewType turns that type into
 * one of the companion constants. onCreateViewHolder makes a CategoriesViewHolder for categories
 * and an ExclusiveViewHolder for every other value. onBindViewHolder switches on the same type
 * string again and passes the matching list and a layout manager to that holder. Item taps go to
 * the HomeCallbacks and category taps to the CategoryClick given at construction.
 */
package com.app.life_good.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.life_good.R
import com.app.life_good.common.hide
import com.app.life_good.intefaces.HomeCallbacks
import com.app.life_good.model.ExclusiveSectionsModel
import com.app.life_good.view.viewholders.CategoriesViewHolder
import com.app.life_good.view.viewholders.ExclusiveViewHolder

class ExclusiveMainAdapter(
    val context: Context?,
    var callback: HomeCallbacks,
    var cateCallback: CategorisAdapter.CategoryClick
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(context)
    private var homeList: ArrayList<ExclusiveSectionsModel> = ArrayList()
    /**
     * Both holder kinds inflate the same inner-recycler layout; only the holder class and callback
     * differ. COUPON, DEALS, HOT_DEALS and an unrecognised type 0 all get an ExclusiveViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            OFFERS -> createExclusiveViewHolder(parent, viewType)
            CATEGORIES -> createCategoriesViewHolder(parent)
            else -> createExclusiveViewHolder(parent, viewType)

        }
    }

    /**
     * The casts in onBindViewHolder depend on this mapping. Only "category" yields CATEGORIES and
     * so a CategoriesViewHolder, and the category branch is the only one that casts to that class.
     */
    override fun getItemViewType(position: Int): Int {
        return when (homeList[position].type) {
            "offer" -> OFFERS
            "coupon" -> COUPON
            "category" -> CATEGORIES
            "deal" -> DEALS
            "hot_deal" -> HOT_DEALS
            else -> 0
        }
    }

    override fun getItemCount(): Int {
        return homeList.size
    }

    /**
     * Each bind creates a fresh layout manager. Offer scrolls horizontally, coupon is a
     * three-column grid, deal is a two-column grid and hot_deal is a vertical list. A type outside
     * the five strings is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderData = homeList[position]
        when (holderData.type) {
            "offer" -> {
                // An empty list hides the section's rlTop view instead of binding. A null list
                // does not compare equal to 0, so it skips the hide and binds an empty ArrayList
                // through the ?: fallback.
                if (holderData?.offer?.size == 0) {
                    holder.itemView.findViewById<RelativeLayout>(R.id.rlTop)?.hide()

                }
                else{
                    (holder as ExclusiveViewHolder).bind(
                        homeList?.get(position)?.offer ?: ArrayList(),
                        LinearLayoutManager(
                            holder.context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        ), "offer"
                    )
                }
            }
            "coupon" -> {
            // The coupon and deal grids read the adapter's context with !!, so they need it to be
            // non-null. Offer and hot_deal use the holder's own context instead.
            if (holderData?.coupon?.size == 0)
                holder.itemView.findViewById<RelativeLayout>(R.id.rlTop)?.hide()
            else(holder as ExclusiveViewHolder).bind(
                homeList?.get(position)?.coupon ?: ArrayList(),
                GridLayoutManager(
                    context!!,
                    3
                ), "coupon"
            )
            }
            "category" ->{
                // Unlike the other branches, an empty category list neither hides nor binds
                // anything. A null list passes this != 0 check and binds an empty list.
                if (holderData?.category?.size != 0)
                    (holder as CategoriesViewHolder).bind(
                    homeList?.get(position)?.category ?: ArrayList(),
                    LinearLayoutManager(
                        holder.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                )

            }
            "deal" -> {
                if (holderData?.deal?.size==0)
                    holder.itemView.findViewById<RelativeLayout>(R.id.rlTop)?.hide()
                else{
                    (holder as ExclusiveViewHolder).bind(
                        homeList?.get(position)?.deal ?: ArrayList(),
                        GridLayoutManager(
                            context!!,
                            2
                        ), "deal"
                    )

                }
            }
            "hot_deal" -> {
                if (holderData?.hot_deal?.size==0)
                    holder.itemView.findViewById<RelativeLayout>(R.id.rlTop)?.hide()
                else{
                    (holder as ExclusiveViewHolder).bind(
                        homeList?.get(position)?.hot_deal ?: ArrayList(),
                        LinearLayoutManager(
                            holder.context,
                            LinearLayoutManager.VERTICAL,
                            false
                        ), "hot_deal"
                    )
                }
            }

        }

    }


    /**
     * The given sections are copied into the adapter's own list, so later changes to the caller's
     * list are not seen until addList is called again. The whole list is then redrawn.
     */
    fun addList(list: ArrayList<ExclusiveSectionsModel>) {
        homeList.clear()
        homeList.addAll(list)
        notifyDataSetChanged()
    }

    private fun createExclusiveViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_home_inner_recycler_view, parent, false)
        return ExclusiveViewHolder(view, callback)
    }

    private fun createCategoriesViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_home_inner_recycler_view, parent, false)
        return CategoriesViewHolder(view, cateCallback,true)
    }

    /**
     * These are the view type codes returned by getItemViewType, which returns 0 for any other
     * section type.
     */
    companion object {
        const val OFFERS = 1
        const val COUPON = 2
        const val CATEGORIES = 3
        const val DEALS = 4
        const val HOT_DEALS = 5
    }

}
