/*
 * Shows the custom time input for the TimeInputPresenter stored under the intent's route id. Typed
 * minutes go to TimeInputChangeHandler. The Set button, the keyboard's Done action and the Enter
 * key all end in the same click. The presenter answers with setTime and setApplyEnabled. Back goes
 * to BackClickedAction instead of closing the screen.
 */
package com.lanviren.taxi.driver.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.android.listener.SafeClickListener;
import app.android.widget.EditTextWidget;
import app.auth.AuthenticationActor;
import app.driver.listeners.BackClickedAction;
import app.driver.listeners.TimeInputChangeHandler;
import app.driver.listeners.TimeInputHandler;
import app.driver.screens.TimeInputPresenter;
import app.driver.screens.TimeInputView;
import app.presentation.payment.BaseActivity;
import app.ui.actor.ChildManager;
import app.ui.flow.RouteContext;

import e.f.e.h.ui.EditorActionRunner;
import e.f.e.h.ui.KeyEnterRunner;

import et.com.lole.ethiopia.driver.R;

/**
 * The custom time input, the page of the route whose id the intent carries: minutes, and Set
 * (also the keyboard's Done and the Enter key).
 */
public class DriverTimeInputActivity extends BaseActivity<AuthenticationActor, ChildManager, TimeInputView.Listener>
        implements TimeInputView {
    public EditTextWidget input;
    public View setButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_time_input);
        input = new EditTextWidget(findViewById(R.id.time_input));
        input.setOnValueChanged(new TimeInputChangeHandler(this)::accept);
        setButton = findViewById(R.id.time_input_set);
        setButton.setOnClickListener(new SafeClickListener(new TimeInputHandler(this)));
        EditText field = findViewById(R.id.time_input);
        // Done and Enter both call performClick on Set, so they run the same SafeClickListener and
        // TimeInputHandler that a tap does.
        field.setOnEditorActionListener(new EditorActionRunner(setButton::performClick));
        field.setOnKeyListener(new KeyEnterRunner(setButton::performClick));
        // Unlike the other route screens, this one reads the id under RouteContext.EXTRA_ROUTE.
        // The stored route must be a TimeInputPresenter, or the cast throws.
        TimeInputPresenter presenter = (TimeInputPresenter) RouteContext.routes.get(getIntent().getIntExtra(RouteContext.EXTRA_ROUTE, -1));
        // The view is set before updateState, so the time and Set state it pushes reach this
        // screen at once.
        presenter.view = this;
        getCallbackHolder().setCallback(presenter);
        presenter.updateState();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. Leaving the screen is up to the callback that
        // BackClickedAction reaches.
        BackClickedAction.INSTANCE.accept(getCallback());
    }

    @Override
    public void setTime(String time) {
        input.setText(time);
    }

    @Override
    public void setApplyEnabled(boolean enabled) {
        setButton.setEnabled(enabled);
    }
}
