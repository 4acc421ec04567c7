package app.core.requests;

import io.reactivex.CompletableEmitter;

/**
 * Work that completes when the server has answered.
 */
public class AwaitedResponse {
    public CompletableEmitter emitter;
}
