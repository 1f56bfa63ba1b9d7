/*
 * Helpers for the home-area tests. They sign in or stay a guest, launch MainActivity and wait for
 * the home lists. They find fragments by a tag equal to the fragment class's simple name, and read
 * list rows and text views. They also drive the drawer and pull-to-refresh, and query the backend
 * with the signed-in user's stored token. Most helpers block inside waitUntil polls, so each
 * returns only once the view state it reads exists.
 */
package com.app.life_good.home;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import com.app.life_good.AppTestBase;
import com.app.life_good.R;
import com.app.life_good.common.CommonClass;
import com.app.life_good.view.activities.MainActivity;
import com.app.life_good.view.fragments.HomeFragment;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

/** Helpers shared by the home-area tests. */
abstract class HomeBase extends AppTestBase {

    /** MainActivity (signed in as user, or a guest when null) with its home sections loaded. */
    MainActivity home(String user) {
        // The password is the user name plus "@123", so "asha" signs in with "asha@123".
        if (user != null) signIn(user, user + "@123");
        MainActivity main = launch(MainActivity.class, null);
        HomeFragment f = frag(main, HomeFragment.class);
        // The home counts as loaded once the trending list has items. Later reads of the other
        // sections rely on this wait.
        waitUntil(() -> count(f.requireView(), R.id.rvTrendingDetails) > 0);
        return main;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T frag(MainActivity main, Class<T> type) {
        // Succeeds only when the fragment tagged with the class's simple name exists, has a view
        // and is visible. A fragment that is added but hidden keeps the wait going.
        waitUntil(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
            return f != null && f.getView() != null && f.isVisible();
        });
        // The fragment is looked up again after the wait. The cast is unchecked because the tag
        // lookup returns a plain Fragment.
        return (T) main.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    static int count(View root, int id) {
        RecyclerView.Adapter<?> a = ((RecyclerView) root.findViewById(id)).getAdapter();
        // A list with no adapter yet counts as 0, so callers can poll before the list is set up.
        return a == null ? 0 : a.getItemCount();
    }

    /** Row i of the list, once laid out. */
    static View row(View root, int id, int i) {
        RecyclerView rv = root.findViewById(id);
        // The wait counts laid-out children, not adapter items, so i indexes rows currently on
        // screen.
        waitUntil(() -> rv.getChildCount() > i);
        return rv.getChildAt(i);
    }

    /** The row of the list that shows the text. */
    static View row(View root, int id, String text) {
        RecyclerView rv = root.findViewById(id);
        waitUntil(() -> rv.getChildCount() > 0);
        // Each position is scrolled into view and waited on, because only bound rows have an item
        // view to read. When no row shows the text, the error lists every visible text of the
        // list.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            int p = i;
            rv.scrollToPosition(p);
            waitUntil(() -> rv.findViewHolderForAdapterPosition(p) != null);
            View v = rv.findViewHolderForAdapterPosition(p).itemView;
            if (visibleTexts(v).contains(text)) return v;
        }
        throw new AssertionError("no row " + text + " in " + visibleTexts(rv));
    }

    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    static void clickDrawer(MainActivity main, String name) {
        main.findViewById(R.id.btnDrawer).performClick();
        // The drawer list is searched from the window's decor view, since it belongs to the
        // activity and not to a fragment.
        row(main.getWindow().getDecorView(), R.id.rvDrawer, name).performClick();
    }

    /** Pulls the list down as a user does: the refresh listener runs with the spinner showing. */
    static void pullToRefresh(View root) {
        try {
            SwipeRefreshLayout s = root.findViewById(R.id.swipe);
            // SwipeRefreshLayout gives no public way to fire its listener, so the private field is
            // read. Refreshing is set first so the spinner shows, and callers can then wait for it
            // to stop. Reflection failures are rethrown unchecked.
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            s.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(s)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The backend's "data" for a GET as the signed-in user. */
    JsonObject get(String path) {
        // Uses the token of the user CommonClass holds as logged in. With a guest home there is no
        // signed-in user for this call.
        String token = CommonClass.INSTANCE.getLoggedUser((android.content.Context) ApplicationProvider.getApplicationContext()).getToken();
        return call(path, null, token).getAsJsonObject().getAsJsonObject("data");
    }

    /**
     * Counts the entries in data.category. For example, it is 1 after a single viewed offer.
     */
    int saved(String path) { return get(path).getAsJsonArray("category").size(); }
}
