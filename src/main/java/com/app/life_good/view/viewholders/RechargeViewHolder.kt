/*
 * Binds the recharge row: a nested RecyclerView backed by a RechargeAdapter built once per holder
 * from the callback and activity. bind attaches the given layout manager and adapter, shows a
 * fixed title from string resources and hides the view-more link, then passes the list to the
 * adapter.
 */
package com.app.life_good.view.viewholders

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.life_good.R
import com.app.life_good.common.hide
import com.app.life_good.common.visible
import com.app.life_good.intefaces.HomeCallbacks
import com.app.life_good.model.Recharge
import com.app.life_good.view.adapters.RechargeAdapter

class RechargeViewHolder(itemView: View, callback: HomeCallbacks, activity: Activity) : RecyclerView.ViewHolder(itemView) {

    val context = itemView.context
    /**
     * Shared across binds, so every bind refills this one adapter rather than creating another.
     */
    private val adapter = RechargeAdapter(callback, activity)

    fun setRecycle(layoutManager: LinearLayoutManager) {
        itemView.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = layoutManager
        itemView.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
    }

    fun bind(item: ArrayList<Recharge>, layoutManager: LinearLayoutManager) {
        setRecycle(layoutManager)
        itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
        itemView.findViewById<TextView>(R.id.tvTitle)?.setText(context?.getText(R.string.mobile_recharge_or_bill_payment))
        itemView.findViewById<TextView>(R.id.tvViewMore)?.hide()
        adapter.addList(item)
    }
}
