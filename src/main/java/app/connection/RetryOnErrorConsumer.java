package app.connection;

public final class RetryOnErrorConsumer implements j.b.a0.f_2<Throwable> {

    public final ConnectionManager.ServerConnection state;

    public RetryOnErrorConsumer(ConnectionManager.ServerConnection state) {
        this.state = state;
    }

    /**
     * A connect error closes this attempt, which may schedule the next dial with backoff.
     */
    @Override
    public void c(Throwable e) {
        if (!state.closed) {
            state.disconnect();
        }
    }
}
