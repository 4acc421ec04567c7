/*
 * Shows the licence field and hands each change of it to a UserInfoLicenseHandler built on this
 * screen. A UserInfoPresenter, made from the launcher environment's client and this screen, is set
 * as the callback holder's callback. View events are only logged.
 */
package com.lanviren.taxi.driver.view;

import android.os.Bundle;
import android.widget.EditText;

import com.lanviren.taxi.android.presentation.LauncherActivity;

import app.android.widget.EditTextWidget;
import app.auth.AuthenticationActor;
import app.core.common.logging.LoggerFactory;
import app.core.main.ui.view.BaseView;
import app.driver.listeners.UserInfoLicenseHandler;
import app.driver.profile.userinfo.UserInfoView;
import app.driver.screens.UserInfoPresenter;
import app.presentation.payment.BaseActivity;
import app.ui.actor.ChildManager;
import app.ui.event.ViewEvent;

import et.com.lole.ethiopia.driver.R;

/**
 * The driver's personal information: the licence. The screen is its channel's controller.
 */
public class DriverUserInfoActivity extends BaseActivity<AuthenticationActor, ChildManager, UserInfoView.Listener>
        implements UserInfoView, BaseView.Factory<UserInfoView> {
    public EditText licenseInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_user_info);
        licenseInput = findViewById(R.id.user_info_license);
        new EditTextWidget(licenseInput).setOnValueChanged(new UserInfoLicenseHandler(this)::accept);
        // LauncherActivity.environment is read here, so the launcher's static environment must be
        // set before this screen is created or this line throws. The presenter is set only after
        // the layout and the field listener exist.
        getCallbackHolder().setCallback(new UserInfoPresenter(LauncherActivity.environment.client, this));
    }

    @Override
    public void onEvent(ViewEvent event) {
        LoggerFactory.getLogger(this).info("The screen's event: " + event);
    }
}
