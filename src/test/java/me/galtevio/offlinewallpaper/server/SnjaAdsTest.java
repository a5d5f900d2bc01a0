/*
 * Robolectric tests of SnjaAds that rely on the stub SDK, where each load succeeds only while the
 * shadowed connectivity manager reports a connected active network. Clearing the active network
 * simulates being offline, after which banners, interstitials and native ads fail to load.
 */
package me.galtevio.offlinewallpaper.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import me.galtevio.offlinewallpaper.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SnjaAdsTest {
    private final Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("me.galtevio.offlinewallpaper");
    /**
     * JUnit makes a new instance per test, so each test gets a freshly set-up MainActivity whose
     * own onCreate has already placed a banner and shown an interstitial.
     */
    private final Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    private final SnjaAds ads = new SnjaAds(activity);
    /**
     * Setting its active network to null makes every stub load report a network error.
     */
    private final ShadowConnectivityManager network = shadowOf(activity.getSystemService(ConnectivityManager.class));

    @Test
    public void launchShowsBannerAndInterstitial() {
        assertTrue(activity.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content's first child is MainActivity's frame, and that frame's first child is the
        // banner the stub labels Ad.
        assertEquals("Ad", ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bannerReplacesItselfAndLeavesNothingOffline() {
        FrameLayout layout = new FrameLayout(activity);
        ads.banner(layout);
        ads.banner(layout);
        // Two calls leave one child, so a repeated banner replaces the previous view instead of
        // stacking.
        assertEquals(1, layout.getChildCount());
        network.setActiveNetworkInfo(null);
        ads.banner(layout);
        assertEquals(0, layout.getChildCount());
    }

    @Test
    public void showKeepsIntervalAndReloadsWhenClosed() {
        NetworkInfo online = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        ads.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Even offline, show records the current time in milliseconds, which is checked here
        // within 5000 ms.
        assertEquals(new Date().getTime(), activity.getSharedPreferences("adstimer", Activity.MODE_PRIVATE).getLong("ads", 0), 5000);
        ads.show();
        // A second show inside the interval opens no new dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        network.setActiveNetworkInfo(online);
        dialog.dismiss();
        // The network is restored before dismissing so the reload on close succeeds, and idling
        // runs the dismiss callback that was posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ads.mInterstitialAd.isLoaded());
    }

    @Test
    public void nativeAdsArriveTogetherOrEmptyOffline() {
        List<Integer> sizes = new ArrayList<>();
        ads.admob_native(3, nativeAds -> sizes.add(nativeAds.size()));
        network.setActiveNetworkInfo(null);
        ads.admob_native(3, nativeAds -> sizes.add(nativeAds.size()));
        // Each call reports once with the whole batch: three ads online, an empty list offline.
        assertEquals(List.of(3, 0), sizes);
    }
}
