/*
 * Unit tests for a_2. Each test runs it with a ConstraintTrackingWorker and a pending
 * SettableFuture, then completes that future and checks what the worker's mFuture ends up holding.
 */
package b.x.q.q;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.SettableFuture;

import org.junit.Test;

public class a_2Test {
    @Test
    public void handsTheGivenFutureOnToTheWorkersFuture() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        SettableFuture<Object> work = SettableFuture.create();
        new a_2(worker, work).run();
        // mFuture must stay pending until the given future completes; its value then comes through
        // unchanged.
        assertFalse(worker.mFuture.isDone());
        work.set("done");
        assertEquals("done", worker.mFuture.get());
    }

    @Test
    public void retriesWhileTheFlagIsSet() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        // With this flag set, the same completion is expected to yield Result.RETRY instead of the
        // value.
        worker.mAreConstraintsUnmet = true;
        SettableFuture<Object> work = SettableFuture.create();
        new a_2(worker, work).run();
        work.set("done");
        assertEquals(ConstraintTrackingWorker.Result.RETRY, worker.mFuture.get());
    }
}
