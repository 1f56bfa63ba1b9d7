/*
 * Shows BeneficiaryData rows through data binding and reports a tap on a row's account text to the
 * callBackBenificiary given at construction. addList replaces the whole list and redraws every
 * row, and each bind reads its item from that list by position.
 */
package com.app.life_good.view.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.life_good.R
import com.app.life_good.databinding.AdapterBeneficiaryLayoutBinding
import com.app.life_good.model.BeneficiaryData

class BeneficiaryAdapter(var callback: callBackBenificiary) :
    RecyclerView.Adapter<BeneficiaryAdapter.ViewHolder>() {


    private var categoryList = ArrayList<BeneficiaryData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AdapterBeneficiaryLayoutBinding.inflate(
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
        // This is false only for the last row. With 3 items, rows 0 and 1 get true and row 2 gets
        // false.
        holder.binding?.viewVisible = position != itemCount-1
        holder.binding?.executePendingBindings()


        // Only the tvAccount text reacts to taps, not the whole row. The listener is set again on
        // every bind, so it always reports the item now bound at that position.
        holder.itemView.findViewById<TextView>(R.id.tvAccount).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                callback.onBenificiaryClick(postDetail)
            }
        })



    }

    class ViewHolder(var binding: AdapterBeneficiaryLayoutBinding?) :
        RecyclerView.ViewHolder(binding!!.root)

    @SuppressLint("NotifyDataSetChanged")
    fun addList(list: ArrayList<BeneficiaryData>?) {
        /**
         * A null argument leaves the adapter empty rather than keeping the old rows.
         */
        categoryList.clear()
        if (list != null) categoryList.addAll(list)
        notifyDataSetChanged()

    }

    interface callBackBenificiary {
        fun onBenificiaryClick(benificiary: BeneficiaryData)
    }
}
