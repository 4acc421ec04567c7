/*
 * Implements Logger over android.util.Log and the planted LogTree and LogListener sinks. The tag
 * and prefix are fixed in the constructor; each log call builds the prefixed text and writes it to
 * Log, then each tree, then each listener.
 */
package app.log;

import app.core.common.log.LogLevel;
import app.core.common.logging.Logger;
import app.main.core.log.LogListener;
import core.logging.LogTree;

import java.util.List;

/**
 * Writes each line to android.util.Log under the class's simple name, with the tags in front of
 * the text, and hands it to every planted LogTree and LogListener (the tags are the line's session).
 */
public class TaggedLogger implements Logger {
    public final String tag;
    public final String prefix;

    public TaggedLogger(Class<?> type, List<String> tags) {
        this.tag = type.getSimpleName();
        // A null or empty list gives no prefix; otherwise the list's toString plus a space, so
        // tags a and b give "[a, b] ".
        this.prefix = tags == null || tags.isEmpty() ? "" : tags + " ";
    }

    @Override
    public void log(LogLevel level, Throwable error, String message) {
        String text = prefix + message;
        android.util.Log.println(priority(level), tag,
                error == null ? text : text + '\n' + android.util.Log.getStackTraceString(error));
        for (LogTree tree : LogTree.FOREST) {
            tree.log(level, tag, text, line -> line.append(text), error);
        }
        for (LogListener listener : LogListener.LISTENERS) {
            // Listeners get the message without the prefix and receive the prefix separately
            // through the session callback.
            listener.onLog(level, tag, message, session -> session.append(prefix), error);
        }
    }

    @Override
    public boolean isDebugEnabled() {
        return android.util.Log.isLoggable(tag, android.util.Log.DEBUG);
    }

    @Override
    public boolean isInfoEnabled() {
        return android.util.Log.isLoggable(tag, android.util.Log.INFO);
    }

    @Override
    public boolean isWarningEnabled() {
        return android.util.Log.isLoggable(tag, android.util.Log.WARN);
    }

    @Override
    public boolean isErrorEnabled() {
        return android.util.Log.isLoggable(tag, android.util.Log.ERROR);
    }

    /**
     * Any level not named in a case, ERROR included, maps to Log.ERROR.
     */
    public static int priority(LogLevel level) {
        switch (level) {
            case TRACE:
                return android.util.Log.VERBOSE;
            case DEBUG:
                return android.util.Log.DEBUG;
            case INFO:
                return android.util.Log.INFO;
            case WARNING:
                return android.util.Log.WARN;
            default:
                return android.util.Log.ERROR;
        }
    }
}
