/*
 * Styles the open drop-down rows of a spinner from the screen size held by FloatWidgetService.
 * Each row starts as the base ArrayAdapter view and is then resized and given a fixed background,
 * bold black text and a text size tied to screen height. Only the drop-down list is restyled; the
 * closed spinner keeps the default view.
 */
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

    @Override public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * The row must be a TextView, as the cast assumes. The int cast binds to the screen size
     * before the multiply. With height 2000 and width 1000 a row is 100 px high and 400 px wide,
     * with 40 px text.
     */
    private View getCustomView(int position, View convertView, ViewGroup parent) {
        View row = super.getDropDownView(position, convertView, parent);
        TextView rowText = (TextView) row;
        rowText.getLayoutParams().height = (int) service.screenHeight * 5 / 100;
        rowText.getLayoutParams().width = (int) service.screenWidth * 40 / 100;
        rowText.setBackgroundResource(R.drawable.recbaslik);
        rowText.setTextSize(TypedValue.COMPLEX_UNIT_PX, service.screenHeight * 2.0f / 100.0f);
        rowText.setTypeface(null, Typeface.BOLD);
        rowText.setTextColor(Color.BLACK);
        return row;
    }
}
