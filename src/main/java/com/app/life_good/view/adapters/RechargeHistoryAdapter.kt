/*
 * Lists past recharges from RechargeDetails through data binding and picks an operator logo for
 * each row from its operator code. addList replaces the list and refreshes every row. No click
 * handling is attached to the rows.
 */
package com.app.life_good.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.life_good.R
import com.app.life_good.databinding.AdapterRechargeHistoryBinding
import com.app.life_good.model.RechargeDetails
import java.util.ArrayList

class RechargeHistoryAdapter() :
    RecyclerView.Adapter<RechargeHistoryAdapter.ViewHolder>() {
    /**
     * Adapter-owned list, filled only through addList.
     */
    private var categoryList = ArrayList<RechargeDetails>()

    class ViewHolder(var binding: AdapterRechargeHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(
            AdapterRechargeHistoryBinding.inflate(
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

        holder.binding?.executePendingBindings()

        // The codes "ID", "AR", "BS" and "VF" all set the airtel drawable; any other code, e.g.
        // "JO", falls to else and sets the jio drawable. Every branch sets an image, so a recycled
        // row never keeps another operator's logo.
        when(postDetail.operator){
            "ID" ->{
                holder.itemView.findViewById<ImageView>(R.id.imgRecharge).setImageResource(R.drawable.airtel)
            }

            "AR" -> {
                holder.itemView.findViewById<ImageView>(R.id.imgRecharge).setImageResource(R.drawable.airtel)
            }

            "BS" -> {
                holder.itemView.findViewById<ImageView>(R.id.imgRecharge).setImageResource(R.drawable.airtel)
            }

            "VF" -> {
                holder.itemView.findViewById<ImageView>(R.id.imgRecharge).setImageResource(R.drawable.airtel)
            }

            "VF" -> {
                holder.itemView.findViewById<ImageView>(R.id.imgRecharge).setImageResource(R.drawable.airtel)
            }

            "VF" -> {
                holder.itemView.findViewById<ImageView>(R.id.imgRecharge).setImageResource(R.drawable.airtel)
            }

            "VF" -> {
                holder.itemView.findViewById<ImageView>(R.id.imgRecharge).setImageResource(R.drawable.airtel)
            }

            "VF" -> {
                holder.itemView.findViewById<ImageView>(R.id.imgRecharge).setImageResource(R.drawable.airtel)
            }

            else ->{
                holder.itemView.findViewById<ImageView>(R.id.imgRecharge).setImageResource(R.drawable.jio)
            }
        }


    }





    /**
     * Clears before adding, so calling it twice with the same list does not duplicate rows; an
     * empty list leaves the view blank.
     */
    public fun addList(list: ArrayList<RechargeDetails>) {
        categoryList.clear()
        categoryList.addAll(list)
        notifyDataSetChanged()


    }
}
