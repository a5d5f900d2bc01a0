// Stand-in for the StartApp SDK.
package com.startapp.android.publish.adsCommon;

import android.app.AlertDialog;
import android.content.Context;

public class StartAppAd {
    public static void disableSplash() {}

    /**
     * Shows a plain dialog instead of a real StartApp ad.
     */
    public static void showAd(Context context) { new AlertDialog.Builder(context).setMessage("Ad").show(); }
}
