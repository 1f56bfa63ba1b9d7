/*
 * Lists offers in a RecyclerView through data binding and lets the user narrow them by name with a
 * Filter. addList fills the master list, searchableList, and the displayed list, categoryList,
 * refers to that same list until a non-blank query swaps in a new filtered list; a blank query
 * points it back at the master list. Each row takes its discount text and image address from the
 * entry, or from its nested offer_id when the entry has no image. Tapping a row reports the entry
 * to the HomeCallbacks with the tag "offer".
 */
package com.app.life_good.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.life_good.R
import com.app.life_good.databinding.AdapterOffersLayoutBinding
import com.app.life_good.intefaces.HomeCallbacks
import com.app.life_good.model.HomeData

import java.util.Locale

class OffersAdapter(callBack: HomeCallbacks, val mContext: Context) :
    RecyclerView.Adapter<OffersAdapter.ViewHolder>(), Filterable {

    private var categoryList: ArrayList<HomeData> = ArrayList()
    var searchableList = ArrayList<HomeData>()
    var callBack=callBack

    init {
        // After this line both fields refer to one list object, so until a filter publishes a
        // different list, a change made through either field shows in the other.
        searchableList = categoryList
    }

    interface OffersCallBack {
        fun onOfferClick(`data`: HomeData)
    }

    class ViewHolder(binding: AdapterOffersLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding: AdapterOffersLayoutBinding? = binding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            AdapterOffersLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val postDetail = categoryList[position]
        holder.binding?.detail = "Upto ${postDetail.discount}% off"
        holder.binding?.imageUrl =
            "http://www.offers.example/uploads/admin/offer/" + postDetail.image
        // With no image of its own, the entry's nested offer_id supplies both values, and both
        // replace the ones set above; e.g. an offer_id discount of 20 gives "Upto 20% off".
        if (postDetail.image == null) {
            holder.binding?.detail = "Upto ${postDetail.offer_id?.discount}% off"
            holder.binding?.imageUrl =
                "http://www.offers.example/uploads/admin/offer/" + postDetail.offer_id?.image
        }
        holder.binding?.data = postDetail
        holder.binding?.executePendingBindings()

        // Swallows taps on the button itself
        holder.itemView.findViewById<TextView>(R.id.tvViewOffer).setOnClickListener {

        }
        holder.itemView.setOnClickListener {
            callBack.onItemClicked(postDetail,"offer")
        }
    }

    fun addList(list: ArrayList<HomeData>) {
        // The displayed list is pointed back at the master list before it is refilled, so new data
        // loaded while a filtered result is shown replaces the master contents and clears the
        // filtered view.
        categoryList = searchableList
        categoryList.clear()
        categoryList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val shownList: ArrayList<HomeData>
                // A null, empty or whitespace-only query returns the master list object itself,
                // not a copy.
                if (charSequence.isNullOrBlank()) {
                    shownList = searchableList
                } else {
                    val resultList = ArrayList<HomeData>()
                    // The query is lowercased with the default locale and trimmed of spaces and
                    // control characters; e.g. "  Summer " becomes "summer" and matches a name
                    // "Summer Sale".
                    charSequence.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }.let {
                        for (row in searchableList) {
                            // name takes precedence: when it is set but does not contain the
                            // query, offer_id.name is never checked for that row.
                            if (row.name != null) {
                                if (row.name?.lowercase(Locale.getDefault())!!.contains(it)) {
                                    resultList.add(row)
                                }
                            }else if (row.offer_id?.name != null) {
                                if (row.offer_id?.name?.lowercase(Locale.getDefault())!!.contains(it)) {
                                    resultList.add(row)
                                }
                            }
                        }
                        shownList = resultList
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = shownList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResult: FilterResults?) {
                // Runs on the main thread after performFiltering and swaps in the result list,
                // then redraws every row.
                categoryList = filterResult?.values as ArrayList<HomeData>
                notifyDataSetChanged()
            }
        }
    }
}
