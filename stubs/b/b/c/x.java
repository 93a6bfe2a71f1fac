// Stand-in for the support library's action bar (obfuscated as b.b.c.x), over the platform
// ActionBar: s records that the app hid it, g(boolean) shows or hides it.
package b.b.c;

import android.app.ActionBar;

public class x {
    private final ActionBar bar;
    public boolean s;

    public x(ActionBar bar) {
        this.bar = bar;
    }

    public void g(boolean show) {
        if (show) {
            bar.show();
        } else {
            bar.hide();
        }
    }
}
