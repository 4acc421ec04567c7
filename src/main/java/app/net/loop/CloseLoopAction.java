package app.net.loop;

import io.reactivex.functions.Action;

/**
 * Closes the loop once the connection's messages have ended.
 */
public final class CloseLoopAction implements Action {
    public final ConnectionLoop loop;

    public CloseLoopAction(ConnectionLoop loop) {
        this.loop = loop;
    }

    @Override
    public void run() {
        loop.close();
    }
}
