/*
 * Shows offer, deal, hot deal and coupon items as RecyclerView rows, each with a name, an image
 * address chosen by the item's type and a discount label, and reports row taps to a HomeCallbacks
 * with the tag "exclusive_offer". addList loads the data, onBindViewHolder reads categoryList, and
 * the Filter narrows categoryList to items whose title contains the typed text. searchableList
 * keeps the full data; the two names share one list until a non-blank filter swaps in a new list.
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

class ExclusiveOfferAdapter(var callback:HomeCallbacks,val mContext: Context) : RecyclerView.Adapter<ExclusiveOfferAdapter.ViewHolder>(),
    Filterable {
     /**
      * Rows on screen: either the same object as searchableList or a filtered list set by
      * publishResults.
      */
     private var categoryList = ArrayList<HomeData>()
     /**
      * Full data that every filter pass searches.
      */
     var searchableList = ArrayList<HomeData>()


    init {
        // Both names point at the same list object, and addList points categoryList back at it, so
        // the clear and addAll in addList fill searchableList too and the filter starts from the
        // full data.
        this.searchableList = categoryList
    }


    class ViewHolder(var binding: ItemExclusiveOfferBinding?) : RecyclerView.ViewHolder(binding!!.root) {
        fun bind(
            postDetail: HomeData
        ) {
            binding?.data = postDetail


            // Only these four type values fill the views; any other type sets only data, so a
            // recycled row keeps the name, image and discount text of its previous item.
            when(postDetail.type){
                "offer"->{

                    binding?.tvName?.text = postDetail.name.toString()
                    // The address is this folder path plus the item's image value; a null image
                    // puts the text null on the end.
                    binding?.imageUrl =   "http://www.app-host.example/uploads/admin/offer/"+postDetail.image
                    binding?.executePendingBindings()



                    // Any discount_type other than "percent", null included, gets the rupee sign.
                    val discountSign = if(postDetail.discount_type=="percent"){
                        " %"
                    }else{
                        "Rs "
                    }

                    // For a percent discount of 20 this reads "Flat 20  % Off", with two spaces
                    // because the sign starts with one.
                    binding?.tvDiscount?.text = "Flat " + postDetail.discount + " "+discountSign+" Off"

                    // Rupee discounts overwrite the text above so the sign comes first: 150 gives
                    // "Flat Rs  150 Off".
                    if(discountSign=="Rs "){
                        binding?.tvDiscount?.text = "Flat " + discountSign +" "+  postDetail.discount + " Off"
                    }
                }
                "deal"->{
                    binding?.tvName?.text = postDetail.name.toString()
                    binding?.imageUrl = "http://www.app-host.example/uploads/admin/deal/"+postDetail.image
                    binding?.executePendingBindings()



                    val discountSign = if(postDetail.discount_type=="percent"){
                        " %"
                    }else{
                        "Rs "
                    }
                    binding?.tvDiscount?.text = "Flat " + postDetail.discount + " "+discountSign+" Off"

                    if(discountSign=="Rs "){
                        binding?.tvDiscount?.text = "Flat " + discountSign +" "+  postDetail.discount + " Off"
                    }

                }
                "hot_deal"->{
                    binding?.tvName?.text = postDetail.name.toString()
                    // Hot deals take their image from the same folder as deals.
                    binding?.imageUrl = "http://www.app-host.example/uploads/admin/deal/"+postDetail.image
                    binding?.executePendingBindings()

                    val discountSign = if(postDetail.discount_type=="percent"){
                        " %"
                    }else{
                        "Rs "
                    }
                    binding?.tvDiscount?.text = "Flat " + postDetail.discount + " "+discountSign+" Off"

                    if(discountSign=="Rs "){
                        binding?.tvDiscount?.text = "Flat " + discountSign +" "+  postDetail.discount + " Off"
                    }

                }
                "coupon"->{
                    binding?.tvName?.text = postDetail.name.toString()
                    binding?.imageUrl = "http://www.app-host.example/uploads/admin/coupon/"+postDetail.image
                    binding?.executePendingBindings()

                    val discountSign = if(postDetail.discount_type=="percent"){
                        " %"
                    }else{
                        "Rs "
                    }
                    binding?.tvDiscount?.text = "Flat " + postDetail.discount + " "+discountSign+" Off"

                    if(discountSign=="Rs "){
                        binding?.tvDiscount?.text = "Flat " + discountSign +" "+  postDetail.discount + " Off"
                    }

                }
            }

        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemExclusiveOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

    override fun getItemCount(): Int = categoryList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val postDetail = categoryList[position]
        holder.bind(postDetail)


        // The listener captures this bind's item, so a tap reports what the row showed when last
        // bound.
        holder.itemView.setOnClickListener {
            callback.onItemClicked(postDetail,"exclusive_offer")
        }

    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {

                val shownList: ArrayList<HomeData>
                // A null or blank query hands back searchableList itself, not a copy, so the
                // shared list is restored.
                if (constraint == null || constraint.isBlank()) {
                    shownList = searchableList
                } else {
                    val filteredList = ArrayList<HomeData>()
                    // Lowercases in the default locale and trims characters up to space, so "
                    // Pizza " becomes "pizza".
                    val query = constraint.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                    // Filter the full list so that a shorter query brings items back
                    for (row in searchableList.indices) {
                        // Matches on title, not on the name the row displays.
                        if (searchableList[row].title!!.lowercase(Locale.getDefault()).contains(query)) {
                            filteredList.add(searchableList[row])
                        }
                    }
                    shownList = filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = shownList
                return filterResults
            }
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                categoryList = results?.values as ArrayList<HomeData>
                notifyDataSetChanged()
            }

        }
    }

    fun addList(list: ArrayList<HomeData>) {

        // After a filter, categoryList is a separate list; pointing it back at searchableList
        // first makes the clear and addAll refresh the full data, not just the filtered copy.
        categoryList = searchableList
        categoryList.clear()
        categoryList.addAll(list)

        notifyDataSetChanged()
    }
}
