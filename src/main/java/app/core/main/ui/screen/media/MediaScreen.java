package app.core.main.ui.screen.media;

/**
 * A screen that plays media.
 */
public interface MediaScreen {
}
