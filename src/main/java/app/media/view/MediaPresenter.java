/*
 * Holds playback and metadata state for a media control view and mirrors every change onto the
 * bound view. handleEvent branches on the ordinal of the MediaEvent type, writes the payload into
 * the shared MediaState, and calls the matching view setter when a view is bound. MediaState is
 * registered as an observer in the constructor, and on attach it replays all stored fields.
 * selectImage goes the other way, emitting a MediaCommand outward without touching state.
 */
package app.media.view;

import app.function.ValueProvider;
import app.core.main.host.PresenterHost;
import e.f.a.b.binding.ValueBinding;
import e.f.a.b.binding.ViewObserver;
import app.core.main.ui.command.MediaCommand;
import app.core.main.ui.events.MediaEvent;
import app.core.main.ui.presenter.BasePresenter;
import app.core.main.ui.screen.ImageSource;
import app.core.main.ui.view.BaseView;

public class MediaPresenter<TView extends MediaControlView> extends BasePresenter<TView, ValueBinding, MediaEvent, MediaCommand, PresenterHost> implements MediaControlView.MediaControlViewFactory<TView> {
    // Last state pushed to the view, replayed whenever a view is bound.
    public class MediaState implements ViewObserver<TView> {
        /**
         * Stored as a provider, so each push or attach reads its current value through get().
         */
        public ValueProvider<String> url;
        /**
         * Defaults to true, so a view bound before any case 4 event is shown as favorite.
         */
        public boolean favorite = true;
        public String title;
        public String subtitle;
        public String album;
        public String caption;
        public String badge;
        public ImageSource image;
        public String error;
        public boolean playing;
        public boolean seeking;
        public boolean buffering;
        /**
         * Also defaults to true before any case 5 event.
         */
        public boolean autoplay = true;
        public boolean muted;

        public MediaState() {
        }

        @Override
        public void onViewAttached(TView view) {
            view.setTitle(this.title);
            view.setMuted(this.muted);
            view.setSubtitle(this.subtitle);
            view.setFavorite(this.favorite);
            view.setImage(this.image);
            view.setAlbum(this.album);
            view.setAutoplay(this.autoplay);
            // Error and caption are replayed only when non-null; a null value makes no call, so
            // the view keeps whatever it showed before.
            if (this.error != null) {
                view.showError(this.error);
            }

            view.setBadge(this.badge);
            if (this.caption != null) {
                view.showCaption(this.caption);
            }

            // A null provider sends a null URL; otherwise the provider is read now, not when it
            // was stored.
            view.setUrl(this.url != null ? this.url.get() : null);
            view.setPlaybackFlags(this.seeking, this.buffering);
            view.setPlaying(this.playing);
        }

        @Override
        public void onViewDetached(TView view) {
        }
    }

    @Override
    public void selectImage( ImageSource image) {

        // State is not changed here; state.image is set only by case 3 of handleEvent.
        events.emit(new MediaCommand(MediaCommand.Type.SET_IMAGE, image));
    }
    /**
     * Assigned once in the constructor and shared by every branch of handleEvent and by the attach
     * replay.
     */
    public final MediaState state;

