package net.elvilio.client;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import static net.elvilio.client.WebSocketConnector.LOG;

import app.core.common.log.LogLevel;

/**
 * Logs that the connect thread has started.
 */
public final class ConnectStartedLogger implements Consumer<Disposable> {
	
	@Override
	public final void accept(final Disposable started) {
		// The debug check skips logging when debug output is off; the argument is ignored, since
		// only the thread start matters.
		if (LOG.isDebugEnabled()) {
			LOG.log(LogLevel.DEBUG, null, "Connecting thread started.");
		}
	}
	
	/**
	 * An object that can use to log that the connect thread has been started.
	 */
	public static final ConnectStartedLogger INSTANCE = new ConnectStartedLogger();
	
}
