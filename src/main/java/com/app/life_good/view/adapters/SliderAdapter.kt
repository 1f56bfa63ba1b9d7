/*
 * Binds HomeData slides into RecyclerView rows. Each binding gets its item plus a fixed image base
 * path. Taps go to onItemClicked with the type given to addList, or "slider" when none was given.
 * A scale animation plays only when a row binds at a position higher than any bound before it.
 * lastPosition keeps that high-water mark, and addList never resets it.
 */
package com.app.life_good.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import com.app.life_good.R
import com.app.life_good.databinding.ItemTopSliderLayoutBinding
import com.app.life_good.intefaces.HomeCallbacks
import com.app.life_good.model.HomeData

class SliderAdapter(var callback: HomeCallbacks,var mContext: Context) :
    RecyclerView.Adapter<SliderAdapter.ViewHolder>() {
    private var categoryList: ArrayList<HomeData> = ArrayList()
    /**
     * Set only through addList and read when a row is tapped.
     */
    var type: String? = null
    /**
     * Starts at -1 so position 0 counts as new and animates on the first bind.
     */
    var lastPosition = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemTopSliderLayoutBinding = ItemTopSliderLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount():Int {
        return categoryList.size
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val postDetail: HomeData = categoryList[position]
        holder.binding?.setData(postDetail)
        holder.binding?.setBaseUrl("http://www.app-server.example/uploads/admin/slider/")

        holder.binding?.executePendingBindings()
        holder.bind(postDetail,mContext)
        setAnimation(holder.itemView, position)

        holder.itemView.setOnClickListener {
            callback.onItemClicked(postDetail, type?:"slider")
        }
    }
    inner class ViewHolder(var binding: ItemTopSliderLayoutBinding?) : RecyclerView.ViewHolder(
        binding!!.root) {

        fun bind(postDetail: HomeData, mContext: Context) {

        }
    }

    private fun setAnimation(viewToAnimate: View, position: Int) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            val animation =
                AnimationUtils.loadAnimation(mContext, R.anim.scale_out_tv)
            viewToAnimate.startAnimation(animation)
            lastPosition = position


        }
    }

    fun addList(list: ArrayList<HomeData>,type: String? = null) {
        this.type=type
        // Clears and refills the same list object, so categoryList keeps its identity across
        // loads.
        this.categoryList.clear()
        this.categoryList.addAll(list)
        notifyDataSetChanged()
    }



}
