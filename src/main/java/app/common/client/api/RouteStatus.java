package app.common.client.api;

/**
 * Where the driver's route stands.
 */
public enum RouteStatus {
    NONE,
    ACTIVE
}
