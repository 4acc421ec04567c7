package app.cache.rx;

import app.core.common.level.LogLevel;
import app.core.common.logging.Log;
import app.core.common.logging.LogSink;

public final class ErrorLoggingAction implements j.b.a0.f_2 {

    public final Log logger;
    public final String tag;
    public final j.b.a0.a onDone;

    public ErrorLoggingAction(final Log logger, final String tag, final j.b.a0.a onDone) {
        this.logger = logger;
        this.tag = tag;
        this.onDone = onDone;
    }

    @Override
    public final void c(final Object o) {
        final Log logger = this.logger;
        final String tag = this.tag;
        final j.b.a0.a onDone = this.onDone;

        // The cast assumes only Throwables arrive here.
        final Throwable e = (Throwable) o;
        final String message = "Exception happened in '" + tag + "' item of RxCachedCompletableContainer." ;
        ((LogSink) logger).log(LogLevel.ERROR, e, message);
        // Runs after logging, so the shared SwapAndDisposeAction follows the log entry, as on
        // normal completion.
        onDone.run();
    }
}
