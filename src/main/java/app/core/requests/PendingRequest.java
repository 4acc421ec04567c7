/*
 * Ties a sent request's id to the emitter of the Single that waits for its answer. complete passes
 * the answer message on as a success, and fail ends the Single with an IOException.
 */
package app.core.requests;

import app.proto.Message;

import io.reactivex.SingleEmitter;

import java.io.IOException;

/**
 * A request that was sent and waits for its answer.
 */
public class PendingRequest {
    public final long id;
    public final SingleEmitter emitter;

    public PendingRequest(long id, SingleEmitter emitter) {
        this.id = id;
        this.emitter = emitter;
    }

    /**
     * The emitter is a raw SingleEmitter, so passing it a Message is an unchecked call.
     */
    @SuppressWarnings("unchecked")
    public void complete(Message answer) {
        emitter.onSuccess(answer);
    }

    public void fail(IOException error) {
        emitter.onError(error);
    }
}
