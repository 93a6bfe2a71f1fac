/*
 * Toggles the floating panel between an opaque and a see-through look. transparencyState holds 0
 * or 1 for the current look, and each click flips it and swaps the button image. It also sets
 * background alpha on the panel, both spinners, both images and the four inputs, and switches
 * totalCountText between white and black text.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import buscador.palabra.espanol.FloatWidgetService;
import buscador.palabra.espanol.R;

public final class TransparencyToggleListener implements View.OnClickListener {
    public final FloatWidgetService service;

    public TransparencyToggleListener(FloatWidgetService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View v) {
        switch (service.transparencyState) {
            // From 0, the panel, spinners and images drop to alpha 50 of 255 and the inputs to
            // 110, so the fields stay more opaque than the frame.
            case 0:
                service.transparencyState = 1;
                service.transparencyButton.setBackgroundResource(R.drawable.trans4);
                service.floatView.getBackground().setAlpha(50);
                service.modeSpinner.getBackground().setAlpha(50);
                service.lengthSpinner.getBackground().setAlpha(50);
                service.topImage.getBackground().setAlpha(50);
                service.bottomImage.getBackground().setAlpha(50);
                service.startsInput.getBackground().setAlpha(110);
                service.endsInput.getBackground().setAlpha(110);
                service.containsInput.getBackground().setAlpha(110);
                service.queryInput.getBackground().setAlpha(110);
                service.totalCountText.setTextColor(Color.WHITE);
                break;
            // From 1, every background returns to full alpha 255 and the count text returns to
            // black.
            case 1:
                service.transparencyState = 0;
                service.transparencyButton.setBackgroundResource(R.drawable.trans2);
                service.floatView.getBackground().setAlpha(255);
                service.topImage.getBackground().setAlpha(255);
                service.bottomImage.getBackground().setAlpha(255);
                service.modeSpinner.getBackground().setAlpha(255);
                service.lengthSpinner.getBackground().setAlpha(255);
                service.startsInput.getBackground().setAlpha(255);
                service.endsInput.getBackground().setAlpha(255);
                service.containsInput.getBackground().setAlpha(255);
                service.queryInput.getBackground().setAlpha(255);
                service.totalCountText.setTextColor(Color.BLACK);
                break;
            // Any other state value leaves the look unchanged.
            default:
                break;
        }
    }
}
