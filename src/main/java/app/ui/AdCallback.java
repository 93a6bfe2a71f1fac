package app.ui;

import android.content.Intent;

import buscador.palabra.espanol.BiriciSayfa;
import buscador.palabra.espanol.FloatWidgetService;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

//Ad callback
public class AdCallback extends FullScreenContentCallback {
    public final BiriciSayfa.AdLoadCallback owner;

    public AdCallback(BiriciSayfa.AdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        BiriciSayfa page = owner.page;
        // Both this and onAdFailedToShowFullScreenContent drop the ad reference.
        page.interstitialAd = null;
        // ghostModeAfterAd is cleared first, so the service starts and the page finishes only once.
        if(page.ghostModeAfterAd) {
            page.ghostModeAfterAd = false;
            page.startService(new Intent(page, FloatWidgetService.class));
            page.finish();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        owner.page.interstitialAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }
}
