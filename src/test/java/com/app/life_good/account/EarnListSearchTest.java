/*
 * Checks that filtering the referral levels list with an empty query keeps the two levels the earn
 * screen loaded.
 */
package com.app.life_good.account;

import static org.junit.Assert.assertEquals;

import android.widget.Filterable;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.life_good.AppTestBase;
import com.app.life_good.R;
import com.app.life_good.view.activities.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The filters of the refer-and-earn lists, run on the lists the screen loaded. */
public class EarnListSearchTest extends AppTestBase {

    /**
     * The h700dp qualifier gives a taller screen, so the invitee row is laid out where
     * visibleTexts can see it.
     */
    @Test
    @Config(qualifiers = "h700dp")
    public void blankFilterKeepsTheLoadedLevels() {
        signIn("asha", "asha@123");
        MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.action_earn).performClick();
        waitUntil(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("ReferalEarningFragment");
            return f != null && f.getView() != null && visibleTexts(f.getView()).contains("Name: Ravi Kumar");
        });
        RecyclerView levels = main.getSupportFragmentManager().findFragmentByTag("ReferalEarningFragment").requireView().findViewById(R.id.rvLevels);
        assertEquals(2, levels.getAdapter().getItemCount());
        // A one-element array lets the listener lambda set the flag.
        boolean[] done = {false};
        ((Filterable) levels.getAdapter()).getFilter().filter("", count -> done[0] = true);
        // Filter results are published on the main looper, and waitUntil idles it until the
        // listener has run.
        waitUntil(() -> done[0]);
        assertEquals(2, levels.getAdapter().getItemCount());
    }
}
