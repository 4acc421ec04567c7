/*
 * Filters a web socket pipeline's inbound messages before the data handler. Pings are answered at
 * once with a pong carrying the same content. Full HTTP requests and responses and close frames go
 * to the subclass's abstract handlers, and pongs are dropped. Every other message, such as a data
 * frame, is passed on to the next handler.
 */
package app.core.transport.netty.websocket;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PingWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PongWebSocketFrame;
import io.netty.util.ReferenceCountUtil;

/**
 * Handles the HTTP and control traffic of a web socket channel: HTTP messages and close frames go
 * to the subclass, pings are answered, and data frames are passed on to the next handler.
 */
public abstract class AbstractWebSocketHandler extends ChannelInboundHandlerAdapter {

    public abstract void handleHttpRequest(ChannelHandlerContext ctx, FullHttpRequest request);

    public abstract void handleHttpResponse(ChannelHandlerContext ctx, FullHttpResponse response);

    public abstract void handleCloseFrame(ChannelHandlerContext ctx, CloseWebSocketFrame frame);

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        if (msg instanceof PingWebSocketFrame) {
            // The pong reuses the ping's buffer and the ping is not released, so writing the pong
            // takes over that reference.
            ctx.writeAndFlush(new PongWebSocketFrame(((PingWebSocketFrame) msg).content()));
            return;
        }
        if (!(msg instanceof FullHttpRequest || msg instanceof FullHttpResponse || msg instanceof CloseWebSocketFrame
                || msg instanceof PongWebSocketFrame)) {
            // Forwarded messages are not released here, because the next handler owns them.
            ctx.fireChannelRead(msg);
            return;
        }
        try {
            if (msg instanceof FullHttpRequest) {
                handleHttpRequest(ctx, (FullHttpRequest) msg);
            } else if (msg instanceof FullHttpResponse) {
                handleHttpResponse(ctx, (FullHttpResponse) msg);
            } else if (msg instanceof CloseWebSocketFrame) {
                handleCloseFrame(ctx, (CloseWebSocketFrame) msg);
            }
        } finally {
            // Messages handled here, including pongs that match no branch, are released whether
            // the handler returns or throws. Subclasses must therefore not release or keep them.
            ReferenceCountUtil.release(msg);
        }
    }
}
