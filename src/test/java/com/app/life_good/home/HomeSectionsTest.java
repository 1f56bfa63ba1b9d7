/*
 * Builds a standalone RecyclerView with HomeMainAdapter and feeds it the section list the home
 * fragment loaded. It then checks the today-tasks section's size and that the single bottom-slider
 * slide opens its link. The h2000dp qualifier gives the screen 2000dp of height.
 */
package com.app.life_good.home;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.life_good.R;
import com.app.life_good.view.activities.MainActivity;
import com.app.life_good.view.activities.WebViewActivity;
import com.app.life_good.view.adapters.HomeMainAdapter;
import com.app.life_good.view.fragments.HomeFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The home sections shown through HomeMainAdapter, fed with the sections the home screen loaded. */
@Config(qualifiers = "h2000dp")
public class HomeSectionsTest extends HomeBase {

    @Test
    public void sectionsListTheirItemsAndBottomSliderOpensTheLink() {
        MainActivity main = home("asha");
        HomeFragment f = frag(main, HomeFragment.class);
        RecyclerView rv = new RecyclerView(main);
        rv.setLayoutManager(new LinearLayoutManager(main));
        HomeMainAdapter a = new HomeMainAdapter(main, f, f);
        rv.setAdapter(a);
        main.setContentView(rv);
        // Passes a new ArrayList, so the adapter gets its own list rather than the fragment's.
        a.addList(new ArrayList<>(f.getMainDataList()));
        int tasks = 0;
        while (a.getItemViewType(tasks) != HomeMainAdapter.TODAY_TASKS) tasks++;
        assertEquals(3, section(rv, tasks).getAdapter().getItemCount());
        int last = a.getItemCount() - 1;
        // The bottom slider is the last section.
        assertEquals(HomeMainAdapter.BOTTOM_SLIDER, a.getItemViewType(last));
        RecyclerView slides = section(rv, last);
        assertEquals(1, slides.getAdapter().getItemCount());
        waitUntil(() -> slides.getChildCount() == 1);
        slides.getChildAt(0).performClick();
        // Tapping the slide opens WebViewActivity with the link in its "url" extra.
        assertEquals("https://kicks.example/b1g1", follow(main, WebViewActivity.class).getIntent().getStringExtra("url"));
    }

    /** The nested list of the section at position i, once bound. */
    private static RecyclerView section(RecyclerView rv, int i) {
        // Scrolling first makes the section's holder get bound, so
        // findViewHolderForAdapterPosition can return it.
        rv.scrollToPosition(i);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.recyclerView);
    }
}
