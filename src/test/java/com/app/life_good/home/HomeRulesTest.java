/*
 * Home-screen rules. The category search trims and ignores case, and guests are sent to login on
 * item taps and recharge. Recharge checks number, then operator, then amount, and refuses amounts
 * beyond the wallet. Guest tests build the home with home(null).
 */
package com.app.life_good.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.app.life_good.R;
import com.app.life_good.view.activities.LoginActivity;
import com.app.life_good.view.activities.MainActivity;
import com.app.life_good.view.fragments.CategoriesFragment;
import com.app.life_good.view.fragments.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeRulesTest extends HomeBase {

    @Test
    public void categorySearchMatchesTrimmedCaseInsensitivePartOfName() {
        MainActivity main = home(null);
        clickDrawer(main, "Categories");
        View v = frag(main, CategoriesFragment.class).requireView();
        EditText search = v.findViewById(R.id.edtSearch);
        // "  FO " is trimmed and matched without case, so among the ten categories only "Food"
        // remains.
        search.setText("  FO ");
        waitUntil(() -> count(v, R.id.rvCategory) == 1);
        assertTrue(visibleTexts(row(v, R.id.rvCategory, 0)).contains("Food"));
        search.setText("xyz");
        waitUntil(() -> count(v, R.id.rvCategory) == 0);
        search.setText("");
        // An empty search brings back all ten categories.
        waitUntil(() -> count(v, R.id.rvCategory) == 10);
    }

    @Test
    public void signedOutItemTapAndRechargeGoToLogin() {
        MainActivity main = home(null);
        View v = frag(main, HomeFragment.class).requireView();
        // A guest's tap on an offer starts LoginActivity instead of the popup.
        row(v, R.id.rvTodayOffer, 0).performClick();
        assertLogin(main);

        HomeFragment f = frag(main, HomeFragment.class);
        // Every recharge field is filled so that the proceed click reaches the login redirect
        // rather than a validation toast.
        HomeJobsTest.select(f, R.id.spinnerOperatorPrepaid, 1, "AR");
        ((EditText) v.findViewById(R.id.edtMobileNumber)).setText("9876543210");
        ((EditText) v.findViewById(R.id.edtAmount)).setText("10");
        v.findViewById(R.id.btn_proceed_recharge).performClick();
        assertLogin(main);
    }

    private static void assertLogin(MainActivity main) {
        // getNextStartedActivity consumes the intent, so each call checks a newly started
        // activity.
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
    }

    @Test
    public void rechargeNeedsNumberOperatorAndAmountAndIsRefusedBeyondWallet() {
        MainActivity main = home("asha");
        HomeFragment f = frag(main, HomeFragment.class);
        View v = f.requireView();
        View proceed = v.findViewById(R.id.btn_proceed_recharge);
        // Validation runs in order: number, then operator, then amount. Each click shows only the
        // first missing field.
        proceed.performClick();
        assertEquals("Add mobile number", ShadowToast.getTextOfLatestToast());
        ((EditText) v.findViewById(R.id.edtMobileNumber)).setText("9876543210");
        proceed.performClick();
        assertEquals("Select your operator", ShadowToast.getTextOfLatestToast());
        HomeJobsTest.select(f, R.id.spinnerOperatorPrepaid, 1, "AR");
        proceed.performClick();
        assertEquals("Add amount", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts reached the backend: the history stays empty.
        assertEquals(0, get("front/auth/get/rechage/history").getAsJsonArray("recharge_detail").size());

        ((EditText) v.findViewById(R.id.edtAmount)).setText("501");
        proceed.performClick();
        // 501 exceeds the 500 balance. The backend refuses it, the form keeps its number, and the
        // balance is unchanged.
        waitUntil(() -> "Insufficient wallet balance: Rs 500 available".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("9876543210", text(v, R.id.edtMobileNumber));
        assertEquals(500.0, get("front/auth/get/check/balance").get("ebalance").getAsDouble(), 0.001);
    }
}
