package app.ui;

import android.content.Intent;

import buscador.palabra.espanol.BiriciSayfa;
import buscador.palabra.espanol.FloatWidgetService;

//Ad callback
public class AdCallback extends d.b.b.a.a.j {
    public final BiriciSayfa.AdLoadCallback owner;

    public AdCallback(BiriciSayfa.AdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        BiriciSayfa sayfa = owner.page;
        // Both a() and b() drop the ad reference.
        sayfa.interstitialAd = null;
        // pendingFlag is cleared first, so the service starts and the page finishes only once.
        if(sayfa.pendingFlag) {
            sayfa.pendingFlag = false;
            sayfa.startService(new Intent(owner.page, FloatWidgetService.class));
            owner.page.finish();
        }
    }

    @Override
    public void b(d.b.b.a.a.a_2 error) {
        owner.page.interstitialAd = null;
    }

    @Override
    public void c() {

    }
}
