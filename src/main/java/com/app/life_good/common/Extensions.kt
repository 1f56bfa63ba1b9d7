/*
 * Helpers for views, navigation and text: switching visibility between VISIBLE and GONE, pushing a
 * fragment onto the back stack, opening a URL in WebViewActivity through the "url" extra,
 * rendering HTML into a TextView and converting dp to pixels. The plain functions take the
 * receiver as an argument and forward to the matching extension.
 */
package com.app.life_good.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.app.life_good.view.activities.WebViewActivity

fun View.hide() { visibility = View.GONE }

fun View.visible() { visibility = View.VISIBLE }

/**
 * JvmName is required because this function and the View.hide extension would both compile to a
 * static hide(View) on the same file class; the same holds for visible below.
 */
@JvmName("hideView")
fun hide(view: View) = view.hide()

@JvmName("visibleView")
fun visible(view: View) = view.visible()

fun FragmentManager.openFragment(fragment: Fragment, containerId: Int, tag: String) {
    // add keeps whatever already sits in the container and places this fragment over it; the tag
    // serves as both the fragment tag and the back-stack entry name.
    beginTransaction().add(containerId, fragment, tag).addToBackStack(tag).commit()
}

fun Context.openUrl(url: String) = startActivity(Intent(this, WebViewActivity::class.java).putExtra("url", url))

fun openUrl(activity: Activity, url: String) = activity.openUrl(url)

/** Renders html; with cut, keeps at most maxLength characters plus "…"; with links, links are clickable. */
fun TextView.setTextViewHTML(html: String, cut: Boolean, maxLength: Int, links: Boolean) {
    val spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    // Example: maxLength 5 over 12 rendered characters gives the first 5 plus the ellipsis, 6 in
    // all; 5 or fewer characters, or cut false, keep the full text.
    text = if (cut && spanned.length > maxLength) SpannableStringBuilder(spanned, 0, maxLength).append("…") else spanned
    if (links) movementMethod = LinkMovementMethod.getInstance()
}

/**
 * The pixel value is truncated, not rounded: 1.5dp at density 1.5 is 2.25px and yields 2.
 */
fun getInDP(context: Context, dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
