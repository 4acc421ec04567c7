/*
 * Error consumer for the container's subscriptions. It logs the throwable at ERROR level together
 * with the subscription's tag, then runs the completion action, so a failed subscription is
 * removed from the container just like one that completed.
 */
package app.cache.rx;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import app.core.common.log.LogLevel;
import app.core.common.logging.Log;

public final class ErrorLoggingConsumer implements Consumer {

    public final Log logger;
    public final String tag;
    public final Action onDone;

    public ErrorLoggingConsumer(final Log logger, final String tag, final Action onDone) {
        this.logger = logger;
        this.tag = tag;
        this.onDone = onDone;
    }

    @Override
    public final void accept(final Object error) throws Exception {
        final Throwable e = (Throwable) error;
        logger.log(LogLevel.ERROR, e, "Exception happened in '" + tag + "' item of RxCachedCompletableContainer.");
        // This runs after logging, so the log entry is written even if onDone throws.
        onDone.run();
    }
}
