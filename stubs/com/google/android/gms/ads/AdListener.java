// Stand-in for the ads service's listener, which no registry serves. onAdLoaded() is called when
// an ad has loaded, which the stand-in never does.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
