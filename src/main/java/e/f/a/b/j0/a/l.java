package e.f.a.b.j0.a;

public final class l {
    /**
     * The longest that a stage's confirm button waits, in milliseconds.
     */
    public static long i = 15000L;
}
