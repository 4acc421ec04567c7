/*
 * Carries one round-trip measurement and server offset from MessageDispatchTask into the loop.
 * PongAction applies them to the context when the returned Completable is subscribed.
 */
package app.net.loop;

import io.reactivex.Completable;

public final class PongOperation implements LoopOperation {
    public final long roundTrip;
    public final long serverOffset;

    public PongOperation(long roundTrip, long serverOffset) {
        this.roundTrip = roundTrip;
        this.serverOffset = serverOffset;
    }

    @Override
    public final Completable apply(LoopContext context) {
        return Completable.fromAction(new PongAction(context, roundTrip, serverOffset));
    }
}
