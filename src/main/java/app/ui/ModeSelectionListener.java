/*
 * Switches the floating panel between three modes picked in a spinner. Each selection sets the
 * panel height to a third of the screen, moves focus to focusHolder and empties the four inputs.
 * It then sets groupByLength and altMode for the chosen position, hides keyboardView, clears
 * visibleItems and replaces resultAdapter with an empty one. StartSearchListener and
 * SpinnerFilterListener read groupByLength later.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import buscador.palabra.espanol.FloatWidgetService;

public class ModeSelectionListener implements AdapterView.OnItemSelectedListener {
    public final FloatWidgetService service;

    public ModeSelectionListener(FloatWidgetService service) {
        this.service = service;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ViewGroup.LayoutParams params = service.floatView.getLayoutParams();
        params.height = (int) service.screenHeight * 33 / 100;
        service.windowManager.updateViewLayout(service.floatView, service.floatParams);
        service.focusHolder.requestFocus();
        service.queryInput.setText("");
        service.startsInput.setText("");
        service.endsInput.setText("");
        service.containsInput.setText("");
        // Position 0 turns both flags off, 1 turns on only groupByLength, and 2 turns on only
        // altMode. For example, choosing 1 makes StartSearchListener give the results list 63% of
        // screen height and hide sortRow.
        switch (position) {
            // Position 0 also hides sortRow and clears totalCountText inside its own case.
            case 0:
                service.groupByLength = false;
                service.altMode = false;
                service.keyboardView.setVisibility(View.GONE);
                service.visibleItems.clear();
                service.resultAdapter = new ResultAdapter(service, service.visibleItems, (int) service.screenHeight * 80 / 100, (int) service.screenWidth * 80 / 100, "", "", "", "", service.groupByLength);
                service.resultAdapter.clearItems();
                service.totalCountText.setText("");
                service.sortRow.setVisibility(View.GONE);
                service.totalCountText.setText(null);
                break;
            case 1:
                service.groupByLength = true;
                service.altMode = false;
                service.focusHolder.requestFocus();
                service.keyboardView.setVisibility(View.GONE);
                service.groupByLength = true;
                service.visibleItems.clear();
                service.resultAdapter = new ResultAdapter(service, service.visibleItems, (int) service.screenHeight * 80 / 100, (int) service.screenWidth * 80 / 100, "", "", "", "", service.groupByLength);
                service.resultAdapter.clearItems();
                service.totalCountText.setText("");
                break;
            case 2:
                service.groupByLength = false;
                service.altMode = true;
                service.focusHolder.requestFocus();
                service.keyboardView.setVisibility(View.GONE);
                service.visibleItems.clear();
                service.resultAdapter = new ResultAdapter(service, service.visibleItems, (int) service.screenHeight * 80 / 100, (int) service.screenWidth * 80 / 100, "", "", "", "", service.groupByLength);
                service.resultAdapter.clearItems();
                service.totalCountText.setText("");
                break;
            // Any other position returns early, leaving the flags, adapter and sortRow as they
            // were, though the inputs above are already emptied.
            default:
                return;
        }
        // Reached only from cases 0 to 2, so sortRow ends hidden after every handled selection.
        service.sortRow.setVisibility(View.GONE);
    }

    /**
     * Nothing is done when the selection is cleared.
     */
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

}
