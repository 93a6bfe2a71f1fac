package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import buscador.palabra.espanol.FloatWidgetService;
import buscador.palabra.espanol.R;

import java.util.List;

/**
 * Spinner için dropdown adapter.
 */
public class DropDownAdapter extends ArrayAdapter<String> {
    public final FloatWidgetService service;

    public DropDownAdapter(final FloatWidgetService service, Context ctx, int txtViewResourceId, List objects) {
        super(ctx, txtViewResourceId, objects);
        this.service = service;
    }

    /**
     * Dropdown rows use the custom styling; the closed spinner view does not.
     */
    @Override public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(position, cnvtView, prnt);
    }

    private View getCustomView(int position, View convertView, ViewGroup parent) {
        // The cast below requires the row resource to be a TextView.
        View mySpinner = super.getDropDownView(position, convertView, parent);
        TextView myTextView = (TextView) mySpinner;
        // Sizes follow the screen, e.g. a 2000 px high screen gives 100 px rows and 40 px text.
        myTextView.getLayoutParams().height = (int) service.screenHeight * 5 / 100;
        myTextView.getLayoutParams().width = (int) service.screenWidth * 40 / 100;
        myTextView.setBackgroundResource(R.drawable.recbaslik);
        myTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, service.screenHeight * 2.0f / 100.0f);
        myTextView.setTypeface(null, Typeface.BOLD);
        myTextView.setTextColor(Color.BLACK);
        return mySpinner;
    }
}
