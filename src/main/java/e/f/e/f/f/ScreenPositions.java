package e.f.e.f.f;

public final class ScreenPositions {
    /**
     * Where a driver's screen stands.
     */
    public enum Position {
        MAIN
    }
}
