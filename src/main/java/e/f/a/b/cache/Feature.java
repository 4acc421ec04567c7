package e.f.a.b.cache;

/**
 * A feature of a camera, found by its class.
 */
public interface Feature {
}
