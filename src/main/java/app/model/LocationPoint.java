package app.model;

/**
 * A place where the device was.
 */
public interface LocationPoint {
    float distanceTo(LocationPoint other);
}
