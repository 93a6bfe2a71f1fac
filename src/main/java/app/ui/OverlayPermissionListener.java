/*
 * Handles the button that moves the app into a floating overlay. It hides the custom keyboard,
 * saves that the info step was seen, and then does one of three things. Without overlay permission
 * it opens the permission screen. With an interstitial loaded it shows the ad. Otherwise it starts
 * FloatWidgetService.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;

import buscador.palabra.espanol.BiriciSayfa;
import buscador.palabra.espanol.FloatWidgetService;

public final class OverlayPermissionListener implements View.OnClickListener {
    public final BiriciSayfa page;

    public OverlayPermissionListener(BiriciSayfa page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        // Focus is moved to Bgizli so that no input field keeps it once the keyboard is hidden.
        page.Bgizli.requestFocus();
        if (page.keyboardLayout.getVisibility() != View.GONE) {
            page.keyboardLayout.setVisibility(View.GONE);
            // With the keyboard gone, the ad bar is pinned to the bottom. Its height is 8% of the
            // page height, so 2000 gives 160 px.
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams((int) page.width,(int) page.height * 8 / 100);
            adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            page.adLayout.setLayoutParams(adParams);
        }
        // An infoFlag of 1 is advanced to 2 and saved under "bilgi"; any other value is left
        // unchanged.
        if (page.infoFlag == 1) {
            page.infoFlag = 2;
            SharedPreferences.Editor editor = page.prefs.edit();
            editor.putInt("bilgi", page.infoFlag);
            editor.apply();
        }
        // From Android 6.0 on, drawing over other apps needs user permission. Without it, this
        // package's settings screen opens and nothing else happens, so the user must tap again
        // after granting it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(page)) {
                page.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + page.getPackageName())));
                return;
            }
        }
        // With an ad loaded, ghostModeAfterAd records that the overlay should follow the ad; the
        // service is not started here.
        if (page.interstitialAd != null) {
            page.ghostModeAfterAd = true;
            page.interstitialAd.show(page);
        } else {
            // Without an interstitial the service starts at once and the page closes.
            page.startService(new Intent(page, FloatWidgetService.class));
            page.finish();
        }
    }
}
