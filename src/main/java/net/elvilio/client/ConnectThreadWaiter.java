package net.elvilio.client;

import io.reactivex.functions.Action;

/**
 * Waits for the connect thread to be done, ignoring interrupts.
 */
public final class ConnectThreadWaiter implements Action {
	
	@Override
	public final void run() {
		// Locks the same monitor that ConnectThread.run locks in its finally block.
		synchronized (thread) {
			try {
				// Skips waiting once done is set, because the notifyAll has already happened and
				// will not come again.
				if (!thread.done) {
					thread.wait();
				}
			} catch (InterruptedException e) {
				// ignore
			}
		}
	}
	
	/**
	 * Constructs the implementation.
	 * 
	 * @param thread   waits for this thread to be done 
	 */
	public ConnectThreadWaiter(final WebSocketConnector.ConnectThread thread) {
		this.thread = thread;
	}
	
	public final WebSocketConnector.ConnectThread thread;
	
}
