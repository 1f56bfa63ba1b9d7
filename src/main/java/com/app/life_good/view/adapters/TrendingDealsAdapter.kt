/*
 * Shows deal rows and fills in each row's title, image URL and discount text in the holder's bind
 * method. Taps on a row pass the deal to the shared home callbacks. It uses the same two-list
 * scheme as the task list: categoryList is drawn and searchableList holds every deal. getFilter
 * narrows the shown rows by title, and addList restores and refills the full list.
 */
package com.app.life_good.view.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.app.life_good.databinding.ItemTrendingDealsBinding
import com.app.life_good.intefaces.HomeCallbacks
import com.app.life_good.model.HomeData

class TrendingDealsAdapter(var activity: Activity, var callbacks: HomeCallbacks) :
    RecyclerView.Adapter<TrendingDealsAdapter.ViewHolder?>(),
    Filterable {
    /**
     * Rows are read from this list, which is either the full list or a filtered copy set by
     * publishResults.
     */
    private var categoryList: ArrayList<HomeData> = ArrayList()
    /**
     * Same object as categoryList at first; addList points categoryList back at it, so addList's
     * in-place changes always show through it.
     */
    var searchableList = categoryList

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            ItemTrendingDealsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = categoryList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val postDetail = categoryList[position]
        holder.bind(postDetail, callbacks)
        holder.itemView.setOnClickListener {
            // Passes the deal with the fixed tag trending_deal, which is the value the callback
            // receives for every row of this adapter.
            callbacks.onItemClicked(postDetail, "trending_deal")
        }
    }

    fun addList(list: ArrayList<HomeData>) {
        // Restoring the full list before refilling means a filter applied earlier is dropped once
        // new deals arrive.
        categoryList = searchableList
        categoryList.clear()
        categoryList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val shownList: ArrayList<HomeData>
                // A blank or null query returns searchableList itself, so publishing it links both
                // fields to one list again.
                if (constraint == null || constraint.isBlank()) {
                    shownList = searchableList

                } else {
                    val filtered = ArrayList<HomeData>()
                    val queryStr = constraint.toString().toLowerCase().trim { it <= ' ' }

                    var i = 0
                    // Matches within the full searchableList, so a shorter query brings deals back.
                    while (i < searchableList.size) {

                        // Title and query are both lowercased, so a title of Pizza matches a query
                        // of piz.
                        if (searchableList[i].title!!.toLowerCase().contains(queryStr))
                            filtered.add(searchableList[i])
                        i++
                    }

                    shownList = filtered
                }
                val results = FilterResults()

                results.values = shownList
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                categoryList = results?.values as ArrayList<HomeData>
                notifyDataSetChanged()
            }

        }
    }

    class ViewHolder(binding: ItemTrendingDealsBinding?) :
        RecyclerView.ViewHolder(binding!!.root) {
        var binding: ItemTrendingDealsBinding? = binding

        fun bind(postDetail: HomeData, callbacks: HomeCallbacks) {
            binding?.data = postDetail
            binding?.tvName?.text = postDetail.title.toString()
            // The image name is appended to the deal upload path and given to the layout through
            // the imageUrl binding variable.
            binding?.imageUrl = "http://www.appsite.example/uploads/admin/deal/${postDetail.image}"
            binding?.executePendingBindings()
            // Worked example: percent with discount 10 gives "Flat 10  % Off"; any other type with
            // discount 50 first gives "Flat 50 Rs  Off", which the check below replaces with "Flat
            // Rs  50 Off".
            var dis = "Rs "
            if (postDetail.discount_type == "percent") dis = " %"
            binding?.tvDiscount?.text = "Flat ${postDetail.discount} $dis Off"

            // currency amounts put the symbol before the value
            if (dis == "Rs ")
                binding?.tvDiscount?.text = "Flat $dis ${postDetail.discount} Off"

        }
    }
}
