package e.f.e.d.r0.r;

/**
 * How the map follows an order: not at all, its next point, or all its points.
 */
public enum FollowMode {
    DISABLED, SINGLE, MULTI
}
