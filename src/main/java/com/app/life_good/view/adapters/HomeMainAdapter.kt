/*
 * Builds a home screen as a vertical list of sections, each a HomeSectionsModel whose type string
 * picks both a view type and which of its lists gets bound. addList replaces the whole list and
 * inserts a one-entry recharge_form section before the last entry; updateRecharge later swaps that
 * entry in place and refreshes only its row. getItemViewType maps the type string to an int,
 * onCreateViewHolder maps that int to a holder class, and onBindViewHolder switches on the string
 * again, so all three must stay in step. Every holder inflates the same inner-list layout and
 * differs only in the list it binds and the callback it gets.
 */
package com.app.life_good.view.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.life_good.R
import com.app.life_good.common.hide
import com.app.life_good.intefaces.HomeCallbacks
import com.app.life_good.model.HomeSectionsModel
import com.app.life_good.model.Recharge
import com.app.life_good.view.viewholders.CategoriesViewHolder
import com.app.life_good.view.viewholders.RechargeViewHolder
import com.app.life_good.view.viewholders.SiderViewHolder
import com.app.life_good.view.viewholders.TodayTaskViewHolder
import com.app.life_good.view.viewholders.TopBannerViewHolder
import com.kingfisher.easyviewindicator.RecyclerViewIndicator

/**
 * callback goes to every holder except the category one, which gets catCallback; context is also
 * passed to the recharge holder and used for the today_task layout manager.
 */
