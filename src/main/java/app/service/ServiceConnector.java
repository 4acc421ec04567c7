package app.service;

import app.core.main.host.PresenterHost;

/**
 * The connection to the app's service, as a channel's host.
 */
public interface ServiceConnector extends PresenterHost {
}
