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
        BiriciSayfa sayfa = owner.page;
        // Both this and onAdFailedToShowFullScreenContent drop the ad reference.
        sayfa.interstitialAd = null;
        // ghostModeAfterAd is cleared first, so the service starts and the page finishes only once.
        if(sayfa.ghostModeAfterAd) {
            sayfa.ghostModeAfterAd = false;
            sayfa.startService(new Intent(owner.page, FloatWidgetService.class));
            owner.page.finish();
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
