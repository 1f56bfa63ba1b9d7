/*
 * Shows InviteeModel rows through data binding, with "Name:" and "Uid:" labels, and filters them
 * by name. searchableList holds the full loaded list and categoryList the one on screen. The
 * filter points categoryList either at a new filtered list or back at searchableList, and addList
 * undoes that before refilling. parseDateToddMMyyyy turns a "yyyy-MM-dd HH:mm:ss" string into
 * "dd-MMM-yyyy" text.
 */
package com.app.life_good.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.app.life_good.databinding.EarnListItemviewBinding
import com.app.life_good.intefaces.HomeCallbacks
import com.app.life_good.model.InviteeModel

import java.text.ParseException
import java.text.SimpleDateFormat

class EarnListAdapter(
    var callback: HomeCallbacks,
    val mContext: Context
) :
    RecyclerView.Adapter<EarnListAdapter.ViewHolder>(), Filterable {

    private var categoryList = arrayListOf<InviteeModel>()
    /**
     * Holds the last date text that parsed; if parsing fails, that older value is returned, or ""
     * if nothing has parsed yet.
     */
    var str = ""
    /**
     * Starts as the same list object as categoryList; addList points categoryList back at it
     * before filling, so it always holds the loaded list.
     */
    var searchableList: java.util.ArrayList<InviteeModel> = categoryList

    /**
     * The binding is forced non-null with !! to get the root view, so a null binding throws here.
     */
    class ViewHolder(var binding: EarnListItemviewBinding?) : RecyclerView.ViewHolder(binding!!.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            EarnListItemviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = categoryList.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model: InviteeModel = categoryList[position]
        holder.binding?.data = model

        holder.binding?.uname?.text="Name: "+model.name
        holder.binding?.uid?.text="Uid: "+model.uid

        // Applies the binding now instead of on the next frame, so a recycled row does not briefly
        // show the previous model.
        holder.binding?.executePendingBindings()
        holder.itemView.setOnClickListener {

        }
    }

    fun parseDateToddMMyyyy(time: String?): String {
        val inputPattern = "yyyy-MM-dd HH:mm:ss"
        val outputPattern = "dd-MMM-yyyy"
        val inputFormat = SimpleDateFormat(inputPattern)
        val outputFormat = SimpleDateFormat(outputPattern)
        try {
            val date = inputFormat.parse(time)
            str = outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return str
    }


    fun addList(list: ArrayList<InviteeModel>?) {
        // After filtering, categoryList is a separate filtered list; without this line the new
        // items would go there and searchableList would keep the old ones.
        categoryList = searchableList
        categoryList.clear()
        if (list != null) {
            categoryList.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A blank or null constraint shows searchableList itself, not a copy.
                val shownList = if (constraint.isNullOrBlank())
                    searchableList
                else {
                    val filteredList = ArrayList<InviteeModel>()

                    // The pattern is lowercased and trimmed of surrounding whitespace and control
                    // characters, so "  AN " becomes "an" and matches the names "Dan" and "ANNA".
                    val filterPattern = constraint.toString().toLowerCase().trim { it <= ' ' }

                    for (i in searchableList.indices) {
                        // An invitee without a name never matches a non-blank constraint.
                        val filterName: String? = searchableList[i].name?.toLowerCase()
                        if (filterName?.contains(filterPattern) == true) {
                            filteredList.add(searchableList[i])
                        }
                    }
                    filteredList
                }

                // Applied to the adapter in publishResults
                val filterResults = FilterResults()
                filterResults.values = shownList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // This runs on the main thread and replaces the list reference outright, so the
                // rows then read from either the filtered list or searchableList.
                categoryList =
                    results?.values as ArrayList<InviteeModel>
                notifyDataSetChanged()
            }

        }
    }

    interface CouponCallback
}
