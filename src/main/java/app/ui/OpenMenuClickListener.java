package app.ui;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.RelativeLayout;

import buscador.palabra.espanol.BiriciSayfa;

public final class OpenMenuClickListener implements View.OnClickListener {
	public final BiriciSayfa page;

	public OpenMenuClickListener(BiriciSayfa page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		page.Bgizli.requestFocus();

		// Hiding the keyboard pins the ad bar to the bottom at 8% of the screen height. Example:
		// 1920 px gives 1920*8/100 = 153 after integer division.
		if(page.keyboardLayout.getVisibility() != View.GONE) {
			page.keyboardLayout.setVisibility(View.GONE);
			RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams((int) page.width, (int) page.height * 8 / 100);
			adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			page.adLayout.setLayoutParams(adParams);
		}
		page.fameLayout.setVisibility(View.VISIBLE);
		// The menu panel moves right by three quarters of the width, 810 px on a 1080 px screen.
		// MenuSwipeListener moves it back to 0.
		ObjectAnimator menuAnimation = ObjectAnimator.ofFloat(page.menuPanel, "translationX", 0, page.width*3/4);
		menuAnimation.setDuration(500);
		menuAnimation.start();
	}
}
