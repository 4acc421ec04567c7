package com.shared.logging.helpers;

import app.core.common.log.LogLevel;
import app.core.common.logging.LogSink;

public final class LogHelper {
    /**
     * Logs the message with each "{}" replaced by the next argument.
     */
    public static void log(String message, Object[] args, LogSink sink, LogLevel level, Throwable error) {
        sink.logFormat(level, error, message, args);
    }
}
