package com.google.android.gms.ads;

/** Stand-in for the ad service's listener (see AdView). */
public class AdListener {

    /** onAdLoaded. */
    public void a() {
    }
}
