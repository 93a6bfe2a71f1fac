/*
 * On focus, also arranges the keyboard and the ad bar, which is 8% of the page height. The bar
 * sits above the keyboard while the keyboard is shown and at the parent's bottom while it is
 * hidden. Losing focus does nothing.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

import buscador.palabra.espanol.BiriciSayfa;

/**
 * When focus arrives, makes Editicinde the only target of the custom keyboard.
 */
public final class PanelFocusListener implements View.OnFocusChangeListener {
    public final BiriciSayfa page;

    public PanelFocusListener(BiriciSayfa page) {
        this.page = page;
    }

    @Override
    public final void onFocusChange(View focusedView, boolean hasFocus) {
        if (hasFocus) {
            page.editTexts.clear();
            page.editTexts.add(page.Editicinde);
            // The keyboard is shown only when neither hardMode nor secondModeFlag is set.
            if (page.keyboardLayout.getVisibility() == View.GONE && !page.hardMode && !page.secondModeFlag) {
                // The ad bar is laid out above the keyboard before the keyboard appears; a page
                // height of 2000 gives a 160 px bar.
                RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams((int) page.width,(int) page.height * 8 / 100);
                adParams.addRule(RelativeLayout.ABOVE, page.keyboardLayout.getId());
                page.adLayout.setLayoutParams(adParams);
                page.keyboardLayout.setVisibility(View.VISIBLE);
                return;
            }
            // Reached when the keyboard is visible and hardMode is set: the keyboard is hidden and
            // the ad bar moves to the parent's bottom.
            if (page.keyboardLayout.getVisibility() != View.GONE && page.hardMode) {
                if (page.keyboardLayout.getVisibility() == View.GONE) {
                    return;
                }
                page.keyboardLayout.setVisibility(View.GONE);
                RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams((int) page.width,(int) page.height * 8 / 100);
                adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                page.adLayout.setLayoutParams(adParams);
                return;
            }
            // Does the same hiding when secondModeFlag is set without hardMode. A keyboard that is
            // already GONE with a flag set, or visible with no flag set, is left as it is.
            if (page.keyboardLayout.getVisibility() != View.GONE && !page.hardMode && page.secondModeFlag) {
                if (page.keyboardLayout.getVisibility() == View.GONE) {
                    return;
                }
                page.keyboardLayout.setVisibility(View.GONE);
                RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams((int) page.width,(int) page.height * 8 / 100);
                adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                page.adLayout.setLayoutParams(adParams);
            }
        }
    }
}
