package app.cache.rx.log;

import app.core.common.log.LogLevel;
import app.core.common.logging.Log;
import app.core.common.logging.LoggerFactory;
import app.core.common.util.Throwables;
import app.core.common.util.TraceException;

import java.io.Closeable;

public class StackTraceSettle implements Closeable {

    public static final Log LOGGER = LoggerFactory.getLogger(StackTraceSettle.class);

    public static final ThreadLocal<StackTraceSettle> CURRENT = new ThreadLocal<>();
    /**
     * Per instance, but with one value per thread; close reads it only on a thread whose CURRENT
     * is this.
     */
    public ThreadLocal<Integer> depth = new ThreadLocal<>();
    public String message;
    public String stackTrace;

    /**
     * Drops the first depth + 1 lines of the trace. Depth 1 drops two lines, then prefixes the
     * thread name.
     */
    public static String formatStackTrace(int depth, Throwable e) {
        String fullStackTrace = Throwables.getStackTraceString(e);
        // Skips the first depth + 1 lines of the trace.
        int pos = -1;
        for (int i = 0; i < depth + 1; i++) {
            pos = fullStackTrace.indexOf('\n', pos + 1);
        }
        return ".. [" + Thread.currentThread().getName() + "]:\n" + fullStackTrace.substring(pos + 1);
    }

    @Override
    public void close() {
        // Only the settle registered for this thread counts down; any other close only logs, and
        // only with debug enabled.
        if (CURRENT.get() == this) {
            Integer currentDepth = depth.get();
            // A null depth means this thread never set one; this is logged and CURRENT is left in
            // place.
            if (currentDepth == null) {
                LOGGER.log(LogLevel.ERROR, new TraceException(), "Stacktrace has not been settled here.");
            } else if ((currentDepth - 1) == 0) {
                CURRENT.remove();
                depth.remove();
            } else {
                depth.set(currentDepth - 1);
            }
        } else {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.log(LogLevel.ERROR, new TraceException(), Thread.currentThread() + " " + hashCode()
                        + ": not match to " + (CURRENT.get() == null ? "null" : CURRENT.get().hashCode() + "")
                        + ". Check if all settles are released properly");
            }
        }
    }

    /**
     * Cuts off the lines that the given trace shares at its end with the settle's stack trace
     * and appends the settle's message instead.
     */
    public static String mergeStackTrace(String trace, StackTraceSettle settle) {
        String settleTrace = settle.stackTrace;

        // Counts matching chars from the end, keeping the cut just after a newline. Example:
        // settleTrace "x\nb\nc" and trace "y\nb\nc" give shared 3, keeping "y\n" before the message.
        int shared = 0;
        for (int i = 1, l1 = settleTrace.length(), l2 = trace.length(), min = Math.min(l1, l2);
             i <= min && settleTrace.charAt(l1 - i) == trace.charAt(l2 - i); i++) {
            char ch = settleTrace.charAt(l1 - i);
            if (ch == '\n') {
                shared = i - 1;
            } else if (i == l2) {
                shared = i;
            }
        }
        return trace.substring(0, trace.length() - shared) + settle.message;
    }

    @Override
    public String toString() {
        return message;
    }
}
