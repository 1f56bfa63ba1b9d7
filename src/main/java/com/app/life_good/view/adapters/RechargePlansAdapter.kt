/*
 * Lists Plans through data binding and reports a chosen plan to HomeCallbacks.onPlanSelected. Only
 * the tvAmount view is made clickable, so taps elsewhere in the row do nothing here. addList
 * replaces the list and refreshes everything.
 */
package com.app.life_good.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.life_good.R
import com.app.life_good.databinding.RechargePlanAdapterLayoutBinding
import com.app.life_good.intefaces.HomeCallbacks
import com.app.life_good.model.Plans
import java.util.ArrayList

class RechargePlansAdapter(var callback: HomeCallbacks) :
    RecyclerView.Adapter<RechargePlansAdapter.ViewHolder>() {
    private var categoryList = ArrayList<Plans>()

    class ViewHolder(var binding: RechargePlanAdapterLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(
            RechargePlanAdapterLayoutBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
        return holder
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val postDetail = categoryList[position]
        holder.binding?.setData(postDetail)

        // Applies the bound plan at once, so a recycled row shows the new plan before it is drawn.
        holder.binding?.executePendingBindings()

     // The listener is set again on each bind and captures this row's plan, so a recycled view
     // reports the plan it currently shows.
     holder.itemView.findViewById<TextView>(R.id.tvAmount).setOnClickListener(object : View.OnClickListener{
         override fun onClick(v: View?) {
             callback.onPlanSelected(postDetail)
         }

     })



    }





    /**
     * Replaces the whole list with a copy of the given entries and redraws all rows.
     */
    public fun addList(list: ArrayList<Plans>) {
        categoryList.clear()
        categoryList.addAll(list)
        notifyDataSetChanged()


    }
}
