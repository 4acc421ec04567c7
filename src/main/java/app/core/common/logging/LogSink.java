/*
 * Log lines all end in the abstract string log method; each default helper builds its text and
 * calls it with a level and an optional error.
 */
package app.core.common.logging;

import app.core.common.log.LogLevel;
import app.func.Consumer;
import app.text.LogWriter;

/**
 * Where a class sends its log lines.
 */
public interface LogSink {
    void log(LogLevel level, Throwable error, String message);

    boolean isDebugEnabled();

    boolean isInfoEnabled();

    boolean isWarningEnabled();

    boolean isErrorEnabled();

    /**
     * The text is written only when the line is logged.
     */
    default void log(LogLevel level, Throwable error, Consumer<LogWriter> message) {
        // The consumer fills a fresh writer, and its text goes to the string log method; this
        // default builds the text whether or not the level is enabled.
        LogWriter writer = new LogWriter();
        message.accept(writer);
        log(level, error, writer.toString());
    }

    default void logFormat(LogLevel level, Throwable error, String format, Object... args) {
        // The format is filled by appendFormat, so each "{}" takes the next argument in order and
        // extra arguments are dropped.
        log(level, error, writer -> LoggerFactory.appendFormat(writer, format, args));
    }

    default void debug(String message) {
        log(LogLevel.DEBUG, null, message);
    }

    default void info(String message) {
        log(LogLevel.INFO, null, message);
    }

    default void warn(String message) {
        log(LogLevel.WARNING, null, message);
    }

    default void error(String message) {
        log(LogLevel.ERROR, null, message);
    }

    default void error(Throwable error) {
        // The message is the error's toString, or "null" when error is null.
        log(LogLevel.ERROR, error, String.valueOf(error));
    }
}
