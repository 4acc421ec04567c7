/*
 * Tests the profile screen with a StandInServer whose first driver is given a name before the
 * screen is built. setUp waits until that name becomes the toolbar title, which shows the profile
 * has loaded. The controller is kept so that a test can drive the lifecycle: one test clicks each
 * profile button, and the other checks that a title sent while the screen is stopped is shown on
 * the next start.
 */
package com.lanviren.taxi.android.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.driver.view.DriverCarActivity;
import com.lanviren.taxi.driver.view.DriverUserInfoActivity;
import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.MainLooper;
import app.actions.ProfileViewAction;
import app.connection.AppConnection;
import et.com.lole.ethiopia.driver.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    private final StandInServer server = new StandInServer();
    private AppConnection app;
    private ActivityController<ProfileActivity> controller;
    private ProfileActivity activity;

    @Before
    public void setUp() throws InterruptedException {
        app = AppConnection.start(server);
        // Set before the screen is built so that its first load returns this name.
        server.drivers.values().iterator().next().name = "Ana";
        controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        activity = controller.get();
        MainLooper.until("the profile", 5_000, () -> title().equals("Ana"));
    }

    @After
    public void tearDown() {
        app.stop();
        server.stop();
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    private String label(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theProfileScreensButtonsOpenTheirScreens() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.user_profile_content).getVisibility());
        assertEquals("Informação Pessoal", label(R.id.profile_info_button_text));
        assertEquals("Perfil de trabalho", label(R.id.work_profile_button_text));
        assertEquals("Documentos adicionais", label(R.id.profile_documents_button_text));
        // Clears the activities started during setup, so each getNextStartedActivity below returns
        // the one started by the click just before it.
        shadowOf(activity).clearNextStartedActivities();

        activity.findViewById(R.id.work_profile_button).performClick();
        assertEquals(DriverWorkProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.profile_documents_button).performClick();
        assertEquals(DriverDocumentsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.profile_info_button).performClick();
        assertEquals(DriverUserInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.profile_car_button).performClick();
        assertEquals(DriverCarActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aProfileViewActionSentWhileStoppedIsShownOnTheNextStart() {
        // While the screen is stopped, the presenter holds the title action instead of applying
        // it, so the old title stays.
        controller.pause().stop();
        activity.presenter.show(ProfileViewAction.Type.TITLE, "Bea");
        assertEquals("Ana", title());

        // start alone, without resume, is enough for the held title to be shown.
        controller.start();
        assertEquals("Bea", title());
    }
}
