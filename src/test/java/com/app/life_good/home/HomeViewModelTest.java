/*
 * Checks how the exclusive screen shows hot deals when a seed deal lacks its end date. reseed
 * loads the backend's JSON seed, applies an edit, and writes the result to a temp file. It then
 * restarts the server on that file and points the app at the new address. The test then lists both
 * hot deals and checks the dated one's expiry format.
 */
package com.app.life_good.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.app.life_good.R;
import com.app.life_good.view.activities.MainActivity;
import com.app.life_good.view.fragments.ExclusiveFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Consumer;

import org.junit.Test;

import stubs.server.BackendServer;

/** What the home area shows for items as the backend may send them. */
public class HomeViewModelTest extends HomeBase {

    /** Restarts the stand-in on its seed data as changed by edit. */
    private void reseed(Consumer<JsonObject> edit) throws Exception {
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(data);
        Path f = Files.createTempFile("data", ".json");
        Files.write(f, data.toString().getBytes(StandardCharsets.UTF_8));
        server.stop();
        System.setProperty("stub.server.data", f.toString());
        // The property is cleared in finally, so later starts read the default seed even if this
        // one fails.
        try { server = BackendServer.start(0); } finally { System.clearProperty("stub.server.data"); }
        // Port 0 takes any free port, so the base URL must be updated after each restart.
        System.setProperty("api.base.url", server.baseUrl());
    }

    @Test
    public void hotDealWithoutEndDateIsListedBesideTheDatedOne() throws Exception {
        // Removes end_date from the fourth deal (index 3).
        reseed(d -> d.getAsJsonArray("deals").get(3).getAsJsonObject().remove("end_date"));
        MainActivity main = home("asha");
        clickDrawer(main, "Exclusive Offer");
        View v = frag(main, ExclusiveFragment.class).requireView();
        waitUntil(() -> count(v, R.id.rvHotDeals) == 2);
        String dated = text(row(v, R.id.rvHotDeals, 0), R.id.tv_end_date);
        // A dated deal shows "Expires " followed by a two-digit day, a two-digit month and a
        // four-digit year.
        assertTrue(dated, dated.matches("Expires \\d\\d-\\d\\d-\\d{4}"));
        assertEquals(View.VISIBLE, row(v, R.id.rvHotDeals, 1).getVisibility());
    }
}
