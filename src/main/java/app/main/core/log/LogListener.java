package app.main.core.log;

import app.core.common.log.LogLevel;
import app.main.core.function.Updater;
import app.main.core.session.Session;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A listener to every log line, beside the log trees; each line comes with what writes its session.
 */
public abstract class LogListener {
    public static final List<LogListener> LISTENERS = new CopyOnWriteArrayList<>();

    public static void plant(LogListener listener) {
        LISTENERS.add(listener);
    }

    public abstract void onLog(LogLevel level, String component, String message, Updater<Session> session, Throwable exception);

    public abstract void onSession(LogLevel level, Updater<Session> session);

    public String describe(Updater<Session> session) {
        Session text = new Session();
        session.update(text);
        return text.toString();
    }
}
