package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import buscador.palabra.espanol.BiriciSayfa;

/**
 * Swiping left closes the side menu; a single tap highlights the share row and opens a share
 * chooser.
 */
public class ShareMenuAction extends SwipeTouchListener {

    public final BiriciSayfa m;


    public ShareMenuAction(BiriciSayfa m, Context c) {
        super(c);
        this.m = m;
    }


    @Override
    public void onSwipeLeft() {
        m.fameLayout.setVisibility(View.GONE);
        // Slides menuPanel back to translationX 0 over 500 ms.
        ObjectAnimator anim = ObjectAnimator.ofFloat(m.menuPanel, "translationX", 0);
        anim.setDuration(500);
        anim.start();
    }

    @Override
    public void onSingleTap() {
        // tileViews holds only the highlighted row; the previous one is reset to white before it
        // is replaced.
        if (m.tileViews.size() > 0) {
            m.tileViews.get(0).setBackgroundColor(Color.WHITE);
        }
        m.tileViews.clear();
        m.tileViews.add(m.menutex2);
        m.tileViews.get(0).setBackgroundColor(Color.parseColor("#DCDCDC"));
        // Share
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        String shareMessage = "https://play.google.com/store/apps/details?id=buscador.palabra.espanol";
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);

        //******** invoke share via *******//
        m.startActivity(Intent.createChooser(sendIntent, "Share via"));
    }
}
