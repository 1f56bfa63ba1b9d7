/*
 * Checks rules the account screens rely on, each against a fresh backend with seeded data. A user
 * without points can confirm a redeem and gets only the server's error. A signed-out user is sent
 * to LoginActivity from the wallet, earn and history entries, and the history list fills once
 * sign-in returns a result. The overview counts match actions recorded through the backend. It
 * reuses the navigation helpers of AccountJobsTest.
 */
package com.app.life_good.account;

import static com.app.life_good.account.AccountJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.app.life_good.AppTestBase;
import com.app.life_good.R;
import com.app.life_good.common.CommonClass;
import com.app.life_good.view.activities.LoginActivity;
import com.app.life_good.view.activities.MainActivity;
import com.app.life_good.view.fragments.RechargeHistoryFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the account jobs rest on: redeem with no points, the signed-out redirect, counts from my-account. */
public class AccountRulesTest extends AppTestBase {

    @Test
    public void redeemWithNoPointsShowsServerErrorAndKeepsUser() {
        signIn("ravi", "ravi@123");
        MainActivity main = launch(MainActivity.class, null);
        clickRow(main.findViewById(R.id.rvDrawer), "My Account");
        View redeem = account(main).requireView().findViewById(R.id.tvRedeem);
        waitUntil(() -> redeem.getVisibility() == View.VISIBLE);
        redeem.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "No points to redeem".equals(ShadowToast.getTextOfLatestToast()));
        // After the error toast the button stays visible, and the stored user keeps both its token
        // and its zero points.
        assertEquals(View.VISIBLE, redeem.getVisibility());
        assertNotNull(CommonClass.INSTANCE.getLoggedUser((Context) main).getToken());
        assertEquals(0.0, CommonClass.INSTANCE.getLoggedUser((Context) main).getPoint(), 0);
    }

    @Test
    public void signedOutUserIsSentToLoginAndHistoryLoadsAfterSignIn() throws Exception {
        // The recharge belongs to the other seeded user, so it can show up only after that user
        // signs in.
        call("front/auth/recharge", "{\"phone_number\":\"9876500001\",\"operator\":\"AR\",\"amount\":\"99\"}", "seed-token-asha");
        MainActivity main = launch(MainActivity.class, null);
        ShadowActivity shadow = shadowOf(main);
        waitUntil(() -> main.findViewById(R.id.btn_wallet) != null);
        main.findViewById(R.id.btn_wallet).performClick();
        // The wallet button starts LoginActivity with a plain start, while the earn tab below
        // starts it for a result.
        assertEquals(LoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.action_earn).performClick();
        assertEquals(LoginActivity.class.getName(), shadow.getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertFalse(visibleTexts(main.findViewById(R.id.rvDrawer)).contains("My Account"));

        // Recharge History still opens while signed out, empty, and asks for sign-in for a result.
        clickRow(main.findViewById(R.id.rvDrawer), "Recharge History");
        View history = opened(main, RechargeHistoryFragment.class).requireView();
        ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(0, items(history));
        signIn("asha", "asha@123");
        // Delivering RESULT_OK for the same login intent, after signIn has stored the user, is
        // what the history waits for before it reloads.
        shadow.receiveResult(login.intent, Activity.RESULT_OK, null);
        waitUntil(() -> items(history) == 1);
    }

    @Test
    public void overviewCountsComeFromMyAccount() throws Exception {
        // Each row becomes a POST to front/auth/add/<action> with a one-field body, sent with the
        // user's token; for example, view-deal sends {"deal_id":"1"}.
        for (String[] r : new String[][]{{"view-deal", "deal_id", "1"}, {"view-deal", "deal_id", "1"}, {"view-deal", "deal_id", "2"},
                {"save-coupon", "coupon_id", "3"}, {"view-offer", "offer_id", "1"}, {"view-offer", "offer_id", "2"}, {"view-offer", "offer_id", "5"}})
            call("front/auth/add/" + r[0], "{\"" + r[1] + "\":\"" + r[2] + "\"}", "seed-token-asha");
        signIn("asha", "asha@123");
        MainActivity main = launch(MainActivity.class, null);
        clickRow(main.findViewById(R.id.rvDrawer), "My Account");
        View v = page(account(main), 1).requireView();
        waitUntil(() -> "ASHA1".equals(text(v, R.id.tvReferalAmount)));
        // saved coupons, viewed deals (a deal viewed twice counts once), viewed offers, today's tasks (all 4 dated), completed
        assertEquals("1 2 3 4 1", String.join(" ", text(v, R.id.tvCoupons), text(v, R.id.tvDeals), text(v, R.id.tvOffers),
                text(v, R.id.tvTasks), text(v, R.id.tvCommpletedTask)));
    }
}
