/*
 * Opens a screen whose only content is an empty full-width frame, passes that frame to SnjaAds to
 * fill with a banner, then asks the same instance to show its interstitial.
 */
package me.galtevio.offlinewallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.galtevio.offlinewallpaper.server.SnjaAds;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout banner = new FrameLayout(this);
        setContentView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        SnjaAds ads = new SnjaAds(this);
        ads.banner(banner);
        ads.show();
    }
}
