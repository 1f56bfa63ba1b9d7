package com.app.life_good.view.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.app.life_good.databinding.ItemYourFavouriteStoreBinding
import com.app.life_good.intefaces.HomeCallbacks
import com.app.life_good.model.HomeData
import java.util.Locale

class YourFavouriteStoreAdapter(var callBack: HomeCallbacks, val mContext: Context) : RecyclerView.Adapter<YourFavouriteStoreAdapter.ViewHolder>(), Filterable {

    private var categoryList = ArrayList<HomeData>()
    /**
     * Starts as the same list object as categoryList, and addList shows and fills it again after a
     * search, so entries added through addList always show up here.
     */
    var searchableList: ArrayList<HomeData> = categoryList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemYourFavouriteStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val postDetail = categoryList[position]
        holder.bind(postDetail)

        holder.itemView.setOnClickListener {
        }

    }

    fun addList(list: ArrayList<HomeData>) {
        categoryList = searchableList
        categoryList.clear()
        categoryList.addAll(list)
        notifyDataSetChanged()

    }


    class ViewHolder(var binding: ItemYourFavouriteStoreBinding?) : RecyclerView.ViewHolder(binding!!.root) {

        @SuppressLint("SetTextI18n")
        fun bind(postDetail: HomeData) {
            binding?.data = postDetail
            binding?.tvName?.text = "${postDetail.name}"
            // The image field is appended to a fixed uploads path.
            binding?.imageUrl = "http://www.shop.example/uploads/admin/store/" + postDetail.image
            binding?.executePendingBindings()
            // Only discount_type "percent" gets the percent suffix; any other value, including
            // null, is shown as rupees. For example, 10 percent gives "Flat 10  % Off" and 50
            // otherwise gives "Flat Rs  50 Off".
            val discountSign = if(postDetail.discount_type == "percent") " %" else "Rs "
            binding?.tvDiscount?.text = "Flat ${postDetail.discount} ${discountSign} Off"
            if(discountSign == "Rs ")
                binding?.tvDiscount?.text = "Flat ${discountSign} ${postDetail.discount} Off"


        }

    }


    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {

                // A null or blank query restores the list held in searchableList.
                val shownList = if (constraint.isNullOrBlank()) {
                    searchableList
                } else {
                    val filteredList = ArrayList<HomeData>()
                    // trim drops leading and trailing spaces and control characters.
                    val filterPattern = constraint.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                    // Matches against title, not the name shown in tvName, and a null title never
                    // matches. The search runs over the full searchableList, so a shorter query
                    // brings back what a longer one hid.
                    for (i in searchableList.indices) {
                        if (searchableList[i].title?.lowercase(Locale.getDefault())?.contains(filterPattern) == true) {

                            filteredList.add(searchableList[i])
                        }
                    }
                    filteredList
                }

                val results = FilterResults()
                results.values = shownList
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // performFiltering always stores an ArrayList<HomeData> here, which this cast
                // relies on.
                categoryList = results?.values as ArrayList<HomeData> // has the filtered values

                notifyDataSetChanged()  // notifies the data with new filtered values

            }
        }
    }


}
