/*
 * Creating an AppConnection, here with AppConnection.deadUrl(), is enough for log lines to be
 * appended to session.log in the app's files directory. Each line reads LEVEL Class: message. An
 * error line is followed by its exception, and it is also copied as a REPORT entry with a blank
 * line before the exception. The test reads the whole file as UTF-8, and tearDown stops the
 * connection.
 */
package e.f.a.b.listener;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.connection.AppConnection;
import app.core.common.log.LogLevel;
import app.core.common.logging.Log;
import app.core.common.logging.LoggerFactory;

/**
 * The log listener that the start plants writes each line to the session's log, and reports errors
 * there too.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionListenerTest {
    private AppConnection app;

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void eachLineIsWrittenAndAnErrorIsAlsoReported() throws IOException {
        app = new AppConnection(AppConnection.deadUrl());
        Log log = LoggerFactory.getLogger(SessionListenerTest.class);
        log.info("started");
        log.log(LogLevel.ERROR, new IOException("refused"), "not sent");

        String text = new String(Files.readAllBytes(
                new File(RuntimeEnvironment.getApplication().getFilesDir(), "session.log").toPath()), "UTF-8");
        assertTrue(text, text.contains("INFO SessionListenerTest: started\n"));
        assertTrue(text, text.contains("ERROR SessionListenerTest: not sent\njava.io.IOException: refused"));
        assertTrue(text, text.contains("REPORT SessionListenerTest: not sent\n\njava.io.IOException: refused"));
    }
}
