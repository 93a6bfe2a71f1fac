package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import buscador.palabra.espanol.R;

/**
 * One row per entry of imageId, so name must be at least as long. height and width scale the
 * row. mode 1 shows icon and text, 2 the icon only, 3 the text only.
 */
public class SpinnerAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public int[] imageId;
    public String[] name;
    public int mode;
    public int height;
    public int width;

    public SpinnerAdapter(Context context, int[] imageId, String[] names, int height , int width , int mode) {
        this.imageId = imageId;
        this.mode = mode;
        this.name = names;
        this.height = height;
        this.width = width;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return imageId.length;
    }

    @Override
    public Object getItem(int position) {
        // No item object or stable id is given; only the position identifies a row.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so no recycled row
        // carries settings from another mode.
        View row = inflater.inflate(R.layout.spinermenu, null);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // Corner radius is 1% of height.
        shape.setCornerRadius(height / 100F);
        shape.setColor(Color.parseColor("#80FFFFFF"));
        StateListDrawable states = new StateListDrawable();
        // The translucent white fill shows only while the row is activated; other states get no
        // drawable.
        states.addState(new int[]{android.R.attr.state_activated}, shape);
        row.setBackground(states);
        // Any other mode value returns the row with only this background applied.
        if (mode == 1) {
            ImageView icon = row.findViewById(R.id.SpinerResim);
            ViewGroup.MarginLayoutParams conf = (ViewGroup.MarginLayoutParams) icon.getLayoutParams();
            conf.setMargins(width / 100, 0, 0, 0);
            TextView text = row.findViewById(R.id.SpinerText);
            // Icon side is 5% of height, e.g. 1080 gives 54 px, and its left margin is 1% of
            // width.
            icon.getLayoutParams().height = height * 5 / 100;
            icon.getLayoutParams().width = height * 5 / 100;
            icon.setImageResource(imageId[position]);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(Color.YELLOW);
            text.setText(name[position]);
        } else if (mode == 2) {
            // Icon side is 5.8% of height, e.g. 1080 gives 62 px, with 0.2% padding above and
            // below and a left margin of 6% of width.
            RelativeLayout.LayoutParams conf = new RelativeLayout.LayoutParams(height * 58 / 1000, height * 58 / 1000);
            conf.setMargins(width * 6/ 100, 0, 0, 0);
            ImageView icon = row.findViewById(R.id.SpinerResim);
            icon.setPadding(0,height * 2/ 1000,0,height * 2/ 1000);
            icon.setLayoutParams(conf);
            icon.setImageResource(imageId[position]);
            TextView label = row.findViewById(R.id.SpinerText);
            label.setVisibility(View.GONE);
        } else if (mode == 3) {
            // Text box is 5% of height square, e.g. 1080 gives 54 px; the icon is hidden.
            RelativeLayout.LayoutParams conf = new RelativeLayout.LayoutParams(height * 5 / 100, height * 5 / 100);
            conf.setMargins(width * 6/ 100, 0, 0, 0);
            ImageView icon = row.findViewById(R.id.SpinerResim);
            icon.setVisibility(View.GONE);
            TextView label = row.findViewById(R.id.SpinerText);
            label.setLayoutParams(conf);
            label.setText(name[position]);
        }
        return row;
    }

    @Override
    public boolean areAllItemsEnabled(){
        return super.areAllItemsEnabled();
    }
}
