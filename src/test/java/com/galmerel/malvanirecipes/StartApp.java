/*
 * Robolectric run on a 360 x 800 dp screen with native graphics, so that drawing the view produces
 * real pixels. It follows the splash's own start intent instead of naming the next screen. It
 * builds that screen with the same intent, so the screen sees any extras the splash set. Then it
 * pumps the main looper until pictures arrive, before reading texts and drawing.
 */
package com.galmerel.malvanirecipes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmerel.malvanirecipes.splash.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The host's part of starting the app (run by name, not by the test suite): launches SplashScreen,
 * lets 1.1 s pass, starts the screen it opened, prints the texts that screen shows and saves it as
 * target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Advances the paused looper's clock by 1.1 s, so any start the splash posts with a delay
        // up to that length runs now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, next).setup().get();
        // Picasso loads the pictures on its own threads.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }

        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + type.getSimpleName());
        printTexts(root);
        save(root, "target/main-screen.png");
    }

    private static void printTexts(View view) {
        // isShown is false for a view that is hidden itself or under a hidden ancestor, so only
        // visible texts print.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void save(View view, String path) throws IOException {
        // Sized from the decor view after layout. A view not yet laid out has width 0, and
        // createBitmap throws for it.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Try-with-resources closes the file even if compress fails. The target directory must
        // already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + path);
    }
}
