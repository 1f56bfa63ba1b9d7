/*
 * Lists HomeData offers, either coupons or deals, each with a loaded image and a formatted
 * discount. Tapping the view-offer text opens PopupActivity for that offer. searchableList holds
 * every item and categoryList holds the ones drawn; both share one ArrayList until a non-blank
 * filter result replaces categoryList. onBindViewHolder derives the offer type once and uses it
 * both for the image path and for the popup's "type" extra.
 */
package com.app.life_good.view.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.life_good.R
import com.app.life_good.databinding.AdapterCombineLayoutBinding
import com.app.life_good.model.HomeData
import com.app.life_good.view.activities.PopupActivity

import java.util.Locale

class CombineAdapter(var activity: Activity) :
    RecyclerView.Adapter<CombineAdapter.ViewHolder>(),Filterable {


    private var categoryList = ArrayList<HomeData>()
    var searchableList = ArrayList<HomeData>()

    // searchableList keeps the full list while categoryList holds the shown (filtered) one
    init {
        searchableList = categoryList
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AdapterCombineLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val postDetail = categoryList[position]

        holder.binding?.data = postDetail

        // An item counts as a coupon whenever code is non-null, and as a deal otherwise.
        val type = if (postDetail.code!=null) {
            "coupon"
        } else {
            "deal"
        }

        // The image address joins a fixed upload base, the type folder chosen above and the item's
        // image name.
        holder.binding?.imageUrl =
            "http://www.offers-portal.example/uploads/admin/" + "$type/" + postDetail.image

        holder.binding?.executePendingBindings()


        // Only discount_type "percent" gives a trailing sign. Every other value, null included, is
        // treated as a rupee amount.
        val discountSign = if (postDetail.discount_type=="percent") {
            "%"
        } else {
            "Rs "
        }

        val view = holder.itemView.findViewById<TextView>(R.id.tvDiscount)

        // The percent form puts the sign after the number, so 15 reads "15%". For rupees, the line
        // below replaces this text, so 200 reads "Rs 200".
        view.text = "${postDetail.discount}$discountSign"
        if (discountSign=="Rs ") {
            holder.itemView.findViewById<TextView>(R.id.tvDiscount).text = "$discountSign${postDetail.discount}"
        }

        holder.itemView.findViewById<TextView>(R.id.tvViewOffer).setOnClickListener(object : View.OnClickListener{


            override fun onClick(view: View?) {
                // The popup gets a new HomeData holding these fields copied from the bound item.
                // HomeData must be Parcelable or Serializable for putExtra to accept it.
                val postItem = HomeData(
                    _id = postDetail._id, title = postDetail.title,
                    created_at = postDetail.created_at, name = postDetail.name,
                    description = postDetail.description, image = postDetail.image,
                    code = postDetail.code, link = postDetail.link,
                    discount = postDetail.discount, discount_type = postDetail.discount_type,
                    price = postDetail.price
                )

                // The row's own context starts the activity, passing the item under the key
                // "HomeData" and the offer kind under "type".
                holder.itemView.context.startActivity(
                    Intent(
                        holder.itemView.context, PopupActivity::class.java
                    ).putExtra("HomeData", postItem).putExtra("type",type)
                )

            }
        })


    }

    class ViewHolder(var binding: AdapterCombineLayoutBinding?) :
        RecyclerView.ViewHolder(binding!!.root)

    @SuppressLint("NotifyDataSetChanged")
    fun addList(list: ArrayList<HomeData>) {
        /**
         * Pointing the shown list back at the full list before refilling drops any filtered view,
         * so the new items appear unfiltered.
         */
        categoryList = searchableList
        categoryList.clear()
        categoryList.addAll(list)
        notifyDataSetChanged()

    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {

                val shownList: ArrayList<HomeData>
                if (constraint.isNullOrBlank().not()) {

                    val searchList = ArrayList<HomeData>()

                    val query = constraint.toString().lowercase(Locale.getDefault()).trim()


                    for (i in searchableList.indices) {
                        // Title takes precedence. An item with a title is matched only on its
                        // title, and name is checked only when title is null. An item with neither
                        // never matches a non-blank query.
                        if (searchableList[i].title!=null) {
                            val data = searchableList[i].title!!.lowercase(Locale.getDefault())
                            if (data.contains(query)) {
                                searchList.add(searchableList[i])
                            }
                        } else if (searchableList[i].name!=null){
                            val data = searchableList[i].name!!.lowercase(Locale.getDefault())
                            if (data.contains(query)) {
                                searchList.add(searchableList[i])
                            }
                        }

                    }
                    shownList = searchList
                } else {
                    shownList = searchableList
                }


                val filterResults = FilterResults()
                filterResults.values = shownList
                return filterResults


            }


            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // A blank query returns searchableList itself, which restores the shared list.
                // Otherwise categoryList becomes the new filtered list and searchableList stays
                // untouched.
                categoryList = results?.values as ArrayList<HomeData>
                notifyDataSetChanged()
            }


        }
    }
}
