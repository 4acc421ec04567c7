/*
 * Gives empty bodies to all six callbacks shown. A subclass that ignores most connection events
 * then needs none of the boilerplate that implementing the interface directly would.
 */
package app.ui.connection;

import app.connection.ConnectionListener;

/**
 * Hears nothing; a listener overrides what it needs.
 */
public class ConnectionListenerAdapter implements ConnectionListener {
    @Override
    public void onStarted() {
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onDialScheduled(long delayMillis) {
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onConnectionFailed() {
    }
}
