package app.core.common.log;

/**
 * Severity of a log line, lowest first.
 */
public enum LogLevel {
    TRACE,
    DEBUG,
    INFO,
    WARNING,
    ERROR
}
