package app.core.main.ui.events;

import app.core.main.ui.base.Event;
import app.core.main.ui.screen.ImageSource;

/**
 * What a media channel shows; MediaPresenter switches on the order of Type, and ignores a type it
 * does not know (a constant past BADGE).
 */
public class MediaEvent implements Event {
    public final Enum<?> type;
    public final Object payload;

    public MediaEvent(Enum<?> type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    public enum Type {
        URL, PLAY, PAUSE, METADATA, FAVORITE, AUTOPLAY, MUTED, PLAYBACK_FLAGS, ERROR, ALBUM, CAPTION, BADGE
    }

    public static class Metadata {
        public String title;
        public String subtitle;
        public ImageSource image;
    }

    public static class PlaybackFlags {
        public boolean seeking;
        public boolean buffering;
    }
}
