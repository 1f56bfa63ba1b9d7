/*
 * Sets up a RecyclerView row that holds a nested categories list under a header. Each bind first
 * calls setRecycle, which gives the inner RecyclerView new layout params and the supplied layout
 * manager, then shows the title and the view-more label.
 */
package com.app.life_good.view.viewholders

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.life_good.R
import com.app.life_good.common.getInDP
import com.app.life_good.common.visible
import com.app.life_good.model.CategoriesModel
import com.app.life_good.view.adapters.CategorisAdapter

import java.util.ArrayList

class CategoriesViewHolder(itemView: View, callback: CategorisAdapter.CategoryClick, isExclusive: Boolean=false) :
    RecyclerView.ViewHolder(itemView) {

    val context: Context? = itemView.context

    fun setRecycle(layoutManager: LinearLayoutManager) {

        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT)
        // Both sizes are WRAP_CONTENT, with a 16dp left margin and a 40dp top margin converted
        // through getInDP. These params replace whatever the RecyclerView had from its layout
        // file.
        params.setMargins(getInDP(itemView.context, 16F), getInDP(itemView.context, 40F), 0, 0)
        itemView?.findViewById<RecyclerView>(R.id.recyclerView)?.layoutParams = params
        // A RecyclerView rejects a LayoutManager already attached to another RecyclerView, so
        // callers must pass a manager that no other holder is using.
        itemView.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = layoutManager
    }

    fun bind(
        item: ArrayList<CategoriesModel>,
        layoutManager: LinearLayoutManager,
        isExclusive: Boolean = false
    ) {
        // This runs on every bind, so a recycled holder gets its params and manager applied again.
        setRecycle(layoutManager)

        itemView.findViewById<TextView>(R.id.tvTitle)?.visible()
        itemView.findViewById<TextView>(R.id.tvTitle)?.text = context?.getText(R.string.category)
        // The default title is written first, so a non-exclusive bind puts the default text back
        // on a reused holder.
        if (isExclusive){
            itemView.findViewById<TextView>(R.id.tvTitle)?.text = "Exclusive Categories"
            itemView.findViewById<TextView>(R.id.tvTitle)?.setTextColor(ContextCompat.getColor(itemView.context, R.color.home_header_color))

        }
        // The view-more label is shown on every bind, whatever the value of isExclusive.
        itemView.findViewById<TextView>(R.id.tvViewMore)?.visible()
    }

}
