/*
 * Shows a list of CategoriesModel items in data-bound rows, each with an image URL built from a
 * base path, the type string and the item's image name. Row taps go to the CategoryClick callback
 * with the tapped item. addList is the only way data gets in, and it replaces the whole list.
 */
package com.app.life_good.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.life_good.databinding.AdapterSubcatLayoutBinding
import com.app.life_good.model.CategoriesModel

class SubCatAdapter(var callback: CategoryClick, var isGrid: Boolean? = false, var type: String) :
    RecyclerView.Adapter<SubCatAdapter.ViewHolder>() {

    /**
     * Only addList changes this list; it copies the given items in, so later changes to the
     * caller's list do not show here.
     */
    private var categoryList = ArrayList<CategoriesModel>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AdapterSubcatLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    class ViewHolder(binding: AdapterSubcatLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding = binding

    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val postDetail = categoryList[position]
        holder.binding?.taskData = postDetail
        // No separator is added between type and image, so type "cat/" with image "a.png" gives
        // .../admin/cat/a.png; any slash must come from type itself.
        holder.binding?.imageUrl =
            "http://www.content-host.example/uploads/admin/${type}" + postDetail.image
        holder.binding?.executePendingBindings()

        // The listener captures this row's item, and each rebind of a recycled row sets a fresh
        // listener, so a tap reports the item shown at that moment.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                callback.onSubCatClick(postDetail)
            }
        })
    }

    interface CategoryClick {
        fun onSubCatClick(category: CategoriesModel)
    }

    /**
     * Replaces the contents rather than appending, and redraws every row because no per-item
     * change is reported.
     */
    fun addList(list: ArrayList<CategoriesModel>) {
        categoryList.clear()
        categoryList.addAll(list)
        notifyDataSetChanged()
    }
}
