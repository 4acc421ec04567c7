package e.f.a.b.cache;

/**
 * The focus of a camera.
 */
public interface Focus {
}
