package app.ui;

import buscador.palabra.espanol.BiriciSayfa;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpCallback implements OnInitializationCompleteListener {
    public final static NoOpCallback instance = new NoOpCallback();
    /**
     * The status is ignored; nothing changes when this runs.
     */
    @Override
    public final void onInitializationComplete(final InitializationStatus status) {
        // the static field is read, but its value is not used
        int value = BiriciSayfa.ZERO_VALUE;
    }
}
