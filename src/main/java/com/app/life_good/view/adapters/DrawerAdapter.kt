/*
 * Shows DrawerModel rows in a RecyclerView, each a text view with the model's name and its
 * drawable on the left, and passes taps to a DrawerCallbacks. addList replaces the whole list. A
 * tap stores its position in selectedPos, rebinds every row, then hands the tapped model to the
 * callback.
 */
package com.app.life_good.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.life_good.R
import com.app.life_good.intefaces.DrawerCallbacks
import com.app.life_good.model.DrawerModel

import kotlinx.android.synthetic.main.drawer_adapter_layout.view.*

class DrawerAdapter(
    var callback: DrawerCallbacks
) :
    RecyclerView.Adapter<DrawerAdapter.ViewHolder>() {

    private var categoryList = arrayListOf<DrawerModel>()
    var selectedPos = -1

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.drawer_adapter_layout, parent, false)
        )
    }

    override fun getItemCount(): Int = categoryList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model: DrawerModel = categoryList[position]
        // Only the left slot gets a drawable; the zeros leave the top, right and bottom slots
        // empty.
        holder.itemView.tvDrawerItem.setCompoundDrawablesWithIntrinsicBounds(model.drawable, 0, 0, 0)
        holder.itemView.tvDrawerItem.setText(model.name)

        holder.itemView.setOnClickListener {
            selectedPos = position
            notifyDataSetChanged()
            callback.onDrawerClicked(model)
        }
    }

    fun addList(list: ArrayList<DrawerModel>) {
        categoryList.clear()
        // Items are copied into the adapter's own list, so later changes to the passed list are
        // not seen until addList runs again.
        categoryList.addAll(list)
        notifyDataSetChanged()
    }
}
