/*
 * Shows a list of banner items, each bound to its row and drawing the image whose resource id the
 * item carries. addList replaces the whole list in place and stores an optional type with it.
 */
package com.app.life_good.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.life_good.R
import com.app.life_good.databinding.ItemViewTopBannerBinding
import com.app.life_good.intefaces.HomeCallbacks
import com.app.life_good.model.CategoriesModel
import java.util.Random

class TopBannerAdapter(  var callback: HomeCallbacks) : RecyclerView.Adapter<TopBannerAdapter.ViewHolder?>() {
    private var categoryList: ArrayList<CategoriesModel> = ArrayList()
    var type: String? = null
    val randomGenerator = Random()
    var bgImages = arrayOf(R.drawable.favourite_stores_item_bg, R.drawable.exclusive_offer_bg, R.drawable.favourite_stores_item_bg3)
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder  =
        ViewHolder(ItemViewTopBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))



    override fun getItemCount(): Int = categoryList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val postDetail = categoryList[position]
        holder.binding?.data = postDetail

        // drawable holds a drawable resource id, which is set directly on the image view rather
        // than through a binding expression.
        holder.binding?.ivImageStatic?.setImageResource(postDetail.drawable!!)
        holder.binding?.executePendingBindings()

        holder.itemView.setOnClickListener {
        }
    }

    /**
     * type defaults to null, so a call that leaves it out clears any type stored by an earlier
     * call; the list is refilled in place, so the same list object is kept.
     */
    fun addList(list: ArrayList<CategoriesModel>, type: String? = null) {
        this.type = type
        categoryList.clear()
        categoryList.addAll(list)
        notifyDataSetChanged()
    }

    class ViewHolder(binding: ItemViewTopBannerBinding?)  :
        RecyclerView.ViewHolder(binding!!.root) {
        var binding: ItemViewTopBannerBinding? = binding

    }
}
