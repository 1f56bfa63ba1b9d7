/*
 * Lists coupons in a RecyclerView, filters them by name, and reports a tapped coupon to the
 * callback. addList loads searchableList, the full data. The Filter builds a matching subset, and
 * publishResults makes it categoryList, the list the rows are drawn from. Each row binds the whole
 * item plus a discount line and an image URL built from the item's image name.
 */
package com.app.life_good.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.app.life_good.databinding.AdapterCouponsLayoutBinding
import com.app.life_good.intefaces.HomeCallbacks
import com.app.life_good.model.CouponData
import com.app.life_good.model.HomeData

class CouponsAdapter(var callback: HomeCallbacks, val mContext: Context) :
    RecyclerView.Adapter<CouponsAdapter.ViewHolder>(), Filterable {

    private var categoryList: ArrayList<HomeData> = arrayListOf()
    var searchableList: ArrayList<HomeData> = arrayListOf()

    init {
        // Both lists start as the same object, and addList points categoryList back at it, so items
        // added through addList are always what the filter searches.
        searchableList = categoryList
    }

    class ViewHolder(var binding: AdapterCouponsLayoutBinding?) : RecyclerView.ViewHolder(binding!!.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AdapterCouponsLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val postDetail = categoryList[position]
        holder.binding?.data = postDetail
        // With a discount of 20, the label reads "Grab 20% Off".
        holder.binding?.detail = "Grab ${postDetail.discount}% Off"
        holder.binding?.imageUrl = "http://www.taskrewards.example/uploads/admin/coupon/" + postDetail.image
        holder.binding?.executePendingBindings()
        holder.itemView.setOnClickListener {
            // Passes the item captured when this row was bound. Rebinding a recycled row sets a
            // new listener with the new item.
            callback.onCouponClicked(postDetail)
        }
    }

    fun addList(list: ArrayList<HomeData>) {
        // Undoes any earlier search result, so the new items go into the full list that the filter
        // searches.
        categoryList = searchableList
        categoryList.clear()
        categoryList.addAll(list)
        notifyDataSetChanged()
    }

    override
    fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val shownList: ArrayList<HomeData>
                // Blank input returns searchableList itself, which restores the full list when the
                // search is cleared.
                if (constraint.isNullOrBlank()) {
                    shownList = searchableList
                } else {
                    val resultList = arrayListOf<HomeData>()
                    // Matching is a case-insensitive substring test on the trimmed query, so "
                    // deal" matches an item named "Weekend Deal". Every item's name must be
                    // non-null, because !! throws otherwise.
                    val searchKey = constraint.toString().toLowerCase().trim { it <= ' ' }
                    for (row in searchableList.indices) {
                        if (searchableList[row].name!!.toLowerCase().contains(searchKey)) {
                            resultList.add(searchableList[row])
                        }
                    }
                    shownList = resultList

                }
                val filterResults = FilterResults()
                filterResults.values = shownList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // After this, categoryList is either searchableList itself or a separate filtered
                // list until the next addList.
                categoryList = results?.values as ArrayList<HomeData>
                notifyDataSetChanged()
            }
        }
    }


    /**
     * Declares a click method that takes a CouponData, whereas the adapter reports clicks through
     * HomeCallbacks.
     */
    interface CouponCallback {
        fun onCouponClicked(coupons: CouponData)
    }
}
