package app.core.common.net.socket;

import app.net.socket.TransportSocket;

import java.io.InputStream;

/**
 * The connection that a socket's channel handlers feed: each binary frame as a stream, each text
 * frame as a string.
 */
public interface SocketDataReceiver {
    void onBinaryData(TransportSocket source, InputStream inputStream);

    void dispatchText(String text);
}
