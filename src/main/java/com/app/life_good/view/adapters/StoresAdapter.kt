/*
 * Lists TaskModelData stores in a RecyclerView, binding each item and an image path built from
 * type and the item's image field. Taps go to onTasksClicked. searchableList holds the full data;
 * addList refills that object in place and points categoryList back at it, which drops any earlier
 * filter. The Filter lowercases and trims the constraint, then matches it as a substring of each
 * store's lowercased name and publishes the matches. A blank constraint publishes searchableList
 * itself.
 */
package com.app.life_good.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.app.life_good.databinding.ItemviewStoreLayoutBinding
import com.app.life_good.intefaces.TasksCallbacks
import com.app.life_good.model.TaskModelData

import java.util.Locale

class StoresAdapter (var callback: TasksCallbacks,
                     var isGrid: Boolean?  = false,
                     var type: String
                   ):
    RecyclerView.Adapter<StoresAdapter.ViewHolder>() ,Filterable {
    private var categoryList: ArrayList<TaskModelData> = ArrayList()
    var searchableList = ArrayList<TaskModelData>()
    /**
     * Shared object: addList points categoryList back at it and fills it in place, so
     * searchableList always holds the full list.
     */
    init {   searchableList = categoryList  }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemviewStoreLayoutBinding = ItemviewStoreLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount():Int {
        return categoryList.size
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val postDetail: TaskModelData= categoryList[position]
        holder.binding?.setTaskData(postDetail)
        holder.binding?.setImageUrl( "http://www.app-server.example/uploads/admin/${type}" +"${postDetail.image}")
        holder.binding?.executePendingBindings()
        holder.itemView.setOnClickListener {
           callback.onTasksClicked(postDetail)
        }

    }


    fun addList(list: ArrayList<TaskModelData>) {
        // This must come before clear. If a filter had swapped categoryList for a result list,
        // refilling that list would leave searchableList stale; resetting first makes both names
        // share the refreshed data.
        this.categoryList = searchableList
        this.categoryList.clear()
        this.categoryList.addAll(list)
        notifyDataSetChanged()
    }

    class ViewHolder(var binding: ItemviewStoreLayoutBinding?) : RecyclerView.ViewHolder(
        binding!!.root) {

    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android runs performFiltering on a worker thread and publishResults on the UI
             * thread, so only publishResults changes categoryList.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val shownList: ArrayList<TaskModelData>
                if (constraint.isNullOrBlank()) {
                    shownList = searchableList
                } else {
                    val result = ArrayList<TaskModelData>()
                    // Trimming drops leading and trailing spaces and control characters. For
                    // example, "  Shop " becomes "shop", which matches a store named "Coffee SHOP"
                    // once that name is lowercased too.
                    val filterPattern = constraint.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }

                    // Matching runs over the full searchableList, so a shorter or different pattern
                    // finds every store that matches it.
                    for (i in searchableList.indices) {
                        // A store with a null name throws at the `!!`, which stops filtering.
                        if (searchableList[i].name!!.lowercase(Locale.getDefault()).contains(filterPattern)){
                            result.add(searchableList[i])
                        }
                    }
                    shownList=result

                }
                val filterResults = FilterResults()
                filterResults.values = shownList

                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Only the reference changes; searchableList keeps the full list, so a blank
                // constraint or the next addList brings every store back.
                categoryList = results?.values as ArrayList<TaskModelData>
                notifyDataSetChanged()
            }
        }
    }

}
