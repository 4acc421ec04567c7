package e.f.a.b.cache;

/**
 * The zoom of a camera.
 */
public interface Zoom {
}
