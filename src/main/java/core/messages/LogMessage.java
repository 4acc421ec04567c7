package core.messages;

/**
 * The text of one log line, written by the line's message consumer.
 */
public class LogMessage {
    public final StringBuilder text = new StringBuilder();

    public LogMessage append(Object value) {
        text.append(value);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