    @Override
    public void handleEvent(MediaEvent update) {

        // Branches follow the declaration order of MediaEvent.Type; ordinals above 11 match no
        // case and leave state and view unchanged.
        switch (update.type.ordinal()) {
            case 0: {
                // Raw provider, so get() is cast to String when pushed.
                ValueProvider url = (ValueProvider) update.payload;

                MediaState state = this.state;
                state.url = url;

                Object view = getViewReference().view;
                if (view != null) {
                    ((MediaControlView) view).setUrl(url != null ? (String) url.get() : null);
                }
                break;
            }

            case 1: {
                // Cases 1 and 2 take no payload; the type alone sets playing true or false.
                this.state.playing = true;
                Object view = getViewReference().view;
                if (view != null) {
                    ((MediaControlView) view).setPlaying(true);
                }
                break;
            }
            case 2: {
                this.state.playing = false;
                Object view = getViewReference().view;
                if (view != null) {
                    ((MediaControlView) view).setPlaying(false);
                }
                break;
            }
            case 3: {
                MediaEvent.Metadata meta = (MediaEvent.Metadata) update.payload;

                MediaState state = this.state;

                // Title, subtitle and image are each stored then pushed in turn, with the view
                // reference re-read before each push; null fields are stored and passed as null.
                String title = state.title = meta.title;
                Object view = getViewReference().view;
                if (view != null) {
                    ((MediaControlView) view).setTitle(title);
                }

                String subtitle = state.subtitle = meta.subtitle;
                Object viewForSubtitle = getViewReference().view;
                if (viewForSubtitle != null) {
                    ((MediaControlView) viewForSubtitle).setSubtitle(subtitle);
                }

                ImageSource image = state.image = meta.image;
                Object viewForImage = getViewReference().view;
                if (viewForImage != null) {
                    ((MediaControlView) viewForImage).setImage(image);
                }
                break;
            }

            case 4: {
                // The payload is unboxed, so a null payload throws NullPointerException before
                // state changes; cases 5 and 6 behave the same.
                boolean favorite = (boolean) update.payload;

                MediaState state = this.state;

                state.favorite = favorite;
                Object view = getViewReference().view;
                if (view != null) {
                    ((MediaControlView) view).setFavorite(favorite);
                }
                break;
            }

            case 5: {
                boolean autoplay = (boolean) update.payload;

                MediaState state = this.state;

                state.autoplay = autoplay;
                Object view = getViewReference().view;
                if (view != null) {
                    ((MediaControlView) view).setAutoplay(autoplay);
                }
                break;
            }

            case 6: {
                boolean muted = (boolean) update.payload;

                MediaState state = this.state;

                state.muted = muted;
                Object view = getViewReference().view;
                if (view != null) {
                    ((MediaControlView) view).setMuted(state.muted);
                }
                break;
            }

            case 7: {
                MediaEvent.PlaybackFlags flags = (MediaEvent.PlaybackFlags) update.payload;

                MediaState state = this.state;

                // Both flags are stored together so that the attach replay sends them in one
                // setPlaybackFlags call.
                boolean seeking = flags.seeking;
                boolean buffering = flags.buffering;
                state.seeking = seeking;
                state.buffering = buffering;
                Object view = getViewReference().view;
                if (view != null) {
                    ((MediaControlView) view).setPlaybackFlags(seeking, buffering);
                }
                break;
            }

            case 8: {
                String error = (String) update.payload;

                MediaState state = this.state;
                // A null error is still stored, which clears it for later attaches, but a bound
                // view gets no call and keeps its current error.
                state.error = error;
                if (error != null) {
                    Object view = getViewReference().view;
                    if (view != null) {
                        ((MediaControlView) view).showError(error);
                    }
                }
                break;
            }

            case 9: {
                String album = (String) update.payload;

                MediaState state = this.state;
                state.album = album;

                Object view = getViewReference().view;
                if (view != null) {
                    ((MediaControlView) view).setAlbum(album);
                }
                break;
            }

            case 10: {
                String caption = (String) update.payload;

                MediaState state = this.state;
                // Same rule as case 8: null clears the stored caption without calling the view.
                state.caption = caption;
                if (caption != null) {
                    Object view = getViewReference().view;
                    if (view != null) {
                        ((MediaControlView) view).showCaption(caption);
                    }
                }
                break;
            }

            case 11: {
                String badge = (String) update.payload;

                MediaState state = this.state;
                // Unlike error and caption, a null badge is passed to the view as well.
                state.badge = badge;

                Object view = getViewReference().view;
                if (view != null) {
                    ((MediaControlView) view).setBadge(badge);
                }
                break;
            }
        }
    }

    public MediaPresenter(PresenterHost host, BaseView.Factory factory) {
        super(host, factory);
        // Created after the base constructor returns and before the observer is added, so the
        // observer is never null when registered.
        state = new MediaState();
        addObserver(state);
    }
}
