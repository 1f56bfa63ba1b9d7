/*
 * Drives LoginViewModel directly against the test server and checks the Resource each of its
 * LiveData fields reports. The result helper attaches an observer, runs one call, waits past
 * LOADING and detaches, so each assertion sees only the outcome of its own call. One test covers
 * calls the server accepts. The other covers a server refusal and a lost network, set by clearing
 * the active network on the shadow ConnectivityManager.
 */
package com.app.life_good.signin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.test.core.app.ApplicationProvider;

import com.app.life_good.AppTestBase;
import com.app.life_good.model.PostData;
import com.app.life_good.model.UserData;
import com.app.life_good.model.UserDataList;
import com.app.life_good.networks.Resource;
import com.app.life_good.networks.Respository;
import com.app.life_good.networks.Status;
import com.app.life_good.viewmodel.LoginViewModel;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.TypesKt;

/** LoginViewModel calls no screen makes yet, on a view model built from the app's Kodein graph. */
public class LoginViewModelTest extends AppTestBase {
    /**
     * The cast needs the test application to be KodeinAware. The Respository is looked up by type
     * with a null tag.
     */
    private static LoginViewModel viewModel() {
        KodeinAware app = ApplicationProvider.getApplicationContext();
        return new LoginViewModel(KodeinAwareKt.getDirect(app).Instance(TypesKt.TT(Respository.class), null));
    }

    /** Runs the call and returns the first value after LOADING that the LiveData reports. */
    private static <T> Resource<T> result(LiveData<Resource<T>> live, Runnable call) {
        AtomicReference<Resource<T>> last = new AtomicReference<>();
        Observer<Resource<T>> o = last::set;
        live.observeForever(o);
        // observeForever delivers an already-set value at once, so this clears it. Without this, a
        // value left from an earlier call could end the wait before the new call answers.
        last.set(null);
        call.run();
        // A LOADING value is skipped, and the wait ends at the first SUCCESS or ERROR. Only the
        // latest value is held, so a later delivery would replace it.
        waitUntil(() -> last.get() != null && last.get().getCode() != Status.LOADING);
        live.removeObserver(o);
        return last.get();
    }

    private static HashMap<String, String> map(String... kv) {
        HashMap<String, String> m = new HashMap<>();
        // Arguments are read in key, value pairs. An odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void callsWithoutScreenReachServerAndReport() {
        LoginViewModel vm = viewModel();
        UserData signup = new UserData();
        signup.setMobile("9876500077");
        Resource<Object> r = result(vm.getValidate(), () -> vm.signUpApi(new PostData(signup)));
        assertEquals("OTP sent to 9876500077", r.getMessage());
        assertNotNull(server.lastOtp("9876500077"));

        assertEquals("App is up to date", result(vm.getValidate(), () -> vm.getVersion(map("version", "1.0.0"))).getMessage());
        assertEquals("No referral code added", result(vm.getValidate(), () -> vm.sendRequest(map("token", "seed-token-asha"))).getMessage());

        Resource<UserDataList> p = result(vm.getLoginData(), () -> vm.updateProfile(map("token", "seed-token-asha", "name", "Asha R")));
        assertEquals(Status.SUCCESS, p.getCode());
        assertEquals("Asha R", p.getData().getUser().getName());

        assertEquals("OTP sent to your registered mobile number",
                result(vm.getLoginData(), () -> vm.forgotPassword(map("username", "ravi"))).getMessage());
        // The reset reuses the code the server last issued for 9876500002, the number the first
        // forgotPassword call for ravi sent it to.
        Resource<UserDataList> f = result(vm.getLoginData(),
                () -> vm.forgotPassword(map("username", "ravi", "otp", server.lastOtp("9876500002"), "password", "ravi@456")));
        assertEquals("Password changed", f.getMessage());
        assertNotNull(f.getData().getToken());
    }

    @Test
    public void serverRefusalsAndNoNetworkReportErrors() {
        LoginViewModel vm = viewModel();
        Resource<UserDataList> r = result(vm.getLoginData(), () -> vm.forgotPassword(map("username", "ravi", "otp", "999999", "password", "x")));
        assertEquals(Status.ERROR, r.getCode());
        assertEquals("Invalid or expired OTP", r.getMessage());
        ConnectivityManager cm = (ConnectivityManager) ((Context) ApplicationProvider.getApplicationContext()).getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the next call is expected to end in ERROR with the
        // connection message.
        shadowOf(cm).setActiveNetworkInfo(null);
        Resource<Object> v = result(vm.getValidate(), () -> vm.getVersion(map("version", "1.0.0")));
        assertEquals(Status.ERROR, v.getCode());
        assertEquals("Make sure you have an active internet connection", v.getMessage());
    }
}
