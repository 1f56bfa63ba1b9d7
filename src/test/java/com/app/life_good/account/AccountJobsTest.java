/*
 * Drives the account screens through the app's own UI. Each test signs a seeded user in through
 * the backend, launches MainActivity and reaches a screen from the drawer, the home wallet button,
 * the tasks screen or the bottom navigation. Screens are found as fragments tagged with their
 * simple class name, and the account pager's pages are reached by tapping their tab. Every check
 * that depends on a backend reply waits with waitUntil, because replies arrive only as the main
 * looper is idled.
 */
package com.app.life_good.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.life_good.AppTestBase;
import com.app.life_good.R;
import com.app.life_good.common.CommonClass;
import com.app.life_good.common.DataNames;
import com.app.life_good.common.Prefs;
import com.app.life_good.view.activities.MainActivity;
import com.app.life_good.view.fragments.*;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;


/** The account jobs of issue 7, each run from where the app starts it. */
public class AccountJobsTest extends AppTestBase {

    @Test
    public void drawerMyAccountFillsHeaderAndPages() {
        MainActivity main = signedInMain("asha", "asha@123");
        clickRow(main.findViewById(R.id.rvDrawer), "My Account");
        MyAccountFragment acc = account(main);
        View v = acc.requireView();
        // The header fills only after the account reply arrives, so the name is waited for before
        // the other texts are checked.
        waitUntil(() -> visibleTexts(v).contains("Asha Rao"));
        assertTrue(visibleTexts(v).containsAll(java.util.List.of("asha@mail.example", "40.0", "Points", "Overview", "History")));
        assertEquals(View.VISIBLE, v.findViewById(R.id.tvRedeem).getVisibility());
        AccountTaskPointsFragment points = page(acc, 0);
        assertEquals("40.0", text(points.requireView(), R.id.tvPoints));
        assertNotNull(page(acc, 1).getArguments().getParcelableArrayList("myAccountData"));
        assertEquals(11, ((AccountHistoryFragment) page(acc, 2)).getMyAccountData().size());
    }

    @Test
    public void redeemFromHomeWalletCreditsWalletAndHidesButton() {
        MainActivity main = signedInMain("asha", "asha@123");
        main.findViewById(R.id.btn_wallet).performClick();
        MyAccountFragment acc = account(main);
        View redeem = acc.requireView().findViewById(R.id.tvRedeem);
        waitUntil(() -> redeem.getVisibility() == View.VISIBLE);
        redeem.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog sends the redeem. The button hides once the reply arrives, and the
        // points then read 0.0 while the stored user keeps its token.
        waitUntil(() -> redeem.getVisibility() == View.GONE);
        assertTrue(visibleTexts(acc.requireView()).contains("0.0"));
        assertEquals(0.0, CommonClass.INSTANCE.getLoggedUser((Context) main).getPoint(), 0);
        assertNotNull(CommonClass.INSTANCE.getLoggedUser((Context) main).getToken());
        // 40 points at 0.5 each: back on the main screen, the drawer's wallet shows the credit
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        // The drawer wallet starts at 500.0, the amount the overview page shows for this user, so
        // the 20.0 credit makes 520.0. The test relies on the pause and resume above for the
        // drawer to show the new balance.
        waitUntil(() -> "520.0".equals(text(main.getWindow().getDecorView(), R.id.tvWallet)));
    }

