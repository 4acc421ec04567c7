/*
 * Marker type joining ScreenView and MediaScreen for media views.
 */
package app.media.view;

import app.core.main.ui.screen.ScreenView;
import app.core.main.ui.screen.media.MediaScreen;

public interface MediaView extends ScreenView, MediaScreen {
}
