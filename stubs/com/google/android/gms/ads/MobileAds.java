// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class MobileAds {
    /**
     * Does nothing here, whereas the SDK starts its initialization.
     */
    public static void initialize(Context context) {}

    static boolean load(Context context, AdListener listener) {
        NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        if (network != null && network.isConnected()) return true;
        listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
        return false;
    }
}
