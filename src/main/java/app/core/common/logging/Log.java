package app.core.common.logging;

/**
 * A class's handle on the log.
 */
public interface Log extends LogSink {
}
