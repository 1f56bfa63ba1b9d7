/*
 * Shows HomeData items as today's-task rows, with an HTML description and a task image. Taps go to
 * HomeCallbacks along with a type string. That type is stored by addList together with the data
 * and read at tap time, and it falls back to "today_task" when none was given.
 */
package com.app.life_good.view.adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.app.life_good.R
import com.app.life_good.databinding.ItemViewTodayTaskBinding
import com.app.life_good.intefaces.HomeCallbacks
import com.app.life_good.model.HomeData

import java.util.ArrayList

class TodayTasksAdapter(var callback: HomeCallbacks, val mContext: Context) :
    RecyclerView.Adapter<TodayTasksAdapter.ViewHolder>() {

    private var categoryList = ArrayList<HomeData>()
    /**
     * This is read when a row is tapped, not when it is bound, so a later addList changes the type
     * reported by rows already on screen.
     */
    var type: String? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemViewTodayTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    class ViewHolder(binding: ItemViewTodayTaskBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding = binding

    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val postDetail = categoryList[position]

        holder.binding?.data = postDetail
        holder.itemView.findViewById<ImageView>(R.id.ivImg).requestLayout()
        // Renders the description's HTML markup as styled text instead of showing the raw tags.
        holder.binding?.desc?.text = Html.fromHtml(postDetail.description)
        holder.binding?.imageUrl =
            "http://www.content-host.example/uploads/admin/task/" + postDetail.image
        holder.binding?.executePendingBindings()

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // A null type falls back to "today_task" here.
                callback.onItemClicked(postDetail, type ?: "today_task")
            }
        })
    }

    /**
     * Because type defaults to null, calling addList without it resets taps to report
     * "today_task".
     */
    fun addList(list: ArrayList<HomeData>, type: String? = null) {
        this.type = type
        categoryList.clear()
        categoryList.addAll(list)
        notifyDataSetChanged()
    }
}
