package app.net.loop;

/**
 * Sends any loop operation error to handleException under one fixed reason text.
 */
public final class LoopErrorMapper implements j.b.a0.g_2 {
    public final ConnectionHandler handler;

    public LoopErrorMapper(ConnectionHandler connectionHandler) {
        this.handler = connectionHandler;
    }

    @Override
    public final Object a(Object error) {
        return this.handler.handleException("Exception in some connection loop operation.", (Throwable) error);
    }
}
