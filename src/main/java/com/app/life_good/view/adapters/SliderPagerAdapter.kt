package com.app.life_good.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.app.life_good.R
import com.app.life_good.intefaces.HomeCallbacks

class SliderPagerAdapter(
    var context: Context,
    var callbacks: HomeCallbacks,
    var imageList : ArrayList<Int>
): PagerAdapter() {
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The key object is the view returned by instantiateItem, so this cast needs the root of
        // slider_pager_layout to be a LinearLayout.
        return view == `object` as LinearLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val view = `object` as View
        (container as ViewPager).removeView(view)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Not attached on inflate; it is added to the container below and removed again in
        // destroyItem.
        val view = inflater.inflate(R.layout.slider_pager_layout, container, false)

        var imgPager = view.findViewById<ImageView>(R.id.img_pager)
        // Each entry is a drawable resource id, one page per entry.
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
