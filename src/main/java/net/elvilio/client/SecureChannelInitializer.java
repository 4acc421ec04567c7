/*
 * Builds the channel pipeline for wss connections: each new channel gets a TLS handler first, then
 * HTTP encoding and aggregation for the upgrade response, the web socket handshake handler, and
 * the connection handler that hands data to the receiver. The TLS context is built once in the
 * constructor and shared by every channel this initializer sets up, while the other handlers are
 * created fresh per channel.
 */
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
import io.netty.handler.ssl.SslContext;
import io.netty.handler.ssl.SslContextBuilder;

import java.net.URI;

import javax.net.ssl.SSLException;

/**
 * Initializes new wss channels with this handler pipeline:
 * 
 * <pre>
 * SocketChannel
 *   SslHandler
 *   HttpClientCodec
 *   HttpObjectAggregator
 *   WebSocketClientHandler
 *   ConnectionHandler
 * </pre>
 * 
 * There is a one-to-one relationship with a channel and the handlers.  Each
 * components handlers are private to its instance.
 */
public class SecureChannelInitializer extends ChannelInitializer<SocketChannel> {

	public final SslContext sslContext;
	public final URI uri;
	public final SocketDataReceiver receiver;

	@Override
	public void initChannel(final SocketChannel channel) {
		if (uri == null) {
			throw new NullPointerException("Call setUri before using of ClientChannelInitializer.");
		}
		final WebSocketClientHandshaker handshaker;
		// Protocol version 13, no subprotocol, extensions disallowed, no extra headers, and a
		// frame payload limit of 1048576 bytes.
		handshaker
				= WebSocketClientHandshakerFactory.newHandshaker(
				uri,
				WebSocketVersion.V13,
				null,
				false,
				null,
				1048576);
		final ChannelPipeline pipeline = channel.pipeline();
		// Added first so every byte the later handlers read or write passes through TLS; the URI's
		// host and port are given to the engine as the peer.
		pipeline.addLast(
				sslContext.newHandler(channel.alloc(), uri.getHost(), uri.getPort())
		);
		pipeline.addLast("http-codec", new HttpClientCodec());
		pipeline.addLast("aggregator", new HttpObjectAggregator(1048576));
		pipeline.addLast("websocket", new WebSocketClientHandler(handshaker));
		pipeline.addLast("connection", new ConnectionHandler(receiver));
	}

	public SecureChannelInitializer(final URI uri, final SocketDataReceiver receiver) throws SSLException {
		this.uri = uri;
		this.receiver = receiver;
		// Client context with default trust settings; building it can throw SSLException, which
		// the constructor passes on.
		this.sslContext = SslContextBuilder
				.forClient()
				.build();
	}

}
