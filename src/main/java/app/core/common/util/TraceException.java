package app.core.common.util;

/**
 * Carries the stack trace of the place where it is made, for a log line.
 */
public class TraceException extends Exception {
}
