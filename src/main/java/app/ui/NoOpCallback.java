/*
 * Supplies an initialization listener for the Google Mobile Ads SDK that ignores the result; it
 * holds no state, so one shared instance serves every caller.
 */
package app.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpCallback implements OnInitializationCompleteListener {
    public final static NoOpCallback instance = new NoOpCallback();
    @Override
    public final void onInitializationComplete(final InitializationStatus status) {
    }
}
