/*
 * Shows the screen that asks the driver to correct the phone's clock. Its three buttons, for the
 * date settings, verify again and OK, each go through SafeClickListener to a handler bound to this
 * activity. The callback is a SyncTimePresenter.
 */
package com.lanviren.taxi.driver.view;

import android.os.Bundle;

import com.lanviren.taxi.android.presentation.LauncherActivity;

import app.android.listener.SafeClickListener;
import app.auth.AuthenticationActor;
import app.driver.listeners.OpenDateSettingsHandler;
import app.driver.listeners.SyncTimeVerifyHandler;
import app.driver.listeners.SyncTimeOkHandler;
import app.driver.screens.SyncTimePresenter;
import app.driver.screens.SyncTimeView;
import app.presentation.payment.BaseActivity;
import app.ui.actor.ChildManager;

import et.com.lole.ethiopia.driver.R;

/**
 * Asks the driver to set the phone's clock: the date settings, verify again, OK.
 */
public class DriverSyncTimeActivity extends BaseActivity<AuthenticationActor, ChildManager, SyncTimeView.Listener>
        implements SyncTimeView {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_sync_time);
        findViewById(R.id.sync_time_settings).setOnClickListener(new SafeClickListener(new OpenDateSettingsHandler(this)));
        findViewById(R.id.sync_time_verify).setOnClickListener(new SafeClickListener(new SyncTimeVerifyHandler(this)));
        findViewById(R.id.sync_time_ok).setOnClickListener(new SafeClickListener(new SyncTimeOkHandler(this)));
        // The presenter gets this screen, the shared session and the client's loop state, which is
        // what it needs to check the time again.
        getCallbackHolder().setCallback(new SyncTimePresenter(this, LauncherActivity.session, LauncherActivity.client.dependencies.loopState));
    }
}
