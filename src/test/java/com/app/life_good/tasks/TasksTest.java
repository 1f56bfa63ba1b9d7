/*
 * Checks MainActivity's task tiles and TasksFragment's New, In progress and Completed tabs against
 * seeded accounts on the test server. The main helper signs a user in, builds MainActivity and
 * waits for the home tiles to load. It keeps the controller so tests can pause and resume the
 * activity, as when coming back from the web view. Tests open tabs by clicking tiles, read the
 * visible rows and compare counts. Changes on the backend, made by a postback or by starting a
 * task, are checked through my-account and after a pause and resume refresh.
 */
package com.app.life_good.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.life_good.AppTestBase;
import com.app.life_good.R;
import com.app.life_good.view.activities.LoginActivity;
import com.app.life_good.view.activities.MainActivity;
import com.app.life_good.view.activities.WebViewActivity;
import com.app.life_good.view.fragments.MyAccountFragment;
import com.app.life_good.view.fragments.TaskDetailFragment;
import com.app.life_good.view.fragments.TasksFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The tall screen lets more rows be laid out as child views, which row and the list checks read.
 */
@Config(qualifiers = "h2000dp")
public class TasksTest extends AppTestBase {
    private static final String SHOPKART = "Install ShopKart app", FOODHUB = "Sign up on FoodHub", FLYAWAY = "Book a flight on FlyAway";

    /**
     * Set by main. Tests that open MainActivity through launch leave it null and must not pause or
     * resume.
     */
    private ActivityController<MainActivity> controller;

    /** MainActivity signed in as the user, with its task tiles filled from my-account. */
    private MainActivity main(String uid) {
        // Seeded passwords follow the uid@123 pattern, for example asha@123.
        signIn(uid, uid + "@123");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The home new-task count reads 0 until my-account answers. A user with no new tasks would
        // never satisfy this condition.
        waitUntil(() -> !"0".equals(text(main.findViewById(R.id.newTaskLayout), R.id.tvNewOffer)));
        return main;
    }

    private TasksFragment openTasks(MainActivity main, int tile) {
        main.findViewById(tile).performClick();
        // The fragment is added after the click returns, so it is waited for before the cast.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("TasksFragment") != null);
        return (TasksFragment) main.getSupportFragmentManager().findFragmentByTag("TasksFragment");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> list(Fragment f, int id) {
        return visibleTexts(f.requireView().findViewById(id));
    }

    /** The row of the list whose task name is the given one. */
    private static View row(Fragment f, String name) {
        RecyclerView rv = f.requireView().findViewById(R.id.rvCategory);
        // Only current child views are searched, so a row that is not laid out is not found and
        // the method throws.
        for (int i = 0; i < rv.getChildCount(); i++)
            if (text(rv.getChildAt(i), R.id.taskName).equals(name)) return rv.getChildAt(i);
        throw new AssertionError("no row " + name);
    }

    /** The task ids the backend holds in progress for the user, read from my-account. */
    private int inProgressCount(String token) {
        // Fetches my-account with the user's token. Its data array holds sections, each named by a
        // type field.
        JsonArray data = call("front/auth/my-account", null, token).getAsJsonObject().getAsJsonArray("data");
        for (JsonElement e : data)
            if (e.getAsJsonObject().get("type").getAsString().equals("Progress_task"))
                return e.getAsJsonObject().getAsJsonArray("Progress_task").size();
        // Gives -1 when there is no Progress_task section, which no waited-for count matches.
        return -1;
    }

    private static String startedUrl(android.app.Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // Fails unless the next started activity is WebViewActivity. The call takes it off the
        // shadow's queue, so a second call sees the activity started after it.
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url");
    }

    @Test
    public void inProgressTileOpensTasksSplitIntoTodayInProgressAndCompletedTabs() {
        MainActivity main = main("asha");
        TasksFragment tasks = openTasks(main, R.id.inProgressLayout);
        View v = tasks.requireView();
        waitUntil(() -> list(tasks, R.id.rvCategory).contains(FOODHUB));
        // task 4 is inactive; task 2 is in progress; task 3 was completed today
        assertEquals("2", text(v, R.id.tvNewOffer));
        assertEquals("1", text(v, R.id.tvProgress));
        assertEquals("1", text(v, R.id.tvCompletedd));
        // The in-progress tile opens the In progress tab, which lists FoodHub but not ShopKart.
        assertFalse(list(tasks, R.id.rvCategory).contains(SHOPKART));

        v.findViewById(R.id.newTaskkLayout).performClick();
        waitUntil(() -> list(tasks, R.id.rvCategory).contains(SHOPKART));
        List<String> today = list(tasks, R.id.rvCategory);
        assertTrue(today.contains(FLYAWAY));
        assertFalse(today.contains(FOODHUB));
        assertFalse(today.contains("Review a sneaker"));

        v.findViewById(R.id.completeddLayout).performClick();
        waitUntil(() -> list(tasks, R.id.rvCompletedTask).contains(FLYAWAY));
        // The Completed tab hides the task list and shows rvCompletedTask instead.
        assertEquals(View.GONE, v.findViewById(R.id.rvCategory).getVisibility());
        assertFalse(list(tasks, R.id.rvCompletedTask).contains(SHOPKART));

        v.findViewById(R.id.btn_wallett).performClick();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("MyAccountFragment") instanceof MyAccountFragment);
    }

