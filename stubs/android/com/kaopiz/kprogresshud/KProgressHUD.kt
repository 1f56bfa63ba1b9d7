// Stand-in for KProgressHUD (com.kaopiz:kprogresshud): a dialog with a spinner and a label.
package com.kaopiz.kprogresshud

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Shows a dialog holding a spinning ProgressBar and an optional label, and makes a new Dialog on
 * each show() unless one is already showing.
 */
class KProgressHUD private constructor(private val context: Context) {
    enum class Style { SPIN_INDETERMINATE }

    private var label: String? = null
    private var cancellable = true
    private var speed = 1
    private var dim = 0f
    private var dialog: Dialog? = null

    /**
     * This ignores its argument. In the library, setStyle swaps in the indicator view for the
     * chosen style, such as a pie or a bar.
     */
    fun setStyle(style: Style) = this
    fun setLabel(label: String?) = apply { this.label = label }
    fun setCancellable(cancellable: Boolean) = apply { this.cancellable = cancellable }
    fun setAnimationSpeed(scale: Int) = apply { speed = scale.coerceAtLeast(1) }
    fun setDimAmount(dimAmount: Float) = apply { dim = dimAmount }

    fun show() = apply {
        if (dialog?.isShowing == true) return@apply
        val dp = context.resources.displayMetrics.density
        val spinner = ProgressBar(context).apply {
            isIndeterminate = true
            startAnimation(RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f).apply {
                duration = 1000L / speed; repeatCount = Animation.INFINITE; interpolator = LinearInterpolator()
            })
        }
        val text = TextView(context).apply {
            text = label; setTextColor(Color.WHITE); gravity = Gravity.CENTER
            setPadding(0, (8 * dp).toInt(), 0, 0)
            visibility = if (label.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL; gravity = Gravity.CENTER
            val pad = (16 * dp).toInt(); setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply { setColor(0xB0000000.toInt()); cornerRadius = 10 * dp }
            addView(spinner); addView(text)
        }
        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(box)
            setCancelable(cancellable)
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                setDimAmount(dim)
            }
            show()
        }
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
    }

    companion object {
        @JvmStatic fun create(context: Context) = KProgressHUD(context)
    }
}
