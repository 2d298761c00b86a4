/*
 * start lets the launcher activity run until it opens another screen. On each round it advances
 * the main looper by 100 ms of virtual time, sleeps briefly and checks for a started activity. If
 * none appears in 100 rounds, it throws an AssertionError naming the first activity. show builds
 * the second activity from the captured intent, then printTexts dumps that activity's visible
 * texts. Finally the decor view is drawn into a bitmap and written as a PNG.
 */
package com.ixletia.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixletia.testutil.Backend;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start command (see README): starts the backend stand-in, launches the launcher activity
 * through the launcher intent, runs it to the next screen, prints that screen's texts and saves a
 * screenshot. Not part of the test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Backend.start();
        // The launch intent is resolved from the package manager by package name.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ixletia.app");
        Activity first = show(launch);
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            // Up to 100 rounds, that is 10 s of looper time. The 20 ms real sleep lets background
            // threads work between rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = shadowOf(first).getNextStartedActivity();
        }
        if (next == null) throw new AssertionError(first.getClass().getName() + " opened no screen");
        Activity shown = show(next);
        System.out.println("Shown: " + shown.getClass().getName());
        printTexts(shown.getWindow().getDecorView());
        View root = shown.getWindow().getDecorView();
        // Math.max keeps both sides at least 1, because createBitmap rejects zero dimensions and
        // the decor view may not be laid out.
        Bitmap shot = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The output path comes from the "screenshot" system property and defaults to
        // target/start.png.
        String file = System.getProperty("screenshot", "target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }

    @SuppressWarnings("unchecked")
    private static Activity show(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component. Building with the intent keeps its extras,
        // and setup runs the activity up to resumed and visible.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("Launched: " + type.getName());
        return activity;
    }

    private static void printTexts(View view) {
        // Skips invisible and gone views together with everything inside them.
        if (view.getVisibility() != View.VISIBLE) return;
        // Includes TextView subclasses such as buttons; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
