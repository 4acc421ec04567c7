package e.f.a.b.cache;

/**
 * The mode a camera works in.
 */
public interface Mode {
}
