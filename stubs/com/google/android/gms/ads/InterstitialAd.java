// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;

public class InterstitialAd {
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) { this.context = context; }
    public void setAdUnitId(String adUnitId) {}
    public void setAdListener(AdListener listener) { this.listener = listener; }
    public void loadAd(AdRequest request) { loaded = MobileAds.load(context, listener); }
    public boolean isLoaded() { return loaded; }

    /**
     * Shows an AlertDialog in place of the SDK's full-screen ad activity.
     */
    public void show() {
        loaded = false;
        new AlertDialog.Builder(context).setMessage("Ad").setOnDismissListener(dialog -> listener.onAdClosed()).show();
    }
}
