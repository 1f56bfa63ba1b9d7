// Stand-in for discrete-scrollview's item transformers: ScaleTransformer scales items by their distance from the centre.
package com.yarolegovich.discretescrollview.transform

import android.view.View
import kotlin.math.abs

/**
 * Scales each item from maxScale at the centre down to minScale one item away.
 */
interface DiscreteScrollItemTransformer {
    fun transformItem(item: View, position: Float)
}

class ScaleTransformer private constructor(private val minScale: Float, private val maxScale: Float) :
    DiscreteScrollItemTransformer {
    override fun transformItem(item: View, position: Float) {
        val scale = minScale + (maxScale - minScale) * (1 - abs(position))
        item.scaleX = scale
        item.scaleY = scale
    }

    class Builder {
        private var minScale = 0.8f
        private var maxScale = 1f
        fun setMinScale(scale: Float) = apply { minScale = scale }
        fun setMaxScale(scale: Float) = apply { maxScale = scale }
        fun build() = ScaleTransformer(minScale, maxScale)
    }
}
