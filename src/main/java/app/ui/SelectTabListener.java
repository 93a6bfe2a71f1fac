package app.ui;

import android.graphics.Color;
import android.view.View;

import buscador.palabra.espanol.BiriciSayfa;
import buscador.palabra.espanol.R;

/**
 * Highlights the info icon tile, hides the icon and shows the slide-in panel.
 */
public final class SelectTabListener
implements View.OnClickListener {
    public final BiriciSayfa page;

    public SelectTabListener(BiriciSayfa page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        // tileViews holds at most one highlighted tile. The previous one goes back to white (-1)
        // before the new one gets the light gray.
        if (this.page.tileViews.size() > 0) {
            this.page.tileViews.get(0).setBackgroundColor(-1);
        }
        this.page.tileViews.clear();
        this.page.tileViews.add(this.page.infoIcon);
        this.page.tileViews.get(0).setBackgroundColor(Color.parseColor("#DCDCDC"));
        this.page.bindThemeClick.setVisibility(8);
        this.page.infoIcon.setBackgroundResource(R.drawable.cancel2);
        // The icon is disabled and removed (8 is GONE) so it can't be tapped again while the panel
        // is shown.
        this.page.infoIcon.setEnabled(false);
        this.page.infoIcon.setVisibility(8);
        this.page.slideIn.setVisibility(0);
    }
}
