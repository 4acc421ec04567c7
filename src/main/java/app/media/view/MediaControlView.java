/*
 * Setter contract for a media control view, which MediaPresenter drives from media events, plus
 * canPlay for asking whether a URL is playable.
 */
package app.media.view;

import app.core.main.ui.screen.ImageSource;
import app.core.main.ui.screen.ScreenView;

public interface MediaControlView extends MediaView {
    boolean canPlay(String url);

    void setUrl(String url);

    void setFavorite(boolean favorite);

    void setTitle(String title);

    void setSubtitle(String subtitle);

    void showCaption(String caption);

    void setBadge(String badge);

    void setImage( app.core.main.ui.screen.ImageSource image);

    void setAlbum(String album);

    void showError(String error);

    /**
     * Seeking and buffering always arrive together, matching the single case 7 event that carries
     * both.
     */
    void setPlaybackFlags(boolean seeking, boolean buffering);

    void setMuted(boolean muted);

    void setAutoplay(boolean autoplay);

    void setPlaying(boolean playing);

    /**
     * Factory type bound to the same view type parameter that MediaPresenter uses.
     */
    public interface MediaControlViewFactory<TView extends MediaControlView> extends ScreenView.Factory<TView> {
    }
}
