/*
 * Shows a list of WalletModel entries through data binding, where addList swaps in a whole new
 * list and redraws every row, and each row gets its model plus a flag that is false only on the
 * last row.
 */
package com.app.life_good.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.life_good.databinding.AdapterWalletHistoryLayoutBinding
import com.app.life_good.model.WalletModel

class WalletHistoryAdapter  : RecyclerView.Adapter<WalletHistoryAdapter.ViewHolder>() {

    private var categoryList = ArrayList<WalletModel>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = AdapterWalletHistoryLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val walletHistoryModel = categoryList[position]
        holder.binding?.setData(walletHistoryModel)
        // The flag is false only for the final position: with 3 items, positions 0 and 1 get true
        // and position 2 gets false.
        holder.binding?.setViewVisible((position != itemCount - 1))

        holder.binding?.executePendingBindings()



    }


    /**
     * Copies the entries instead of keeping the caller's list. A full refresh is needed because a
     * new size changes which row is last, so the old last row's flag must be bound again.
     */
    fun addList(list: ArrayList<WalletModel>) {
        categoryList.clear()
        categoryList.addAll(list)
        notifyDataSetChanged()

    }


    /**
     * The binding must be non-null, or the !! throws while the holder is being built.
     */
    class ViewHolder(var binding: AdapterWalletHistoryLayoutBinding?) : RecyclerView.ViewHolder(binding!!.root)
}
