/*
 * Stores a pong's round trip and server clock offset on the context, pushes the offset to the
 * shared loop state's clockOffsets stream, and logs both values in milliseconds. Both values
 * arrive already computed, so this action does no arithmetic of its own.
 */
package app.net.loop;

import io.reactivex.functions.Action;

/**
 * Keeps the round trip and the server's clock offset that a pong gave.
 */
public final class PongAction implements Action {
    public final LoopContext context;
    public final long roundTrip;
    public final long serverOffset;

    public PongAction(LoopContext context, long roundTrip, long serverOffset) {
        this.context = context;
        this.roundTrip = roundTrip;
        this.serverOffset = serverOffset;
    }

    @Override
    public void run() {
        context.roundTrip = roundTrip;
        context.serverOffset = serverOffset;
        context.dependencies.loopState.clockOffsets.onNext(serverOffset);
        context.dependencies.logger.debug("Round trip " + roundTrip + " ms, server clock offset " + serverOffset + " ms.");
    }
}
