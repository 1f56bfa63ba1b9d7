/*
 * Shows an intro ViewPager of three drawables with TabLayout dots, from which the user can skip or
 * step through to MainActivity. onCreate wires the skip text and then calls initiallize.
 * initiallize fills the image list, attaches a PagerAdapter, links the tabs and spaces the dots.
 * setAutoSlide cycles the pages by having a Timer thread post each step to a Handler built on the
 * calling thread, because ViewPager must be changed on its UI thread. Next and Skip start
 * MainActivity without finishing this screen, so pressing back returns to it.
 */
package com.app.life_good.view.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.app.life_good.R
import com.app.life_good.baseFiles.presentation.activity.BaseActivity
import com.app.life_good.view.adapters.PagerAdapter
import com.google.android.material.tabs.TabLayout

import java.util.Timer
import java.util.TimerTask

class InstructionsActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_instructions
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<TextView>(R.id.tvSkip).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                startActivity(Intent(this@InstructionsActivity, MainActivity::class.java))

            }

        })

        initiallize()

    }

    lateinit var handler: Handler
    lateinit var update: Runnable
    lateinit var timer: Timer
    // Auto start of viewpager
    val DELAY_MS: Long = 500 //delay in milliseconds before task is to be executed
    val PERIOD_MS: Long = 3000 // time in milliseconds between successive task executions.
    private var listImages: ArrayList<Int> = ArrayList()

    fun initiallize() {
        // The list is rebuilt on each call, so repeated calls do not add duplicate images.
        listImages = ArrayList()
        listImages!!.add(R.drawable.in1)
        listImages!!.add(R.drawable.in2)
        listImages!!.add(R.drawable.in3)

        if (findViewById<ViewPager>(R.id.photos_viewpager) != null) {
            findViewById<ViewPager>(R.id.photos_viewpager)
                .setAdapter(PagerAdapter(this, listImages))
        }

        // This must follow setAdapter, because setupWithViewPager creates one tab per adapter
        // page, and setMargin walks those tabs.
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(findViewById<ViewPager>(R.id.photos_viewpager))


        setMargin()
    }


    // Setting margin between dots
    fun setMargin() {
        val tabStrip = findViewById<TabLayout>(R.id.tab_layout)
        for (i in 0 until tabStrip.getTabCount()) {
            // The code takes the TabLayout's first child as the container of the tab views, and
            // gives each tab a 15 px right margin.
            val tab = (findViewById<TabLayout>(R.id.tab_layout).getChildAt(0) as ViewGroup).getChildAt(i)
            val p = tab.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(0, 0, 15, 0)
            tab.requestLayout()
        }
    }


    fun setAutoSlide() {
        // The index counts runs, so the first run shows page 0 and later runs move forward.
        var index = 0
        handler = Handler()
        update = Runnable {
            if (findViewById<ViewPager>(R.id.photos_viewpager) != null) {
                var nextItem = 0
                if (index > 0) {
                    // Wraps around after the last page: with 3 images, pages 0 and 1 advance by
                    // one and page 2 goes back to 0.
                    nextItem = if (findViewById<ViewPager>(R.id.photos_viewpager).getCurrentItem() < findViewById<ViewPager>(R.id.photos_viewpager).getAdapter()!!.getCount() - 1) findViewById<ViewPager>(R.id.photos_viewpager).getCurrentItem() + 1 else 0
                }
                findViewById<ViewPager>(R.id.photos_viewpager).setCurrentItem(nextItem, true)
                index++
            }
        }
        timer = Timer()
        // The first step runs after 500 ms and then every 3000 ms; the TimerTask runs on the
        // Timer's background thread, so the page change is posted to handler.
        timer.schedule(object : TimerTask() {
            override fun run() {
                handler.post(update)
            }
        }, DELAY_MS, PERIOD_MS)
    }

    fun onNextClick(view: View) {
        if (findViewById<ViewPager>(R.id.photos_viewpager) != null) {
            // With 3 pages, Next advances from pages 0 and 1, and on page 2 it opens MainActivity.
            if (findViewById<ViewPager>(R.id.photos_viewpager).getCurrentItem()  < findViewById<ViewPager>(R.id.photos_viewpager).getAdapter()!!.getCount() - 1 ) {
                val i = findViewById<ViewPager>(R.id.photos_viewpager).getCurrentItem() + 1
                findViewById<ViewPager>(R.id.photos_viewpager).setCurrentItem(i, true)
            }else{
                startActivity(Intent(this, MainActivity::class.java))
            }

        }

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

}