    @Test
    public void overviewLinksShareAndCopyCode() {
        MainActivity main = signedInMain("asha", "asha@123");
        clickRow(main.findViewById(R.id.rvDrawer), "My Account");
        View v = page(account(main), 1).requireView();
        // The referral code appearing marks the overview page as loaded.
        waitUntil(() -> "ASHA1".equals(text(v, R.id.tvReferalAmount)));
        assertEquals("Rs. 500.0", text(v, R.id.tvWalletAmount));
        // Each link opens a list screen with its own boolean argument set to true.
        v.findViewById(R.id.linearCoupons).performClick();
        assertTrue(opened(main, CouponsFragment.class).getArguments().getBoolean("myCoupons"));
        v.findViewById(R.id.linearOffers).performClick();
        assertTrue(opened(main, OffersFragment.class).getArguments().getBoolean("myOffers"));
        v.findViewById(R.id.linearDeals).performClick();
        assertTrue(opened(main, DealsFragment.class).getArguments().getBoolean("myDeals"));
        v.findViewById(R.id.linearTask).performClick();
        opened(main, TasksFragment.class);
        // Sharing goes through a chooser whose wrapped intent carries the referral text.
        v.findViewById(R.id.linearReferEarn).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("Use my referal code: ASHA1"));
        // Tapping the code copies it to the clipboard and confirms with a toast.
        v.findViewById(R.id.tvReferalAmount).performClick();
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ASHA1", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyFromTasksWalletOpensTodayWalletAndRechargeLists() throws Exception {
        // The recharge is seeded with the user's token before sign-in, so each history list below
        // has exactly one entry.
        call("front/auth/recharge", "{\"phone_number\":\"9876500001\",\"operator\":\"JO\",\"amount\":\"149\"}", "seed-token-asha");
        MainActivity main = signedInMain("asha", "asha@123");
        // The floating button opens the tasks screen, and its wallet button btn_wallett exists
        // only once that screen is shown.
        main.findViewById(R.id.fabPostNews).performClick();
        waitUntil(() -> main.findViewById(R.id.btn_wallett) != null);
        main.findViewById(R.id.btn_wallett).performClick();

        historyPage(main).findViewById(R.id.linearTodayActivity).performClick();
        View today = opened(main, TodayActivityHistoryFragment.class).requireView();
        assertEquals("Today's Activity", text(today, R.id.tvBack));
        // items counts adapter entries, while the child count below counts laid-out rows; both
        // must be 1.
        waitUntil(() -> items(today) == 1);
        // the row shows the task, and no status the activity does not carry
        RecyclerView todayRows = today.findViewById(R.id.rvAccounts);
        waitUntil(() -> todayRows.getChildCount() == 1);
        // Only the row's visible texts are compared, so a status view that is hidden or empty adds
        // nothing.
        assertEquals(java.util.List.of("Book a flight on FlyAway"), visibleTexts(todayRows.getChildAt(0)));

        // Going back returns to the account screen, and its history page is looked up again for
        // the next link.
        main.onBackPressed();
        historyPage(main).findViewById(R.id.linearWalletHistory).performClick();
        View wallet = opened(main, WalletHistoryFragment.class).requireView();
        // 351.0 is the 500.0 balance shown on the overview page less the 149 recharge seeded
        // above.
        assertEquals("Rs. 351.0", text(wallet, R.id.tvWalletAmount));
        waitUntil(() -> items(wallet) == 1);

