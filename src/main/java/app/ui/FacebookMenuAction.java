/*
 * Touch handler for the Facebook menu row: a tap highlights that row and opens a Facebook page, in
 * the Facebook app when it is installed and enabled, otherwise through whatever handles the https
 * address; a left swipe closes the menu in 500 ms.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import buscador.palabra.espanol.BiriciSayfa;

public class FacebookMenuAction extends SwipeTouchListener {
    public final BiriciSayfa activity;

    public FacebookMenuAction(BiriciSayfa activity, Context c) {
        super(c);

        this.activity = activity;
    }

    @Override
    public void onSingleTap() {
        // The first listed tile goes back to white, then menutex5 is left as the only
        // grey-highlighted one.
        if (activity.tileViews.size() > 0) {
            activity.tileViews.get(0).setBackgroundColor(Color.WHITE);
        }
        activity.tileViews.clear();
        activity.tileViews.add(activity.menutex5);
        activity.tileViews.get(0).setBackgroundColor(Color.parseColor("#DCDCDC"));

        String facebookUrl;
        try {
            ApplicationInfo applicationInfo = activity.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            if (applicationInfo.enabled) {
                int versionCode = activity.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
                if (versionCode >= 3002850) {
                    facebookUrl = "fb://facewebmodal/f?href=" + "https://www.facebook.com/100000000000000";
                } else {
                    facebookUrl = "fb://page/100000000000000";
                }

            } else {
                // A disabled app is sent to the catch block, which opens the plain web address
                // instead.
                throw (new Exception("Facebook is disabled"));
            }
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl)));
        } catch (Exception e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/100000000000000")));
        }
    }

    @Override
    public void onSwipeLeft() {
        activity.fameLayout.setVisibility(View.GONE);
        ObjectAnimator menuAnimation = ObjectAnimator.ofFloat(activity.menuPanel, "translationX", 0);
        menuAnimation.setDuration(500);
        menuAnimation.start();
    }
}
