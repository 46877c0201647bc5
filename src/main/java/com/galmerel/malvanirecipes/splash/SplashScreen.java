/*
 * Shows the splash layout with its KenBurns background, then after 1100 ms starts MainActivity and
 * finishes itself. The status bar is coloured at once, without waiting for the delay.
 */
package com.galmerel.malvanirecipes.splash;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.galmerel.malvanirecipes.MainActivity;
import com.galmerel.malvanirecipes.R;

public class SplashScreen extends Activity {

    /**
     * This controls background animation.
     */
    private KenBurnsView kenBurnsView;

    private void scheduleMainActivity() {

        // Schedule a handler on the main thread to start the next activity.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                // If the user has already left the splash within the 1100 ms, for example with
                // back, MainActivity is not started.
                if (!SplashScreen.this.isFinishing()) {

                    // Start the MainActivity.
                    Intent mainActivity = new Intent(SplashScreen.this.getBaseContext(), MainActivity.class);
                    SplashScreen.this.startActivity(mainActivity);
                    // Finishing removes the splash, so back from MainActivity does not return to
                    // it.
                    SplashScreen.this.finish();
                }
            }
        }, 1100);
        setTranslucentStatusBar(SplashScreen.this);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setTranslucentStatusBar(Context context) {
        // The context must be an Activity, since its window is taken by a cast; the flags are set
        // so the colour given to setStatusBarColor is drawn.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window w = ((Activity) context).getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.setStatusBarColor(ContextCompat.getColor(context, R.color.red));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);

        // Initialize KenBurns Effect.
        kenBurnsView = findViewById(R.id.image);

        // Schedule the next activity and call it.
        scheduleMainActivity();
    }
}
