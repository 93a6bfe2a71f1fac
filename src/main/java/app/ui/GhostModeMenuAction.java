/*
 * Touch handler on a BiriciSayfa menu entry, built on SwipeTouchListener. A single tap marks
 * menutex1 as the highlighted tile and then takes one of three paths. On API 23 and up without
 * overlay permission, it opens the system screen to grant it for this package. Otherwise, with an
 * interstitial ad loaded, it sets ghostModeAfterAd and shows the ad; failing both, it starts
 * FloatWidgetService and finishes the page. A left swipe hides fameLayout and slides menuPanel to
 * translationX 0 over 500 ms.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import buscador.palabra.espanol.BiriciSayfa;
import buscador.palabra.espanol.FloatWidgetService;

import app.util.StringUtils;

public class GhostModeMenuAction
extends SwipeTouchListener {
    public final BiriciSayfa page;

    public GhostModeMenuAction(BiriciSayfa page, Context context) {
        super(context);
        this.page = page;
    }

    @Override
    public void onSingleTap() {
        // Only the first entry of tileViews is reset to white before the list is replaced by
        // menutex1 alone.
        if (this.page.tileViews.size() > 0) {
            this.page.tileViews.get(0).setBackgroundColor(Color.WHITE);
        }
        this.page.tileViews.clear();
        this.page.tileViews.add(this.page.menutex1);
        this.page.tileViews.get(0).setBackgroundColor(Color.parseColor("#DCDCDC"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this.page)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(StringUtils.builderOf("package:").append(this.page.getPackageName()).toString()));
            this.page.startActivity(intent);
        } else if (this.page.interstitialAd != null) {
            this.page.ghostModeAfterAd = true;
            this.page.interstitialAd.show(this.page);
        } else {
            Intent intent = new Intent(this.page, FloatWidgetService.class);
            this.page.startService(intent);
            this.page.finish();
        }
    }

    @Override
    public void onSwipeLeft() {
        this.page.fameLayout.setVisibility(View.GONE);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this.page.menuPanel, "translationX", 0.0f);
        objectAnimator.setDuration(500L);
        objectAnimator.start();
    }
}
