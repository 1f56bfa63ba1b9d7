/*
 * Checks that skipping onboarding opens MainActivity holding a HomeFragment under the tag
 * "HomeFragment". It then checks that the home screen shows a product name served by the backend.
 */
package com.app.life_good;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.app.life_good.view.activities.InstructionsActivity;
import com.app.life_good.view.activities.MainActivity;
import com.app.life_good.view.fragments.HomeFragment;

import org.junit.Test;

public class StartTest extends AppTestBase {
    @Test
    public void skipOpensMainWithHomeFilledFromBackend() {
        InstructionsActivity intro = launch(InstructionsActivity.class, null);
        intro.findViewById(R.id.tvSkip).performClick();
        MainActivity main = follow(intro, MainActivity.class);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("HomeFragment"));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("HomeFragment") instanceof HomeFragment);
        // Polls with the main looper idled until the text appears, and fails after 15 seconds.
        waitUntil(() -> visibleTexts(main.getWindow().getDecorView()).contains("Earbuds Pro"));
    }
}
