/*
 * Displays CategoriesModel items in one of two row styles and lets the user narrow them by a text
 * query on the item name. Two fields share the data: searchableList is the full set and
 * categoryList is what the rows draw. They refer to the same ArrayList until a non-blank filter
 * result replaces categoryList. addList refills that shared list, the Filter builds its results
 * off the UI thread, publishResults swaps them in, and taps go to the HomeCallbacks passed in.
 */
package com.app.life_good.view.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.app.life_good.databinding.CategoriesAdapterLayoutBinding
import com.app.life_good.intefaces.HomeCallbacks
import com.app.life_good.model.CategoriesModel

import java.util.Locale

class CategorisAdapter(var callback: HomeCallbacks, context: Context, var from: String) :
    RecyclerView.Adapter<CategorisAdapter.ViewHolder>(), Filterable {


    private var categoryList = ArrayList<CategoriesModel>()
    var searchableList = ArrayList<CategoriesModel>()

    // searchableList keeps the full list while categoryList holds the shown (filtered) one
    init {
        // Both names now refer to one ArrayList object, not a copy, so a change made through
        // either field is seen through the other.
        searchableList = categoryList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            CategoriesAdapterLayoutBinding.inflate(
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

        // Only the exact value "cat" selects the card style, which uses imgCatt. Any other value
        // of from keeps the default layout and sets imgCat. In both branches drawable must be
        // non-null, or the !! throws.
        if (from == "cat") {
            holder.binding?.cdCat?.visibility = View.VISIBLE
            holder.binding?.linearCat?.visibility = View.GONE
            holder.binding?.imgCatt?.setImageResource(postDetail.drawable!!)
        } else {
            holder.binding?.imgCat?.setImageResource(postDetail.drawable!!)
        }

        holder.binding?.executePendingBindings()


        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                callback.onCategoryClicked(postDetail)
            }
        })
    }

    class ViewHolder(var binding: CategoriesAdapterLayoutBinding?) :
        RecyclerView.ViewHolder(binding!!.root)

    @SuppressLint("NotifyDataSetChanged")
    fun addList(list: ArrayList<CategoriesModel>) {
        // The full list is shown again and refilled, so clearing a search keeps the new items.
        categoryList = searchableList
        categoryList.clear()
        categoryList.addAll(list)
        notifyDataSetChanged()

    }


    interface CategoryClick {
        fun onCategoryClicked(category: CategoriesModel)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {

                val shownList: ArrayList<CategoriesModel>
                // Null, empty or whitespace-only input shows the full list unchanged.
                if (constraint.isNullOrBlank().not()) {

                    val searchList = ArrayList<CategoriesModel>()

                    // For example, the query " Fru " becomes "fru" and matches the name "Fruits",
                    // because the name is lowercased too and contains checks for a substring.
                    val query = constraint.toString().lowercase(Locale.getDefault()).trim()


                    for (i in searchableList.indices) {
                        // Every item needs a non-null name here, or the !! throws while filtering.
                        val data = searchableList[i].name!!.lowercase(Locale.getDefault())
                        if (data.contains(query)) {
                            searchList.add(searchableList[i])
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
                // For a blank query this assigns searchableList itself, so the two fields share
                // one list again.
                categoryList = results?.values as ArrayList<CategoriesModel>
                notifyDataSetChanged()
            }


        }
    }
}
