package app.text;

/**
 * Collects the text of one log line.
 */
public class LogWriter {
    public final StringBuilder text = new StringBuilder();

    public LogWriter append(Object value) {
        text.append(value);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
