// Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview): a RecyclerView that centres and snaps its items.
package com.yarolegovich.discretescrollview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer
import kotlin.math.abs

/**
 * Lays items out with a horizontal LinearLayoutManager and pads both sides so an item can sit
 * centred. It snaps through a PagerSnapHelper. After each layout and scroll it passes every
 * child's offset from centre to the transformer, measured in item widths and clamped to -1..1.
 * DSVOrientation has only HORIZONTAL here, while the library also offers VERTICAL.
 */
enum class DSVOrientation(internal val value: Int) { HORIZONTAL(RecyclerView.HORIZONTAL) }

class DiscreteScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {
    private var transformer: DiscreteScrollItemTransformer? = null
    private var transitionTime = 150
    private var offscreenItems = 0

    private val lm = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
        override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) =
            startSmoothScroll(scroller().apply { targetPosition = position })

        override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
            super.calculateExtraLayoutSpace(state, extraLayoutSpace)
            extraLayoutSpace[0] += offscreenItems * itemSize()
            extraLayoutSpace[1] += offscreenItems * itemSize()
        }
    }

    val currentItem: Int
        get() = (0 until childCount).map { getChildAt(it) }.minByOrNull { abs(offset(it)) }
            ?.let { getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION

    init {
        layoutManager = lm
        clipToPadding = false
        object : PagerSnapHelper() {
            override fun createScroller(layoutManager: RecyclerView.LayoutManager) = scroller()
        }.attachToRecyclerView(this)
    }

    fun setOrientation(orientation: DSVOrientation) {
        lm.orientation = orientation.value
    }

    fun setOffscreenItems(items: Int) {
        offscreenItems = items
        requestLayout()
    }

    fun setOverScrollEnabled(enabled: Boolean) {
        overScrollMode = if (enabled) View.OVER_SCROLL_ALWAYS else View.OVER_SCROLL_NEVER
    }

    fun setItemTransitionTimeMillis(millis: Int) {
        transitionTime = millis
    }

    fun setItemTransformer(transformer: DiscreteScrollItemTransformer) {
        this.transformer = transformer
        applyTransform()
    }

    private fun itemSize() = getChildAt(0)?.width?.takeIf { it > 0 } ?: width

    private fun offset(child: View) = (child.left + child.right - width) / 2f / child.width.coerceAtLeast(1)

    private fun scroller(): LinearSmoothScroller = object : LinearSmoothScroller(context) {
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int) =
            (boxStart + boxEnd - viewStart - viewEnd) / 2

        override fun calculateTimeForScrolling(dx: Int) =
            (transitionTime.toLong() * dx / itemSize().coerceAtLeast(1)).toInt().coerceAtLeast(1)
    }

    private fun applyTransform() {
        val t = transformer ?: return
        for (i in 0 until childCount) getChildAt(i).let { t.transformItem(it, offset(it).coerceIn(-1f, 1f)) }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val side = getChildAt(0)?.let { (width - it.width) / 2 } ?: paddingLeft
        if (side >= 0 && (side != paddingLeft || side != paddingRight)) setPadding(side, paddingTop, side, paddingBottom)
        applyTransform()
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        applyTransform()
    }
}
