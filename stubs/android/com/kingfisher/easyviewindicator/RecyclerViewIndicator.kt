// Stand-in for RecyclerViewIndicator (easyviewindicator): one dot per item of a RecyclerView, the current one marked.
package com.kingfisher.easyviewindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws one dot per item of the attached RecyclerView's adapter, with the first completely visible
 * position (or else the first visible one) drawn darker. It follows scrolling and, through a data
 * observer, inserts, removals and full changes.
 */
class RecyclerViewIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    private val dot = 6 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var recyclerView: RecyclerView? = null
    private var adapter: RecyclerView.Adapter<*>? = null
    private var count = 0
    private var current = 0

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = updateCurrent()
    }
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = forceUpdateItemCount()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = forceUpdateItemCount()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = forceUpdateItemCount()
    }

    fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        recyclerView?.addOnScrollListener(scrollListener)
        forceUpdateItemCount()
    }

    fun forceUpdateItemCount() {
        val a = recyclerView?.adapter
        if (a !== adapter) {
            adapter?.unregisterAdapterDataObserver(dataObserver)
            a?.registerAdapterDataObserver(dataObserver)
            adapter = a
        }
        count = a?.itemCount ?: 0
        requestLayout()
        updateCurrent()
    }

    private fun updateCurrent() {
        val lm = recyclerView?.layoutManager as? LinearLayoutManager
        current = lm?.run { findFirstCompletelyVisibleItemPosition().takeIf { it >= 0 } ?: findFirstVisibleItemPosition() }
            ?.coerceAtLeast(0) ?: 0
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = setMeasuredDimension(
        resolveSize(paddingLeft + paddingRight + (dot * (2 * count - 1).coerceAtLeast(0)).toInt(), widthMeasureSpec),
        resolveSize(paddingTop + paddingBottom + dot.toInt(), heightMeasureSpec)
    )

    override fun onDraw(canvas: Canvas) {
        val left = (width - dot * (2 * count - 1)) / 2f
        for (i in 0 until count) {
            paint.color = if (i == current) 0xFF333333.toInt() else 0x55333333
            canvas.drawCircle(left + dot * (2 * i + 0.5f), height / 2f, dot / 2, paint)
        }
    }
}
