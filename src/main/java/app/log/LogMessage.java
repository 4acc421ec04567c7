package app.log;

import app.func.Consumer;
import app.text.LogWriter;

/**
 * A fixed log text, given where a message writer is expected.
 */
public class LogMessage implements Consumer<LogWriter> {
    public final String text;

    public LogMessage(String text) {
        this.text = text;
    }

    @Override
    public void accept(LogWriter writer) {
        writer.append(text);
    }
}
