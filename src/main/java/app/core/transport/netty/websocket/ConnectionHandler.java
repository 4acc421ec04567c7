/*
 * Joins a web socket channel to its SocketConnection, which is the receiver passed in. When the
 * channel becomes active, it creates a NettySocket and marks the connection connected. Binary and
 * text frames are passed to the receiver. When the channel goes inactive, it clears the
 * connection's socket and calls the disconnect handler, but only if the connection still holds
 * this handler's socket.
 */
package app.core.transport.netty.websocket;

import app.core.common.log.LogLevel;
import app.core.common.logging.Log;
import app.core.common.logging.LoggerFactory;
import app.core.common.net.socket.SocketDataReceiver;
import app.net.socket.SocketConnection;
import app.transport.netty.NettySocket;

import io.netty.buffer.ByteBufInputStream;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.util.ReferenceCountUtil;

/**
 * The last handler of a web socket channel: joins the channel to its connection. The channel
 * becomes active only once the handshake is done.
 */
public class ConnectionHandler extends ChannelInboundHandlerAdapter {
    public static final Log LOG = LoggerFactory.getLogger(ConnectionHandler.class);

    public final SocketDataReceiver receiver;
    public NettySocket socket;

    public ConnectionHandler(SocketDataReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) {
        // The receiver must be a SocketConnection, or this cast throws.
        SocketConnection connection = (SocketConnection) receiver;
        // Locking on the connection keeps the socket and the state changing together, and in step
        // with channelInactive's check.
        synchronized (connection) {
            socket = new NettySocket(ctx);
            connection.socket = socket;
            connection.state = SocketConnection.SocketState.Connected;
        }
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        try {
            if (msg instanceof BinaryWebSocketFrame) {
                // Binary data is passed with the socket that received it, while text is passed
                // without one.
                receiver.onBinaryData(socket, new ByteBufInputStream(((BinaryWebSocketFrame) msg).content()));
            } else if (msg instanceof TextWebSocketFrame) {
                receiver.dispatchText(((TextWebSocketFrame) msg).text());
            }
        } finally {
            // Each frame is released once the receiver returns, so the stream must be read within
            // onBinaryData.
            ReferenceCountUtil.release(msg);
        }
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) {
        SocketConnection connection = (SocketConnection) receiver;
        synchronized (connection) {
            // If the connection has moved on to a newer socket, or this channel never became
            // active, closing this channel changes nothing.
            if (socket == null || connection.socket != socket) {
                return;
            }
            connection.socket = null;
            connection.state = SocketConnection.SocketState.Disconnected;
            if (connection.handler != null) {
                connection.handler.onDisconnected(connection);
            }
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        LOG.log(LogLevel.WARNING, cause, "Closing the channel of " + receiver + " after an error.");
        // Closing an active channel fires channelInactive, which does the disconnect.
        ctx.close();
    }
}
