/*
 * Home-screen flows for the signed-in user "asha" against the backend. They check section sizes
 * and header values, pull-to-refresh, drawer opening, and the offer popup's copy, share and link
 * actions. They also cover the category drill-down with search and tabs, the exclusive screen,
 * flat-deal price arithmetic, and the recharge form. Each test starts from home(), acts through
 * clicks on real views, then waits for UI state or backend data read through get and saved. The
 * static select helper is shared with the other home test classes.
 */
package com.app.life_good.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.app.life_good.R;
import com.app.life_good.common.DataNames;
import com.app.life_good.common.Prefs;
import com.app.life_good.view.activities.MainActivity;
import com.app.life_good.view.activities.PopupActivity;
import com.app.life_good.view.activities.WebViewActivity;
import com.app.life_good.view.fragments.CatDetailFragment;
import com.app.life_good.view.fragments.CategoriesFragment;
import com.app.life_good.view.fragments.ExclusiveFragment;
import com.app.life_good.view.fragments.HomeFragment;
import com.app.life_good.view.fragments.SubCatFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeJobsTest extends HomeBase {

    @Test
    public void homeFillsSectionsHeaderAndRefreshes() {
        home("asha");                       // the first start stores wallet and points for the next home
        Prefs prefs = Prefs.Companion.with(ApplicationProvider.getApplicationContext());
        // Waits until both stored values differ from the default "0". The second home launch then
        // shows them in the header.
        waitUntil(() -> !"0".equals(prefs.getString(DataNames.Companion.getWALLET_BALANCE(), "0")) && !"0".equals(prefs.getString(DataNames.Companion.getPOINTS(), "0")));
        MainActivity main = home("asha");
        View v = frag(main, HomeFragment.class).requireView();
        int[] lists = {R.id.rvTopSlider, R.id.rvTrendingDetails, R.id.rvDealsOfTheDay, R.id.rvTodayOffer, R.id.rvTopCoupans,
                R.id.rvPopularOffer, R.id.rvExclusiveOffer, R.id.rvYourFavouriteStore, R.id.rvCategies};
        // The counts pair with lists by index: for example, rvDealsOfTheDay expects 2 and
        // rvCategies expects 10.
        int[] sizes = {3, 3, 2, 3, 3, 3, 2, 3, 10};
        for (int i = 0; i < lists.length; i++) assertEquals(sizes[i], count(v, lists[i]));
        assertTrue(count(v, R.id.rvTodayTask) > 0);
        assertEquals(View.VISIBLE, v.findViewById(R.id.todayTaskll).getVisibility());
        assertTrue(visibleTexts(row(v, R.id.rvCategies, 0)).contains("Latest"));
        assertEquals(3, ((com.google.android.material.tabs.TabLayout) v.findViewById(R.id.tab_layouttt)).getTabCount());
        // The seed wallet balance of 500 is shown with one decimal place.
        assertEquals("500.0", text(v, R.id.tvRechargeAmt));
        assertEquals(prefs.getString(DataNames.Companion.getPOINTS(), "0"), text(v, R.id.tvBtnTaskPoint));

        HomeFragment f = frag(main, HomeFragment.class);
        // The trending adapter is emptied, so the wait for 3 rows proves the refresh reloaded the
        // data rather than keeping stale rows.
        f.getAdapterTrendingDeals().addList(new java.util.ArrayList<>());
        pullToRefresh(v);
        // Also waits for the spinner to stop, which marks the end of the refresh.
        waitUntil(() -> count(v, R.id.rvTrendingDetails) == 3 && !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) v.findViewById(R.id.swipe)).isRefreshing());

        v.findViewById(R.id.btnDrawer).performClick();
        DrawerLayout drawer = main.findViewById(R.id.drawer);
        waitUntil(() -> {   // the drawer slides as frames pass
            // Advancing the main looper 50 ms and calling computeScroll steps the drawer's slide.
            // Without both calls the drawer would not reach its open state here.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.START);
        });
    }

    @Test
    public void offerPopupRecordsViewCopiesSharesAndOpensLink() {
        MainActivity main = home("asha");
        // Tapping the first of today's offers opens its popup.
        row(frag(main, HomeFragment.class).requireView(), R.id.rvTodayOffer, 0).performClick();
        PopupActivity p = follow(main, PopupActivity.class);
        assertEquals("Flat 40% on Smartphones", text(p, R.id.tvTitle));
        assertEquals("40% Off", text(p, R.id.tvPercentage));
        // Opening the popup records one offer view for the user on the backend.
        waitUntil(() -> saved("front/auth/get/view-offer") == 1);

        String link = "https://shopkart.example/mobiles";
        p.findViewById(R.id.tvCopy).performClick();
        // Copy places the offer link on the clipboard and shows the "Copied" toast.
        assertEquals(link, p.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        p.findViewById(R.id.btnshare).performClick();
        // Share starts a chooser that wraps a send intent whose EXTRA_TEXT is the link.
        Intent chooser = shadowOf(p).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(link, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        p.findViewById(R.id.tvBtn).performClick();
        WebViewActivity web = follow(p, WebViewActivity.class);
        // The popup's button opens WebViewActivity, which loads the same link.
        assertEquals(link, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void categoryOpensSubCategoriesThenDetailTabsSearchAndCouponPopup() {
        MainActivity main = home("asha");
        // Opens the categories screen from the bottom navigation.
        main.findViewById(R.id.action_category).performClick();
        View cats = frag(main, CategoriesFragment.class).requireView();
        row(cats, R.id.rvCategory, "Electronics").performClick();

        View subs = frag(main, SubCatFragment.class).requireView();
        // Electronics has exactly two subcategories in the seed data.
        waitUntil(() -> count(subs, R.id.rvCategory) == 2);
        row(subs, R.id.rvCategory, "Mobiles").performClick();

        CatDetailFragment d = frag(main, CatDetailFragment.class);
        View v = d.requireView();
        assertEquals("Mobiles", text(v, R.id.tvBack));
        waitUntil(() -> count(v, R.id.rvCategory) == 3);   // offer, coupon and deal of Mobiles
        ((EditText) v.findViewById(R.id.edtSearch)).setText("earbuds");
        // The search "earbuds" narrows the three Mobiles items to one. The text is cleared before
        // the tab switch so the tabs show unfiltered lists.
        waitUntil(() -> count(v, R.id.rvCategory) == 1);
        ((EditText) v.findViewById(R.id.edtSearch)).setText("");
        // The Deals tab shows one item, Earbuds Pro.
        v.findViewById(R.id.tvDeals).performClick();
        waitUntil(() -> count(v, R.id.rvCategory) == 1);
        assertTrue(visibleTexts(row(v, R.id.rvCategory, 0)).contains("Earbuds Pro"));
        v.findViewById(R.id.tvCoupons).performClick();
        // The Coupons tab also has one item, so the adapter identity check tells it apart from the
        // Deals tab's single row.
        waitUntil(() -> count(v, R.id.rvCategory) == 1 && ((RecyclerView) v.findViewById(R.id.rvCategory)).getAdapter() == d.getCouponsAdapter());

        // The refresh runs while the Coupons tab is showing.
        pullToRefresh(v);
        waitUntil(() -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) v.findViewById(R.id.swipe)).isRefreshing());
        // the refreshed screen stays on the Coupons tab it shows
        assertEquals(ContextCompat.getColor(main, R.color.colorPrimaryDark), underline(v, R.id.viewCoupn));
        // Each tab's underline colour marks the selection: colorPrimaryDark under Coupons, white
        // under All.
        assertEquals(ContextCompat.getColor(main, R.color.white), underline(v, R.id.viewAll));

        row(v, R.id.rvCategory, 0).performClick();
        // A coupon popup shows its code in the edtUrl field.
        PopupActivity p = follow(main, PopupActivity.class);
        assertEquals("ShopKart 10% Off", text(p, R.id.tvTitle));
        assertEquals("SK10", text(p, R.id.edtUrl));
    }

    @Test
    public void drawerExclusiveFillsSectionsAndItemOpensPopup() {
        MainActivity main = home("asha");
        clickDrawer(main, "Exclusive Offer");
        View v = frag(main, ExclusiveFragment.class).requireView();
        // Waits on the hot deals list only; the other sections are read right after it fills. The
        // home block is hidden on this screen.
        waitUntil(() -> count(v, R.id.rvHotDeals) == 2);
        assertEquals(View.GONE, v.findViewById(R.id.homell).getVisibility());
        assertEquals(2, count(v, R.id.rvOffer));
        assertEquals(2, count(v, R.id.rvCoupons));
        assertEquals(2, count(v, R.id.rvDeals));

        row(v, R.id.rvHotDeals, 0).performClick();
        PopupActivity p = follow(main, PopupActivity.class);
        assertEquals("Earbuds Pro", text(p, R.id.tvTitle));
        assertEquals("Rs 2399", text(p, R.id.tvPercentage));
        // Opening a deal records one deal view, in the same way offers are recorded.
        waitUntil(() -> saved("front/auth/get/view-deal") == 1);
    }

    @Test
    public void flatDealPopupShowsThePriceLessTheAmount() {
        MainActivity main = home("asha");
        clickDrawer(main, "Exclusive Offer");
        row(frag(main, ExclusiveFragment.class).requireView(), R.id.rvDeals, "Running Shoes").performClick();
        PopupActivity p = follow(main, PopupActivity.class);
        // For a flat deal, the price 1999 less the 500 off gives the 1499 shown in the percentage
        // field.
        assertEquals("Rs 500 Off", text(p, R.id.tvDealStripe));
        assertEquals("Rs 1999", text(p, R.id.tvPrice));
        assertEquals("Rs 1499", text(p, R.id.tvPercentage));
    }

    @Test
    public void rechargeFormPicksOperatorSendsAndResets() {
        MainActivity main = home("asha");
        HomeFragment f = frag(main, HomeFragment.class);
        View v = f.requireView();
        // Postpaid shows the postpaid operator spinner and hides the prepaid one.
        v.findViewById(R.id.radioPostpaid).performClick();
        assertEquals(View.VISIBLE, v.findViewById(R.id.spinnerOperatorPostpaid).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.spinnerOperatorPrepaid).getVisibility());
        // Position 3 of the postpaid spinner carries operator id "PVF".
        select(f, R.id.spinnerOperatorPostpaid, 3, "PVF");
        v.findViewById(R.id.dth_recharge).performClick();
        assertFalse(((RadioButton) v.findViewById(R.id.mobile_recharge)).isChecked());
        // Choosing DTH unchecks mobile and hides the prepaid/postpaid choice.
        assertEquals(View.GONE, v.findViewById(R.id.select_pre_postpaid).getVisibility());
        select(f, R.id.spinnerOperatorDth, 1, "ATV");
        v.findViewById(R.id.mobile_recharge).performClick();
        assertEquals(View.VISIBLE, v.findViewById(R.id.spinnerOperatorPrepaid).getVisibility());
        select(f, R.id.spinnerOperatorPrepaid, 2, "JO");

        ((EditText) v.findViewById(R.id.edtMobileNumber)).setText("9876543210");
        // Entering a number reveals the amount block.
        assertEquals(View.VISIBLE, v.findViewById(R.id.recharge_ll).getVisibility());
        ((EditText) v.findViewById(R.id.edtAmount)).setText("199");
        v.findViewById(R.id.btn_proceed_recharge).performClick();
        waitUntil(() -> "Recharge of Rs 199 for 9876543210 successful".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful recharge both fields are cleared and the amount block is hidden
        // again.
        assertEquals("", text(v, R.id.edtMobileNumber));
        assertEquals("", text(v, R.id.edtAmount));
        assertEquals(View.GONE, v.findViewById(R.id.recharge_ll).getVisibility());
        // The newest history entry (index 0) has operator JO, the last prepaid choice, not the
        // earlier PVF or ATV.
        assertEquals("JO", get("front/auth/get/rechage/history").getAsJsonArray("recharge_detail").get(0).getAsJsonObject().get("operator").getAsString());
        // The wallet drops from 500 by 199 to 301.
        assertEquals(301.0, get("front/auth/get/check/balance").get("ebalance").getAsDouble(), 0.001);
    }

    /**
     * The underline colour is read from the view's ColorDrawable background.
     */
    static int underline(View root, int id) { return ((ColorDrawable) root.findViewById(id).getBackground()).getColor(); }

    /** Chooses a spinner row as a user does; the fragment then holds the row's operator id. */
    static void select(HomeFragment f, int spinner, int pos, String id) {
        Spinner s = f.requireView().findViewById(spinner);
        waitUntil(() -> s.getChildCount() > 0);   // shown and laid out, as a user sees it
        s.setSelection(pos);
        // The selection listener may run later, so the test waits until the fragment holds the
        // expected operator id.
        waitUntil(() -> id.equals(f.getOperatorId()));
    }
}
