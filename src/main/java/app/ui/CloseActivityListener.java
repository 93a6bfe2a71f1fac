/*
 * Closes the BiriciSayfa it was built with by calling finish on any click; the clicked view is
 * ignored.
 */
package app.ui;

import android.view.View;

import buscador.palabra.espanol.BiriciSayfa;

public final class CloseActivityListener implements View.OnClickListener {
    public final BiriciSayfa activity;

    public CloseActivityListener(BiriciSayfa activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View v) {activity.finish();}
}
