package app.core.client.config;

/**
 * The build's settings: variant is the app's build variant, 0 for this one.
 */
public final class AppConfig {
    public static int variant;
}
