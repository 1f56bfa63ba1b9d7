/*
 * Shows one kind of home item (coupon, hot deal, deal or offer, chosen by the tag given at
 * construction) as a list of cards, and lets a title search narrow that list. Items arrive through
 * addList, which fills the full list that searches run over. getFilter builds a subset on
 * Android's filter worker thread and publishes it by swapping which list the adapter displays.
 * Each bound card shows the item's name, an image address built from the tag and a discount label.
 * A tap reports the item and the same tag to the HomeCallbacks.
 */
package com.app.life_good.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.app.life_good.databinding.ItemExclusiveOfferBinding
import com.app.life_good.intefaces.HomeCallbacks
import com.app.life_good.model.HomeData

import java.util.Locale

/**
 * The tag is passed unchanged to every bind and every click callback, so one adapter instance
 * serves one section kind.
 */
class ExclOfferAdapter(
    var callback: HomeCallbacks,
    val mContext: Context,
    var tag: String
) :
    RecyclerView.Adapter<ExclOfferAdapter.ViewHolder>(), Filterable {
    /**
     * This is the list that is displayed and counted by getItemCount. After a non-blank search it
     * refers to the filter's result list instead of the full list.
     */
    private var categoryList: ArrayList<HomeData> = ArrayList()
    /**
     * This is the full, unfiltered list that searches run over. After init and after every
     * addList, categoryList and this field refer to the same ArrayList object, so changes made
     * through one show in the other.
     */
    var searchableList: ArrayList<HomeData> = ArrayList()

    init {
        searchableList = categoryList
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemExclusiveOfferBinding.inflate(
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
        holder.bind(postDetail, tag)
        // The listener is replaced on every bind, so a recycled view reports the item now at its
        // position, not the one it showed before.
        holder.itemView.setOnClickListener {
            callback.onItemClicked(postDetail, tag)
        }

    }


    fun addList(list: ArrayList<HomeData>) {
        // The displayed list is pointed back at the full list before clearing, which drops any
        // filtered result and makes both fields share one ArrayList again. Clearing and refilling
        // that shared object also updates the search source.
        categoryList = searchableList
        categoryList.clear()
        categoryList.addAll(list)
        notifyDataSetChanged()
    }


    /**
     * The binding must be non-null when the holder is built, because its root is read with !! and
     * a null binding throws there. Later uses go through safe calls.
     */
    class ViewHolder(
        var binding: ItemExclusiveOfferBinding?
    ) :
        RecyclerView.ViewHolder(binding!!.root) {

        /**
         * The four branches differ only in the image folder: coupon and offer each have their own
         * folder, and deal and hot_deal share one. Any other tag sets only the data variable and
         * skips executePendingBindings.
         */
        fun bind(postDetail: HomeData, tag: String) {
            binding.let {
                it?.data = postDetail
            }
            val discountString = " %"
            when (tag) {
                "coupon" -> {
                    binding?.tvName?.text = "${postDetail.name}"
                    binding?.imageUrl = "http://www.offers-portal.example/uploads/admin/coupon/" +
                            postDetail.image.toString()
                    binding?.executePendingBindings()
                    // Any discount_type other than exactly "percent", including null, is treated
                    // as a rupee amount. With discount 20, percent gives "Flat 20  % Off". Any
                    // other type first writes "Flat 20 Rs  Off", and the branch below then
                    // overwrites it with "Flat Rs  20 Off".
                    val discountType: String = if (postDetail.discount_type != "percent")
                        "Rs "
                    else discountString

                    binding?.tvDiscount?.text = "Flat " + postDetail.discount + " " + discountType + " Off"
                    if (discountType=="Rs ") {
                        binding?.tvDiscount?.text = "Flat " + discountType + " " + postDetail.discount + " Off"
                    }

                }
                "hot_deal" -> {

                    binding?.tvName?.text = "${postDetail.name}"

                    binding?.imageUrl = "http://www.offers-portal.example/uploads/admin/deal/" +
                            postDetail.image.toString()
                    binding?.executePendingBindings()
                    val discountType: String = if (postDetail.discount_type != "percent")
                        "Rs "
                    else discountString

                    binding?.tvDiscount?.text = "Flat " + postDetail.discount + " " + discountType + " Off"
                    if (discountType=="Rs ") {
                        binding?.tvDiscount?.text = "Flat " + discountType + " " + postDetail.discount + " Off"
                    }

                }
                "deal" -> {
                    binding?.tvName?.text = "${postDetail.name}"

                    binding?.imageUrl = "http://www.offers-portal.example/uploads/admin/deal/" +
                            postDetail.image.toString()
                    binding?.executePendingBindings()
                    val discountType: String = if (postDetail.discount_type != "percent")
                        "Rs "
                    else discountString

                    binding?.tvDiscount?.text = "Flat " + postDetail.discount + " " + discountType + " Off"
                    if (discountType=="Rs ") {
                        binding?.tvDiscount?.text = "Flat " + discountType + " " + postDetail.discount + " Off"
                    }
                }
                "offer" -> {
                    binding?.tvName?.text = "${postDetail.name}"

                    binding?.imageUrl = "http://www.offers-portal.example/uploads/admin/offer/" +
                            postDetail.image.toString()
                    binding?.executePendingBindings()
                    val discountType: String = if (postDetail.discount_type != "percent")
                        "Rs "
                    else discountString

                    binding?.tvDiscount?.text = "Flat " + postDetail.discount + " " + discountType + " Off"
                    if (discountType=="Rs ") {
                        binding?.tvDiscount?.text = "Flat " + discountType + " " + postDetail.discount + " Off"
                    }
                }
            }

        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null, empty or whitespace-only query returns the full list object itself, not
                // a copy. When publishResults assigns it, categoryList and searchableList share
                // one list again.
                val shownList = if (constraint.isNullOrBlank()) {
                    searchableList
                } else {
                    val resultList = ArrayList<HomeData>()
                    for (row in searchableList) {
                        // A row without a title never matches. The query is lowercased in the
                        // default locale and trimmed, so " Pizza " matches "Cheese pizza".
                        if (row.title?.lowercase(Locale.getDefault())?.contains(constraint.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }) == true) {
                            resultList.add(row)
                        }
                    }
                    resultList
                }

                val filterResults = FilterResults()
                filterResults.values = shownList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // publishResults runs on the main thread, so the displayed list is swapped and the
                // adapter notified there. The full list stays intact, so a later blank query or
                // addList brings it back.
                categoryList = results?.values as ArrayList<HomeData>
                notifyDataSetChanged()

            }

        }

    }

}
