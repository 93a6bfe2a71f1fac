/*
 * Side-menu row handler built on SwipeTouchListener. It shares tileViews, fameLayout and menuPanel
 * with the BiriciSayfa activity and the other menu rows.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import buscador.palabra.espanol.BiriciSayfa;
import buscador.palabra.espanol.R;

/**
 * Swiping left closes the side menu; a single tap highlights the contact row and opens a mail
 * composer.
 */
public class ContactMenuAction extends SwipeTouchListener {
    public final BiriciSayfa activity;

    public ContactMenuAction(BiriciSayfa activity, Context c) {
        super(c);
        this.activity = activity;
    }

    @Override
    public void onSingleTap() {
        // tileViews holds at most the one highlighted row. Only index 0 is reset to white, and the
        // guard skips that on the first tap when the list is empty.
        if (activity.tileViews.size() > 0) {
            activity.tileViews.get(0).setBackgroundColor(Color.WHITE);
        }
        activity.tileViews.clear();
        activity.tileViews.add(activity.menutex4);
        activity.tileViews.get(0).setBackgroundColor(Color.parseColor("#DCDCDC"));
        // The bare mailto: URI carries no address, so the mail app opens with only the subject
        // filled in, taken from app_name. The chooser is titled with the iletisim string.
        Intent mailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        mailIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getText(R.string.app_name));
        activity.startActivity(Intent.createChooser(mailIntent, activity.getText(R.string.iletisim)));
    }

    @Override
    public void onSwipeLeft() {
        activity.fameLayout.setVisibility(View.GONE);
        ObjectAnimator menuAnimation = ObjectAnimator.ofFloat(activity.menuPanel, "translationX", 0);
        menuAnimation.setDuration(500);
        menuAnimation.start();
    }
}
