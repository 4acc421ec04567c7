package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.MainLooper;
import app.android.UriImage;
import app.connection.AppConnection;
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
        driver = server.drivers.values().iterator().next();
        driver.name = "Ana";
        activity = Robolectric.buildActivity(DriverWorkProfileActivity.class).setup().get();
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
        assertTrue(!activity.licenseLayout.isEnabled());

        MainLooper.until("the answer", 5_000, () -> activity.licenseLayout.isEnabled());
        assertEquals("Ana Lima", driver.name);
        assertEquals("L-123", driver.licence);
        assertNull(activity.inputLayout.getError());
    }

    @Test
    public void anEmptyLicenceComesBackAsTheLicenceErrorAndAnEditClearsIt() {
        type(R.id.driver_name_edit, "Bea");
        activity.saveButton.performClick();
        MainLooper.until("the licence error", 5_000, () -> activity.inputLayout.getError() != null);
        assertEquals("Falta o número da carta de condução.", activity.inputLayout.getError().toString());
        assertTrue(activity.licenseLayout.hasFocus());
        assertEquals("Ana", driver.name);

        type(R.id.work_profile_license, "L");
        assertNull(activity.inputLayout.getError());
        // the refused save's edits go with the next one
        activity.saveButton.performClick();
        MainLooper.until("the saved profile", 5_000, () -> "L".equals(driver.licence));
        assertEquals("Bea", driver.name);
    }

    @Test
    public void aPickedPhotoReachesThePresenterAndIsShownAndSaved() {
        Uri photo = Uri.parse("android.resource://et.com.lole.ethiopia.driver/drawable/ic_notification_normal");
        activity.imageButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo));

        assertEquals(new UriImage(photo), activity.imageButton.image);
        type(R.id.work_profile_license, "L-9");
        activity.saveButton.performClick();
        MainLooper.until("the saved photo", 5_000, () -> driver.photo != null);
        assertArrayEquals(activity.dataSource.photo.data, driver.photo);
    }
}
