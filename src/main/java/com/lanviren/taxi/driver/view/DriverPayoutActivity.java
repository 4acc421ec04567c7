/*
 * Shows the payout screen. A PayoutPresenter made with this screen is the callback. Taps on the
 * amount label and on the info item go through SafeClickListener to focus and info handlers bound
 * to this activity. Cancel passes the callback to PayoutEditAction. The presenter shows or hides
 * the info view through showInfo.
 */
package com.lanviren.taxi.driver.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.android.listener.SafeClickListener;
import app.auth.AuthenticationActor;
import app.driver.listeners.PayoutEditAction;
import app.driver.listeners.PayoutFocusHandler;
import app.driver.listeners.PayoutInfoHandler;
import app.driver.screens.PayoutPresenter;
import app.driver.screens.PayoutView;
import app.presentation.payment.BaseActivity;
import app.ui.actor.ChildManager;
import app.util.Utils;

import et.com.lole.ethiopia.driver.R;

/**
 * The payout: the amount, and the info item that opens the payout's info.
 */
public class DriverPayoutActivity extends BaseActivity<AuthenticationActor, ChildManager, PayoutView.Listener>
        implements PayoutView {
    public EditText inputField;
    public View info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_payout);
        inputField = findViewById(R.id.payout_input);
        info = findViewById(R.id.payout_info);
        findViewById(R.id.payout_amount_label).setOnClickListener(new SafeClickListener(new PayoutFocusHandler(this)));
        findViewById(R.id.payout_info_item).setOnClickListener(new SafeClickListener(new PayoutInfoHandler(this)));
        // Cancel is not wrapped in SafeClickListener. It reads the callback at click time.
        findViewById(R.id.payout_cancel).setOnClickListener(view -> PayoutEditAction.INSTANCE.accept(getCallback()));
        // The callback is set after the listeners are made, which is fine because they reach it
        // only on a click.
        getCallbackHolder().setCallback(new PayoutPresenter(this));
    }

    @Override
    public void showInfo(boolean shown) {
        Utils.setVisible(info, shown);
    }
}
