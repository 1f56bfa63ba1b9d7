/*
 * Shows invitee rows in a RecyclerView. Each row displays only its 1-based position as a level
 * number and reports that number through onLevelClicked when tapped. addList swaps in the loaded
 * list and refreshes every row. The Filter swaps categoryList for its result list on publish. A
 * blank constraint republishes searchableList, which addList points at the same object as
 * categoryList.
 */
package com.app.life_good.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.app.life_good.databinding.EarnItemviewBinding
import com.app.life_good.intefaces.HomeCallbacks
import com.app.life_good.model.InviteeModel

class ReferalEarnAdapter (var callback: HomeCallbacks,
                           val mContext: Context) :
    RecyclerView.Adapter<ReferalEarnAdapter.ViewHolder>() ,Filterable{

    /**
     * categoryList is the list the adapter counts and binds; publishResults can replace it with a
     * different list object.
     */
    private var categoryList: ArrayList<InviteeModel> = ArrayList()
    var searchableList = ArrayList<InviteeModel>()
    /**
     * Both names point at one list object, not a copy; addList points both at the loaded list, and a
     * blank filter sets categoryList back to it.
     */
    init {  searchableList = categoryList }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: EarnItemviewBinding = EarnItemviewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount():Int {
        return categoryList.size
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model: InviteeModel = categoryList[position]
        // The level text comes from the position, so position 0 shows "1" and position 4 shows
        // "5". It is read back into levelNum so the click lambda keeps the number set by this
        // bind.
        holder.binding?.levelnum?.text=(position+1).toString()
        val levelNum= holder.binding?.levelnum?.text.toString()
        holder.binding?.executePendingBindings()
        holder.itemView.setOnClickListener {
           callback.onLevelClicked(levelNum)
        }
    }

    fun addList(list: ArrayList<InviteeModel>?) {
        // Keeps the caller's list object itself rather than a copy. A null list throws at the
        // `!!`.
        this.categoryList = list!!
        searchableList = categoryList
        notifyDataSetChanged()
    }



    /**
     * The binding type is nullable, but the constructor dereferences it with `!!`, so a null
     * binding throws when the holder is built.
     */
    class ViewHolder(var binding: EarnItemviewBinding?) : RecyclerView.ViewHolder(
        binding!!.root) {

    }

    interface CouponCallback {
        fun onCouponClicked(coupons: InviteeModel?)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android runs performFiltering on a worker thread and publishResults on the UI
             * thread. Only publishResults changes categoryList.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val shownList: ArrayList<InviteeModel>
                if (constraint.isNullOrBlank()) {
                    shownList = searchableList
                } else {
                    val result = ArrayList<InviteeModel>()
                    val filterPattern = constraint.toString().lowercase().trim { it <= ' ' }

                    // Every item is kept; the pattern is not applied
                    for (i in categoryList.indices) {
                        result.add(categoryList[i])
                    }
                    shownList=result

                }
                val filterResults = FilterResults()
                filterResults.values = shownList

                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // performFiltering always stores an ArrayList in values, so the cast holds for
                // results produced here. This replaces only the reference, leaving searchableList
                // as it was.
                categoryList = results?.values as ArrayList<InviteeModel>
                notifyDataSetChanged()
            }
        }
    }

}
