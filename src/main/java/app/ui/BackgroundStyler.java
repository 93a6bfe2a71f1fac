/*
 * Builds rounded-rectangle backgrounds from GradientDrawable layers and sets them on the view
 * given to the constructor. Each method builds a new set of drawables and replaces the view's
 * background, so the last call wins. The normal layers take their corner radius from size, while
 * the flat pressed shape takes it from the view's current height. When a pressed state is wanted,
 * a StateListDrawable shows the flat #F5F5F5 shape while pressed and the layered shape otherwise.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

public class BackgroundStyler {

    /**
     * Reference length for corner radii: a size of 500 gives corners of 500 * 6 / 100 = 30 px.
     */
    public final int size;
    public final View view;

    public BackgroundStyler(View view, int size) {
        this.view = view;
        this.size = size;
    }

    /**
     * strokeWidth and strokeColor give the stroke, and bottomColor to topColor the gradient from
     * bottom to top. With withPressedState set, a flat pressed look is added.
     */
    public void applyStrokedBackground(int strokeWidth, int strokeColor, int bottomColor, int middleColor, int topColor, boolean withPressedState) {
        GradientDrawable shape2;
        GradientDrawable shape = new GradientDrawable();
        shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        shape.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(size * 6F / 100F);
        // Order matters: with BOTTOM_TOP, bottomColor is drawn at the bottom edge, middleColor at
        // the centre and topColor at the top.
        shape.setColors(new int[]{bottomColor, middleColor, topColor});
        shape.setStroke(strokeWidth, strokeColor);
        // A one-layer LayerDrawable wraps the shape so it can serve as the default entry of the
        // state list below.
        LayerDrawable layerDrawable =  new LayerDrawable(new Drawable[]{shape});
        shape2 = new GradientDrawable();
        shape2.setShape(GradientDrawable.RECTANGLE);
        // The radius uses the view's height, not size: a view 120 px tall gives 12 px corners.
        // Before layout, getHeight() is 0 and the corners come out square.
        shape2.setCornerRadius(view.getHeight() * 10F / 100F);
        shape2.setColor(Color.parseColor("#F5F5F5"));
        StateListDrawable states;
        if (withPressedState) {
            states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_pressed}, shape2);
            // The empty state set matches every state, so it must be added after the pressed
            // entry. StateListDrawable uses the first entry that matches, so the reverse order
            // would never show the pressed shape.
            states.addState(new int[]{}, layerDrawable);
            view.setBackground(states);
        }
        // The two branches are mutually exclusive, so exactly one background is set.
        if (!withPressedState) {
            view.setBackground(layerDrawable);
        }

    }

    /**
     * Unlike the other two methods, this one always adds the pressed state and uses fixed pixel
     * radii and colours instead of values scaled by size.
     */
    public void applyPressedBackground(int topColor, int middleColor, int bottomColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners. All are 14 px here.
        shape.setCornerRadii(new float[]{14, 14, 14, 14, 14, 14, 14, 14});
        shape.setColor(Color.parseColor("#4C9900"));
        GradientDrawable shape2 = new GradientDrawable();
        shape2.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        shape2.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        shape2.setShape(GradientDrawable.RECTANGLE);
        // Top corners are 13 px and bottom corners 12 px.
        shape2.setCornerRadii(new float[]{13, 13, 13, 13, 12, 12, 12, 12});
        shape2.setColors(new int[]{topColor, middleColor, bottomColor});
        shape2.setStroke(1, Color.parseColor("#B2FF66"));
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{shape, shape2});
        // setLayerInset takes index, left, top, right, bottom. The base layer is inset 1 px on the
        // left, right and bottom. The face layer stops 4 px from the bottom, which leaves a 3 px
        // band of #4C9900 showing beneath it.
        layerDrawable.setLayerInset(0, 1, 0, 1, 1);
        layerDrawable.setLayerInset(1, 1, 0, 1, 4);
        GradientDrawable shape3 = new GradientDrawable();
        shape3.setShape(GradientDrawable.RECTANGLE);
        shape3.setCornerRadii(new float[]{13, 13, 13, 13, 12, 12, 12, 12});
        shape3.setColor(Color.parseColor("#F5F5F5"));
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, shape3);
        states.addState(new int[]{}, layerDrawable);
        view.setBackground(states);
    }
    /**
     * baseColor fills the base layer, faceColor the top layer, strokeWidth and strokeColor give its
     * stroke. faceInset is the top layer's bottom inset.
     */
    public void applyInsetBackground(int faceColor, int strokeWidth, int strokeColor, int baseColor, int faceInset, boolean withPressedState) {
        GradientDrawable shape2;
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // The base and the face share the same radius of 6% of size.
        shape.setCornerRadius(size * 6F  / 100F);
        shape.setColor(baseColor);
        GradientDrawable shape3 = new GradientDrawable();
        shape3.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        shape3.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        shape3.setShape(GradientDrawable.RECTANGLE);
        shape3.setCornerRadius(size * 6F  / 100F);
        // setColor replaces any gradient colours, so despite the gradient type and orientation set
        // above, the face is drawn in one flat colour.
        shape3.setColor(faceColor);
        shape3.setStroke(strokeWidth, strokeColor);
        LayerDrawable layerDrawable =  new LayerDrawable(new Drawable[]{shape, shape3});
        layerDrawable.setLayerInset(0, 1, 0, 1, 1);
        // The base layer stops 1 px above the bottom, so faceInset of 4 leaves a 3 px band of
        // baseColor showing.
        layerDrawable.setLayerInset(1, 1, 0, 1, faceInset);
        shape2= new GradientDrawable();
        shape2.setShape(GradientDrawable.RECTANGLE);
        // Like applyStrokedBackground, this radius depends on the laid-out height of the view.
        shape2.setCornerRadius(view.getHeight() * 10F / 100F);
        shape2.setColor(Color.parseColor("#F5F5F5"));
        StateListDrawable states;
        if (withPressedState) {
            states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_pressed}, shape2);
            states.addState(new int[]{}, layerDrawable);
            view.setBackground(states);
        }
        if (!withPressedState) {
            view.setBackground(layerDrawable);
        }
    }

}
