/*
 * Binds a list of Recharge items to RecyclerView rows through LayoutRechargeFragmentBinding, one
 * row per item. The list stays empty until addList fills it.
 */
package com.app.life_good.view.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.life_good.databinding.LayoutRechargeFragmentBinding
import com.app.life_good.intefaces.HomeCallbacks
import com.app.life_good.model.Recharge

class RechargeAdapter(var callback: HomeCallbacks, var activity: Activity) : RecyclerView.Adapter<RechargeAdapter.ViewHolder>() {

    /**
     * Owned by the adapter. addList replaces its contents instead of keeping a reference to the
     * caller's list.
     */
    private val categoryList = ArrayList<Recharge>()

    class ViewHolder(var binding: LayoutRechargeFragmentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutRechargeFragmentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = categoryList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.data = categoryList[position]
        // Applies the new data at once, so a recycled row does not show its previous Recharge for
        // a frame.
        holder.binding.executePendingBindings()
    }

    /**
     * Clears before adding, so a call with an empty list empties the rows, and repeated calls
     * never pile up duplicates.
     */
    fun addList(item: ArrayList<Recharge>) {
        categoryList.clear()
        categoryList.addAll(item)
        notifyDataSetChanged()
    }
}
