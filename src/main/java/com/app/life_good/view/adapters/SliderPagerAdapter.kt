/*
 * Supplies ViewPager pages that each show one drawable resource id from imageList, in list order.
 * instantiateItem inflates a page, adds it to the container and returns the view itself as the
 * page key. That is why isViewFromObject compares the view with the key directly, and why
 * destroyItem casts the key back to a View to remove it.
 */
package com.app.life_good.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.app.life_good.R
import com.app.life_good.intefaces.HomeCallbacks

class SliderPagerAdapter(
    var context: Context,
    var callbacks: HomeCallbacks,
    var imageList : ArrayList<Int>
): PagerAdapter() {
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val view = `object` as View
        container.removeView(view)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.slider_pager_layout, container, false)

        var imgPager = view.findViewById<ImageView>(R.id.img_pager)
        // position indexes imageList directly, so it must stay below getCount.
        imgPager.setImageResource(imageList[position])

        view.setOnClickListener {
        }

        container.addView(view)
        return view
    }

    override fun getCount(): Int {
       return imageList.size
    }
}
