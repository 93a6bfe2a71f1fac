package app.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import buscador.palabra.espanol.BiriciSayfa;
import buscador.palabra.espanol.R;

public final class HintLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final BiriciSayfa page;

        @Override
        public final void onGlobalLayout() {
            TextView c = new TextView(page);
            // The hint measures 36% of the width by 9% of the height. Subtracting 18%, half its
            // width, from the icon centre centres it under hintIcon. Example: 1080 px wide with
            // the icon centre at 900 gives a left margin of 900 - 194 = 706.
            RelativeLayout.LayoutParams rw = new RelativeLayout.LayoutParams((int) page.width*36/100, (int)page.height*9/100);
            // -1 is RelativeLayout.TRUE for these rules.
            rw.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
            rw.addRule(RelativeLayout.ALIGN_PARENT_START, -1);

            rw.setMargins(page.birincihayal.getLeft() + (page.birincihayal.getWidth()/2) - ((int) page.width*18/100) , page.birincihayal.getTop()+page.birincihayal.getHeight(),0,0);

            c.setLayoutParams(rw);
            new BackgroundStyler(c, (int) page.height*9/100).applyInsetBackground(Color.parseColor("#76a8f5"), 2, Color.BLACK, 0, 3, false);
            c.setTextColor(Color.WHITE);
            // The text size is 1.5% of the screen height in pixels, 28.8 px on a 1920 px screen.
            c.setTextSize(TypedValue.COMPLEX_UNIT_PX, page.height*15f/1000);
            c.setGravity(Gravity.CENTER);
            c.setTypeface(null, Typeface.BOLD);
            c.setPadding(((int) page.width) / 100, (int) page.height / 100, ((int) page.width) / 100, 0);
            SpannableStringBuilder cs = new SpannableStringBuilder();
            cs.append(page.getText(R.string.Hayaletmod)).append(page.getText(R.string.hayaletmodkulanimi));
            ForegroundColorSpan fcs = new ForegroundColorSpan(Color.YELLOW);
            // Only the title text is yellow; the usage text after it stays white.
            cs.setSpan(fcs, 0, page.getText(R.string.Hayaletmod).length(), 0);
            c.setText(cs);

            // The hint is added once; adding it lays the page out again.
            page.birincisayfaRelativeLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            page.birincisayfaRelativeLayout.addView(c);
        }

        public HintLayoutListener(BiriciSayfa page) {
            this.page = page;
        }
    }
