/*
 * Shows a single-selection list of query strings. The row at clickedPos is drawn in the accent
 * colour and all others in light grey. Tapping a row moves clickedPos, reports the string through
 * TasksCallbacks and rebinds every row.
 */
package com.app.life_good.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.life_good.R
import com.app.life_good.intefaces.TasksCallbacks
import java.util.ArrayList

class QueriesAdapter(var callback: TasksCallbacks) :
    RecyclerView.Adapter<QueriesAdapter.ViewHolder>() {
    private var listData = ArrayList<String>()
    /**
     * Starts at 0, so the first row is highlighted before any tap; addList does not reset it, so
     * the highlight stays on the same index after a new list is loaded.
     */
    var clickedPos = 0
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.adapter_query_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listData.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tvQuery).text = listData[position]

        // Grey is set on every bind because recycled rows keep their old background; only the
        // selected row is then recoloured.
        val defaultColor = ContextCompat.getColor(holder.itemView.context, R.color.light_grey)
        holder.itemView.findViewById<RelativeLayout>(R.id.queryView).setBackgroundColor(defaultColor)
        if (position == clickedPos) {
            val selectedColor = ContextCompat.getColor(holder.itemView.context, R.color.colorAccent)
            holder.itemView.findViewById<RelativeLayout>(R.id.queryView).setBackgroundColor(selectedColor)
        }

        holder.itemView.setOnClickListener {
            clickedPos = position
            callback.onQueryClicked(listData[position])
            // The full refresh repaints both the old and the new selected rows, e.g. tapping row 2
            // after row 0 turns row 0 grey and row 2 accent.
            notifyDataSetChanged()
        }
    }

    public fun addList(list: ArrayList<String>) {
        listData.clear()
        listData.addAll(list)
        notifyDataSetChanged()


    }
}
