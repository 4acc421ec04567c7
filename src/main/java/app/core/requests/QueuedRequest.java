package app.core.requests;

import app.proto.Message;

import io.reactivex.MaybeEmitter;

/**
 * A message that waits for a connection to be sent on.
 */
public class QueuedRequest {
    public final Message message;
    public final MaybeEmitter<Message> emitter;

    public QueuedRequest(Message message, MaybeEmitter<Message> emitter) {
        this.message = message;
        this.emitter = emitter;
    }
}
