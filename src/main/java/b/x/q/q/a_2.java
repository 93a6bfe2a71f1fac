package b.x.q.q;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A {@link java.lang.Runnable}
 * which hands the given future on to the {@link ConstraintTrackingWorker}'s future,
 * or calls {@code setFutureRetry()} on the worker while its flag
 * {@code mAreConstraintsUnmet} is set.
 */
public class a_2 implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ListenableFuture innerFuture;

    public a_2(ConstraintTrackingWorker worker, ListenableFuture innerFuture) {
        this.worker = worker;
        this.innerFuture = innerFuture;
    }

    @Override
    public void run() {
        // Holding the lock on worker.mLock makes the flag check and the chosen action one step, so
        // they cannot interleave with other code synchronized on it.
        synchronized (worker.mLock) {
            if (worker.mAreConstraintsUnmet) {
                worker.setFutureRetry();
            } else {
                worker.mFuture.setFuture(innerFuture);
            }
        }
    }
}
