/*
 * Listens on a connect future and, when it ends in failure rather than success or cancellation,
 * logs the cause: an unresolved address or a refused connection at info with the target address,
 * anything else at warning with the full stack trace.
 */
package net.elvilio.client;

import static net.elvilio.client.WebSocketConnector.LOG;

import app.core.common.log.LogLevel;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;

import java.net.ConnectException;
import java.net.SocketAddress;
import java.nio.channels.UnresolvedAddressException;

/**
 * Logs the failure of a connect attempt.
 */
public final class ConnectFailureLogger implements ChannelFutureListener {
	
	@Override
	public final void operationComplete(final ChannelFuture future) {
		// A cancelled future also reports not-success, so the second check keeps cancellations out
		// of the log.
		if (!future.isSuccess() && !future.isCancelled()) {
			final Throwable cause = future.cause();
			if (cause instanceof UnresolvedAddressException) {
				if (LOG.isInfoEnabled()) {
					LOG.info("UnresolvedAddressException: " + address);	
				}
			} else if (cause instanceof ConnectException) {
				if (LOG.isInfoEnabled()) {
					LOG.info("ConnectException: " + address + " " + cause.getMessage());
				}
			} else {
				if (LOG.isWarningEnabled()) {
					LOG.log(LogLevel.WARNING, cause, "Connect Failed");
				}
			}
		}
	}
	
	/**
	 * Constructs the implementation.
	 * 
	 * @param address   the address that the connect is going to
	 */
	public ConnectFailureLogger(final SocketAddress address) {
		this.address = address;
	}

	/**
	 * Set once at construction and read only by the two info messages.
	 */
	public final SocketAddress address;
	
}
