/*
 * Companion-object helpers for a DiscreteScrollView. The first shows a popup menu that lists
 * 1-based item numbers and smooth-scrolls the view to the item the user picks. The second reads a
 * stored transition time from the default shared preferences and falls back to 150 when none is
 * stored. init must run before getTransitionTime, because the key is read through the instance and
 * instance!! throws if it is unset. The preferences come from the application instance, not from
 * the constructor's context.
 */
package com.app.life_good.discreteScrollView

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.app.life_good.AppApplicationClass
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter

class DiscreteScrollViewOptions(var context: Context) {
    private val KEY_TRANSITION_TIME = "pref_key_transition_time"

    companion object {
        private var instance: DiscreteScrollViewOptions? = null

        fun init(context: Context) {
            instance = DiscreteScrollViewOptions(context)
        }

        fun smoothScrollToUserSelectedPosition(
            scrollView: DiscreteScrollView,
            anchor: View?
        ) {
            val context = scrollView.context
            val popupMenu = PopupMenu(context, anchor!!)
            val popupItems = popupMenu.menu
            val adapter = scrollView.adapter
            // For an InfiniteScrollAdapter the real item count is used, so the menu lists each
            // underlying item once; a null adapter gives zero entries and an empty menu.
            val itemCount = if (adapter is InfiniteScrollAdapter<*>) {
                adapter.realItemCount
            } else {
                adapter?.itemCount ?: 0
            }
            for (i in 0 until itemCount) {
                popupItems.add((i + 1).toString())
            }
            popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    // Menu titles hold 1-based positions
                    val selected = item.title.toString().toInt() - 1
                    // Picking "3" gives selected 2; an infinite adapter then maps 2 to its nearest
                    // matching adapter position before scrolling.
                    val position =
                        if (adapter is InfiniteScrollAdapter<*>) adapter.getClosestPosition(selected) else selected
                    scrollView.smoothScrollToPosition(position)
                    return true
                }
            })
            popupMenu.show()
        }

        fun getTransitionTime(): Int {
            // Throws a NullPointerException unless init has already been called.
            return defaultPrefs().getInt(instance!!.KEY_TRANSITION_TIME, 150)
        }

        private fun defaultPrefs(): SharedPreferences {
            return PreferenceManager.getDefaultSharedPreferences(AppApplicationClass.getInstance())
        }
    }
}
