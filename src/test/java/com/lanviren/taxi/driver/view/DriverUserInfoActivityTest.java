/*
 * Tests the licence field of DriverUserInfoActivity. The activity gets a UserInfoPresenter whose
 * event sink is the events list. setUp puts an error on the field, so each test can see that an
 * edit clears it. With the presenter attached, an edit also stores the trimmed licence and posts a
 * CUSTOM UiEvent that wraps a LICENSE_CHANGED DriverEvent. With no callback attached, the edit
 * only clears the error.
 */
package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.connection.AppConnection;
import app.driver.event.DriverEvent;
import app.driver.screens.UserInfoPresenter;
import app.ui.event.UiEvent;
import app.ui.event.ViewEvent;

@RunWith(RobolectricTestRunner.class)
public class DriverUserInfoActivityTest {
    private final List<ViewEvent> events = new ArrayList<>();
    private AppConnection app;
    private DriverUserInfoActivity info;
    private UserInfoPresenter presenter;

    @Before
    public void setUp() throws IOException {
        app = new AppConnection(AppConnection.deadUrl());
        info = Robolectric.buildActivity(DriverUserInfoActivity.class).setup().get();
        // events::add collects every ViewEvent the presenter posts, in order, for later checks.
        presenter = new UserInfoPresenter(null, events::add);
        info.getCallbackHolder().setCallback(presenter);
        // The error is set only after the presenter is attached, so the edits under test are what
        // clear it.
        info.licenseInput.setError("wrong");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void aLicenceEditClearsTheErrorKeepsTheLicenceAndPostsItsChange() {
        // The surrounding spaces are trimmed: " L-9 " is stored and posted as "L-9".
        info.licenseInput.setText(" L-9 ");
        assertNull(info.licenseInput.getError());
        assertEquals("L-9", presenter.licenseState.license);
        // The first posted event is expected to be a UiEvent whose payload is the DriverEvent.
        UiEvent event = (UiEvent) events.get(0);
        assertEquals(UiEvent.Type.CUSTOM, event.type);
        assertEquals(DriverEvent.Type.LICENSE_CHANGED, ((DriverEvent) event.payload).type);
        assertEquals("L-9", ((DriverEvent) event.payload).payload);
    }

    @Test
    public void withNoPresenterAttachedAnEditOnlyClearsTheError() {
        // Detaching the callback leaves the presenter's licence null and the event list empty.
        info.getCallbackHolder().setCallback(null);
        info.licenseInput.setText("L-9");
        assertNull(info.licenseInput.getError());
        assertNull(presenter.licenseState.license);
        assertTrue(events.isEmpty());
    }
}
