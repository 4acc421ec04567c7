/*
 * Socket connection that records when it was last active. It counts as active while a read is
 * pending or its handler needs a read, and it timestamps the moment it goes idle.
 */
package app.connection;

import app.net.MessageHandler;
import app.net.socket.SocketConnection;
import app.net.socket.SocketListener;
import app.protocol.ProtocolSettings;

public class ActivityTrackingConnection extends SocketConnection {

    public long lastActivityMillis = 0;
    public boolean active = false;

    public ActivityTrackingConnection(SocketListener listener, ProtocolSettings config, String url) {
        super(config, listener, url, null);
        updateActivity();
    }

    @Override
    public void setReadPending(boolean readPending) {
        MessageHandler handler = this.handler;
        // Goes idle only when no read is pending and no handler requires one. A null handler
        // counts as not requiring a read.
        if (!readPending && !(handler != null && handler.isReadRequired())) {
            active = false;
            updateActivity();
        } else {
            active = true;
        }
    }

    public final void updateActivity() {
        lastActivityMillis = System.currentTimeMillis();
    }
}
