/*
 * Gesture handler for a menu entry; swipe and tap detection come from SwipeTouchListener. A left
 * swipe hides fameLayout and slides menuPanel back to translationX 0 over 500 ms. A single tap
 * highlights menutex2 and opens the system share chooser with the app's store link.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import buscador.palabra.espanol.BiriciSayfa;

public class ShareMenuAction extends SwipeTouchListener {

    public final BiriciSayfa page;


    public ShareMenuAction(BiriciSayfa page, Context c) {
        super(c);
        this.page = page;
    }


    @Override
    public void onSwipeLeft() {
        page.fameLayout.setVisibility(View.GONE);
        // Animates from the panel's current offset back to 0.
        ObjectAnimator anim = ObjectAnimator.ofFloat(page.menuPanel, "translationX", 0);
        anim.setDuration(500);
        anim.start();
    }

    @Override
    public void onSingleTap() {
        // The previously highlighted tile is reset to white. After this method, tileViews holds
        // exactly one entry, menutex2, shown in #DCDCDC grey.
        if (page.tileViews.size() > 0) {
            page.tileViews.get(0).setBackgroundColor(Color.WHITE);
        }
        page.tileViews.clear();
        page.tileViews.add(page.menutex2);
        page.tileViews.get(0).setBackgroundColor(Color.parseColor("#DCDCDC"));
        // Share
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        String shareMessage = "https://play.google.com/store/apps/details?id=buscador.palabra.espanol";
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);

        //******** invoke share via *******//
        page.startActivity(Intent.createChooser(sendIntent, "Share via"));
    }
}
