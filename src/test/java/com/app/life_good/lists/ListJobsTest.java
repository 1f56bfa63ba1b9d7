/*
 * Opens the offers, coupons, deals and stores lists the way the app does: from bottom navigation,
 * the drawer, the account overview links and home's view-more. It checks row counts, row texts,
 * searches and what a tap starts. The static helpers at the end are shared with ListFilterTest.
 * drawer and screen navigate and wait, items reads the adapter count, row looks through laid-out
 * rows, overview digs into the account screen's child fragments, and refresh fires the pull
 * listener. Tests that need a user call signIn first, and some save items through the server API
 * before launching so the personal lists have known contents.
 */
package com.app.life_good.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import com.app.life_good.AppTestBase;
import com.app.life_good.R;
import com.app.life_good.common.CommonClass;
import com.app.life_good.common.DataNames;
import com.app.life_good.common.Prefs;
import com.app.life_good.model.HomeData;
import com.app.life_good.model.UserData;
import com.app.life_good.view.activities.LoginActivity;
import com.app.life_good.view.activities.MainActivity;
import com.app.life_good.view.activities.PopupActivity;
import com.app.life_good.view.activities.WebViewActivity;
import com.app.life_good.view.fragments.*;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The list jobs of issue 8: offers, coupons, deals and stores, each opened the way the app opens it. */
@Config(qualifiers = "h2000dp")
public class ListJobsTest extends AppTestBase {

