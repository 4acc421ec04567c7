/*
 * When a connect attempt fails, disconnects it unless it is already closed. If it was the last
 * open attempt, that disconnect schedules the next backoff dial.
 */
package app.connection;

import io.reactivex.functions.Consumer;

public final class RetryOnErrorConsumer implements Consumer<Throwable> {

    public final ConnectionManager.ServerConnection serverConnection;

    public RetryOnErrorConsumer(ConnectionManager.ServerConnection serverConnection) {
        this.serverConnection = serverConnection;
    }

    @Override
    public void accept(Throwable e) {
        if (!serverConnection.closed) {
            serverConnection.disconnect();
        }
    }
}
