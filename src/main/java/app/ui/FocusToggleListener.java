/*
 * When the watched view gains focus, the page's custom keyboard is set to suit the mode. With
 * neither hardMode nor secondModeFlag, a hidden keyboard is shown with the ad strip placed just
 * above it. With either flag, a shown keyboard is hidden and the ad strip moves to the parent
 * bottom. Losing focus changes nothing.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

import buscador.palabra.espanol.BiriciSayfa;

// Focus listener
public final class FocusToggleListener implements View.OnFocusChangeListener {
	public final BiriciSayfa page;

	public FocusToggleListener(BiriciSayfa page) {
		this.page = page;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {

			// On focus, Editson becomes the only entry in editTexts.
			page.editTexts.clear();
			page.editTexts.add(page.Editson);
			if(page.keyboardLayout.getVisibility() == View.GONE && !page.hardMode && !page.secondModeFlag) {
				// The ad strip keeps the full width and 8% of the height. The cast applies to
				// height before the multiply, so 1920 px gives 15360 / 100 = 153 px.
				RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams((int) page.width, (int) page.height * 8 / 100);
				adParams.addRule(RelativeLayout.ABOVE, page.keyboardLayout.getId());
				page.adLayout.setLayoutParams(adParams);
				page.keyboardLayout.setVisibility(View.VISIBLE);

			}else if(page.keyboardLayout.getVisibility() != View.GONE && page.hardMode == true){

				if(page.keyboardLayout.getVisibility() == View.GONE){
					return;
				}
				// Hiding the keyboard in hard mode also re-anchors the ad strip to the parent
				// bottom instead of above the keyboard.
				page.keyboardLayout.setVisibility(View.GONE);
				RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams((int) page.width, (int) page.height * 8 / 100);
				adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				page.adLayout.setLayoutParams(adParams);
			} else if (page.keyboardLayout.getVisibility() != View.GONE && page.hardMode == false && page.secondModeFlag) {
				if (page.keyboardLayout.getVisibility() == View.GONE) {
					return;
				}
				page.keyboardLayout.setVisibility(View.GONE);
				RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams((int) page.width, (int) page.height * 8 / 100);
				adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				page.adLayout.setLayoutParams(adParams);
			}
		}

	}
}
