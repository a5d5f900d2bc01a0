/*
 * Shows banner, interstitial and native ads through the Google Mobile Ads SDK, and through the
 * StartApp SDK when its id is non-blank. The constructor initializes the SDKs and preloads an
 * interstitial. show() then rate-limits interstitials using a last-shown time kept both in a field
 * and in the "adstimer" preferences under key "ads". Banners replace a container's contents, and
 * native ads are gathered into one list that is handed to a callback.
 */
package me.galtevio.offlinewallpaper.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.Date;

public class SnjaAds {
    /**
     * Seconds that must pass since the last interstitial; show() requires strictly more than this.
     */
    private int INTERVAL;
    Context context;
    /**
     * Epoch milliseconds of the last interstitial attempt, written back to preferences each time
     * it changes.
     */
    private long last_showing;
    SharedPreferences preferences;
    InterstitialAd mInterstitialAd;

    public SnjaAds(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("adstimer", Context.MODE_PRIVATE);
        restart();
    }

    /**
     * Must run before show(), since show() calls mInterstitialAd.isLoaded() whenever the
     * interstitial id is non-blank.
     */
    private void restart() {
        last_showing =  preferences.getLong("ads", new Date().getTime());
        // Minimum number of seconds between two interstitials
        INTERVAL = 10;
        // A fixed past date makes the next show() call pass the interval check at once.
        last_showing = new Date("01/01/2018").getTime();
        preferences.edit().putLong("ads", last_showing).apply();
        MobileAds.initialize(context);
        String interstitialId="YOUR_INTERSTITIAL_AD_UNIT_ID";
        if (!interstitialId.trim().isEmpty()) {
            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(interstitialId);
            // Reloading on close keeps an ad ready for the next show() call.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    //Load the next interstitial.
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }

        String startAppId="";
        if (!startAppId.trim().isEmpty()) {
            StartAppSDK.init(context, startAppId, false);
            StartAppAd.disableSplash();
        }
    }

    public void banner(final ViewGroup layout) {
        banner(layout, AdSize.SMART_BANNER);
    }

    /**
     * Replaces all of the layout's children with one new AdView, so repeated calls never stack
     * ads. A failed load clears the layout again, leaving no empty ad area.
     */
    public void banner(final ViewGroup layout, final AdSize size) {

        String bannerId="YOUR_BANNER_AD_UNIT_ID";
        if (bannerId.trim().isEmpty()) return;
        layout.removeAllViews();
        AdView mAdView = new AdView(context);
        mAdView.setAdUnitId(bannerId);
        mAdView.setAdSize(size);
        layout.addView(mAdView);
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int i) {
                layout.removeAllViews();
            }
        });
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    public void show() {
        Date now = new Date();
        // Elapsed whole seconds. With INTERVAL 10, 12000 ms since the last ad gives 12 and shows;
        // 10000 ms gives 10 and skips.
        long diff = (now.getTime() - last_showing) / 1000;
        if (diff > INTERVAL) {
            // The timer resets even if no ad ends up displayed, so the next attempt waits another
            // full interval.
            last_showing = now.getTime();
            preferences.edit().putLong("ads", last_showing).apply();
            String interstitialId="YOUR_INTERSTITIAL_AD_UNIT_ID";
            // Starts true so that StartApp is used only when no AdMob interstitial was displayed.
            boolean wasStartapp = true;
            if (!interstitialId.trim().isEmpty()) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    wasStartapp = false;
                }
                //Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
            String startAppId="";
            if (!startAppId.trim().isEmpty() && wasStartapp) {
                StartAppAd.showAd(context);
            }
        }


    }

    public interface NativeAdListener {
        void onNativeAds(ArrayList<UnifiedNativeAd> nativeAds);
    }

    /**
     * @param nativeAds number of native ads to load
     * @param listener receives the loaded ads
     */
    public void admob_native(final int nativeAds, final NativeAdListener listener) {
        String nativeId="YOUR_NATIVE_AD_UNIT_ID";
        if (nativeId.trim().isEmpty()) {
            return;
        }
        // Shared by both callbacks below; this same list object is what the listener receives.
        final ArrayList<UnifiedNativeAd> ads=new ArrayList<>();
        AdLoader adLoader=new AdLoader.Builder(context, nativeId).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                ads.add(unifiedNativeAd);
                // Delivers only when the count reaches exactly nativeAds; with 3 requested, the
                // third load triggers the callback.
                if (ads.size()==nativeAds){
                    // All requested native ads are loaded
                    listener.onNativeAds(ads);
                }
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build())
                .withAdListener(new AdListener() {
                    // Lets the failure path call the listener at most once. With 3 requested and 2
                    // loaded, a failure delivers a list of 2.
                    boolean delivered;
                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        // On the first failure, delivers whatever has loaded so far, maybe none.
                        if (!delivered) listener.onNativeAds(ads);
                        delivered=true;
                    }
                })
                .build();


        // Requests nativeAds ads in one call; results arrive asynchronously through the callbacks
        // above.
        adLoader.loadAds(new AdRequest.Builder().build(),nativeAds);


    }

}
