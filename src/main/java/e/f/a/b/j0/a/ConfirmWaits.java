package e.f.a.b.j0.a;

public final class ConfirmWaits {
    /**
     * The longest that a stage's confirm button waits, in milliseconds.
     */
    public static long maxWait = 15000L;
}
