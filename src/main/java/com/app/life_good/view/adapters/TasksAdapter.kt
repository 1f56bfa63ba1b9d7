/*
 * Shows a searchable list of TaskModelData in data-bound rows and sends row taps to the
 * TasksCallbacks callback. Two names refer to the lists: searchableList holds the full set, and
 * categoryList holds whatever is currently displayed. The Filter swaps categoryList to a matching
 * subset or back to the full list. addList points both names at the same list again before
 * refilling it.
 */
package com.app.life_good.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.app.life_good.databinding.AdapterTaskLayoutBinding
import com.app.life_good.intefaces.TasksCallbacks
import com.app.life_good.model.TaskModelData

class TasksAdapter(
    var callback: TasksCallbacks,
    var isGrid: Boolean? = false,
    var type: String
) :
    RecyclerView.Adapter<TasksAdapter.ViewHolder>(), Filterable {

    private var categoryList = ArrayList<TaskModelData>()
    /**
     * This is the same object as categoryList, not a copy, until a filter result replaces
     * categoryList.
     */
    var searchableList: ArrayList<TaskModelData> = categoryList
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AdapterTaskLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    class ViewHolder(binding: AdapterTaskLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding = binding

    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val postDetail = categoryList[position]

        holder.binding?.taskData = postDetail
        // As in the other adapters, type is joined directly to the image name with no separator.
        holder.binding?.imageUrl =
            "http://www.content-host.example/uploads/admin/${type}" + postDetail.image
        holder.binding?.executePendingBindings()

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                callback.onTasksClicked(postDetail)
            }
        })
    }

    /**
     * Shows the searchable list again and refills it, so the new tasks stay after a search is
     * cleared.
     */
    fun addList(list: ArrayList<TaskModelData>) {
        // Without this step, clear and addAll would act on a stale filtered result while
        // searchableList kept the old tasks.
        categoryList = searchableList
        categoryList.clear()
        categoryList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs off the main thread, so it only builds the results; publishResults shows them.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val shownList: ArrayList<TaskModelData>
                // A null or blank query returns the full list object itself, so every task is
                // shown again.
                if (constraint.isNullOrBlank()) {
                    shownList = searchableList
                } else {
                    val result = ArrayList<TaskModelData>()
                    // The trim drops spaces and control characters at both ends. For example, "
                    // Run " becomes "run", which matches a task named "Morning Run".
                    val query = constraint.toString().toLowerCase().trim { it <= ' ' }
                    // Each query searches the full searchableList, not the previous result.
                    for (i in searchableList.indices) {
                        // A task with a null name never matches.
                        if (searchableList[i].name?.toLowerCase()
                                ?.contains(query) == true
                        ) {
                            result.add(searchableList[i])
                        }
                    }
                    shownList = result
                }
                val results = FilterResults()
                results.values = shownList
                return results
            }

            override fun publishResults(
                constraint: CharSequence?,
                results: FilterResults?
            ) {
                // From here on, getItemCount and onBindViewHolder read the result list until the
                // next filter or addList call.
                categoryList = results?.values as ArrayList<TaskModelData>
                notifyDataSetChanged()
            }
        }
    }
}
