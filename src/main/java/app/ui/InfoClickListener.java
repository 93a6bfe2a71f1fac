/*
 * Click handler on BiriciSayfa that replaces the Tbilgi control with the Tema view and hides
 * scrollScrollView.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import buscador.palabra.espanol.BiriciSayfa;
import buscador.palabra.espanol.R;

/**
 * Highlights the info icon tile, hides the icon and shows the slide-in panel.
 */
public final class InfoClickListener
implements View.OnClickListener {
    public final BiriciSayfa page;

    public InfoClickListener(BiriciSayfa page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        // Same tile step as the menu handlers: the previous first tile goes back to white, and
        // Tbilgi, now the only entry, is tinted grey.
        if (this.page.tileViews.size() > 0) {
            this.page.tileViews.get(0).setBackgroundColor(Color.WHITE);
        }
        this.page.tileViews.clear();
        this.page.tileViews.add(this.page.Tbilgi);
        this.page.tileViews.get(0).setBackgroundColor(Color.parseColor("#DCDCDC"));
        this.page.scrollScrollView.setVisibility(View.GONE);
        // Tbilgi is also disabled, so it takes no clicks even if it is made visible again.
        this.page.Tbilgi.setBackgroundResource(R.drawable.cancel2);
        this.page.Tbilgi.setEnabled(false);
        this.page.Tbilgi.setVisibility(View.GONE);
        this.page.Tema.setVisibility(View.VISIBLE);
    }
}
