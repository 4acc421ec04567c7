/*
 * A widget that pauses playback or plays a range from start to end.
 */
package app.client.common.ui.widget;

import app.main.core.ui.widget.Widget;

public interface PlayerWidget extends Widget {
    void pause();

    void seekTo(long start, long end);
}