class HomeMainAdapter(
    val context: Activity,
    var callback: HomeCallbacks,
    var catCallback: CategorisAdapter.CategoryClick
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Filled by copying the caller's entries in addList, so later changes to the caller's list are
     * not seen here until addList runs again.
     */
    private var homeList: ArrayList<HomeSectionsModel> = ArrayList()

    /**
     * The ids only need to be distinct so RecyclerView recycles holders per section kind; the
     * order of sections comes from homeList, not from these numbers.
     */
    companion object {
        const val SLIDER = 1
        const val CATEGORIES = 2
        const val BOTTOM_SLIDER = 4
        const val RECHARGE_FORM = 3
        const val FEATURED_DEAL = 11
        const val TODAY_TASKS = 6
        const val FEATURED_TASK = 12
        const val TOP_COUPONS = 7
        const val TRENDING_DEAL = 5
        const val FAV_STORE = 9
        const val TODAY_OFFERS = 10
        const val POPULAR_OFFERS = 8
        const val DEAL_OF_DAY = 13
        const val EXCLUSIVE_OFFERS = 14
    }

    /**
     * Only four ids get a dedicated holder; every other id, including BOTTOM_SLIDER and the 0
     * returned for unknown types, falls to SiderViewHolder, which is what the bottom_slider cast
     * in onBindViewHolder relies on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SLIDER -> {
                TopBannerViewHolder(
                    inflater.inflate(
                        R.layout.item_home_inner_recycler_view,
                        parent,
                        false
                    ), callback
                )
            }
            TODAY_TASKS -> {
                TodayTaskViewHolder(
                    inflater.inflate(
                        R.layout.item_home_inner_recycler_view,
                        parent,
                        false
                    ), callback
                )
            }
            CATEGORIES -> {
                CategoriesViewHolder(
                    inflater.inflate(
                        R.layout.item_home_inner_recycler_view,
                        parent,
                        false
                    ), catCallback
                )
            }
            RECHARGE_FORM -> {
                RechargeViewHolder(
                    inflater.inflate(
                        R.layout.item_home_inner_recycler_view,
                        parent,
                        false
                    ),
                    callback,
                    context
                )
            }
            else -> {
                SiderViewHolder(
                    inflater.inflate(
                        R.layout.item_home_inner_recycler_view,
                        parent,
                        false
                    ), callback
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Unknown or null type strings map to 0, which onCreateViewHolder treats like any other
        // unlisted id.
        return when (homeList[position].type) {
            "slider" ->  SLIDER
            "category" -> CATEGORIES
            "bottom_slider" -> BOTTOM_SLIDER
            "recharge_form" -> RECHARGE_FORM
            "featured_deal" -> FEATURED_DEAL
            "today_task" -> TODAY_TASKS
            "featured_task" -> FEATURED_TASK
            "top_coupon" -> TOP_COUPONS
            "trending_deal" -> TRENDING_DEAL
            "fav_store" -> FAV_STORE
            "today_offer" -> TODAY_OFFERS
            "popular_offer" -> POPULAR_OFFERS
            "deal_of_day" -> DEAL_OF_DAY
            "exclusive_offer" -> EXCLUSIVE_OFFERS
            else -> 0
        }
    }

    override fun getItemCount(): Int {
        return homeList.size
    }



    /**
     * Binds only the slider, category, today_task, bottom_slider and recharge_form sections; rows
     * of other types keep their freshly inflated layout. A null list is not treated as empty:
     * null?.size == 0 is false, so it takes the bind branch with an empty ArrayList.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = homeList[position]
        when (item.type) {
            "slider" -> {
                if (item != null && item.slider?.size == 0) {
                    // An empty slider hides the rlTop container of the row instead of binding.
                    holder.itemView.findViewById<RelativeLayout>(R.id.rlTop)?.hide()
                } else
                    (holder as TopBannerViewHolder).bind(item.slider ?: ArrayList(), LinearLayoutManager(holder.context, LinearLayoutManager.HORIZONTAL, false), "slider")
            }
            "category" -> {
                if (item != null && item.categories?.size == 0) {
                    // an empty category section is left untouched
                } else
                    (holder as CategoriesViewHolder).bind(item.categories ?: ArrayList(), LinearLayoutManager(holder.context, LinearLayoutManager.HORIZONTAL, false))
            }
            "today_task" -> {
                // Tasks are laid out vertically, unlike the horizontal sections, and the manager
                // is built from the adapter's Activity rather than holder.context.
                if (item != null && item.today_task?.size == 0) {
                    holder.itemView.findViewById<RelativeLayout>(R.id.rlTop)?.hide()
                } else
                    (holder as TodayTaskViewHolder).bind(
                        item.today_task ?: ArrayList(), LinearLayoutManager(
                            context,
                            LinearLayoutManager.VERTICAL,
                            false
                        ), "today_task"
                    )
            }
            "bottom_slider" -> {
                if (item != null && item.bottom_slider?.size == 0) {
                    holder.itemView.findViewById<RelativeLayout>(R.id.rlTop)?.hide()
                } else {
                    // Only the bottom slider shows the page indicator; this lookup is not
                    // null-safe, so the inflated layout has to contain recyclerViewIndicator.
                    holder.itemView.findViewById<RecyclerViewIndicator>(R.id.recyclerViewIndicator).visibility = View.VISIBLE
                    (holder as SiderViewHolder).bind(
                        item?.bottom_slider
                            ?: ArrayList(),
                        LinearLayoutManager(
                            holder.context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        ), type = "bottom_slider"
                    )
                }

            }
            "recharge_form" -> {
                if (item != null && item.recharge_form?.size == 0) {
                    holder.itemView.findViewById<RelativeLayout>(R.id.rlTop)?.hide()
                } else
                    (holder as RechargeViewHolder).bind(
                        item?.recharge_form ?: ArrayList(), LinearLayoutManager(
                            holder.context,
                            LinearLayoutManager.HORIZONTAL, false
                        )
                    )
            }
        }

    }

    /**
     * Mutates the caller's list by inserting the recharge section. Example: [A, B, C] becomes [A,
     * B, recharge_form, C]; a single [A] becomes [recharge_form, A]; an empty list becomes
     * [recharge_form] because maxOf keeps the index at 0.
     */
    fun addList(list: ArrayList<HomeSectionsModel>) {
        homeList.clear()
        // the recharge form goes in just before the last section
        list.add(
            maxOf(list.size - 1, 0),
            HomeSectionsModel(
                type = "recharge_form",
                recharge_form = getRechargeForm()
            )
        )
        homeList.addAll(list)
        // A full refresh, since every row may have changed.
        notifyDataSetChanged()
    }

    /**
     * Holds exactly one default Recharge so updateRecharge always has an index 0 to overwrite;
     * set(0, ...) would throw on an empty list.
     */
    fun getRechargeForm(): ArrayList<Recharge> {
        val list = ArrayList<Recharge>()
        list.add(Recharge())
        return list
    }

    fun updateRecharge(recharge: Recharge) {

        // Finds the first recharge_form section; before addList has run the index is -1 and the
        // update is skipped.
        val index = homeList.indexOfFirst { it?.type == "recharge_form"}
        if(index != -1){
            // Replaces the single entry in place, and notifyItemChanged rebinds only that row.
            homeList[index].recharge_form?.set(0,recharge)
            notifyItemChanged(index)
        }

    }




}
