// Stand-in for the ad service's SDK (not rebuilt here). No ad server is reachable, so every load
// answers later, on the main thread, with onError "No fill"; show reports displayed, then dismissed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    /**
     * Both arguments are ignored here; in the SDK they tie the ad to a context and a placement.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(InterstitialAd.this, new AdError("No fill"));
            }
        });
    }

    /**
     * Returns true although no ad ever loads; the SDK's show returns false when no ad has loaded.
     */
    public boolean show() {
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
        return true;
    }
}
