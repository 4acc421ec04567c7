/*
 * Tests DriverWorkProfileActivity against a StandInServer. setUp names the server's first driver
 * "Ana" and waits until the name field shows it. Edits are then saved by clicking save, and the
 * server's driver record is checked. A save with an empty licence comes back as the licence error
 * and changes nothing on the server; the refused edits are sent with the next save. A photo picked
 * from the gallery is saved with the profile and later loads, by URL, into a reopened editor and
 * the drawer's avatar.
 */
package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import app.MainLooper;
import app.connection.AppConnection;
import app.presentation.payment.DrawerActivity;
import app.presentation.payment.PhotoFrameLayout;
import app.ui.flow.UrlImage;
import et.com.lole.ethiopia.driver.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DriverWorkProfileActivityTest {
    private final StandInServer server = new StandInServer();
    private AppConnection app;
    private DriverWorkProfileActivity activity;
    private StandInServer.Driver driver;

    @Before
    public void setUp() throws InterruptedException {
        app = AppConnection.start(server);
        // The first entry from the server's driver map is the record every test edits and reads.
        driver = server.drivers.values().iterator().next();
        driver.name = "Ana";
        activity = Robolectric.buildActivity(DriverWorkProfileActivity.class).setup().get();
        // Tests start only once the fields hold the server's profile, so typing happens on loaded
        // data.
        MainLooper.until("the profile", 5_000, () -> text(R.id.driver_name_edit).equals("Ana"));
    }

    @After
    public void tearDown() {
        app.stop();
        server.stop();
    }

    private String text(int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void theEditedProfileIsSavedOnTheServer() {
        type(R.id.driver_name_edit, "Ana Lima");
        type(R.id.work_profile_license, "L-123");
        assertEquals("Guardar", activity.saveButton.getText().toString());
        activity.saveButton.performClick();
        // The licence input is disabled while the save is in flight. It is enabled again when the
        // answer arrives, which the next wait uses as its signal.
        assertTrue(!activity.licenseInput.isEnabled());

        MainLooper.until("the answer", 5_000, () -> activity.licenseInput.isEnabled());
        assertEquals("Ana Lima", driver.name);
        assertEquals("L-123", driver.licence);
        assertNull(activity.inputLayout.getError());
    }

    @Test
    public void anEmptyLicenceComesBackAsTheLicenceErrorAndAnEditClearsIt() {
        type(R.id.driver_name_edit, "Bea");
        activity.saveButton.performClick();
        // The name was changed but the licence is empty. The error comes back, and the server
        // still has "Ana".
        MainLooper.until("the licence error", 5_000, () -> activity.inputLayout.getError() != null);
        assertEquals("Falta o número da carta de condução.", activity.inputLayout.getError().toString());
        assertTrue(activity.licenseInput.hasFocus());
        assertEquals("Ana", driver.name);

        // Any licence edit clears the error.
        type(R.id.work_profile_license, "L");
        assertNull(activity.inputLayout.getError());
        // the refused save's edits go with the next one
        activity.saveButton.performClick();
        MainLooper.until("the saved profile", 5_000, () -> "L".equals(driver.licence));
        assertEquals("Bea", driver.name);
    }

    /**
     * Picasso's provider is created here, as the system creates it at the app's start.
     */
    @Test
    public void aPickedPhotoShowsIsSavedAndComesBackInTheSideMenuAndTheReopenedEditor() throws IOException {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // A bundled drawable is copied into the cache dir so its file Uri can be returned as the
        // gallery pick.
        File picked = new File(activity.getCacheDir(), "picked.png");
        try (InputStream in = activity.getResources().openRawResource(R.drawable.ic_notification_normal)) {
            Files.copy(in, picked.toPath());
        }
        activity.imageButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Delivering RESULT_OK with the file Uri shows the photo as a bitmap before anything is
        // saved.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(activity.imageButton.imageView.getDrawable() instanceof BitmapDrawable);

        type(R.id.work_profile_license, "L-9");
        activity.saveButton.performClick();
        MainLooper.until("the saved photo", 5_000, () -> driver.photo != null);
        // The bytes the server stored must equal the photo data held by the activity's dataSource.
        assertArrayEquals(activity.dataSource.photo.data, driver.photo);

        DriverWorkProfileActivity reopened = Robolectric.buildActivity(DriverWorkProfileActivity.class).setup().get();
        DrawerActivity<?> drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // Both a fresh editor and the drawer's side-menu avatar must fetch the saved photo from
        // the server by its profile URL.
        for (PhotoFrameLayout photo : List.of(reopened.imageButton, drawer.sideMenu.avatarItem.target)) {
            // Each photo counts as loaded only when its image is a UrlImage and it is no longer
            // working.
            MainLooper.until("the photo from the server", 5_000, () -> photo.image instanceof UrlImage && !photo.working);
            assertEquals(new UrlImage(driver.profile(null).photo), photo.image);
            assertTrue(photo.imageView.getDrawable() instanceof BitmapDrawable);
        }
    }
}
