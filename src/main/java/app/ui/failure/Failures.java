package app.ui.failure;

public final class Failures {
    /**
     * An error that ends a flow without being shown.
     */
    public static final Throwable silentFailure = new Exception("silent failure");
}
