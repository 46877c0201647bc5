package com.google.android.gms.ads;

/** Stand-in for the ad service's request (see AdView): carries nothing, as no network is reached. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
