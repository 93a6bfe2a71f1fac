/*
 * Each instance holds one background resource and one button image, both fixed at construction. A
 * click stores them under "arakapilan" and "draw", updates page.themeImage and changes the window
 * background at once.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;

import buscador.palabra.espanol.BiriciSayfa;

/**
 * Applies a window background and saves it with buttonImage so the choice survives restarts.
 */
public final class ThemeClickListener implements View.OnClickListener {
    public final BiriciSayfa page;
    public final int backgroundRes;
    public final int buttonImage;

    public ThemeClickListener(BiriciSayfa page, int backgroundRes, int buttonImage) {
        this.page = page;
        this.backgroundRes = backgroundRes;
        this.buttonImage = buttonImage;
    }

    @Override
    public final void onClick(View v) {
        SharedPreferences.Editor editor = page.prefs.edit();
        editor.putInt("arakapilan", backgroundRes);
        editor.putInt("draw", buttonImage);
        // apply() writes to disk asynchronously, so the background change below does not wait for
        // the save.
        editor.apply();
        page.themeImage = buttonImage;
        page.getWindow().setBackgroundDrawableResource(backgroundRes);
    }
}
