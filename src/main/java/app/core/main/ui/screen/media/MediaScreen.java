package app.core.main.ui.screen.media;

import app.ui.flow.ImageSourceView;

/**
 * A screen that plays media, and can be asked for an image.
 */
public interface MediaScreen extends ImageSourceView {
}
