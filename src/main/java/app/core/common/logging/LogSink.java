package app.core.common.logging;

import app.core.common.log.LogLevel;

/**
 * Where a class sends its log lines.
 */
public interface LogSink {
    void log(LogLevel level, Throwable error, String message);
}
