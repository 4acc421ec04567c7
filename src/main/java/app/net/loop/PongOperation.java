package app.net.loop;

/**
 * MessageDispatchTask passes the round trip first and the server offset second. Both reach
 * PongAction unchanged.
 */
public final class PongOperation implements LoopOperation {
    public final long sentAt;
    public final long delay;

    public PongOperation(long sentAt, long delay) {
        this.sentAt = sentAt;
        this.delay = delay;
    }

    @Override
    public final j.b.a a(LoopContext context) {
        long sentAt = this.sentAt;
        long delay = this.delay;
        return j.b.a.q(new PongAction(context, sentAt, delay));
    }
}
