/*
 * Supplies a ViewPager with one page per drawable resource id in imageList. instantiateItem
 * inflates slider_pager_layout, adds it to the container and returns that same view as the page
 * key; isViewFromObject matches the key by equality, and destroyItem removes it again.
 */
package com.app.life_good.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.app.life_good.R

class PagerAdapter(var context: Context, var imageList: ArrayList<Int>) : androidx.viewpager.widget.PagerAdapter() {
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.slider_pager_layout, container, false)
        // Each entry must be a drawable resource id, and positions run from 0 to imageList.size -
        // 1, as getCount reports.
        view.findViewById<ImageView>(R.id.img_pager).setImageResource(imageList[position])
        container.addView(view)
        return view
    }

    override fun getCount(): Int = imageList.size
}
