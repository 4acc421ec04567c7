/*
 * Holds the parts of one log line and writes them into a Session when update is called. The order
 * is the level, a space, the component and a colon, then whatever the session writer adds, then
 * the message. Being an Updater of Session itself, an event can be handed on as such a writer.
 */
package app.main.core.log;

import app.core.common.log.LogLevel;
import app.main.core.function.Updater;
import app.main.core.session.Session;

/**
 * One log line: its level, component, session and message, and the error's stack trace after.
 */
public class LogEvent implements Updater<Session> {
    public final LogLevel level;
    public final String component;
    public final String message;
    public final Updater<Session> session;
    public final Throwable exception;

    public LogEvent(LogLevel level, String component, String message, Updater<Session> session, Throwable exception) {
        this.level = level;
        this.component = component;
        this.message = message;
        this.session = session;
        this.exception = exception;
    }

    @Override
    public void update(Session line) {
        line.append(level).append(' ').append(component).append(": ");
        // The nested writer appends into this same line, so its text sits between the component
        // prefix and the message, with no separator added here.
        session.update(line);
        line.append(message);
        // Only a non-null exception adds a newline and its stack trace. Otherwise the line ends
        // with the message.
        if (exception != null) {
            line.append('\n').append(android.util.Log.getStackTraceString(exception));
        }
    }
}
