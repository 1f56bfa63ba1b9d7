/*
 * Shows today's activity history as display-only data-bound rows, with no click handling. Each
 * row's image comes from the task image path plus the image of the entry's offer_id. addList
 * replaces the whole list and redraws it.
 */
package com.app.life_good.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.life_good.databinding.AdapterActivityHistoryLayoutBinding
import com.app.life_good.model.TodayActivityModel

import java.util.ArrayList

class TodayActivityHistoryAdapter :
    RecyclerView.Adapter<TodayActivityHistoryAdapter.ViewHolder>() {

    private var categoryList = ArrayList<TodayActivityModel>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AdapterActivityHistoryLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    class ViewHolder(binding: AdapterActivityHistoryLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding = binding

    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = categoryList[position]
        holder.binding?.data = model
        // If offer_id is null, the safe call yields null, and string concatenation appends it as
        // the text "null".
        holder.binding?.imageUrl =
            "http://www.content-host.example/uploads/admin/task/" + model.offer_id?.image
        holder.binding?.executePendingBindings()
    }

    /**
     * Copies the given items into the adapter's own list, so the caller's list is not shared. All
     * rows are then redrawn.
     */
    fun addList(list: ArrayList<TodayActivityModel>) {
        categoryList.clear()
        categoryList.addAll(list)
        notifyDataSetChanged()
    }
}
