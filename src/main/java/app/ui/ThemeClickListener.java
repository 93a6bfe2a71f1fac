package app.ui;

import android.content.SharedPreferences;
import android.view.View;

import buscador.palabra.espanol.BiriciSayfa;

/**
 * Applies a window background and saves it with drawId so the choice survives restarts.
 */
public final class ThemeClickListener implements View.OnClickListener {
    public final BiriciSayfa page;
    public final int backgroundRes;
    public final int drawId;

    public ThemeClickListener(BiriciSayfa page, int backgroundRes, int drawId) {
        this.page = page;
        this.backgroundRes = backgroundRes;
        this.drawId = drawId;
    }

    @Override
    public final void onClick(View v) {
        BiriciSayfa page = this.page;
        int backgroundRes = this.backgroundRes;
        int drawId = this.drawId;
        SharedPreferences.Editor editor = page.prefs.edit();
        // Saved under "arakapilan" and "draw"; apply writes in the background, so the call does
        // not block.
        editor.putInt("arakapilan", backgroundRes);
        editor.putInt("draw", drawId);
        editor.apply();
        page.themeImage = drawId;
        // The new background shows at once, without recreating the page.
        page.getWindow().setBackgroundDrawableResource(backgroundRes);
    }
}
