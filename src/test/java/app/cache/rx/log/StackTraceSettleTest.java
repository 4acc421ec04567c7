/*
 * Tests how StackTraceSettle formats and merges traces and how close counts its depth down. It
 * runs under Robolectric so that Android log output can be read back from ShadowLog.
 */
package app.cache.rx.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StackTraceSettleTest {

    @Test
    public void tracesAreCutAtTheDepthAndMergedAtTheSharedEnd() {
        String trace = StackTraceSettle.formatStackTrace(1, new Exception("x"));
        // With depth 1 the trace begins with a header holding the current thread's name in
        // brackets.
        assertTrue(trace.startsWith(".. [" + Thread.currentThread().getName() + "]:\n"));
        // the message line and the first frame, this test's own, are dropped
        assertTrue(!trace.contains("java.lang.Exception: x"));
        assertTrue(!trace.contains("tracesAreCutAtTheDepthAndMergedAtTheSharedEnd"));

        StackTraceSettle settle = new StackTraceSettle();
        settle.stackTrace = "x\nb\nc";
        settle.message = "settled here";
        // The trace "y\nb\nc" shares the tail "b\nc" with the settle's trace, so that tail is
        // replaced by the settle's message. With no shared tail, the message is added after the
        // trace.
        assertEquals("y\nsettled here", StackTraceSettle.mergeStackTrace("y\nb\nc", settle));
        assertEquals("a\nd\nsettled here", StackTraceSettle.mergeStackTrace("a\nd\n", settle));
    }

    @Test
    public void closingCountsTheDepthDownOnTheSettlesThread() {
        StackTraceSettle settle = new StackTraceSettle();
        StackTraceSettle.CURRENT.set(settle);
        // A depth of 2 needs two closes before CURRENT is cleared.
        settle.depth.set(2);

        settle.close();
        assertSame(settle, StackTraceSettle.CURRENT.get());
        settle.close();
        assertNull(StackTraceSettle.CURRENT.get());

        // A further close beyond the count leaves CURRENT set and logs a warning under the
        // StackTraceSettle tag.
        StackTraceSettle.CURRENT.set(settle);
        settle.close();
        assertSame(settle, StackTraceSettle.CURRENT.get());
        assertTrue(ShadowLog.getLogsForTag("StackTraceSettle").get(0).msg.startsWith("Stacktrace has not been settled here."));
        // The thread-local is removed so that it cannot carry over into other tests that run on
        // this thread.
        StackTraceSettle.CURRENT.remove();
    }
}
