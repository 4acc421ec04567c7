package net.elvilio.client;

/**
 * Hands the emitter to the connect thread and starts that thread.
 */
public final class ThreadStartSubscriber implements j.b.d_2 {
		
	public ThreadStartSubscriber(final WebSocketConnector.ConnectThread connectThread) {
		this.connectThread = connectThread;
	}
	
	@Override
	public final void a(final j.b.b subscription) {
		// The subscription must be stored before start, because ConnectThread.run reads it first
		// thing.
		connectThread.subscription = subscription;
		connectThread.start();
	}
	
	public final WebSocketConnector.ConnectThread connectThread;
	
}
