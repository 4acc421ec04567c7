package app.main.core.ui.logging;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The session's log file: each line, and each reported error with its description and stack
 * trace. A line that cannot be written is lost; the log has nowhere else to say so.
 */
public class SessionLog implements Logger {
    public final File file;

    public SessionLog(File file) {
        this.file = file;
    }

    @Override
    public void report(String component, String message, String description, Throwable error) {
        write("REPORT " + component + ": " + message + "\n" + description
                + (error == null ? "" : "\n" + android.util.Log.getStackTraceString(error)));
    }

    @Override
    public synchronized void write(String line) {
        try (FileWriter out = new FileWriter(file, true)) {
            out.write(line + "\n");
        } catch (IOException e) {
            // lost, see above
        }
    }
}
