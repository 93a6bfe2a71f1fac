/*
 * Toggles the theme menu on each click, using the activity's shared themeMenuState field. From 0
 * it marks Tema1 with themeImage and an icon, then passes the ten other theme views to slideOut.
 * From 1 it restores Tema1 and passes the same views to slideIn. Any other state value leaves
 * everything unchanged.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import buscador.palabra.espanol.BiriciSayfa;
import buscador.palabra.espanol.R;

public final class ThemeMenuClickListener implements View.OnClickListener {

    public final BiriciSayfa activity;
    public ThemeMenuClickListener(BiriciSayfa activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
       switch (activity.themeMenuState) {
           case 0:
               activity.themeMenuState = 1;
               activity.Tema1.setBackgroundResource(activity.themeImage);
               Drawable okIcon = activity.getResources().getDrawable(R.drawable.ok);
               // The cast binds to height alone, and the product is then integer-divided, so a
               // height of 1920 gives 11520 / 100 = 115 pixels.
               int iconSize = (int) activity.height *6 / 100;
               // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
               // must be set before the next line.
               okIcon.setBounds( 0, 0, iconSize, iconSize );
               activity.Tema1.setCompoundDrawables( okIcon, null, null, null );
               // The second argument runs from 1 to 10 in view order; slideIn below receives the
               // same pairs.
               activity.slideOut(activity.Tema2, 1);
               activity.slideOut(activity.Tema3, 2);
               activity.slideOut(activity.Tema4, 3);
               activity.slideOut(activity.Tema5, 4);
               activity.slideOut(activity.Tema6, 5);
               activity.slideOut(activity.Tema7, 6);
               activity.slideOut(activity.Tema8, 7);
               activity.slideOut(activity.Tema9, 8);
               activity.slideOut(activity.Tema10a, 9);
               activity.slideOut(activity.Tema11, 10);
               break;
           case 1:
               activity.themeMenuState = 0;
               activity.Tema1.setBackgroundResource(R.drawable.cancel2);
               activity.Tema1.setCompoundDrawables( null, null, null, null );
               activity.slideIn(activity.Tema2, 1);
               activity.slideIn(activity.Tema3, 2);
               activity.slideIn(activity.Tema4, 3);
               activity.slideIn(activity.Tema5, 4);
               activity.slideIn(activity.Tema6, 5);
               activity.slideIn(activity.Tema7, 6);
               activity.slideIn(activity.Tema8, 7);
               activity.slideIn(activity.Tema9, 8);
               activity.slideIn(activity.Tema10a, 9);
               activity.slideIn(activity.Tema11, 10);
               break;
            default:
               break;
       }
    }
}
