package core.messages;

import app.text.LogWriter;

/**
 * The text of one log line, written by the line's message consumer.
 */
public class LogMessage extends LogWriter {
}
