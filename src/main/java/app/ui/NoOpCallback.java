package app.ui;

import buscador.palabra.espanol.BiriciSayfa;

public final class NoOpCallback implements d.b.b.a.a.v.c_2 {
    public final static NoOpCallback instance = new NoOpCallback();
    /**
     * The status is ignored; nothing changes when this runs.
     */
    @Override
    public final void a(final d.b.b.a.a.v.b_2 status) {
        // the static field is read, but its value is not used
        int value = BiriciSayfa.sharedValue;
    }
}
