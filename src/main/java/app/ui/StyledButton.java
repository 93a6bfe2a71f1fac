package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.widget.Button;

/**
 * A Button whose text is drawn with an outline: setrenk gives its colour, setkalin its width as
 * a fraction of the text size. The text is centred, as the page sets it.
 */
public class StyledButton extends Button {
    public int renk;
    public float kalin;

    public StyledButton(Context context) {
        super(context);
    }

    public void setrenk(int renk) {
        this.renk = renk;
        invalidate();
    }

    public void setkalin(float kalin) {
        this.kalin = kalin;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout != null && kalin > 0) {
            // The outline is the same text stroked in renk, drawn under the normal fill.
            TextPaint paint = getPaint();
            int fillColor = paint.getColor();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(getTextSize() * kalin);
            paint.setColor(renk);
            // Centred vertically like the text itself, or at the top when it does not fit
            int boxHeight = getHeight() - getExtendedPaddingTop() - getExtendedPaddingBottom();
            canvas.save();
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop() + Math.max(0, (boxHeight - layout.getHeight()) / 2));
            layout.draw(canvas);
            canvas.restore();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
        }
        super.onDraw(canvas);
    }
}
