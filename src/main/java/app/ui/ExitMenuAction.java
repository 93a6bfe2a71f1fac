/*
 * Touch handler for the exit menu row: a tap highlights that row and closes the app's task, and a
 * left swipe hides fameLayout and slides menuPanel back to translationX 0 over 500 ms.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import buscador.palabra.espanol.BiriciSayfa;

public class ExitMenuAction extends SwipeTouchListener {
    public final BiriciSayfa activity;

    public ExitMenuAction(BiriciSayfa activity, Context c) {
        super(c);

        this.activity = activity;
    }

    @Override
    public void onSingleTap() {
        // Only the first entry, the last highlighted row, is reset to white; the list then holds
        // just menutex7, shown grey.
        if (activity.tileViews.size() > 0) {
            activity.tileViews.get(0).setBackgroundColor(Color.WHITE);
        }
        activity.tileViews.clear();
        activity.tileViews.add(activity.menutex7);
        activity.tileViews.get(0).setBackgroundColor(Color.parseColor("#DCDCDC"));
        // finishAffinity finishes this activity and every activity below it in the same task.
        activity.finishAffinity();
    }

    @Override
    public void onSwipeLeft() {
        activity.fameLayout.setVisibility(View.GONE);
        ObjectAnimator menuAnimation = ObjectAnimator.ofFloat(activity.menuPanel, "translationX", 0);
        menuAnimation.setDuration(500);
        menuAnimation.start();
    }
}
