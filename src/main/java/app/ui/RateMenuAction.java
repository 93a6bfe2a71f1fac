package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import buscador.palabra.espanol.BiriciSayfa;

/**
 * Swiping left closes the side menu; a single tap highlights the rate row and opens the app's
 * store page, or its web page when no store app is there.
 */
public class RateMenuAction extends SwipeTouchListener {
    public final BiriciSayfa activity;

    public RateMenuAction(BiriciSayfa activity, Context c) {
        super(c);
        this.activity = activity;
    }

    @Override
    public void onSingleTap() {
        if (activity.tileViews.size() > 0) {
            activity.tileViews.get(0).setBackgroundColor(Color.WHITE);
        }
        activity.tileViews.clear();
        activity.tileViews.add(activity.menutex3);
        activity.tileViews.get(0).setBackgroundColor(Color.parseColor("#DCDCDC"));
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (Exception e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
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
