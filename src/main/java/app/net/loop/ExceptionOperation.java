package app.net.loop;

import io.reactivex.Completable;

/**
 * The error step: what the loop context does after a failure.
 */
public final class ExceptionOperation implements LoopOperation {
    public final Throwable error;

    public ExceptionOperation(Throwable error) {
        this.error = error;
    }

    @Override
    public Completable apply(LoopContext context) {
        return context.onException(error);
    }
}
