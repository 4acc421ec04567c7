/*
 * Tests DriverTimeSelectActivity and DriverTimeInputActivity with an AppConnection to a dead URL,
 * so no server answers. A TestObserver on the select presenter's result records what a pick emits.
 * Each minute row emits its time in milliseconds and finishes the screen. The row just past the
 * minute options opens the input screen, and a custom time entered there becomes the select
 * screen's result. The input presenter cuts or clears bad text and ignores zero.
 */
package com.lanviren.taxi.driver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import app.connection.AppConnection;
import app.driver.screens.TimeInputPresenter;
import app.ui.flow.RouteContext;
import et.com.lole.ethiopia.driver.R;
import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class DriverTimeSelectActivityTest {
    private AppConnection app;
    private DriverTimeSelectActivity select;
    private TestObserver<Object> picked;

    @Before
    public void setUp() throws IOException {
        app = new AppConnection(AppConnection.deadUrl());
        select = Robolectric.buildActivity(DriverTimeSelectActivity.class).setup().get();
        // The subscription is made after setup, so any pick made later is recorded.
        picked = select.presenter.result.test();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private void click(int row) {
        ListView list = select.findViewById(R.id.time_select_list);
        // A null view is passed, and row is used as both position and id.
        list.performItemClick(null, row, row);
    }

    private static DriverTimeInputActivity input(Intent intent) {
        return Robolectric.buildActivity(DriverTimeInputActivity.class, intent).setup().get();
    }

    private static void type(DriverTimeInputActivity input, String text) {
        ((EditText) input.findViewById(R.id.time_input)).setText(text);
    }

    @Test
    public void aMinutePickedIsTheTimeSelected() {
        click(1);
        // Row 1 gives 600000 ms, ten minutes. assertResult also requires the result stream to have
        // completed.
        picked.assertResult(600_000L);
        assertTrue(select.isFinishing());
    }

    @Test
    public void theCustomTimesResultIsTheTimeSelected() {
        // An index equal to minuteOptions.length is one past the last minute row, which is the
        // custom-time entry.
        click(select.presenter.minuteOptions.length);
        DriverTimeInputActivity input = input(shadowOf(select).getNextStartedActivity());
        type(input, "25");
        ((EditText) input.findViewById(R.id.time_input)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // 25 minutes × 60000 = 1500000 ms, and both the input and select screens finish.
        picked.assertResult(1_500_000L);
        assertTrue(input.isFinishing());
        assertTrue(select.isFinishing());
    }

    @Test
    public void aBadTimeTextIsCutOrCleared() {
        TimeInputPresenter page = new TimeInputPresenter();
        // The route extra links the input activity to this presenter instance, so its state can be
        // read directly.
        DriverTimeInputActivity input = input(new Intent().putExtra(RouteContext.EXTRA_ROUTE, RouteContext.open(page)));
        type(input, "1234");
        // Text is capped at three characters: "1234" becomes "123" and enteredMinutes becomes 123.
        assertEquals("123", input.input.target.getText().toString());
        assertEquals(Integer.valueOf(123), page.enteredMinutes);
        // A non-digit clears the field and sets enteredMinutes to null, which leaves the Set
        // button disabled.
        type(input, "12a");
        assertEquals("", input.input.target.getText().toString());
        assertEquals(null, page.enteredMinutes);
        assertFalse(input.setButton.isEnabled());
    }

    @Test
    public void setWithZeroMinutesAppliesNothing() {
        TimeInputPresenter page = new TimeInputPresenter();
        TestObserver<Object> applied = page.result.test();
        DriverTimeInputActivity input = input(new Intent().putExtra(RouteContext.EXTRA_ROUTE, RouteContext.open(page)));
        // Zero minutes passes the text filter, but Set emits nothing and keeps the screen open.
        type(input, "0");
        input.findViewById(R.id.time_input_set).performClick();
        applied.assertEmpty();
        assertFalse(input.isFinishing());
    }

    @Test
    public void withNoPresenterAttachedAPickDoesNothing() {
        // With the callback removed, a row click emits nothing and the screen stays open.
        select.getCallbackHolder().setCallback(null);
        click(1);
        picked.assertEmpty();
        assertFalse(select.isFinishing());
    }
}