        main.onBackPressed();
        historyPage(main).findViewById(R.id.linearRechargeHistory).performClick();
        View recharge = opened(main, RechargeHistoryFragment.class).requireView();
        waitUntil(() -> items(recharge) == 1);
        assertTrue(visibleTexts(recharge).toString(), visibleTexts(recharge).stream().anyMatch(t -> t.contains("9876500001")));
    }

    /**
     * Runs on a taller h700dp screen. RecyclerView creates views only for rows that fit, and
     * visibleTexts and row read only those views.
     */
    @Test
    @Config(qualifiers = "h700dp")
    public void bottomNavEarnShowsLevelsInviteesAndShares() {
        MainActivity main = signedInMain("asha", "asha@123");
        main.findViewById(R.id.action_earn).performClick();
        View v = opened(main, ReferalEarningFragment.class).requireView();
        // Both the total and an invitee row must have arrived before the counts are read.
        waitUntil(() -> "70".equals(text(v, R.id.tvTotalEarn)) && visibleTexts(v).contains("Name: Ravi Kumar"));
        assertEquals("2", text(v, R.id.tvTotalInvitee));
        assertEquals("ASHA1", text(v, R.id.tvReferalCode));
        RecyclerView levels = v.findViewById(R.id.rvLevels);
        assertEquals(2, levels.getAdapter().getItemCount());
        // Tapping the level row labelled "2" replaces the invitee list with that level's invitees,
        // so the earlier name must be gone.
        clickRow(levels, "2");
        waitUntil(() -> visibleTexts(v).contains("Name: Meena Iyer"));
        assertTrue(!visibleTexts(v).contains("Name: Ravi Kumar"));
        v.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("Use my referal code: ASHA1"));
    }

    @Test
    public void accountLeftAndReopenedAnswersARedeemOnce() {
        MainActivity main = signedInMain("ravi", "ravi@123");
        clickRow(main.findViewById(R.id.rvDrawer), "My Account");
        MyAccountFragment acc = account(main);
        clickRow(main.findViewById(R.id.rvDrawer), "Exclusive Offer");
        opened(main, ExclusiveFragment.class);
        // Each poll also advances the looper clock by 50 ms, so delayed work of the fragment
        // switch can run until the account view is gone.
        waitUntil(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); return acc.getView() == null; });
        main.onBackPressed();
        View v = account(main).requireView();
        waitUntil(() -> visibleTexts(v).contains("Ravi Kumar"));

        // Clears earlier toasts, so the count below covers only this redeem.
        ShadowToast.reset();
        v.findViewById(R.id.tvRedeem).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "No points to redeem".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ShadowToast.shownToastCount());
    }

    // --- helpers ---

    private MainActivity signedInMain(String uid, String password) {
        // The user is stored before launch, so MainActivity starts signed in.
        signIn(uid, password);
        MainActivity main = launch(MainActivity.class, null);
        // the balance MainActivity stores is what the account pages show
        waitUntil(() -> Prefs.Companion.with(main).getString(DataNames.Companion.getWALLET_BALANCE(), "").length() > 0);
        return main;
    }

    /**
     * Waits because rows exist only after the list's data has been bound.
     */
    static void clickRow(RecyclerView rv, String text) {
        waitUntil(() -> row(rv, text) != null);
        row(rv, text).performClick();
    }

    /**
     * Matches a row by one of its visible texts exactly, among laid-out children only, and returns
     * null when none matches.
     */
    private static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++)
            if (visibleTexts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Counts adapter items, which include rows that are not laid out on screen.
     */
    static int items(View root) {
        return ((RecyclerView) root.findViewById(R.id.rvAccounts)).getAdapter().getItemCount();
    }

    /**
     * Fragments are found by a tag equal to their simple class name, and only once their view
     * exists.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T opened(MainActivity main, Class<T> type) {
        waitUntil(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
            return f != null && f.getView() != null;
        });
        return (T) main.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    static MyAccountFragment account(MainActivity main) {
        MyAccountFragment acc = opened(main, MyAccountFragment.class);
        // Waits for the pager adapter, because page reads the pager and its tabs.
        waitUntil(() -> ((ViewPager) acc.requireView().findViewById(R.id.pagerAccount)).getAdapter() != null);
        return acc;
    }

    /** The pager page at the position, reached by tapping its tab. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(MyAccountFragment acc, int position) {
        ViewPager pager = acc.requireView().findViewById(R.id.pagerAccount);
        // Tapped again while it isn't there: a late account reply sets the pager up anew, back on its first page.
        waitUntil(() -> {
            // Taps only while another page is current. The check on the same poll needs both the
            // position and a page fragment with a view.
            if (pager.getCurrentItem() != position)
                ((TabLayout) acc.requireView().findViewById(R.id.tab_layoutAccount)).getTabAt(position).view.performClick();
            return pager.getCurrentItem() == position && current(acc, position) != null;
        });
        return (T) current(acc, position);
    }

    /**
     * Positions 0, 1 and 2 map to the points, overview and history page classes; it returns the
     * first child fragment of that class that has a view.
     */
    private static Fragment current(MyAccountFragment acc, int position) {
        for (Fragment f : acc.getChildFragmentManager().getFragments())
            if (f.getView() != null && f.getClass() == new Class<?>[]{AccountTaskPointsFragment.class, AccountOverviewFragment.class, AccountHistoryFragment.class}[position]) return f;
        return null;
    }

    private static View historyPage(MainActivity main) {
        // The history page is position 2 of the account pager.
        return page(account(main), 2).requireView();
    }
}
