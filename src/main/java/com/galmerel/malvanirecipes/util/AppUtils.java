package com.galmerel.malvanirecipes.util;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.galmerel.malvanirecipes.R;
import com.galmerel.malvanirecipes.splash.SplashScreen;

/**
 * Helpers shared by the screens.
 */
public class AppUtils {

    /**
     * Loads an interstitial ad and shows it once it has loaded.
     */
    public static void showAds(Context context) {
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Colours the status bar as the splash screen does.
     */
    public static void styleWindow(Activity activity) {
        SplashScreen.setTranslucentStatusBar(activity);
    }

    /**
     * A third of the display's height, in pixels.
     */
    public static int getImageHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels / 3;
    }
}