    @Test
    public void homeTaskCardOpensNewTabAndUserWithNothingStartedHasEmptyTabs() {
        MainActivity main = main("meena");
        TasksFragment tasks = openTasks(main, R.id.todayTaskll);
        View v = tasks.requireView();
        waitUntil(() -> list(tasks, R.id.rvCategory).containsAll(List.of(SHOPKART, FOODHUB, FLYAWAY)));
        assertEquals("3", text(v, R.id.tvNewOffer));
        assertEquals("0", text(v, R.id.tvProgress));
        assertEquals("0", text(v, R.id.tvCompletedd));
        // Each empty tab swaps the list for txtNoTask, checked right after the click with no wait.
        for (int tab : new int[]{R.id.completeddLayout, R.id.innProgressLayout}) {
            v.findViewById(tab).performClick();
            assertEquals(View.VISIBLE, v.findViewById(R.id.txtNoTask).getVisibility());
            assertEquals(View.GONE, v.findViewById(R.id.rvCategory).getVisibility());
        }
    }

    @Test
    public void taskFinishedElsewhereLeavesNoneInProgressOnTasksAndHome() {
        MainActivity main = main("asha");
        TextView homeInProgress = main.findViewById(R.id.tvInProgress), homeCompleted = main.findViewById(R.id.tvCompleted);
        assertEquals("1", homeInProgress.getText().toString());
        TasksFragment tasks = openTasks(main, R.id.inProgressLayout);
        View v = tasks.requireView();
        waitUntil(() -> list(tasks, R.id.rvCategory).contains(FOODHUB));
        call("postback?aff_sub1=1&aff_sub2=2", null, null);   // the advertiser reports task 2 done

        controller.pause().resume(); // back from the web view
        // Completed goes from 1 to 2 and In progress from 1 to 0, on both the tab header and the
        // home tiles, showing that both refresh on resume.
        waitUntil(() -> "2".equals(text(v, R.id.tvCompletedd)) && "2".equals(homeCompleted.getText().toString()));
        assertEquals("0", text(v, R.id.tvProgress));
        assertEquals("0", homeInProgress.getText().toString());
        v.findViewById(R.id.innProgressLayout).performClick();
        assertEquals(View.VISIBLE, v.findViewById(R.id.txtNoTask).getVisibility());
    }

    @Test
    public void signedOutTaskEntriesGoToLogin() {
        MainActivity main = launch(MainActivity.class, null);
        // These three entries start login for a result. The today-task card below starts it as a
        // plain activity and adds no TasksFragment.
        for (int id : new int[]{R.id.fabPostNews, R.id.newTaskLayout, R.id.completedLayout}) {
            main.findViewById(id).performClick();
            Intent next = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
        main.findViewById(R.id.todayTaskll).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("TasksFragment"));
    }

