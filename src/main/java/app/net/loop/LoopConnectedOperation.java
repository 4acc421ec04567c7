package app.net.loop;

/**
 * ConnectionHandler always queues this operation before any supplied operation. It hands the
 * context and handler to LoopConnectedTask.
 */
public class LoopConnectedOperation implements NamedLoopOperation {
    public final ConnectionHandler handler;

    public LoopConnectedOperation(ConnectionHandler connectionHandler) {
        this.handler = connectionHandler;
    }

    @Override
    public j.b.a a(LoopContext loopContext) {
        ConnectionHandler connectionHandler = this.handler;
        return j.b.a.j(new LoopConnectedTask(loopContext, connectionHandler));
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
