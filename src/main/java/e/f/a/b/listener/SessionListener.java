/*
 * Forwards each log call to onSession as a LogEvent built from all of its arguments. For ERROR
 * only, it also sends the component, the message, the described session and the exception to the
 * logger's report. onSession writes the described session to the logger.
 */
package e.f.a.b.listener;

import app.main.core.function.Updater;
import app.core.common.log.LogLevel;
import app.main.core.log.LogEvent;
import app.main.core.log.LogListener;
import app.main.core.session.Session;
import app.main.core.ui.logging.Logger;

public class SessionListener extends LogListener {

    public Logger logger;

    public SessionListener(Logger logger) {
        this.logger = logger;
    }

    @Override
    public void onLog(LogLevel level, String component, String message, Updater<Session> session, Throwable exception) {
        onSession(level, new LogEvent(level, component, message, session, exception));

        if (level == LogLevel.ERROR) {
            logger.report(component, message, describe(session), exception);
        }
    }

    @Override
    public void onSession(LogLevel level, Updater<Session> session) {
        logger.write(describe(session));
    }

}
