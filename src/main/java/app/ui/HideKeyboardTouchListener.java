/*
 * On touch-down, moves focus to Bgizli and hides keyboardLayout of BiriciSayfa.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import buscador.palabra.espanol.BiriciSayfa;

public final class HideKeyboardTouchListener implements View.OnTouchListener {

    public final BiriciSayfa activity;

    public HideKeyboardTouchListener(BiriciSayfa activity) {
        this.activity = activity;
    }

    @Override public boolean onTouch(View v, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			activity.Bgizli.requestFocus();
			activity.keyboardLayout.setVisibility(View.GONE);
		}
        // Returning false leaves the touch unconsumed, so the touched view still handles it
        // normally.
        return false;
    }
}
