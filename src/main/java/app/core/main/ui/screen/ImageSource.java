package app.core.main.ui.screen;

/**
 * The picture of a media item.
 */
public interface ImageSource {
}
