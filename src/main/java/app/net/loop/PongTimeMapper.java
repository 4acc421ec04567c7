package app.net.loop;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

/**
 * Keeps the server time that the server last announced, and measures the clocks' difference by it.
 */
public final class PongTimeMapper implements Function<Long, Completable> {
    public final ConnectionHandler handler;

    public PongTimeMapper(ConnectionHandler handler) {
        this.handler = handler;
    }

    @Override
    public Completable apply(Long time) {
        return Completable.fromAction(() -> {
            handler.state.lastPongTime = time;
            handler.state.clockOffsets.onNext(time - System.currentTimeMillis());
        });
    }
}