    /**
     * The user is signed in here, so tapping an offer opens the popup instead of the login screen
     * that signedOutOfferTapAsksForLogin expects.
     */
    @Test
    public void bottomNavOffersListsOffersAndTapOpensPopup() {
        signIn("asha", "asha@123");
        MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.action_offers).performClick();
        View v = screen(main, OffersFragment.class, "Laptop Days up to 30%");
        // items counts the adapter, so all five offers count whether or not their rows are laid
        // out.
        assertEquals(5, items(v));
        assertTrue(visibleTexts(v).containsAll(List.of("Offers", "Flat 40% on Smartphones", "Upto 40% off")));
        row(v, "Flat 40% on Smartphones").performClick();
        PopupActivity popup = follow(main, PopupActivity.class);
        assertEquals("offer", popup.getIntent().getStringExtra("type"));
        assertEquals("Flat 40% on Smartphones", text(popup.getWindow().getDecorView(), R.id.tvTitle));
    }

    @Test
    public void drawerCouponListsCouponsCopiesCodeAndTapOpensPopup() {
        MainActivity main = launch(MainActivity.class, null);
        drawer(main, "Coupon");
        View v = screen(main, CouponsFragment.class, "FlyAway 5% Off");
        assertEquals(4, items(v));
        View shopKart = row(v, "ShopKart 10% Off");
        assertTrue(visibleTexts(shopKart).containsAll(List.of("Grab 10% Off", "SK10")));
        shopKart.findViewById(R.id.tv_code_copy).performClick();
        ClipboardManager cb = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the code on the system clipboard and confirms with a toast, which
        // ShadowToast reads back.
        assertEquals("SK10", cb.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("code copied", ShadowToast.getTextOfLatestToast());
        shopKart.performClick();
        // Robolectric only records the started intent here, so the test reads the popup's extras
        // straight from it instead of opening the popup.
        Intent popup = shadowOf(main).getNextStartedActivity();
        assertEquals(PopupActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals("coupon", popup.getStringExtra("type"));
        HomeData c = popup.getParcelableExtra("HomeData");
        assertEquals("SK10", c.getCode());
        assertEquals(Integer.valueOf(1), c.get_id());
    }

    @Test
    public void drawerDealsListsDealsAndViewOfferOpensPopupWithTheDeal() {
        MainActivity main = launch(MainActivity.class, null);
        drawer(main, "Deals of the day");
        View v = screen(main, DealsFragment.class, "Goa Getaway");
        assertEquals(5, items(v));
        assertTrue(visibleTexts(row(v, "Earbuds Pro")).contains("20 %"));
        View shoes = row(v, "Running Shoes");
        assertTrue(visibleTexts(shoes).contains("Rs 500"));
        // The view-offer button opens the popup, not the row itself. The popup shows a price of Rs
        // 1999 while the row showed Rs 500, so row and popup display different amounts for the
        // same deal.
        shoes.findViewById(R.id.tv_view_offer).performClick();
        PopupActivity popup = follow(main, PopupActivity.class);
        View p = popup.getWindow().getDecorView();
        assertEquals("deal", popup.getIntent().getStringExtra("type"));
        assertEquals("Running Shoes", text(p, R.id.tvTitle));
        assertEquals("Rs 1999", text(p, R.id.tvPrice));
        assertEquals("https://kicks.example/run", text(p, R.id.edtUrl));
    }

    @Test
    public void drawerStoresListsStoresAndTapOpensTheStoreLink() {
        MainActivity main = launch(MainActivity.class, null);
        drawer(main, "Stores");
        View v = screen(main, StoresFragment.class, "FlyAway");
        assertEquals(4, items(v));
        // A store tap opens the store's link in a web view, passed under the "url" extra.
        row(v, "ShopKart").performClick();
        WebViewActivity web = follow(main, WebViewActivity.class);
        assertEquals("https://shopkart.example/", web.getIntent().getStringExtra("url"));
    }

    /** The account overview's links pass myOffers / myCoupons / myDeals: each lists only what the user saved. */
    @Test
    public void overviewLinksListTheUsersOwnItems() {
        signIn("asha", "asha@123");
        String token = CommonClass.INSTANCE.getLoggedUser((Context) ApplicationProvider.getApplicationContext()).getToken();
        // One offer, one coupon and one deal are saved, so each personal list should hold exactly
        // one row.
        call("front/auth/add/view-offer", "{\"offer_id\":\"4\"}", token);
        call("front/auth/add/save-coupon", "{\"coupon_id\":\"2\"}", token);
        call("front/auth/add/view-deal", "{\"deal_id\":3}", token);
        MainActivity main = launch(MainActivity.class, null);
        drawer(main, "My Account");
        waitUntil(() -> overview(main) != null && overview(main).getView() != null);
        // Each entry holds the overview link's view id, the fragment it should open and a text
        // that marks that list as loaded.
        Object[][] links = {{R.id.linearOffers, OffersFragment.class, "Sneakers Buy 1 Get 1"},
                {R.id.linearCoupons, CouponsFragment.class, "FoodHub 20% Off"}, {R.id.linearDeals, DealsFragment.class, "Pizza Combo"}};
        for (Object[] l : links) {
            overview(main).requireView().findViewById((Integer) l[0]).performClick();
            View v = screen(main, (Class<? extends Fragment>) l[1], (String) l[2]);
            assertEquals(1, items(v));
            // Popping the back stack returns to the account overview so the next link can be
            // clicked.
            main.getSupportFragmentManager().popBackStackImmediate();
        }
        overview(main).requireView().findViewById(R.id.linearOffers).performClick();
        View v = screen(main, OffersFragment.class, "Sneakers Buy 1 Get 1");
        row(v, "Sneakers Buy 1 Get 1").performClick();
        // The opened item must be the saved offer with id 4, not a row of the general offers list.
        HomeData opened = shadowOf(main).getNextStartedActivity().getParcelableExtra("HomeData");
        assertEquals("Sneakers Buy 1 Get 1", opened.getName());
        assertEquals(Integer.valueOf(4), opened.get_id());
        // Saving a second offer after the screen is shown and then pulling must grow the list from
        // one row to two.
        call("front/auth/add/view-offer", "{\"offer_id\":\"1\"}", token);
        refresh(v);
        waitUntil(() -> items(v) == 2);
    }

    /** Home's "view more" passes exclusive_offer, featured_deals, or the section's own list (offersData, couponsData). */
    @Test
    public void viewMoreArgumentsChooseTheList() {
        signIn("asha", "asha@123");
        MainActivity main = launch(MainActivity.class, null);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        waitUntil(() -> visibleTexts(home.requireView()).contains("Earbuds Pro"));
        // Each case gives the view-more argument, the fragment expected and the names it must
        // list. The first name is the text that screen waits for.
        Object[][] cases = {{"exclusive_offer", OffersFragment.class, List.of("Weekend Dining 25% Off", "Flights from Rs 1499")},
                {"featured_deal", DealsFragment.class, List.of("Running Shoes", "Pizza Combo")},
                {"today_offer", OffersFragment.class, List.of("Flat 40% on Smartphones", "Weekend Dining 25% Off", "Sneakers Buy 1 Get 1")},
                {"top_coupon", CouponsFragment.class, List.of("ShopKart 10% Off", "FoodHub 20% Off", "Kicks 15% Off")}};
        for (Object[] c : cases) {
            // onViewMore is called directly, skipping the button, so only the argument picks the
            // list.
            home.onViewMore((String) c[0]);
            List<String> want = (List<String>) c[2];
            View v = screen(main, (Class<? extends Fragment>) c[1], want.get(0));
            // The argument is passed as the failure message, naming the case that broke.
            assertEquals(c[0].toString(), want.size(), items(v));
            assertTrue(visibleTexts(v).containsAll(want));
            main.getSupportFragmentManager().popBackStackImmediate();
        }
    }

    @Test
    public void searchFiltersByNameAndClearingRestores() {
        MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.action_offers).performClick();
        View v = screen(main, OffersFragment.class, "Laptop Days up to 30%");
        EditText search = v.findViewById(R.id.edtSearch);
        // This query has leading and trailing spaces and capitals yet still matches the
        // flat-discount offer, so the search trims the query and ignores case.
        search.setText("  FLAT ");
        waitUntil(() -> items(v) == 1);
        assertTrue(visibleTexts(v).contains("Flat 40% on Smartphones"));
        search.setText("");
        waitUntil(() -> items(v) == 5);
        main.getSupportFragmentManager().popBackStackImmediate();
        drawer(main, "Deals of the day");
        View d = screen(main, DealsFragment.class, "Goa Getaway");
        ((EditText) d.findViewById(R.id.edtSearch)).setText("shoes");
        waitUntil(() -> items(d) == 1);
        assertTrue(visibleTexts(d).contains("Running Shoes"));
    }

    /** My Deals rows carry the deal under deal_id and no title of their own: the search matches the deal the row shows. */
    @Test
    public void savedDealsSearchMatchesTheShownDeal() {
        signIn("asha", "asha@123");
        String token = CommonClass.INSTANCE.getLoggedUser((Context) ApplicationProvider.getApplicationContext()).getToken();
        // Two deals are saved, so the list starts at two and an upper-case query must narrow it to
        // the pizza deal.
        call("front/auth/add/view-deal", "{\"deal_id\":3}", token);
        call("front/auth/add/view-deal", "{\"deal_id\":2}", token);
        MainActivity main = launch(MainActivity.class, null);
        drawer(main, "My Account");
        waitUntil(() -> overview(main) != null && overview(main).getView() != null);
        overview(main).requireView().findViewById(R.id.linearDeals).performClick();
        View v = screen(main, DealsFragment.class, "Pizza Combo");
        assertEquals(2, items(v));
        EditText search = v.findViewById(R.id.edtSearch);
        search.setText("PIZZA");
        waitUntil(() -> items(v) == 1);
        assertTrue(visibleTexts(v).contains("Pizza Combo"));
        search.setText("");
        waitUntil(() -> items(v) == 2);
    }

    @Test
    public void signedOutOfferTapAsksForLogin() {
        // There is no signIn here, so the offer tap must start the login screen instead of the
        // popup.
        MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.action_offers).performClick();
        View v = screen(main, OffersFragment.class, "Laptop Days up to 30%");
        row(v, "Flat 40% on Smartphones").performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void serverErrorMessageIsShown() {
        signIn("asha", "asha@123");
        Context ctx = ApplicationProvider.getApplicationContext();
        UserData user = CommonClass.INSTANCE.getLoggedUser(ctx);
        // Replacing the token with an invalid one and saving the user back into prefs makes the
        // server reject the next offers request with its session-expired message.
        user.setToken("stale");
        Prefs.Companion.with(ctx).save(DataNames.Companion.getUSER_DATA(), (Object) user);
        MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.action_offers).performClick();
        waitUntil(() -> "Session expired, please login again".equals(ShadowToast.getTextOfLatestToast()));
        // After that error the offers adapter is left with no rows.
        assertEquals(0, items(screenOf(main, OffersFragment.class)));
        // With the test server stopped, the earn tab's request cannot connect, and the toast
        // starts with the connection failure text.
        server.stop();
        main.findViewById(R.id.action_earn).performClick();
        // String.valueOf turns a missing toast into "null", so the check keeps polling instead of
        // throwing.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Failed to connect"));
    }

    // helpers

    static void drawer(MainActivity main, String name) {
        // Rows load asynchronously, so the helper waits until the named entry is laid out before
        // clicking it.
        RecyclerView rv = main.findViewById(R.id.rvDrawer);
        waitUntil(() -> row(rv, name) != null);
        row(rv, name).performClick();
    }

    static View screenOf(MainActivity main, Class<? extends Fragment> type) {
        // Fragments are looked up by their simple class name used as a tag. A null result means
        // the screen is not added or has no view yet.
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        return f == null ? null : f.getView();
    }

    /** The screen's view once it shows the given text. */
    static View screen(MainActivity main, Class<? extends Fragment> type, String text) {
        // Waiting for a given text, not just the view, ensures the list data has loaded before the
        // caller counts or taps.
        waitUntil(() -> screenOf(main, type) != null && visibleTexts(screenOf(main, type)).contains(text));
        return screenOf(main, type);
    }

    static AccountOverviewFragment overview(MainActivity main) {
        // The overview is a child fragment of the account screen. Until the parent is added, its
        // child manager is not searched and null is returned.
        Fragment acc = main.getSupportFragmentManager().findFragmentByTag("MyAccountFragment");
        if (acc == null || !acc.isAdded()) return null;
        for (Fragment f : acc.getChildFragmentManager().getFragments())
            if (f instanceof AccountOverviewFragment) return (AccountOverviewFragment) f;
        return null;
    }

    /** Pulls to refresh: runs the listener the screen set on its SwipeRefreshLayout. */
    static void refresh(View screen) {
        try {
            // The listener sits in a private field of SwipeRefreshLayout and is read by
            // reflection. If the field is missing, the lookup fails and the test stops with a
            // RuntimeException.
            java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(screen.findViewById(R.id.swipe))).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    static int items(View screen) {
        return ((RecyclerView) screen.findViewById(R.id.rvCategory)).getAdapter().getItemCount();
    }

    static View row(View parent, String text) {
        // Only laid-out children are searched, so a row outside the measured area returns null.
        // The tall h2000dp screen set on the class keeps the fixture rows in view.
        RecyclerView rv = parent instanceof RecyclerView ? (RecyclerView) parent : parent.findViewById(R.id.rvCategory);
        for (int i = 0; i < rv.getChildCount(); i++)
            if (visibleTexts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        return null;
    }

    private static String text(View root, int id) {
        // This assumes the id names a TextView; any other view type throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
