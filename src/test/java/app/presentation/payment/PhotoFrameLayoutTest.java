/*
 * Exercises PhotoFrameLayout's image loading against a local JDK HttpServer that serves a bundled
 * PNG. Each request bumps a counter, so a test can tell whether a load reached the network, and
 * the frame is subclassed to count image state changes. The tests check the switch from progress
 * to image, that setting an equal UrlImage neither reloads nor restarts work, and that a failed
 * load restores the placeholder unless a device photo was picked meanwhile.
 */
package app.presentation.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import app.MainLooper;
import app.android.UriImage;
import app.ui.flow.UrlImage;
import et.com.lole.ethiopia.driver.R;

@RunWith(RobolectricTestRunner.class)
public class PhotoFrameLayoutTest {
    /**
     * Counts the HTTP requests the photo server answered, found or not.
     */
    private final AtomicInteger loads = new AtomicInteger();
    private HttpServer photos;
    /**
     * Counts the calls to onImageStateChanged on the frame under test.
     */
    private int changes;
    private PhotoFrameLayout frame;
    private byte[] png;

    /**
     * Serves the app's notification icon as /photo.png; any other path is not found. Robolectric
     * creates a manifest's providers only when asked for, so Picasso's provider is created here, as
     * the system creates it at the app's start.
     */
    @Before
    public void setUp() throws IOException {
        Robolectric.setupContentProvider(PicassoProvider.class);
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.drawable.ic_notification_normal)) {
            png = in.readAllBytes();
        }
        // Port 0 lets the system choose a free port, and url() reads the chosen one back.
        photos = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        photos.createContext("/", exchange -> {
            loads.incrementAndGet();
            boolean found = exchange.getRequestURI().getPath().equals("/photo.png");
            // A length of -1 tells HttpServer there is no body, so the 404 goes out empty.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
            if (found) {
                exchange.getResponseBody().write(png);
            }
            // Closing the exchange completes the response and releases its streams.
            exchange.close();
        });
        photos.start();
        frame = new PhotoFrameLayout(RuntimeEnvironment.getApplication(), null) {
            @Override
            public void onImageStateChanged() {
                changes++;
            }
        };
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        photos.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + photos.getAddress().getPort() + path;
    }

    @Test
    public void aUrlImageIsLoadedIntoTheFrameAndAnEqualOneIsNotLoadedAgain() {
        frame.setImage(new UrlImage(url("/photo.png")));
        // Right after setImage the progress view shows and the image view stays hidden until the
        // load ends.
        assertEquals(View.VISIBLE, frame.getProgressView().getVisibility());
        assertEquals(View.INVISIBLE, frame.getImageView().getVisibility());
        MainLooper.until("the photo", 5_000, () -> !frame.working);
        assertEquals(View.VISIBLE, frame.getImageView().getVisibility());
        assertTrue(frame.getImageView().getDrawable() != null);
        assertEquals(1, loads.get());

        // Setting an equal UrlImage again reports no further state change, and the frame stays
        // idle.
        frame.setImage(new UrlImage(url("/photo.png")));
        assertEquals(1, changes);
        assertFalse(frame.working);
    }

    @Test
    public void aFailedLoadGoesBackToThePlaceholder() throws IOException {
        frame.setImage(new UrlImage(url("/missing.png")));
        MainLooper.until("the failure", 5_000, () -> !frame.working);
        // After the 404 the frame holds no image and is no longer loading.
        assertNull(frame.image);
        assertFalse(frame.loading);
        assertEquals(R.drawable.photo_placeholder, shadowOf(frame.getImageView().getDrawable()).getCreatedFromResId());

        // A device photo picked while a load runs stays when that load fails.
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), png);
        // The UriImage reads the temp file from local storage, not over HTTP.
        UriImage picked = new UriImage(Uri.fromFile(photo));
        // The failing load starts first and the picked photo is set while it runs, so the failure
        // lands after the pick.
        frame.setImage(new UrlImage(url("/missing.png")));
        frame.setImage(picked);
        MainLooper.until("the failure", 5_000, () -> !frame.working);
        assertSame(picked, frame.image);
        assertEquals(View.VISIBLE, frame.getImageView().getVisibility());
        assertTrue(frame.getImageView().getDrawable() instanceof BitmapDrawable);
    }
}