    @Test
    public void homeTodayTaskOpensDetailWhoseRegisterStartsTheTask() {
        MainActivity main = main("asha");
        RecyclerView home = main.findViewById(R.id.rvTodayTask);
        // The home list fills after my-account answers, so a row is waited for before the click.
        waitUntil(() -> home.getChildCount() > 0);
        home.getChildAt(0).performClick();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("TaskDetailFragment") != null);
        View d = main.getSupportFragmentManager().findFragmentByTag("TaskDetailFragment").requireView();
        assertEquals(SHOPKART, text(d, R.id.tv_header_app_name));
        assertEquals("Install and open the app.", text(d, R.id.desc));
        assertEquals("20.0", text(d, R.id.user_coin));
        assertEquals("AdWave", text(d, R.id.adv_name));
        assertEquals("2024-01-01 09:00:00", text(d, R.id.created_at));
        assertEquals("Install", text(d, R.id.btnRegister));

        d.findViewById(R.id.btnRegister).performClick();
        // aff_sub1 and aff_sub2 carry the same pair the postback in another test sends back, with
        // aff_sub2 being the task id.
        assertEquals("https://tasks.example/t/1?src=app&aff_sub1=1&aff_sub2=1", startedUrl(main));
        // Starting the task raises Asha's in-progress ids from 1 to 2 on the backend. This is
        // polled through my-account rather than asserted at once.
        waitUntil(() -> inProgressCount("seed-token-asha") == 2);
    }

    @Test
    public void startingATaskFromItsRowOpensTheLinkAndMovesItToInProgress() {
        MainActivity main = main("asha");
        TasksFragment tasks = openTasks(main, R.id.fabPostNews);
        waitUntil(() -> list(tasks, R.id.rvCategory).contains(SHOPKART));
        row(tasks, SHOPKART).findViewById(R.id.buttonName).performClick();
        assertEquals("https://tasks.example/t/1?src=app&aff_sub1=1&aff_sub2=1", startedUrl(main));
        waitUntil(() -> inProgressCount("seed-token-asha") == 2);

        controller.pause().resume(); // back from the web view
        View v = tasks.requireView();
        waitUntil(() -> "2".equals(text(v, R.id.tvProgress)) && "2".equals(((TextView) main.findViewById(R.id.tvInProgress)).getText().toString()));
        // New falls from 2 to 1 as ShopKart leaves that list, on both the tab header and the home
        // tile.
        assertEquals("1", text(v, R.id.tvNewOffer));
        assertEquals("1", text(main.findViewById(R.id.newTaskLayout), R.id.tvNewOffer));
    }

    @Test
    public void startingACompletedTaskShowsTheBackendRefusalFromRowAndDetail() {
        MainActivity main = main("asha");
        TasksFragment tasks = openTasks(main, R.id.newTaskLayout);
        waitUntil(() -> list(tasks, R.id.rvCategory).contains(FLYAWAY));
        View button = row(tasks, FLYAWAY).findViewById(R.id.buttonName);
        assertEquals("completed", ((TextView) button).getText().toString());
        button.performClick();
        // The web view still opens for a completed task. The refusal arrives only as the backend's
        // toast.
        startedUrl(main);
        waitUntil(() -> "Task already completed".equals(ShadowToast.getTextOfLatestToast()));

        // Clears the first refusal so the next wait can't pass on the old toast.
        ShadowToast.reset();
        row(tasks, FLYAWAY).performClick();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("TaskDetailFragment") != null);
        main.getSupportFragmentManager().findFragmentByTag("TaskDetailFragment").requireView().findViewById(R.id.btnRegister).performClick();
        assertEquals("https://tasks.example/t/3?src=app&aff_sub1=1&aff_sub2=3", startedUrl(main));
        waitUntil(() -> "Task already completed".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refused start added an in-progress task, so Asha still has one.
        assertEquals(1, inProgressCount("seed-token-asha"));
    }
}
