/*
 * Focus handler for the Editgiris field, matching the Editilk one: on gaining focus Editgiris
 * becomes the keyboard target, and the custom keyboard and adLayout are rearranged by the hardMode
 * and secondModeFlag settings. Losing focus is ignored.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

import buscador.palabra.espanol.BiriciSayfa;

public final class SecondaryFocusListener implements View.OnFocusChangeListener {
    public final BiriciSayfa activity;

    public SecondaryFocusListener(BiriciSayfa activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // editTexts only ever holds the field that gained focus most recently, here
            // Editgiris.
            activity.editTexts.clear();
            activity.editTexts.add(activity.Editgiris);
            // A gone keyboard is shown only with both flags off; adLayout's parameters are set
            // first, full width and 8% of height, anchored above the keyboard by its id.
            if (activity.keyboardLayout.getVisibility() == View.GONE && !activity.hardMode && !activity.secondModeFlag) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) activity.width, (int) activity.height * 8 / 100);
                layoutParams.addRule(RelativeLayout.ABOVE, activity.keyboardLayout.getId());
                activity.adLayout.setLayoutParams(layoutParams);
                activity.keyboardLayout.setVisibility(View.VISIBLE);
            } else if (activity.keyboardLayout.getVisibility() != View.GONE && activity.hardMode) {
                if (activity.keyboardLayout.getVisibility() == View.GONE) return;
                activity.keyboardLayout.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) activity.width, (int) activity.height * 8 / 100);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                activity.adLayout.setLayoutParams(layoutParams);
            } else if (activity.keyboardLayout.getVisibility() != View.GONE && !activity.hardMode && activity.secondModeFlag) {
                if (activity.keyboardLayout.getVisibility() == View.GONE) return;
                activity.keyboardLayout.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) activity.width, (int) activity.height * 8 / 100);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                activity.adLayout.setLayoutParams(layoutParams);
            }
        }

    }
}
