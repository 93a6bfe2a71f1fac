package b.x.q.q;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A {@link java.lang.Runnable}
 * which hands the given future on to the {@link ConstraintTrackingWorker}'s future,
 * or calls {@code b()} on the worker while its flag {@code i_2} is set.
 */
public class a_2 implements Runnable {
    public final ConstraintTrackingWorker c;
    public final ListenableFuture b;

    public a_2(ConstraintTrackingWorker worker, ListenableFuture future) {
        this.c = worker;
        this.b = future;
    }

    @Override
    public void run() {
        // Holding the lock on c.h makes the flag check and the chosen action one step, so they
        // cannot interleave with other code synchronized on it.
        synchronized (c.h) {
            if (c.i_2) {
                c.b();
            } else {
                c.j.m(b);
            }
        }
    }
}
