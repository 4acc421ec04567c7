package app.main.core.media.camera;

/**
 * Where a camera sends its picture or video.
 */
public interface RouteItem {
}
