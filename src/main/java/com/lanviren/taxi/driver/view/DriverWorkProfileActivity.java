/*
 * Builds the work profile screen. It finds the toolbar, save button, photo frame and licence
 * field, then makes a DataSource over the launcher's session and scheduler, and a ProfilePresenter
 * over a DriverContext holding that source and the shared strings' save method. The presenter is
 * the callback holder's callback and gets the source's first load through onAction. It is attached
 * only while the screen is started. View events split three ways: a photo edit opens the photo
 * source dialog, exit finishes the screen, and any other intent goes to the data source, whose
 * answers return to presenter.onAction.
 */
package com.lanviren.taxi.driver.view;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.lanviren.taxi.android.presentation.LauncherActivity;

import app.auth.AuthenticationActor;
import app.client.common.ui.widget.ButtonWidget;
import app.context.DriverContext;
import app.core.main.ui.view.BaseView;
import app.data.DataSource;
import app.driver.listeners.RunnableClickListener;
import app.intents.WorkProfileIntent;
import app.presentation.payment.BaseProgressActivity;
import app.presentation.payment.PhotoFrameLayout;
import app.presentation.util.ActivityUtils;
import app.ui.actor.ChildManager;
import app.ui.event.ViewEvent;
import app.ui.flow.PhotoSourceDialog;
import app.view.profile.ProfilePresenter;
import app.view.profile.ProfileScreen;

import et.com.lole.ethiopia.driver.R;

/**
 * The driver's work profile: the photo, the name and the licence, saved to the server. The screen
 * is its presenter's host: it asks where a new photo comes from and leaves on the way back; the
 * profile's data answers the other intents.
 */
public class DriverWorkProfileActivity extends BaseProgressActivity<AuthenticationActor, ChildManager, ProfilePresenter>
        implements ProfileScreen, BaseView.Factory<ProfileScreen> {
    public Toolbar toolbar;
    public TextView saveButton;
    public PhotoFrameLayout imageButton;
    public TextInputLayout inputLayout;
    public EditText licenseInput;
    public DataSource dataSource;
    public ProfilePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setContentLayout(this, R.layout.driver_work_profile);
        ActivityUtils.initToolbar(this);
        toolbar = findViewById(R.id.toolbar);
        saveButton = findViewById(R.id.toolbar_button_right);
        imageButton = findViewById(R.id.work_profile_image);
        inputLayout = findViewById(R.id.work_profile_license_layout);
        licenseInput = findViewById(R.id.work_profile_license);
        dataSource = new DataSource(LauncherActivity.session, LauncherActivity.environment.scheduler);
        presenter = new ProfilePresenter(new DriverContext(dataSource, LauncherActivity.environment.strings::save), this);
        getCallbackHolder().setCallback(presenter);
        // The load starts last, after the presenter exists and is set as callback, so its answer
        // always has a handler.
        dataSource.load(presenter::onAction);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attach(this);
    }

    @Override
    public void onStop() {
        // Detaching before super.onStop mirrors attaching after super.onStart, so the presenter is
        // attached only between the two.
        presenter.detach(this);
        super.onStop();
    }

    @Override
    public void onEvent(ViewEvent event) {
        // Every event sent to this screen must be a WorkProfileIntent, or this cast throws
        // ClassCastException.
        WorkProfileIntent intent = (WorkProfileIntent) event;
        if (intent.type == WorkProfileIntent.Type.EDIT_IMAGE) {
            PhotoSourceDialog.show(this, LauncherActivity.environment.strings, this::onDialogAction);
        } else if (intent.type == WorkProfileIntent.Type.EXIT) {
            finish();
        } else {
            dataSource.onIntent(intent, presenter::onAction);
        }
    }

    /**
     * The toolbar's back arrow.
     */
    @Override
    public ButtonWidget navigationButton() {
        return new ButtonWidget() {
            @Override
            public void setOnClick(Runnable action) {
                // A null action clears the listener rather than wrapping null, so the arrow can be
                // unbound.
                toolbar.setNavigationOnClickListener(action == null ? null : new RunnableClickListener(action));
            }

            @Override
            public void setValue(String value) {
                // The value is the arrow's content description, the text that accessibility
                // services read, not text shown on screen.
                toolbar.setNavigationContentDescription(value);
            }

            @Override
            public void setVisible(boolean visible) {
                // A null icon removes the navigation button from the toolbar. Showing it loads the
                // arrow drawable again on each call.
                toolbar.setNavigationIcon(visible ? getDrawable(R.drawable.ic_header_back_arrow_a) : null);
            }

            @Override
            public void setEnabled(boolean enabled) {
                toolbar.setEnabled(enabled);
            }
        };
    }
}
