/*
 * Drives list screens through Robolectric and checks that text search filters the whole item list
 * rather than the previous result. It also checks that a pull-to-refresh during a search replaces
 * the list that the search runs over. It reuses the ListJobsTest screen helpers and wraps each
 * check in waitUntil, because filtering and loading finish asynchronously.
 */
package com.app.life_good.lists;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.app.life_good.AppTestBase;
import com.app.life_good.R;
import com.app.life_good.common.CommonClass;
import com.app.life_good.view.activities.MainActivity;
import com.app.life_good.view.fragments.*;

import static com.app.life_good.lists.ListJobsTest.drawer;
import static com.app.life_good.lists.ListJobsTest.items;
import static com.app.life_good.lists.ListJobsTest.overview;
import static com.app.life_good.lists.ListJobsTest.refresh;
import static com.app.life_good.lists.ListJobsTest.row;
import static com.app.life_good.lists.ListJobsTest.screen;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Searches on the list screens run over the whole list, and a list reloaded during a search keeps its new data. */
@Config(qualifiers = "h2000dp")
public class ListFilterTest extends AppTestBase {

    /** A shortened or edited search finds every match, not only what the previous search kept. */
    @Test
    public void editedOrShortenedSearchFindsEveryMatch() {
        MainActivity main = launch(MainActivity.class, null);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        RecyclerView trending = home.requireView().findViewById(R.id.rvTrendingDetails);
        // Filtering before the three trending deals arrive would run over an empty list, so the
        // test waits for the full count first.
        waitUntil(() -> trending.getAdapter().getItemCount() == 3);
        Filter deals = ((Filterable) trending.getAdapter()).getFilter();
        deals.filter("pizza");
        waitUntil(() -> trending.getAdapter().getItemCount() == 1);
        // Trace: "pizza" leaves one row. If the filter searched only that kept row, "p" could
        // yield at most one, so reaching two proves it reads the whole list again.
        deals.filter("p");
        waitUntil(() -> trending.getAdapter().getItemCount() == 2);

        drawer(main, "Stores");
        View v = screen(main, StoresFragment.class, "FlyAway");
        EditText search = v.findViewById(R.id.edtSearch);
        search.setText("shop");
        waitUntil(() -> items(v) == 1);
        // This query is edited rather than shortened, since "fly" shares nothing with "shop". The
        // row check confirms that the single match is the expected store and not a leftover.
        search.setText("fly");
        waitUntil(() -> items(v) == 1 && row(v, "FlyAway") != null);
        search.setText("f");
        waitUntil(() -> items(v) == 2);
    }

    /** The user's own offers, reloaded by a pull while a search is set, are what a later search and clearing it show. */
    @Test
    public void offersReloadedDuringSearchAreKept() {
        signIn("asha", "asha@123");
        String token = CommonClass.INSTANCE.getLoggedUser((Context) ApplicationProvider.getApplicationContext()).getToken();
        call("front/auth/add/view-offer", "{\"offer_id\":\"4\"}", token);
        call("front/auth/add/view-offer", "{\"offer_id\":\"5\"}", token);
        MainActivity main = launch(MainActivity.class, null);
        drawer(main, "My Account");
        waitUntil(() -> overview(main) != null && overview(main).getView() != null);
        overview(main).requireView().findViewById(R.id.linearOffers).performClick();
        View v = screen(main, OffersFragment.class, "Sneakers Buy 1 Get 1");
        waitUntil(() -> items(v) == 2);
        EditText search = v.findViewById(R.id.edtSearch);
        search.setText("sneak");
        waitUntil(() -> items(v) == 1);
        // A third offer is saved while "sneak" is typed, and after the pull three rows are
        // expected even with the search still set.
        call("front/auth/add/view-offer", "{\"offer_id\":\"1\"}", token);
        refresh(v);
        waitUntil(() -> items(v) == 3);
        // The new search must find the offer that only the reload brought in, which shows the
        // filter's source list was replaced and not just the shown rows.
        search.setText("flat");
        waitUntil(() -> items(v) == 1 && row(v, "Flat 40% on Smartphones") != null);
        search.setText("");
        waitUntil(() -> items(v) == 3);
    }
}
