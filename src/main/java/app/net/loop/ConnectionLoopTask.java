package app.net.loop;

import java.util.concurrent.Callable;

public final class ConnectionLoopTask implements Callable {
    public final ConnectionHandler handler;

    public ConnectionLoopTask(ConnectionHandler connectionHandler) {
        this.handler = connectionHandler;
    }

    /**
     * Builds the loop's work each time the task is subscribed. Pongs, dispatched messages and loop
     * completion (through LoopErrorMapper) are joined into one source. The initial step is paired
     * with that source.
     */
    @Override
    public final Object call() {
        ConnectionHandler connectionHandler = this.handler;
        j.b.a pongs = connectionHandler.pongTimes.i(new PongTimeMapper(connectionHandler));
        j.b.a messages = connectionHandler.messages.q(new DispatchMapper(connectionHandler));
        ConnectionLoop loop = connectionHandler.loop;
        j.b.a dispatched = messages.l(new LoopCompletableMapper(loop));
        j.b.a loopErrors = connectionHandler.loop.completion.t(new LoopErrorMapper(connectionHandler));
        j.b.a initialStep = connectionHandler.runStep(InitialLoopOperation.INSTANCE, InitialStepErrorMessage.INSTANCE);
        j.b.f_2[] merged = new j.b.f_2[2];
        j.b.f_2[] sources = {pongs, dispatched, loopErrors};
        merged[0] = j.b.d0.a.g(new j.b.b0.e.a.q(sources));
        merged[1] = initialStep;
        return j.b.a.i(merged);
    }
}
