package net.elvilio.client;

import app.core.common.net.socket.SocketDataReceiver;
import app.core.transport.netty.websocket.ConnectionHandler;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.http.HttpClientCodec;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshakerFactory;
import io.netty.handler.codec.http.websocketx.WebSocketVersion;

import java.net.URI;

/**
 * Initializes new plain (non-TLS) web socket channels with this handler
 * pipeline:
 * 
 * <pre>
 * SocketChannel
 *   HttpClientCodec
 *   HttpObjectAggregator
 *   WebSocketClientHandler
 *   ConnectionHandler
 * </pre>
 * 
 * There is a one-to-one relationship with a channel and the handlers.  Each
 * components handlers are private to its instance.
 */
public class PlainChannelInitializer extends ChannelInitializer<SocketChannel> {
	
	/**
	 * Called once for every new channel, so each channel gets its own handshaker and handlers.
	 */
	@Override
	public void initChannel(final SocketChannel channel) {
		// The uri is set only by the constructor, so this fails only when null was passed in.
		if (uri == null) {
			throw new NullPointerException("Call setUri before using of ClientChannelInitializer.");
		}
		final WebSocketClientHandshaker handshaker;
		// Uses a version 13 handshake and the same 1048576 byte (1 MiB) limit as the aggregator
		// below.
		handshaker = WebSocketClientHandshakerFactory.newHandshaker(
				uri, 
				WebSocketVersion.V13, 
				null,
				false,
				null,
				1048576);
		final ChannelPipeline pipeline = channel.pipeline();
		// Order matters: the codec turns bytes into HTTP objects, and the aggregator joins them
		// into full responses before the web socket handler sees them.
		pipeline.addLast("http-codec", new HttpClientCodec());
		pipeline.addLast("aggregator", new HttpObjectAggregator(1048576));
		pipeline.addLast("websocket", new WebSocketClientHandler(handshaker));
		pipeline.addLast("connection", new ConnectionHandler(receiver));
	}
	
	public PlainChannelInitializer(final URI uri, final SocketDataReceiver receiver) {
		this.uri = uri;
		this.receiver = receiver;
	}

	public final URI uri;
	public final SocketDataReceiver receiver;
}
