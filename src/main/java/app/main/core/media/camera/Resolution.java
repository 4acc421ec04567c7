package app.main.core.media.camera;

/**
 * A picture or preview size of a camera.
 */
public interface Resolution {
}
