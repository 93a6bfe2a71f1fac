/*
 * Builds a bold white hint label under the birincihayal view and adds it to the page once the page
 * has been laid out. Its text is the R.string.Hayaletmod title in yellow, followed by the
 * R.string.hayaletmodkulanimi text. Its position comes from birincihayal's laid-out bounds, which
 * is why the work waits for a global layout pass.
 */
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
            TextView hint = new TextView(page);
            // The hint measures 36% of the width by 9% of the height. Subtracting 18%, half its
            // width, from the icon centre centres it under birincihayal. Example: 1080 px wide with
            // the icon centre at 900 gives a left margin of 900 - 194 = 706.
            RelativeLayout.LayoutParams hintParams = new RelativeLayout.LayoutParams((int) page.width*36/100, (int)page.height*9/100);
            hintParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            hintParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);

            // The top margin is birincihayal's bottom edge, so the label sits directly below it.
            // Both margins come from that view's laid-out position within the parent.
            hintParams.setMargins(page.birincihayal.getLeft() + (page.birincihayal.getWidth()/2) - ((int) page.width*18/100) , page.birincihayal.getTop()+page.birincihayal.getHeight(),0,0);

            hint.setLayoutParams(hintParams);
            // BackgroundStyler receives the label and its height, which is 9% of the page height.
            new BackgroundStyler(hint, (int) page.height*9/100).applyInsetBackground(Color.parseColor("#76a8f5"), 2, Color.BLACK, 0, 3, false);
            hint.setTextColor(Color.WHITE);
            // Text size is in pixels, 1.5% of the page height, so 1920 px gives 28.8 px.
            hint.setTextSize(TypedValue.COMPLEX_UNIT_PX, page.height*15f/1000);
            hint.setGravity(Gravity.CENTER);
            hint.setTypeface(null, Typeface.BOLD);
            // Padding is 1% of the width on both sides and 1% of the height at the top, with none
            // at the bottom.
            hint.setPadding(((int) page.width) / 100, (int) page.height / 100, ((int) page.width) / 100, 0);
            SpannableStringBuilder hintText = new SpannableStringBuilder();
            hintText.append(page.getText(R.string.Hayaletmod)).append(page.getText(R.string.hayaletmodkulanimi));
            ForegroundColorSpan titleColour = new ForegroundColorSpan(Color.YELLOW);
            // The yellow span covers exactly the title's length, so the usage text after it keeps
            // the white text colour.
            hintText.setSpan(titleColour, 0, page.getText(R.string.Hayaletmod).length(), 0);
            hint.setText(hintText);

            // The hint is added once; adding it lays the page out again.
            page.birincisayfaRelativeLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            page.birincisayfaRelativeLayout.addView(hint);
        }

        public HintLayoutListener(BiriciSayfa page) {
            this.page = page;
        }
    }
