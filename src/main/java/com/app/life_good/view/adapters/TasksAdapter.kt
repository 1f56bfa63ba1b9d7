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
     * This starts as the same list object as categoryList and keeps the unfiltered items. A blank
     * query puts it back.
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
     * Refills whatever list categoryList holds at the moment. That is the searchable list only
     * while no query has swapped in a result list.
     */
    fun addList(list: ArrayList<TaskModelData>) {
        categoryList.clear()
        categoryList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs off the main thread, yet it writes categoryList directly, not only through the
             * returned results.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                if (constraint.isNullOrBlank()) {
                    categoryList = searchableList
                } else {
                    val result = ArrayList<TaskModelData>()
                    // The query is lowercased and trimmed of spaces and control characters, so "
                    // Yoga " matches a task named "Morning Yoga".
                    val query = constraint.toString().toLowerCase().trim { it <= ' ' }
                    // Each query searches the current categoryList, so a new query is matched
                    // inside the previous result.
                    for (i in categoryList.indices) {
                        // A task with a null name throws here.
                        if (categoryList[i].name!!.toLowerCase()
                                .contains(query)
                        ) {
                            result.add(categoryList[i])
                        }
                    }
                    categoryList = result
                }
                val results = FilterResults()
                results.values = categoryList
                return results
            }

            override fun publishResults(
                constraint: CharSequence?,
                results: FilterResults?
            ) {
                categoryList = results?.values as ArrayList<TaskModelData>
                notifyDataSetChanged()
            }
        }
    }
}
