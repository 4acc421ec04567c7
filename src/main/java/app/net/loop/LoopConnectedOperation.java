/*
 * The first loop operation; ConnectionHandler places it ahead of all others. It defers
 * LoopConnectedTask so the work runs only on subscription. It is named and not critical.
 */
package app.net.loop;

import io.reactivex.Completable;

public class LoopConnectedOperation implements NamedLoopOperation {
    public final ConnectionHandler handler;

    public LoopConnectedOperation(ConnectionHandler connectionHandler) {
        this.handler = connectionHandler;
    }

    @Override
    public Completable apply(LoopContext loopContext) {
        return Completable.defer(new LoopConnectedTask(loopContext, this.handler));
    }

    @Override
    public String getName() {
        return "onLoopConnectedCRx";
    }

    @Override
    public boolean isCritical() {
        return false;
    }
}
