// Stand-in for the support library's activity (obfuscated as b.b.c.j), over the platform
// Activity: q() gives its action bar, or null when the window has none.
package b.b.c;

import android.app.Activity;

public class j extends Activity {
    private x actionBar;

    public x q() {
        if (actionBar == null && getActionBar() != null) {
            actionBar = new x(getActionBar());
        }
        return actionBar;
    }
}
