// Stand-in for the background-work library's ConstraintTrackingWorker (an AAR that this build
// can't use), with the members that b.x.q.q.a_2 uses: the lock h, the flag i_2, the result future
// j, and b(), which completes j as a retry.
package androidx.work.impl.workers;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public class ConstraintTrackingWorker {
    public final Object h = new Object();
    public volatile boolean i_2;
    public final Future j = new Future();

    public void b() {
        j.set(Result.RETRY);
    }

    public enum Result {
        RETRY
    }

    public static final class Future extends AbstractFuture<Object> {
        // Hands on: this future completes as the given one does.
        @SuppressWarnings("unchecked")
        public boolean m(ListenableFuture future) {
            return setFuture(future);
        }

        @Override
        public boolean set(Object value) {
            return super.set(value);
        }
    }
}
