package net.elvilio.client;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Hands the emitter to the connect thread and starts that thread.
 */
public final class ThreadStartSubscriber implements CompletableOnSubscribe {
		
	public ThreadStartSubscriber(final WebSocketConnector.ConnectThread connectThread) {
		this.connectThread = connectThread;
	}
	
	@Override
	public final void subscribe(final CompletableEmitter emitter) {
		// The emitter must be stored before start, because ConnectThread.run reads it first
		// thing.
		connectThread.emitter = emitter;
		connectThread.start();
	}
	
	public final WebSocketConnector.ConnectThread connectThread;
	
}
