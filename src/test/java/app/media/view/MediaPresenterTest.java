/*
 * Tests MediaPresenter against a MediaControlView made as a dynamic proxy that records each call
 * with its arguments. Events sent while no view is attached are held, then pushed to the view as
 * the full state on attach. Events after attach go straight to the view. Selecting an image sends
 * a MediaCommand through the event sink instead. An event of an unknown type changes neither the
 * view nor the state replayed later.
 */
package app.media.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.main.host.PresenterHost;
import app.core.main.ui.command.MediaCommand;
import app.core.main.ui.events.MediaEvent;
import app.core.main.ui.screen.ImageSource;
import app.ui.event.ViewEvent;

public class MediaPresenterTest {
    private final List<String> calls = new ArrayList<>();
    private final List<ViewEvent> events = new ArrayList<>();
    private final MediaPresenter<MediaControlView> presenter = new MediaPresenter<>(new PresenterHost() {
    }, events::add);
    /**
     * Boolean methods get false, since a null would fail unboxing to a primitive; all other
     * methods get null.
     */
    private final MediaControlView view = (MediaControlView) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{MediaControlView.class}, (proxy, method, args) -> {
                calls.add(method.getName() + Arrays.toString(args));
                return method.getReturnType() == boolean.class ? false : null;
            });

    /**
     * The enum lies outside MediaEvent.Type and is used to send a type the presenter does not
     * handle; only CHAPTER is used.
     */
    private enum Newer {
        URL, PLAY, PAUSE, METADATA, FAVORITE, AUTOPLAY, MUTED, PLAYBACK_FLAGS, ERROR, ALBUM, CAPTION, BADGE, CHAPTER
    }

    @Test
    public void eventsSentWhileDetachedAreReplayedOnAttachAndLaterOnesGoToTheView() {
        MediaEvent.Metadata meta = new MediaEvent.Metadata();
        meta.title = "Title";
        meta.subtitle = "Subtitle";
        presenter.handleEvent(new MediaEvent(MediaEvent.Type.METADATA, meta));
        presenter.handleEvent(new MediaEvent(MediaEvent.Type.MUTED, true));
        presenter.handleEvent(new MediaEvent(MediaEvent.Type.ERROR, null));
        // No call reaches the view while it is detached.
        assertTrue(calls.isEmpty());

        presenter.attach(view);
        // Attaching pushes every field, in this order. Fields that no event set go out with their
        // current values.
        assertEquals(Arrays.asList("setTitle[Title]", "setMuted[true]", "setSubtitle[Subtitle]", "setFavorite[true]",
                "setImage[null]", "setAlbum[null]", "setAutoplay[true]", "setBadge[null]", "setUrl[null]",
                "setPlaybackFlags[false, false]", "setPlaying[false]"), calls);

        calls.clear();
        // The URL payload is a provider, and the view receives the string it provides.
        presenter.handleEvent(new MediaEvent(MediaEvent.Type.URL, (app.function.ValueProvider<String>) () -> "http://media"));
        presenter.handleEvent(new MediaEvent(MediaEvent.Type.PLAY, null));
        assertEquals(Arrays.asList("setUrl[http://media]", "setPlaying[true]"), calls);

        ImageSource image = new ImageSource() {
        };
        presenter.selectImage(image);
        MediaCommand command = (MediaCommand) events.get(0);
        assertEquals(MediaCommand.Type.SET_IMAGE, command.type);
        assertSame(image, command.payload);
    }

    @Test
    public void anEventOfAnUnknownTypeChangesNothing() {
        presenter.attach(view);
        calls.clear();
        // The unknown event makes no call now, and no later attach passes its payload on.
        presenter.handleEvent(new MediaEvent(Newer.CHAPTER, "Chapter 2"));
        assertTrue(calls.isEmpty());
        presenter.detach(view);
        presenter.attach(view);
        assertTrue(calls.stream().noneMatch(call -> call.contains("Chapter 2")));
    }
}
