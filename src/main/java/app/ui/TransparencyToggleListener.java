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
        // The state toggles between 0 and 1; other values change nothing.
        switch (service.transparencyState) {
            case 0:
                service.transparencyState = 1;
                service.backgroundView.setBackgroundResource(R.drawable.trans4);
                // Alpha runs 0 to 255: panels go to 50, about 20% opaque, and inputs to 110, about
                // 43%, so inputs stay readable.
                service.overlayView.getBackground().setAlpha(50);
                service.panelThree.getBackground().setAlpha(50);
                service.panelFour.getBackground().setAlpha(50);
                service.panelOne.getBackground().setAlpha(50);
                service.panelTwo.getBackground().setAlpha(50);
                service.firstInput.getBackground().setAlpha(110);
                service.secondInput.getBackground().setAlpha(110);
                service.thirdInput.getBackground().setAlpha(110);
                service.searchInput.getBackground().setAlpha(110);
                // White text for the see-through look, black for the opaque one.
                service.detailText.setTextColor(Color.WHITE);
                break;
            case 1:
                service.transparencyState = 0;
                service.backgroundView.setBackgroundResource(R.drawable.trans2);
                // 255 makes every background fully opaque again.
                service.overlayView.getBackground().setAlpha(255);
                service.panelOne.getBackground().setAlpha(255);
                service.panelTwo.getBackground().setAlpha(255);
                service.panelThree.getBackground().setAlpha(255);
                service.panelFour.getBackground().setAlpha(255);
                service.firstInput.getBackground().setAlpha(255);
                service.secondInput.getBackground().setAlpha(255);
                service.thirdInput.getBackground().setAlpha(255);
                service.searchInput.getBackground().setAlpha(255);
                service.detailText.setTextColor(Color.BLACK);
                break;
            default:
                break;
        }
    }
}
