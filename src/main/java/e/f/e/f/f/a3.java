package e.f.e.f.f;

public final class a3 {
    /**
     * Where a driver's screen stands.
     */
    public enum a {
        MAIN
    }
}
