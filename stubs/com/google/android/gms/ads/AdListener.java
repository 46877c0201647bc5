package com.google.android.gms.ads;

/** Stand-in for the ad service's listener (see AdView). */
public class AdListener {

    public void onAdLoaded() {
    }
}
