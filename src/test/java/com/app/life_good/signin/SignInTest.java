/*
 * Exercises the sign-in screens under Robolectric: password login, Google and Facebook sign-in
 * through the stub SDKs, and registration or password reset through OTPActivity. Each test reads
 * the signed-in user back through CommonClass and, where a login finishes, waits until
 * MainActivity's drawer shows the name. A java.util.logging handler on OkHttp's logger is added
 * before each test and removed after it. It collects the API paths of POST requests so tests can
 * check which endpoints were called and in what order. The stub.signin.* properties that pick the
 * fake account are cleared after each test.
 */
package com.app.life_good.signin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.app.life_good.AppTestBase;
import com.app.life_good.R;
import com.app.life_good.common.CommonClass;
import com.app.life_good.model.UserData;
import com.app.life_good.view.activities.LoginActivity;
import com.app.life_good.view.activities.MainActivity;
import com.app.life_good.view.activities.OTPActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class SignInTest extends AppTestBase {
    /**
     * Gives null when nobody is signed in, which the logout and refusal checks rely on.
     */
    private static UserData user() { return CommonClass.INSTANCE.getLoggedUser((Context) ApplicationProvider.getApplicationContext()); }

    private static void type(Activity a, int id, String text) { ((EditText) a.findViewById(id)).setText(text); }

    /**
     * Only the latest toast is compared, so an earlier matching toast no longer counts once
     * another has been shown.
     */
    private static void waitToast(String text) { waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast())); }

    /** The paths of the requests the app sent, read from its OkHttp request log. */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Held in a field because java.util.logging keeps loggers only weakly reachable, and a
     * collected logger would drop the added handler.
     */
    private final Logger okhttpLog = Logger.getLogger("okhttp3.OkHttpClient");
    private final Handler recorder = new Handler() {
        @Override public void publish(LogRecord r) {
            // Only lines starting with --> POST are kept. The regex keeps the text after /api/ up
            // to the next whitespace, so a line holding /api/front/auth/login followed by a space
            // yields front/auth/login. A line without /api/ is added unchanged.
            if (r.getMessage().startsWith("--> POST")) requests.add(r.getMessage().replaceAll(".*/api/(\\S+).*", "$1"));
        }
        @Override public void flush() {}
        @Override public void close() {}
    };

    @Before
    public void recordRequests() { okhttpLog.addHandler(recorder); }

    @After
    public void stopRecording() {
        okhttpLog.removeHandler(recorder);
        // Clears the account the Facebook test sets for its second login, so later tests get the
        // stubs' default account again.
        for (String k : new String[]{"id", "name", "email"}) System.clearProperty("stub.signin." + k);
    }

    /** Opens the main screen the finished login started and waits until its drawer shows the user's name. */
    private static MainActivity drawerShows(Activity from, String name) {
        MainActivity main = follow(from, MainActivity.class);
        waitUntil(() -> name.equals(((TextView) main.findViewById(R.id.tvUserName)).getText().toString()));
        return main;
    }

    private static MainActivity facebookSignIn(String expectedName) {
        LoginActivity login = launch(LoginActivity.class, null);
        login.findViewById(R.id.btnFacebook).performClick();
        // The request intent itself is returned as the result data, because the stub login intent
        // already carries the id and permissions the registered callback reads.
        ShadowActivity.IntentForResult req = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).receiveResult(req.intent, Activity.RESULT_OK, req.intent);
        waitUntil(login::isFinishing);
        assertEquals(expectedName, user().getName());
        assertNotNull(user().getToken());
        return drawerShows(login, expectedName);
    }

    @Test
    public void passwordLoginFromLoginFirstBranchShowsSignedInHeader() {
        // Built through the controller and resumed with setup, so the activity can be paused and
        // resumed around delivering the login result.
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mc.get();
        main.findViewById(R.id.fabPostNews).performClick();
        ShadowActivity.IntentForResult req = shadowOf(main).getNextStartedActivityForResult();
        // The result delivered later is matched to this request by its code, 1500.
        assertEquals(1500, req.requestCode);
        LoginActivity login = launch(LoginActivity.class, req.intent);
        // Setting MainActivity as the caller gives the for-result path whose RESULT_OK is asserted
        // below.
        shadowOf(login).setCallingActivity(new ComponentName(main, MainActivity.class));
        type(login, R.id.edtUsername, "asha");
        type(login, R.id.edtpswd, "asha@123");
        login.findViewById(R.id.btnLogin).performClick();
        waitUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("Asha Rao", user().getName());
        assertNotNull(user().getToken());

        // The result is delivered between pause and resume, as when returning from a started
        // activity. The header, wallet and coins are then expected to refresh.
        mc.pause();
        shadowOf(main).receiveResult(req.intent, Activity.RESULT_OK, null);
        mc.resume();
        assertEquals(View.VISIBLE, main.findViewById(R.id.cardTask).getVisibility());
        // Name and wallet can fill at different times, so both are waited for. Coins are read only
        // after that.
        waitUntil(() -> "Asha Rao".equals(((TextView) main.findViewById(R.id.tvUserName)).getText().toString())
                && "500.0".equals(((TextView) main.findViewById(R.id.tvWallet)).getText().toString()));
        assertEquals("40.0", ((TextView) main.findViewById(R.id.tvCoins)).getText().toString());
    }

    @Test
    public void googleSignInLogsInAndOpensMain() {
        LoginActivity login = launch(LoginActivity.class, null);
        login.findViewById(R.id.btnGoogle).performClick();
        ShadowActivity.IntentForResult req = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(1, req.requestCode);
        shadowOf(login).receiveResult(req.intent, Activity.RESULT_OK, req.intent);
        waitUntil(login::isFinishing);
        // The whole list is compared, so a third POST or another order fails. Login is expected to
        // post to front/auth/login before gmail-login.
        assertEquals(List.of("front/auth/login", "front/auth/gmail-login"), requests);
        assertEquals("test.user@example.com", user().getEmail());
        assertNotNull(user().getToken());
        drawerShows(login, "Test User");
    }

    @Test
    public void facebookSignInReachesItsEndpointAndSignsInAgainAfterLogout() {
        MainActivity main = facebookSignIn("Test User");
        // Only the first two entries are checked, so any later requests don't affect this test.
        assertEquals(List.of("front/auth/login", "front/auth/facebook-login"), requests.subList(0, 2));

        CommonClass.INSTANCE.logout((Activity) main);
        assertNull(user());
        // A different id, name and email make both stubs answer with a second account. This shows
        // a fresh Facebook login after logout rather than the first account coming back.
        System.setProperty("stub.signin.id", "1000000002");
        System.setProperty("stub.signin.name", "Other User");
        System.setProperty("stub.signin.email", "other.user@example.com");
        facebookSignIn("Other User");
        assertEquals("other.user@example.com", user().getEmail());
    }

    @Test
    public void passwordLoginRefusesEmptyUsernameWrongPasswordAndNoNetwork() {
        LoginActivity login = launch(LoginActivity.class, null);
        // The empty username is refused on the screen itself. The toast is checked with no wait.
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals(login.getString(R.string.invalid_username), ShadowToast.getTextOfLatestToast());
        type(login, R.id.edtUsername, "asha");
        type(login, R.id.edtpswd, "wrong");
        login.findViewById(R.id.btnLogin).performClick();
        waitToast("Invalid username or password");
        ConnectivityManager cm = (ConnectivityManager) login.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        type(login, R.id.edtpswd, "asha@123");
        login.findViewById(R.id.btnLogin).performClick();
        waitToast("Make sure you have an active internet connection");
        // Neither refusal signs anyone in or finishes the screen.
        assertNull(user());
        assertFalse(login.isFinishing());
    }

    @Test
    public void otpRegistrationCreatesUserAndOpensMain() throws Exception {
        // Signs the number up through the API first, so lastOtp has a code for it before the
        // screen opens.
        call("front/auth/signup", "{\"mobile\":\"9876500099\"}", null);
        // Type 1 with a name and upline code takes the registration path, which posts to
        // verify-login-otp and then verify-otp.
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), OTPActivity.class)
                .putExtra("mobile", "9876500099").putExtra("name", "Kiran").putExtra("upline_code", "ASHA1").putExtra("type", 1);
        OTPActivity otp = launch(OTPActivity.class, i);
        type(otp, R.id.edtotp, server.lastOtp("9876500099"));
        otp.findViewById(R.id.loginNext).performClick();
        waitUntil(otp::isFinishing);
        assertEquals(List.of("front/auth/verify-login-otp", "front/auth/verify-otp"), requests);
        assertEquals("Kiran", user().getName());
        assertEquals("ASHA1", user().getUpline_code());
        assertNotNull(user().getToken());
        // created once: Asha's invitees go from two to three
        assertEquals("3", call("front/auth/invite-user", "{}", "seed-token-asha").getAsJsonObject().getAsJsonObject("data").get("total_invitee").getAsString());
        drawerShows(otp, "Kiran");
    }

    @Test
    public void otpRefusesEmptyAndWrongCodeAndReturnsOkForResult() throws Exception {
        call("front/auth/signup", "{\"mobile\":\"9876500002\"}", null);
        OTPActivity otp = launch(OTPActivity.class, new Intent(ApplicationProvider.getApplicationContext(), OTPActivity.class)
                .putExtra("mobile", "9876500002").putExtra("type", 2));
        // With a caller set, success finishes with RESULT_OK instead of opening MainActivity.
        shadowOf(otp).setCallingActivity(new ComponentName(otp, MainActivity.class));
        otp.findViewById(R.id.loginNext).performClick();
        assertEquals(otp.getString(R.string.enter_otp), ShadowToast.getTextOfLatestToast());
        String code = server.lastOtp("9876500002");
        // The chosen wrong code always differs from the real one: 000000, or 111111 when the real
        // code is 000000.
        type(otp, R.id.edtotp, code.equals("000000") ? "111111" : "000000");
        otp.findViewById(R.id.loginNext).performClick();
        waitToast("Invalid or expired OTP");
        // The wrong code signs nobody in, and the screen stays open for the correct one.
        assertNull(user());
        type(otp, R.id.edtotp, code);
        otp.findViewById(R.id.loginNext).performClick();
        waitUntil(otp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
        assertEquals("Ravi Kumar", user().getName());
    }
}
