/*
 * Drives the client side of the web socket opening handshake and hides the channel's activation
 * from later handlers until the handshake succeeds. When the channel becomes active it sends the
 * upgrade request; the aggregated HTTP response then completes the handshake, after which a
 * channel-active event is fired onward at most once. A failed request write, a rejected handshake
 * and a close frame from the server all close the channel.
 */
package net.elvilio.client;

import app.core.common.log.LogLevel;
import app.core.common.logging.Log;
import app.core.common.logging.LoggerFactory;
import app.core.transport.netty.websocket.AbstractWebSocketHandler;

import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker;
import io.netty.handler.codec.http.websocketx.WebSocketHandshakeException;

/**
 * Client's own web socket frame handler.
 */
public class WebSocketClientHandler extends AbstractWebSocketHandler {
    public static final Log LOG = LoggerFactory.getLogger(WebSocketClientHandler.class);

    public final WebSocketClientHandshaker handshaker;
    /**
     * Keeps the downstream channel-active event from being fired more than once.
     */
    public boolean activeFired;

    public WebSocketClientHandler(final WebSocketClientHandshaker handshaker) {
        super();
        this.handshaker = handshaker;
    }

    @Override
    public void channelActive(final ChannelHandlerContext ctx) {
        // The active event is not passed on here; CLOSE_ON_FAILURE closes the channel if writing
        // the upgrade request fails.
        handshaker.handshake(ctx.channel()).addListener(ChannelFutureListener.CLOSE_ON_FAILURE);
    }

    @Override
    public void handleHttpRequest(final ChannelHandlerContext channelHandlerContext, final FullHttpRequest httpRequest) {
        if (LOG.isErrorEnabled())
            LOG.log(LogLevel.ERROR, null, "Client does not support HttpRequest handling.");
    }

    @Override
    public void handleHttpResponse(final ChannelHandlerContext channelHandlerContext, final FullHttpResponse httpResponse) {
        if (!handshaker.isHandshakeComplete()) {
            try {
                // Throws WebSocketHandshakeException when the server's response does not accept
                // the upgrade, such as a status other than 101.
                handshaker.finishHandshake(channelHandlerContext.channel(), httpResponse);
            } catch (final WebSocketHandshakeException e) {
                LOG.info("Connection has closed. Cause: " + e.getMessage());
                channelHandlerContext.channel().close();
                return;
            }
            if (LOG.isDebugEnabled())
                LOG.log(LogLevel.DEBUG, null, "WebSocket client handshake completed!");

            if (!activeFired) {
                activeFired = true;
                // Only now do later handlers such as the connection handler see the channel as
                // active.
                channelHandlerContext.fireChannelActive();
            }
        } else {
            if (LOG.isErrorEnabled()) {
                LOG.error("Cannot process HTTP response, WebSocket handshake is already completed." +
                        " Response: " + httpResponse);
            }
        }
    }

    @Override
    public void handleCloseFrame(final ChannelHandlerContext channelHandlerContext, final CloseWebSocketFrame closeFrame) {
        channelHandlerContext.channel().close();
    }
}
