package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import buscador.palabra.espanol.BiriciSayfa;
import buscador.palabra.espanol.R;

public final class ToggleStateClickListener implements View.OnClickListener {

    public final BiriciSayfa activity;
    public ToggleStateClickListener(BiriciSayfa activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
       // The flag toggles between 0 and 1; other values leave everything unchanged.
       switch (activity.highlightDigraphs) {
           case 0:
               activity.highlightDigraphs = 1;
               activity.themeButton1.setBackgroundResource(activity.expandDigraphs);
               // The icon is sized to 6% of screen height. setCompoundDrawables draws using the
               // drawable's bounds, so they must be set first.
               Drawable img1 = activity.getResources().getDrawable(R.drawable.ok);
               int para1 = (int) activity.screenHeight *6 / 100;
               img1.setBounds( 0, 0, para1, para1 );
               activity.themeButton1.setCompoundDrawables( img1, null, null, null );
               // Buttons 2 to 11 take indices 1 to 10, in the same order in both states.
               activity.infoButton(activity.themeButton2, 1);
               activity.infoButton(activity.themeButton3, 2);
               activity.infoButton(activity.themeButton4, 3);
               activity.infoButton(activity.themeButton5, 4);
               activity.infoButton(activity.themeButton6, 5);
               activity.infoButton(activity.themeButton7, 6);
               activity.infoButton(activity.themeButton8, 7);
               activity.infoButton(activity.themeButton9, 8);
               activity.infoButton(activity.themeButton10, 9);
               activity.infoButton(activity.themeButton11, 10);
               break;
           case 1:
               activity.highlightDigraphs = 0;
               // Switching back also removes the icon, so both states stay consistent.
               activity.themeButton1.setBackgroundResource(R.drawable.cancel2);
               activity.themeButton1.setCompoundDrawables( null, null, null, null );
               activity.slideIn(activity.themeButton2, 1);
               activity.slideIn(activity.themeButton3, 2);
               activity.slideIn(activity.themeButton4, 3);
               activity.slideIn(activity.themeButton5, 4);
               activity.slideIn(activity.themeButton6, 5);
               activity.slideIn(activity.themeButton7, 6);
               activity.slideIn(activity.themeButton8, 7);
               activity.slideIn(activity.themeButton9, 8);
               activity.slideIn(activity.themeButton10, 9);
               activity.slideIn(activity.themeButton11, 10);
               break;
            default:
               break;
       }
    }
}
