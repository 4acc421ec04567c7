package app.connection;

import io.reactivex.functions.Consumer;

public final class RetryOnErrorConsumer implements Consumer<Throwable> {

    public final ConnectionManager.ServerConnection state;

    public RetryOnErrorConsumer(ConnectionManager.ServerConnection state) {
        this.state = state;
    }

    /**
     * A connect error closes this attempt, which may schedule the next dial with backoff.
     */
    @Override
    public void accept(Throwable e) {
        if (!state.closed) {
            state.disconnect();
        }
    }
}
