package app.common.client.api;

/**
 * Where the driver's route stands: none yet, being driven, driven and not paid yet, or over.
 */
public enum RouteStatus {
    NONE,
    ACTIVE,
    FINISHED_UNPAID,
    COMPLETED
}
