/*
 * Touch handler for the help menu row: a tap highlights it, closes the menu and replaces the Tema
 * control with the help pages, while a left swipe only closes the menu.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import buscador.palabra.espanol.BiriciSayfa;
import buscador.palabra.espanol.R;

public class HelpMenuAction extends SwipeTouchListener {
    public final BiriciSayfa activity;

    public HelpMenuAction(BiriciSayfa activity, Context c) {
        super(c);

        this.activity = activity;
    }

    @Override
    public void onSingleTap() {

        // The previously highlighted first tile goes back to white before menutex6 becomes the
        // only grey one.
        if (activity.tileViews.size() > 0) {
            activity.tileViews.get(0).setBackgroundColor(Color.WHITE);
        }
        activity.tileViews.clear();
        activity.tileViews.add(activity.menutex6);
        activity.tileViews.get(0).setBackgroundColor(Color.parseColor("#DCDCDC"));

        activity.fameLayout.setVisibility(View.GONE);
        // The tap slides the menu back over 1000 ms, twice as long as the swipe. It then shows
        // the help pages and sets Tbilgi to the cancel2 drawable, enabled and visible.
        ObjectAnimator menuAnimation = ObjectAnimator.ofFloat(activity.menuPanel, "translationX", 0);
        menuAnimation.setDuration(1000);
        menuAnimation.start();
        activity.scrollScrollView.setVisibility(View.VISIBLE);

        activity.Tbilgi.setBackgroundResource(R.drawable.cancel2);
        activity.Tbilgi.setEnabled(true);
        activity.Tbilgi.setVisibility(View.VISIBLE);
        // Tema is hidden while the help pages are up; this handler never shows it again.
        activity.Tema.setVisibility(View.GONE);
    }

    @Override
    public void onSwipeLeft() {
        // A swipe closes the menu in 500 ms without changing the tile highlight, the help pages or
        // Tbilgi.
        activity.fameLayout.setVisibility(View.GONE);
        ObjectAnimator menuAnimation = ObjectAnimator.ofFloat(activity.menuPanel, "translationX", 0);
        menuAnimation.setDuration(500);
        menuAnimation.start();
    }
}
