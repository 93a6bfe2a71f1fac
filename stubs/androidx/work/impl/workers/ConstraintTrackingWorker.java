// Stand-in for the background-work library's ConstraintTrackingWorker (an AAR that this build
// can't use), with the members that b.x.q.q.a_2 uses: the lock mLock, the flag
// mAreConstraintsUnmet, the result future mFuture, and setFutureRetry(), which completes mFuture
// as a retry.
package androidx.work.impl.workers;

import com.google.common.util.concurrent.SettableFuture;

public class ConstraintTrackingWorker {
    public final Object mLock = new Object();
    public volatile boolean mAreConstraintsUnmet;
    public final SettableFuture<Object> mFuture = SettableFuture.create();

    public void setFutureRetry() {
        mFuture.set(Result.RETRY);
    }

    public enum Result {
        RETRY
    }
}
