/*
 * Tests that CrashlyticsTree writes each log call to the Crashlytics log lines and records no
 * exception. Each line is built as "level letter/tag: text" from the message appender, not from
 * the string argument, with the throwable's toString on the next line.
 */
package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.junit.After;
import org.junit.Test;

import app.core.common.log.LogLevel;

public class CrashlyticsTreeTest {
    private final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

    @After
    public void tearDown() {
        // The Crashlytics instance is shared, so its lines and exceptions are cleared after each
        // test.
        crashlytics.recordedExceptions.clear();
        crashlytics.logLines.clear();
    }

    @Test
    public void linesAreRebuiltFromTheMessageAndCarryTheLevelAndTheThrowable() {
        CrashlyticsTree tree = new CrashlyticsTree();
        RuntimeException error = new RuntimeException("io");

        tree.log(LogLevel.TRACE, "Net", "ignored", message -> message.append("frame"), null);
        tree.log(LogLevel.DEBUG, "Net", "ignored", message -> message.append("dial"), error);

        // TRACE is written with the letter V, and DEBUG with D on the next line.
        assertEquals("V/Net: frame", crashlytics.logLines.get(0));
        assertEquals("D/Net: dial\njava.lang.RuntimeException: io", crashlytics.logLines.get(1));
        assertTrue(crashlytics.recordedExceptions.isEmpty());
    }
}
