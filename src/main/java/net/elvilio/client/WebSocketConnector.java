/*
 * Opens a client web socket connection on a dedicated thread and reports through an RxJava
 * Completable. Subscribing to a ConnectThread's attempt stores the emitter and starts the thread,
 * which picks a TLS or plain pipeline by URI scheme, resolves host and port, and starts a Netty
 * connect on the shared event loop group. Disposing the attempt blocks until the thread has set
 * its done flag.
 */
package net.elvilio.client;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;

import app.connection.ConnectionService;
import app.core.common.log.LogLevel;
import app.core.common.logging.Log;
import app.core.common.logging.LoggerFactory;
import app.core.common.net.socket.SocketDataReceiver;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.URI;

/**
 * Connects to a web socket at a {@code ws://} or {@code wss://} endpoint.
 * Each connection uses WebSockets protocol version 13 and acts as a client.
 */
public class WebSocketConnector implements ConnectionService {

	public static final Log LOG = LoggerFactory.getLogger(WebSocketConnector.class);

	public class ConnectThread extends Thread {
		public final String uriText;
		public final SocketDataReceiver receiver;

		public boolean done;
		public final Completable attempt;
		public CompletableEmitter emitter;

		public ConnectThread(final String uriText, final SocketDataReceiver receiver) {
			super("ConnectThread");
			this.uriText = uriText;
			this.receiver = receiver;

			// ThreadStartSubscriber starts this thread; ConnectThreadWaiter waits until it is done
			attempt = Completable.create(new ThreadStartSubscriber(this)).doOnDispose(new ConnectThreadWaiter(this));
		}

		@Override
		public void run() {
			try {
				// Disposed before the thread ran, so no connect is made; the finally block still
				// marks the thread done and releases a waiting disposer.
				if (emitter.isDisposed()) {
					return;
				}
				final URI uri = URI.create(uriText);

				final ChannelInitializer<SocketChannel> channelInitializer;
				// Any scheme other than wss, including ws, gets the plain pipeline.
				if (uri.getScheme().equals("wss")) {
					channelInitializer = new SecureChannelInitializer(uri, receiver);
				} else {
					channelInitializer = new PlainChannelInitializer(uri, receiver);
				}

				final Bootstrap bootstrap = new Bootstrap();
				bootstrap
						.group(group)
						.channel(NioSocketChannel.class)
						.option(ChannelOption.SO_KEEPALIVE, true)
						.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 15000)
						.handler(channelInitializer)
				;

				final SocketAddress address = resolveAddress(uri);
				if (LOG.isInfoEnabled()) {
					LOG.info("Connecting to "+address);
				}

				final ChannelFuture connectFuture = bootstrap.connect(address);
				if (LOG.isDebugEnabled()) {
					connectFuture.addListener(new ConnectFailureLogger(address));
				}

				// Completion means the connect was started, not that it succeeded; the outcome
				// arrives later on the connect future.
				emitter.onComplete();
			} catch (Throwable thrown) {
				LOG.log(LogLevel.ERROR, thrown, "Unhandled exception occurred in connect thread.");
			} finally {
				synchronized (this) {
					// Set under the thread's own monitor, pairing with ConnectThreadWaiter, which
					// waits on the same object while done is still false.
					done = true;
					notifyAll();
				}
			}
		}
	}

	public SocketAddress resolveAddress(final URI uri) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("Resolving socket address of "+uri);
		}
		final String host = uri.getHost();
		int port = uri.getPort();
		if (port == -1) {
			if (uri.getScheme().equals("wss")) {
				port = 443;
			} else {
				port = 80;
			}
		}
		return new InetSocketAddress(host, port);
	}

    /**
     * Event loop group handed to every bootstrap; it has to be set before a connect thread runs.
     */
    public EventLoopGroup group;
}
