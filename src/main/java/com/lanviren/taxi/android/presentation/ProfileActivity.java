/*
 * Connects the profile screen to its presenter. onCreate builds it on a fresh DataSource. onStart
 * attaches the panel to the presenter's channel and then starts the callback, and onStop detaches
 * it. The control getters expose the base class's buttons and progress helper, and the open
 * methods launch the matching driver screens. ProfilePanel applies the presenter's output to the
 * toolbar title, the content's visibility and two buttons.
 */
package com.lanviren.taxi.android.presentation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.driver.view.DriverCarActivity;
import com.lanviren.taxi.driver.view.DriverUserInfoActivity;
import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;

import app.auth.AuthenticationActor;
import app.data.DataSource;
import app.presentation.payment.ProfileBaseActivity;
import app.ui.actor.ChildManager;
import app.ui.control.Control;
import app.ui.control.ProgressControl;
import app.ui.flow.profile.UserProfilePresenter;
import app.view.callback.ProfileView;

import et.com.lole.ethiopia.driver.R;

/**
 * The driver's profile: the driver's name as the title, and the buttons to the personal
 * information, the car, the work profile and the documents. The buttons show once the profile is
 * read; it plays no media.
 */
public class ProfileActivity extends ProfileBaseActivity<AuthenticationActor, ChildManager> {
    /**
     * One panel for the activity's whole life, so the detach in onStop removes the same object
     * that onStart attached.
     */
    public final ProfilePanel profileView = new ProfilePanel();
    public UserProfilePresenter presenter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        presenter = new UserProfilePresenter(LauncherActivity.environment, this,
                new DataSource(LauncherActivity.session, LauncherActivity.environment.scheduler));
        getCallbackHolder().setCallback(presenter);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.channel.attach(profileView);
        // Called after attach, so the panel is already on the channel when the callback starts.
        getCallback().onStart();
    }

    @Override
    public void onStop() {
        presenter.channel.detach(profileView);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Disposed before super.onDestroy, so no pending load reaches a destroyed screen.
        presenter.disposables.dispose();
        super.onDestroy();
    }

    @Override
    public int navigationIconRes() {
        // The back-arrow icon for the toolbar.
        return R.drawable.ic_header_back_arrow_a;
    }

    @Override
    public Control getInfoControl() {
        // These getters hand the presenter the buttons that the base class provides.
        return infoButton;
    }

    @Override
    public Control getCarControl() {
        return carButton;
    }

    @Override
    public Control getWorkProfileControl() {
        return workProfileButton;
    }

    @Override
    public Control getDocumentsControl() {
        return documentsButton;
    }

    @Override
    public ProgressControl getProgressControl() {
        return progressHelper;
    }

    @Override
    public void openInfo() {
        startActivity(new Intent(this, DriverUserInfoActivity.class));
    }

    @Override
    public void openCar() {
        startActivity(new Intent(this, DriverCarActivity.class));
    }

    @Override
    public void openWorkProfile() {
        startActivity(new Intent(this, DriverWorkProfileActivity.class));
    }

    @Override
    public void openDocuments() {
        startActivity(new Intent(this, DriverDocumentsActivity.class));
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * The profile view that the screen shows: the title in the toolbar, and the buttons.
     */
    public class ProfilePanel implements ProfileView {
        @Override
        public void setProfileTitle(String title) {
            ((TextView) findViewById(R.id.toolbar_title)).setText(title);
        }

        @Override
        public void setVisible(boolean visible) {
            // GONE rather than INVISIBLE, so hidden content takes up no layout space.
            findViewById(R.id.user_profile_content).setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        /**
         * The work profile and the documents can be changed.
         */
        @Override
        public void setEditable(boolean editable) {
            // The info and car buttons keep their current enabled state.
            workProfileButton.setEnabled(editable);
            documentsButton.setEnabled(editable);
        }

        /**
         * Reads the profile again.
         */
        @Override
        public void refresh() {
            // Makes the same callback call as onStart.
            getCallback().onStart();
        }

        @Override
        public void clear() {
            // Clears only the title; content visibility and the buttons' state are left as they
            // are.
            setProfileTitle(null);
        }

        @Override
        public boolean canPlay(String url) {
            // Returns false for every URL.
            return false;
        }

        /**
         * This and the setters below are left empty, so the presenter's media output is discarded.
         */
        @Override
        public void setUrl(String url) {
        }

        @Override
        public void setFavorite(boolean favorite) {
        }

        @Override
        public void setTitle(String title) {
        }

        @Override
        public void setSubtitle(String subtitle) {
        }

        @Override
        public void showCaption(String caption) {
        }

        @Override
        public void setBadge(String badge) {
        }

        @Override
        public void setImage(app.core.main.ui.screen.ImageSource image) {
        }

        @Override
        public void setAlbum(String album) {
        }

        @Override
        public void showError(String error) {
        }

        @Override
        public void setPlaybackFlags(boolean seeking, boolean buffering) {
        }

        @Override
        public void setMuted(boolean muted) {
        }

        @Override
        public void setAutoplay(boolean autoplay) {
        }

        @Override
        public void setPlaying(boolean playing) {
        }

        /**
         * The profile takes no image.
         */
        @Override
        public void requestImage(ImageSource source) {
        }
    }
}
