/*
 * IMPS transfer flows reached through the drawer's My Account, then the History tab's IMPS entry.
 * "asha" is sent to registration and an OTP activity; "ravi" gets the beneficiary screen. On that
 * screen a beneficiary is added, verified by OTP and paid, with form checks, OTP refusals and a
 * wallet limit. OTP codes come from server.lastOtp for the account holder's number. The result of
 * a started-for-result activity is fed back by hand. Fragments are found by a tag equal to their
 * class's simple name, and count only while added.
 */
package com.app.life_good.imps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.life_good.AppTestBase;
import com.app.life_good.R;
import com.app.life_good.common.DataNames;
import com.app.life_good.common.Prefs;
import com.app.life_good.view.activities.MainActivity;
import com.app.life_good.view.activities.OTPActivity;
import com.app.life_good.view.fragments.AccountHistoryFragment;
import com.app.life_good.view.fragments.AddIMPSAccountFragment;
import com.app.life_good.view.fragments.MyAccountFragment;
import com.app.life_good.view.fragments.RegisterIMPSFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import androidx.test.core.app.ApplicationProvider;

public class ImpsJobsTest extends AppTestBase {

    @Test
    public void registerOpensOtpThenBeneficiaries() {
        signIn("asha", "asha@123");
        MainActivity main = launch(MainActivity.class, null);
        View reg = openImps(main, RegisterIMPSFragment.class);
        // The registration form is prefilled with asha's mobile number.
        assertEquals("9876500001", text(reg, R.id.edtMobile));
        reg.findViewById(R.id.btnRegister).performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(OTPActivity.class.getName(), request.getComponent().getClassName());
        // Robolectric records the start but does not run it, so OTPActivity is launched by hand
        // with the same intent.
        OTPActivity otp = launch(OTPActivity.class, request);
        assertEquals(View.VISIBLE, otp.findViewById(R.id.tvvv).getVisibility());
        ((EditText) otp.findViewById(R.id.edtotp)).setText(server.lastOtp("9876500001"));
        otp.findViewById(R.id.loginNext).performClick();
        waitUntil(otp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
        // Delivers the OTP screen's result back to MainActivity, which then opens the
        // beneficiaries screen.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(otp).getResultIntent());
        waitUntil(() -> fragment(main, AddIMPSAccountFragment.class) != null);
        // The History entry now opens the beneficiaries, not the registration again.
        main.onBackPressed();
        // openImps would time out if the History entry still led to registration.
        openImps(main, AddIMPSAccountFragment.class);
    }

    @Test
    public void addVerifyAndPayNewBeneficiary() {
        signIn("ravi", "ravi@123");
        MainActivity main = launch(MainActivity.class, null);
        View v = openImps(main, AddIMPSAccountFragment.class);
        // ravi starts with one beneficiary.
        waitUntil(() -> rows(v) == 1);
        fill(v, "Kiran", "9876543210", "123456789012", "HDFC0001234");
        v.findViewById(R.id.btnRegister).performClick();
        waitUntil(() -> v.findViewById(R.id.cardOTP).getVisibility() == View.VISIBLE);
        // A valid form opens the OTP card and relabels the button.
        assertEquals("Verify OTP", text(v, R.id.btnRegister));
        ((EditText) v.findViewById(R.id.edtOTP)).setText(server.lastOtp("9876500002"));
        v.findViewById(R.id.btnRegister).performClick();
        waitUntil(() -> v.findViewById(R.id.cardAmount).getVisibility() == View.VISIBLE);
        assertEquals("Send Money", text(v, R.id.btnRegister));
        ((EditText) v.findViewById(R.id.edtAmount)).setText("100");
        v.findViewById(R.id.btnRegister).performClick();
        waitUntil(() -> "Rs 100 sent to Kiran".equals(toast()));
        // A completed transfer closes the screen. Reopening it shows two rows, one of them Kiran.
        waitUntil(() -> fragment(main, AddIMPSAccountFragment.class) == null);
        View again = openImps(main, AddIMPSAccountFragment.class);
        waitUntil(() -> rows(again) == 2);
        assertTrue(visibleTexts(again).contains("Kiran"));
    }

    @Test
    public void tapBeneficiaryThenSendLowersWallet() {
        signIn("ravi", "ravi@123");
        MainActivity main = launch(MainActivity.class, null);
        View v = openImps(main, AddIMPSAccountFragment.class);
        waitUntil(() -> rows(v) == 1);
        RecyclerView rv = v.findViewById(R.id.rvAccounts);
        // The row's texts are captured before the tap so they can be compared with the fields it
        // fills.
        java.util.List<String> row = visibleTexts(rv.getChildAt(0));
        rv.getChildAt(0).findViewById(R.id.tvAccount).performClick();
        assertEquals(View.VISIBLE, v.findViewById(R.id.cardAmount).getVisibility());
        assertTrue(row + " / " + visibleTexts(v), row.contains(text(v, R.id.edtAccount)) && row.contains(text(v, R.id.edtBenificairname)));
        ((EditText) v.findViewById(R.id.edtAmount)).setText("200");
        v.findViewById(R.id.btnRegister).performClick();
        waitUntil(() -> toast() != null && toast().startsWith("Rs 200 sent to"));
        waitUntil(() -> fragment(main, AddIMPSAccountFragment.class) == null);
        // The stored wallet balance is read from Prefs. The wait ends when it reads "1000.0" after
        // the 200 transfer.
        waitUntil(() -> "1000.0".equals(Prefs.Companion.with(ApplicationProvider.getApplicationContext()).getString(DataNames.Companion.getWALLET_BALANCE(), "")));
    }

    @Test
    public void beneficiaryFormIsChecked() {
        signIn("ravi", "ravi@123");
        MainActivity main = launch(MainActivity.class, null);
        View v = openImps(main, AddIMPSAccountFragment.class);
        // Each case leaves one field bad, with the expected toast in column 4. For example, a
        // 9-digit phone or the 8-character IFSC "HDFC1234" is refused.
        String[][] cases = {
                {"", "9876543210", "123456789012", "HDFC0001234", "Enter beneficiary name"},
                {"Kiran", "", "123456789012", "HDFC0001234", "Enter your mobile number"},
                {"Kiran", "987654321", "123456789012", "HDFC0001234", "Enter valid mobile number"},
                {"Kiran", "9876543210", "", "HDFC0001234", "Enter beneficiary account"},
                {"Kiran", "9876543210", "123456789012", "", "Enter IFSC code"},
                {"Kiran", "9876543210", "123456789012", "HDFC1234", "Enter a valid IFSC code"}};
        for (String[] c : cases) {
            fill(v, c[0], c[1], c[2], c[3]);
            v.findViewById(R.id.btnRegister).performClick();
            waitUntil(() -> c[4].equals(toast()));
            // No refused form opens the OTP card.
            assertEquals(View.GONE, v.findViewById(R.id.cardOTP).getVisibility());
        }
        fill(v, "Kiran", "9876543210", "123456789012", "HDFC0001234");
        v.findViewById(R.id.btnRegister).performClick();
        waitUntil(() -> v.findViewById(R.id.cardOTP).getVisibility() == View.VISIBLE);
        // Back with the OTP card open is handled by the fragment: the form resets, the screen stays.
        main.onBackPressed();
        assertNotNull(fragment(main, AddIMPSAccountFragment.class));
        // Back resets the form: the OTP card is hidden, the account field is empty and the button
        // reads "Add Beneficiary" again.
        assertEquals(View.GONE, v.findViewById(R.id.cardOTP).getVisibility());
        assertEquals("", text(v, R.id.edtAccount));
        assertEquals("Add Beneficiary", text(v, R.id.btnRegister));
    }

    @Test
    public void emptyOrWrongOtpIsRefused() {
        signIn("ravi", "ravi@123");
        MainActivity main = launch(MainActivity.class, null);
        View v = openImps(main, AddIMPSAccountFragment.class);
        fill(v, "Kiran", "9876543210", "123456789012", "HDFC0001234");
        v.findViewById(R.id.btnRegister).performClick();
        waitUntil(() -> v.findViewById(R.id.cardOTP).getVisibility() == View.VISIBLE);
        v.findViewById(R.id.btnRegister).performClick();
        // Read without waiting, so the empty-OTP refusal happens without a server call.
        assertEquals("Enter OTP", toast());
        String good = server.lastOtp("9876500002");
        ((EditText) v.findViewById(R.id.edtOTP)).setText(good.equals("000000") ? "111111" : "000000");
        v.findViewById(R.id.btnRegister).performClick();
        waitUntil(() -> "Invalid or expired OTP".equals(toast()));
        // A wrong code keeps the OTP card open.
        assertEquals(View.VISIBLE, v.findViewById(R.id.cardOTP).getVisibility());

        // Registration's OTP screen: empty is refused locally, a wrong code keeps the screen open.
        signIn("asha", "asha@123");
        MainActivity main2 = launch(MainActivity.class, null);
        View reg = openImps(main2, RegisterIMPSFragment.class);
        reg.findViewById(R.id.btnRegister).performClick();
        waitUntil(() -> shadowOf(main2).peekNextStartedActivityForResult() != null);
        OTPActivity otp = launch(OTPActivity.class, shadowOf(main2).getNextStartedActivityForResult().intent);
        otp.findViewById(R.id.loginNext).performClick();
        assertEquals("Please enter the OTP", toast());
        String code = server.lastOtp("9876500001");
        ((EditText) otp.findViewById(R.id.edtotp)).setText(code.equals("000000") ? "111111" : "000000");
        // Clears the earlier "Invalid or expired OTP" toast so it cannot satisfy the next wait.
        ShadowToast.reset();
        otp.findViewById(R.id.loginNext).performClick();
        waitUntil(() -> "Invalid or expired OTP".equals(toast()));
        assertTrue(!otp.isFinishing());
    }

    @Test
    public void transferBeyondBalanceIsRefused() {
        signIn("ravi", "ravi@123");
        MainActivity main = launch(MainActivity.class, null);
        View v = openImps(main, AddIMPSAccountFragment.class);
        waitUntil(() -> rows(v) == 1);
        ((RecyclerView) v.findViewById(R.id.rvAccounts)).getChildAt(0).findViewById(R.id.tvAccount).performClick();
        v.findViewById(R.id.btnRegister).performClick();
        // With no amount the click is refused at once.
        assertEquals("Enter Amount", toast());
        ((EditText) v.findViewById(R.id.edtAmount)).setText("5000");
        v.findViewById(R.id.btnRegister).performClick();
        waitUntil(() -> toast() != null && toast().startsWith("Insufficient wallet balance"));
        assertNotNull(fragment(main, AddIMPSAccountFragment.class));
        // After the balance refusal the screen and its amount card stay open.
        assertEquals(View.VISIBLE, v.findViewById(R.id.cardAmount).getVisibility());
        v.findViewById(R.id.btnCancel).performClick();
        assertEquals(View.GONE, v.findViewById(R.id.cardAmount).getVisibility());
        // Cancel hides the amount card and resets the form.
        assertEquals("", text(v, R.id.edtAccount));
        assertEquals("Add Beneficiary", text(v, R.id.btnRegister));
    }

    /** Drawer "My Account", then the History tab's IMPS entry; returns the view of the screen it opens. */
    private static View openImps(MainActivity main, Class<? extends Fragment> expected) {
        RecyclerView drawer = main.findViewById(R.id.rvDrawer);
        waitUntil(() -> item(drawer, "My Account") != null);
        item(drawer, "My Account").performClick();
        // Waits for all three account tabs. The History tab at index 2 must exist before it is
        // tapped.
        waitUntil(() -> fragment(main, MyAccountFragment.class) != null && fragment(main, MyAccountFragment.class).getView() != null
                && ((TabLayout) fragment(main, MyAccountFragment.class).requireView().findViewById(R.id.tab_layoutAccount)).getTabCount() == 3);
        Fragment account = fragment(main, MyAccountFragment.class);
        ViewPager pager = account.requireView().findViewById(R.id.pagerAccount);
        // Tapped again while it isn't there: a late account reply sets the pager up anew, back on its first page.
        waitUntil(() -> {
            // On each poll the History tab is tapped again until the pager stays on it and the
            // history page has a view.
            if (pager.getCurrentItem() != 2)
                ((TabLayout) account.requireView().findViewById(R.id.tab_layoutAccount)).getTabAt(2).view.performClick();
            return pager.getCurrentItem() == 2 && history(account) != null;
        });
        // The IMPS entry opens registration or the beneficiary list, depending on the account.
        history(account).findViewById(R.id.linearImps).performClick();
        waitUntil(() -> fragment(main, expected) != null && fragment(main, expected).getView() != null);
        return fragment(main, expected).requireView();
    }

    private static View history(Fragment account) {
        // The history page lives in MyAccountFragment's child fragment manager. It is used only
        // once its view exists.
        for (Fragment f : account.getChildFragmentManager().getFragments())
            if (f instanceof AccountHistoryFragment && f.getView() != null) return f.getView();
        return null;
    }

    private static View item(RecyclerView rv, String name) {
        // Searches only laid-out drawer rows and returns null when the name is not shown, so
        // callers poll.
        for (int i = 0; i < rv.getChildCount(); i++)
            if (name.equals(text(rv.getChildAt(i), R.id.tvDrawerItem))) return rv.getChildAt(i);
        return null;
    }

    private static Fragment fragment(MainActivity main, Class<? extends Fragment> type) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        // A fragment still tagged but no longer added counts as absent, so the wait for the screen
        // to close can succeed.
        return f != null && f.isAdded() ? f : null;
    }

    private static int rows(View v) {
        RecyclerView rv = v.findViewById(R.id.rvAccounts);
        // Returns -1 with no adapter, so a wait for a count never matches. The smaller of items
        // and laid-out children means the rows are both loaded and on screen.
        return rv.getAdapter() == null ? -1 : Math.min(rv.getAdapter().getItemCount(), rv.getChildCount());
    }

    private static void fill(View v, String name, String phone, String account, String ifsc) {
        ((EditText) v.findViewById(R.id.edtBenificairname)).setText(name);
        ((EditText) v.findViewById(R.id.edtBenificiaryPhone)).setText(phone);
        ((EditText) v.findViewById(R.id.edtAccount)).setText(account);
        ((EditText) v.findViewById(R.id.edtIfsc)).setText(ifsc);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
