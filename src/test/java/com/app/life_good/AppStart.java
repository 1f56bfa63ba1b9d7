/*
 * Runs the app's first two screens as one test. It uses the launch and follow helpers of the
 * shared test base, which also starts a fresh backend for each run. Between the two screens it
 * idles the main looper for a fixed time, so backend replies can reach the main screen before it
 * is captured.
 */
package com.app.life_good;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.app.life_good.view.activities.InstructionsActivity;
import com.app.life_good.view.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): launches the launcher activity under Robolectric against the backend
 * stand-in, prints the screen's texts and writes target/screenshots/*.png, then taps Skip and does
 * the same for the main screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {
    @Test
    public void start() {
        InstructionsActivity intro = launch(InstructionsActivity.class, null);
        show("onboarding", intro);
        intro.findViewById(R.id.tvSkip).performClick();
        MainActivity main = follow(intro, MainActivity.class);
        // Three seconds of idling stays under the 15-second limit of waitUntil, so the condition
        // turns true instead of timing out.
        long until = System.currentTimeMillis() + 3000;
        waitUntil(() -> System.currentTimeMillis() > until);
        show("main", main);
    }

    private static void show(String name, Activity activity) {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " screen (" + activity.getClass().getSimpleName() + ") ==");
        for (String t : visibleTexts(root)) System.out.println("  " + t);
        try {
            // Each side is at least 1 pixel, because createBitmap rejects a zero width or height,
            // which is what a view that was never laid out would have.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/screenshots/" + name + ".png");
            out.getParentFile().mkdirs();
            try (FileOutputStream f = new FileOutputStream(out)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, f); }
            System.out.println("  screenshot: " + out.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("  (no screenshot: native graphics unavailable: " + e + ")");
        }
    }
}
