/*
 * Interface with no members; implementing it adds nothing but the type.
 */
package e.f.a.b.cache;

public interface Marker {
}
