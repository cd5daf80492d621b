// Stand-in for Google Mobile Ads (old API): the callbacks the app overrides; none is ever fired.
package com.google.android.gms.ads;

public abstract class AdListener {

    /**
     * Only onAdClosed exists here; the real class also has onAdLoaded, onAdFailedToLoad and other
     * callbacks.
     */
    public void onAdClosed() {
    }
}
