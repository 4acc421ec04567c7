/*
 * Builds the Completable that runs a connected handler each time it is subscribed. Pong times,
 * dispatched messages and loop errors are merged into one stream, and that stream runs in parallel
 * with the initial loop step.
 */
package app.net.loop;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import java.util.concurrent.Callable;

public final class ConnectionLoopTask implements Callable {
    public final ConnectionHandler handler;

    public ConnectionLoopTask(ConnectionHandler connectionHandler) {
        this.handler = connectionHandler;
    }

    @Override
    public final Object call() {
        ConnectionHandler connectionHandler = this.handler;
        Completable pongs = connectionHandler.pongTimes.concatMapCompletable(new PongTimeMapper(connectionHandler));
        Completable dispatched = connectionHandler.messages.flatMapCompletable(new DispatchMapper(connectionHandler))
                .doFinally(new CloseLoopAction(connectionHandler.loop));
        // Loop failures go to handleException, which logs them and completes instead of failing
        // the merge.
        Completable loopErrors = connectionHandler.loop.completion.onErrorResumeNext(new LoopErrorMapper(connectionHandler));
        Completable initialStep = connectionHandler.runStep(InitialLoopOperation.INSTANCE, InitialStepErrorMessage.INSTANCE);
        CompletableSource[] merged = new CompletableSource[2];
        // With mergeArrayDelayError, all three streams run to termination before any error
        // surfaces.
        merged[0] = Completable.mergeArrayDelayError(pongs, dispatched, loopErrors);
        merged[1] = initialStep;
        return Completable.mergeArray(merged);
    }
}
