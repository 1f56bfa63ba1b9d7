// Stand-in for InfiniteScrollAdapter (discrete-scrollview): repeats a wrapped adapter's items endlessly.
package com.yarolegovich.discretescrollview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Reports Int.MAX_VALUE items when the wrapped adapter has more than one, and scrolls to a centre
 * position on attach. Each position maps to a wrapped one by floorMod from that centre: with 3
 * items, CENTER−1 maps to 2.
 */
class InfiniteScrollAdapter<T : RecyclerView.ViewHolder>(private val wrapped: RecyclerView.Adapter<T>) :
    RecyclerView.Adapter<T>() {
    private var recyclerView: RecyclerView? = null

    val realItemCount: Int get() = wrapped.itemCount

    init {
        wrapped.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
        })
    }

    private fun real(position: Int) = if (realItemCount > 1) Math.floorMod(position - CENTER, realItemCount) else position

    override fun getItemCount() = if (realItemCount > 1) Int.MAX_VALUE else realItemCount
    override fun getItemViewType(position: Int) = wrapped.getItemViewType(real(position))
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = wrapped.onCreateViewHolder(parent, viewType)
    override fun onBindViewHolder(holder: T, position: Int) = wrapped.onBindViewHolder(holder, real(position))

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        wrapped.onAttachedToRecyclerView(recyclerView)
        if (realItemCount > 1) recyclerView.scrollToPosition(CENTER)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        wrapped.onDetachedFromRecyclerView(recyclerView)
    }

    fun getClosestPosition(position: Int): Int {
        val n = realItemCount
        if (n <= 1) return position
        val current = (recyclerView as? DiscreteScrollView)?.currentItem?.takeIf { it >= 0 } ?: CENTER
        val target = current - real(current) + position
        return listOf(target - n, target, target + n).minByOrNull { abs(it.toLong() - current) }!!
    }

    companion object {
        private const val CENTER = Int.MAX_VALUE / 2
    }
}
