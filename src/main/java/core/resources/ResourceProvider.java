package core.resources;

/**
 * A text of the app's resources, read when it is shown.
 */
public interface ResourceProvider {
    String get();
}
