package app.core.main.host;

/**
 * What a presenter's channel is hosted by: the app's connection to its service.
 */
public interface PresenterHost {
}
