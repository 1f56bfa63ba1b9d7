/*
 * Checks MainActivity's account actions in the drawer, namely logout and sharing a referral text.
 * It also checks the referral-code dialog shown to signed-in users without a stored upline code.
 * Drawer rows are found by forcing a large layout, and the dialog is found among all shown
 * dialogs. Users are signed in either with signIn or by saving a social-login reply into prefs.
 */
package com.app.life_good.signin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.app.life_good.AppTestBase;
import com.app.life_good.R;
import com.app.life_good.common.DataNames;
import com.app.life_good.common.Prefs;
import com.app.life_good.view.activities.LoginActivity;
import com.app.life_good.view.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Drawer logout, refer and earn, and the referral-code dialog of MainActivity. */
public class AccountMenuTest extends AppTestBase {
    /**
     * Returns Prefs on the application context, the same store from which the tests read the saved
     * user and upline code.
     */
    private static Prefs prefs() { return Prefs.Companion.with(ApplicationProvider.getApplicationContext()); }

    private static List<View> drawerRows(MainActivity main) {
        RecyclerView rv = main.findViewById(R.id.rvDrawer);
        // Measuring and laying out at 1000 by 20000 pixels forces every drawer row to be bound as
        // a child, since this class sets no tall screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(rv.getChildAt(i));
        return rows;
    }

    private static List<String> drawerTexts(MainActivity main) {
        List<String> out = new ArrayList<>();
        for (View v : drawerRows(main)) out.addAll(visibleTexts(v));
        return out;
    }

    private static void clickDrawer(MainActivity main, String name) {
        for (View v : drawerRows(main)) if (visibleTexts(v).contains(name)) { v.performClick(); return; }
        // The error lists the drawer texts that were found, so a missing entry can be diagnosed.
        throw new AssertionError(name + " not in drawer " + drawerTexts(main));
    }

    private static MainActivity mainWithAccountLoaded(String name) {
        MainActivity main = launch(MainActivity.class, null);
        // Waiting for the user's name shows that the account has loaded before the caller checks
        // the drawer or dialog.
        waitUntil(() -> name.equals(((TextView) main.findViewById(R.id.tvUserName)).getText().toString()));
        return main;
    }

    private static Dialog referralDialog() {
        // Not just the latest dialog: the progress dialog may show after it.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(R.id.ed_referal_code) != null) return d;
        return null;
    }

    /** Creates an account without an upline code through a social login and stores it as signed in. */
    private void signInNewSocialUser() {
        JsonElement reply = call("front/auth/login", "{\"email\":\"neel@mail.example\",\"social_id\":\"77\",\"name\":\"Neel Shah\"}", null);
        // The reply's data object is stored as the signed-in user, and the cast picks save's
        // Object overload.
        prefs().save(DataNames.Companion.getUSER_DATA(), (Object) reply.getAsJsonObject().get("data"));
    }

    @Test
    public void logoutFromDrawerClearsPrefsAndShowsLogin() {
        signIn("asha", "asha@123");
        MainActivity main = launch(MainActivity.class, null);
        assertTrue(drawerTexts(main).contains("My Account"));
        clickDrawer(main, "Logout");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to logout?", shadowOf(alert).getMessage().toString());
        // Confirming the alert must finish MainActivity and remove the saved user from prefs.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(main::isFinishing);
        assertFalse(prefs().getAll().containsKey(DataNames.Companion.getUSER_DATA()));
        List<String> started = new ArrayList<>();
        Intent mainIntent = null;
        // Every started intent is drained, because logout starts both the login screen and a new
        // MainActivity, and the test does not rely on their order.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent().getClassName());
            if (i.getComponent().getClassName().equals(MainActivity.class.getName())) mainIntent = i;
        }
        assertTrue(started.toString(), started.contains(LoginActivity.class.getName()) && mainIntent != null);
        // The new MainActivity, launched with that intent, must show the signed-out drawer.
        List<String> drawer = drawerTexts(launch(MainActivity.class, mainIntent));
        assertTrue(drawer.contains("Refer and Earn"));
        assertFalse(drawer.contains("Logout") || drawer.contains("My Account"));
    }

    @Test
    public void referAndEarnSharesTextWithOwnCode() {
        signIn("asha", "asha@123");
        MainActivity main = mainWithAccountLoaded("Asha Rao");
        clickDrawer(main, "Refer and Earn");
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The share text must contain the signed-in user's own referral code.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Use my referal code: ASHA1"));
    }

    @Test
    public void referralDialogRefusesEmptyCodeThenAddsCode() throws Exception {
        signInNewSocialUser();
        MainActivity main = launch(MainActivity.class, null);
        waitUntil(() -> referralDialog() != null);
        Dialog d = referralDialog();
        EditText field = d.findViewById(R.id.ed_referal_code);
        // Submitting with the field empty puts an error on the field.
        d.findViewById(R.id.tv_submit).performClick();
        assertEquals("Enter Referal code", field.getError().toString());
        field.setText("NOPE9");
        d.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> "Invalid referral code".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code keeps the dialog open for another try.
        assertTrue(d.isShowing());
        field.setText("ASHA1");
        d.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> "Referral code added".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(d.isShowing());
        // An accepted code closes the dialog and is stored as the upline code.
        assertEquals("ASHA1", prefs().getString(DataNames.Companion.getUPLINE_CODE(), ""));
    }

    @Test
    public void referralDialogCancelIsRememberedAndUplineUsersGetNoDialog() {
        signIn("asha", "asha@123");
        MainActivity main = launch(MainActivity.class, null);
        waitUntil(() -> referralDialog() != null);
        // Cancelling stores "cancel" as the upline code, which stops the dialog from appearing on
        // the next launch.
        referralDialog().findViewById(R.id.tv_cancel).performClick();
        waitUntil(() -> "Referral code skipped".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(referralDialog());
        mainWithAccountLoaded("Asha Rao");
        assertNull(referralDialog());
        assertEquals("cancel", prefs().getString(DataNames.Companion.getUPLINE_CODE(), ""));

        // A second user who already has an upline code gets no dialog, and the prefs then hold
        // that user's upline code.
        signIn("ravi", "ravi@123");
        mainWithAccountLoaded("Ravi Kumar");
        assertNull(referralDialog());
        assertEquals("ASHA1", prefs().getString(DataNames.Companion.getUPLINE_CODE(), ""));
    }
}
