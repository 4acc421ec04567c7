package net.elvilio.client;

import static net.elvilio.client.WebSocketConnector.LOG;

import app.core.common.log.LogLevel;

/**
 * Logs that the connect thread has started.
 */
public final class ConnectStartedLogger implements j.b.a0.f_2<j.b.y.c_2> {
	
	@Override
	public final void c(final j.b.y.c_2 started) {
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
