package app.main.core.session;

import app.text.LogWriter;

/**
 * The text that a log listener writes about one line of its session.
 */
public class Session extends LogWriter {
}
