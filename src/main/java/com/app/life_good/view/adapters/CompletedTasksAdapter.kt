/*
 * Shows tasks in a RecyclerView and lets a search narrow them by name. addList fills
 * searchableList, the full data, while rows are built from categoryList. The Filter builds a
 * subset off the main thread, and publishResults swaps categoryList to that subset. Each row shows
 * the task's fields and a button labelled with the status from the task's matching completion
 * record.
 */
package com.app.life_good.view.adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.app.life_good.common.CommonClass
import com.app.life_good.databinding.AdapterTaskLayoutBinding
import com.app.life_good.intefaces.TasksCallbacks
import com.app.life_good.model.CompleteTaskModel
import com.app.life_good.model.TaskOfferID

class CompletedTasksAdapter(var callback: TasksCallbacks, var context: Context) :
    RecyclerView.Adapter<CompletedTasksAdapter.ViewHolder>(), Filterable {

    /**
     * Both lists start as the same object, and addList points categoryList back at it, so items
     * added through addList are always what the filter searches.
     */
    private var categoryList: ArrayList<TaskOfferID> = arrayListOf()
    var searchableList: ArrayList<TaskOfferID> = arrayListOf()

    init {
        searchableList = categoryList
    }

    /**
     * The binding must be non-null, because its root view is taken with !!. onCreateViewHolder
     * always passes a freshly inflated binding.
     */
    class ViewHolder(var binding: AdapterTaskLayoutBinding?) : RecyclerView.ViewHolder(binding!!.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AdapterTaskLayoutBinding.inflate(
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
        val task = categoryList[position]
        // The label is reset on every bind, so a recycled row never keeps the status of the task
        // it showed before.
        holder.binding?.buttonName?.text = "Completed"
        holder.binding?.imageUrl = "http://www.taskrewards.example/uploads/admin/task/" + task.image
        val img = "http://www.taskrewards.example/uploads/admin/task/" + task.image
        holder.binding?.desc?.text = Html.fromHtml(task.description)
        holder.binding?.taskName!!.text = task.name.toString()
        holder.binding?.taskPoint!!.text = task.point.toString()
        holder.binding?.createdAt!!.text = task.created_at.toString()
        CommonClass.loadImage(holder.binding?.ivImg!!, img)
        val completedtask: ArrayList<CompleteTaskModel>? = task.completedtask
        if (completedtask != null) {
            if (completedtask.isNotEmpty()) {
                // Scans every completion record, and when several have an offer_id equal to this
                // task's _id, the last one's status wins. Each record needs a non-null offer_id,
                // because !! throws otherwise.
                for (i in completedtask.indices) {
                    var offer_id = completedtask[i].offer_id
                    var status = completedtask[i].status
                    if (offer_id!!.equals(task._id)) {
                        holder.binding?.buttonName?.text = status
                    }
                }
            }
        }
        // Applies imageUrl now rather than on the next frame, so a recycled row does not briefly
        // show the previous task's image.
        holder.binding?.executePendingBindings()
        holder.itemView.setOnClickListener {
        }
        holder.binding?.buttonName?.setOnClickListener {
        }
    }

    fun addList(list: ArrayList<TaskOfferID>) {
        // After a search, categoryList points at the filtered copy. Pointing it back at
        // searchableList first makes clear and addAll change the full list that the filter
        // searches.
        categoryList = searchableList
        categoryList.clear()
        categoryList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val shownList: ArrayList<TaskOfferID>
                // A null or blank query returns searchableList itself, not a copy, so both lists
                // become one object again.
                if (constraint.isNullOrBlank()) {
                    shownList = searchableList
                } else {
                    val resultList = arrayListOf<TaskOfferID>()
                    // For example, the query "  Quiz " becomes "quiz" and matches a task named
                    // "Daily QUIZ". Every item's name must be non-null, because !! throws
                    // otherwise.
                    val searchKey = constraint.toString().toLowerCase().trim { it <= ' ' }
                    for (row in searchableList.indices) {
                        if (searchableList[row].name!!.toLowerCase().contains(searchKey)) {
                            resultList.add(searchableList[row])
                        }
                    }
                    shownList = resultList

                }
                val filterResults = FilterResults()
                filterResults.values = shownList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Runs on the main thread, and the rows are then rebuilt from whatever list
                // performFiltering returned.
                categoryList = results?.values as ArrayList<TaskOfferID>
                notifyDataSetChanged()
            }
        }
    }

}
