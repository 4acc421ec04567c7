package app.net.loop;

import io.reactivex.Completable;

/**
 * MessageDispatchTask passes the round trip first and the server offset second. Both reach
 * PongAction unchanged.
 */
public final class PongOperation implements LoopOperation {
    public final long sentAt;
    public final long delay;

    public PongOperation(long sentAt, long delay) {
        this.sentAt = sentAt;
        this.delay = delay;
    }

    @Override
    public final Completable apply(LoopContext context) {
        return Completable.fromAction(new PongAction(context, sentAt, delay));
    }
}
