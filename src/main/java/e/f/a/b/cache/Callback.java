package e.f.a.b.cache;

/**
 * What a camera tells its user.
 */
public interface Callback {
}
