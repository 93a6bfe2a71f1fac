/*
 * Opens the main screen or the floating widget under Robolectric's native graphics on a fixed
 * 360x640 dp xxhdpi screen. Each opened view then runs a CAS* search and is saved as a PNG under
 * target/. Each method waits for its word lists, searches, runs 200 ms of looper time, then calls
 * save(). save() draws the view into a bitmap and print() walks the view tree, listing every
 * visible non-empty text.
 */
package buscador.palabra.espanol;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Opens a screen as the app does, saves a picture of it under target/ and prints the texts it
 * shows. Run through Start (see README), not as a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Screens {
    @Test
    public void MainScreen() throws Exception {
        BiriciSayfa page = Robolectric.buildActivity(BiriciSayfa.class).setup().get();
        UiDriver.await(() -> !page.dur);
        page.Editgiris.setText("CAS*");
        page.bul.performClick();
        UiDriver.idle(200);
        save(page.getWindow().getDecorView(), "target/main-screen.png");
    }

    @Test
    public void FloatingWidget() throws Exception {
        Robolectric.buildActivity(BiriciSayfa.class).setup();
        // The service is created but never shown in a window. Its floatView therefore has no size
        // until save() measures it.
        FloatWidgetService service = Robolectric.buildService(FloatWidgetService.class).create().get();
        UiDriver.await(() -> !service.loading);
        service.queryInput.setText("CAS*");
        service.searchButton.performClick();
        UiDriver.idle(200);
        save(service.floatView, "target/floating-widget.png");
    }

    private static void save(View view, String file) throws Exception {
        // A view never laid out has width 0. It is measured to exactly its layout params' width
        // and height and placed at the origin, so it needs non-null params with fixed pixel sizes.
        // A height of 0 would make createBitmap throw.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().height, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file + " (" + view.getWidth() + "x" + view.getHeight() + "), showing:");
        print(view);
    }

    private static void print(View view) {
        // A view that is not visible is skipped together with its whole subtree. Newlines are
        // turned into spaces, so a label like "4 letras" plus a newline and a count prints on one
        // line.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
