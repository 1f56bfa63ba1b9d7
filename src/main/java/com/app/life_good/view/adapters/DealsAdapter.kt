package com.app.life_good.view.adapters

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.life_good.R
import com.app.life_good.databinding.AdapterDealsLayoutBinding
import com.app.life_good.model.DealsData
import com.app.life_good.model.HomeData
import com.app.life_good.view.activities.PopupActivity

import java.util.Locale

class DealsAdapter(var activity: Activity):
    RecyclerView.Adapter<DealsAdapter.ViewHolder>(), Filterable {

    private var categoryList = ArrayList<DealsData>()
    /**
     * This starts as the same list object as categoryList, and addList shows and fills it again
     * after a search. The filter searches this list.
     */
    var searchableList = categoryList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = AdapterDealsLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Prefer the nested deal when the item carries one
        val postDetail = if (categoryList[position].deal_id != null) categoryList[position].deal_id else categoryList[position]
        holder.binding?.data = postDetail
        holder.binding?.imageUrl = "http://www.shop-offers.example/uploads/admin/deal/${postDetail?.image}"
        holder.binding?.executePendingBindings()
        // A percent deal shows the amount and then " %", such as "20 %". Any other type is
        // rewritten below with "Rs " in front, such as "Rs 150".
        val discountSign = if (postDetail?.discount_type == "percent") " %" else "Rs "
        holder.binding!!.tvDiscount.text = "${postDetail?.discount}${discountSign}"
        if(discountSign == "Rs ")
            holder.binding!!.tvDiscount.text = "${discountSign}${postDetail?.discount}"

        holder.binding!!.tvViewOffer.setOnClickListener {
            // Deal fields are mapped onto HomeData names; title goes to both name and title
            // (PopupActivity's deal branch and share read title).
            val deal = HomeData(
                _id = postDetail?._id,
                link = postDetail?.link,
                code = postDetail?.code,
                image = postDetail?.image,
                created_at = postDetail?.created_at,
                price = postDetail?.price,
                discount_type = postDetail?.discount_type,
                discount = postDetail?.discount,
                description = postDetail?.description,
                name = postDetail?.title,
                title = postDetail?.title
            )
            // The row's own context starts PopupActivity, not the activity property. It passes
            // type "deal" and the deal under the key "HomeData".
            holder.itemView.context.startActivity(
                Intent(holder.itemView.context, PopupActivity::class.java)
                    .putExtra("type", "deal").putExtra("HomeData", deal)
            )
        }
    }
    

    fun addList(list: ArrayList<DealsData>){
        categoryList = searchableList
        categoryList.clear()
        categoryList.addAll(list)
        notifyDataSetChanged()
    }

    class ViewHolder(var binding: AdapterDealsLayoutBinding?) :
        RecyclerView.ViewHolder(binding!!.root)

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null or blank query restores searchableList.
                val shownList: ArrayList<DealsData>
                if (constraint == null || constraint.isBlank())
                    shownList = searchableList
                else {
                    val filteredList = ArrayList<DealsData>()
                    // " Shoes" becomes "shoes", which is then matched as a substring of each title
                    // lowercased in the default locale.
                    val filterPattern = constraint.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                    for (i in searchableList.indices) {
                        // This matches the title of the deal the row shows (its nested deal when it
                        // has one); a row without a title never matches.
                        if ((searchableList[i].deal_id ?: searchableList[i]).title?.lowercase(Locale.getDefault())?.contains(filterPattern) == true)
                            filteredList.add(searchableList[i])
                    }
                    shownList = filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = shownList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Shows the list built in performFiltering.
                categoryList = results?.values as ArrayList<DealsData>
                notifyDataSetChanged()
            }
        }
    }

}
