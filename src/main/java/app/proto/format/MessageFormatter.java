package app.proto.format;

import app.proto.Message;
import app.text.LogWriter;

/**
 * Writes a message's log text.
 */
public interface MessageFormatter {
    void format(Message message, LogWriter writer);
}
